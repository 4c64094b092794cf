/*
 * Tests the notification inbox and the message screen, reaching the inbox from MainActivity's
 * menu. inboxWith opens the inbox once so it creates noti_cal in myDB, writes unread rows straight
 * into that table, then opens a fresh inbox to read them; openRow taps a row and builds
 * ST_Activity from the Intent it starts. Other helpers read visible rows and their check boxes,
 * count table rows, and register two share targets so shareToMail can pick one from the share
 * dialog. The tests cover ordering, selection, deletion, opening, leaving, sharing, fetched pages,
 * the banner and two string helpers.
 */
package brinoria.vishnu.puranam.tamil.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import brinoria.vishnu.puranam.tamil.MainActivity;
import brinoria.vishnu.puranam.tamil.R;
import brinoria.vishnu.puranam.tamil.Utils;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewTest {
    MainActivity main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the inbox from the start screen's menu. */
    NotificationView inbox() {
        shadowOf(main).clickMenuItem(R.id.noti);
        // Builds the inbox from the Intent the menu item started, so it opens as a user would
        // reach it.
        NotificationView inbox = Robolectric.buildActivity(NotificationView.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return inbox;
    }

    /** Opens the inbox once, so that it makes its table, then stores the given rows (bm, message) as unread and opens it again. */
    NotificationView inboxWith(String... bmAndMessage) {
        // The inbox creates noti_cal when it opens, so the table exists before rows are inserted
        // into it.
        inbox().finish();
        SQLiteDatabase db = main.openOrCreateDatabase("myDB", 0, null);
        for (int i = 0; i < bmAndMessage.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put("bm", bmAndMessage[i]);
            row.put("message", bmAndMessage[i + 1]);
            // Each pair gets its own day and time because i steps by 2: pair one is day 1 at
            // 09:00, pair two day 2 at 09:02; isclose 0 marks every row unread.
            row.put("date", (i / 2 + 1) + "/12/2026");
            row.put("time", "09:0" + i);
            row.put("isclose", 0);
            db.insert("noti_cal", null, row);
        }
        return inbox();
    }

    static View row(NotificationView inbox, int position) {
        // getChildAt counts only rows on screen, so it matches the position only while all rows
        // fit.
        return ((ListView) inbox.findViewById(R.id.listView1)).getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void menu(NotificationView inbox, int id) {
        ((Toolbar) inbox.findViewById(R.id.app_bar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static boolean[] checked(NotificationView inbox) {
        ListView list = inbox.findViewById(R.id.listView1);
        boolean[] checked = new boolean[list.getChildCount()];
        for (int i = 0; i < checked.length; i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.checkk);
            // A row counts as checked only while its box is both shown and ticked.
            checked[i] = box.getVisibility() == View.VISIBLE && box.isChecked();
        }
        return checked;
    }

    long rows() {
        return DatabaseUtils.queryNumEntries(main.openOrCreateDatabase("myDB", 0, null), "noti_cal");
    }

    /** Makes two apps that take plain text known to the package manager, WhatsApp second. */
    void installShareApps() throws Exception {
        for (String app : new String[]{"org.mail", "com.whatsapp"}) {
            ComponentName component = new ComponentName(app, app + ".Send");
            shadowOf(main.getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(main.getPackageManager()).addIntentFilterForActivity(component, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        }
    }

    ST_Activity openRow(NotificationView inbox, int position) {
        row(inbox, position).performClick();
        ST_Activity message = Robolectric.buildActivity(ST_Activity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
        idle();
        return message;
    }

    /** Picks org.mail in the latest share dialog and returns the text it was sent. */
    static String shareToMail(ST_Activity message) {
        ListView apps = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        // WhatsApp is registered second, yet the assertion needs it in row 0, so row 1 is the mail
        // app; the label is cut at .Send to leave the package.
        assertEquals("com.whatsapp", text(apps.getAdapter().getView(0, null, apps), R.id.tv_app_name).split("\\.Send")[0]);
        apps.performItemClick(null, 1, 1);
        Intent sent = shadowOf(message).getNextStartedActivity();
        assertEquals("org.mail.Send", sent.getComponent().getClassName());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void listsRowsNewestFirstAndTheEmptyViewWhenNone() {
        NotificationView empty = inbox();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoNotification).getVisibility());
        // With no rows the empty-view text shows and the list is gone.
        assertEquals(View.GONE, empty.findViewById(R.id.listView1).getVisibility());

        NotificationView inbox = inboxWith("older", "a", "newer", "b");
        main.openOrCreateDatabase("myDB", 0, null).execSQL("update noti_cal set isclose=1 where bm='older'");
        inbox = inbox();
        assertEquals(View.GONE, inbox.findViewById(R.id.txtNoNotification).getVisibility());
        assertEquals(2, ((ListView) inbox.findViewById(R.id.listView1)).getCount());
        // Rows are listed newest first whether read or not, and cunt numbers them from 1.
        assertEquals("newer", text(row(inbox, 0), R.id.textView1));
        assertEquals("2/12/2026,09:02", text(row(inbox, 0), R.id.time_txt));
        assertEquals("1", text(row(inbox, 0), R.id.cunt));
        // The unread row gets a coloured background and the read one opaque white.
        assertEquals(0xFFB2DFDB, ((ColorDrawable) row(inbox, 0).getBackground()).getColor());
        assertEquals("older", text(row(inbox, 1), R.id.textView1));
        assertEquals("2", text(row(inbox, 1), R.id.cunt));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) row(inbox, 1).getBackground()).getColor());
    }

    @Test
    public void longPressSelectsOneRowThatYesDeletesAndNoKeeps() {
        NotificationView inbox = inboxWith("a", "1", "b", "2", "c", "3");
        // A long press selects only that row: pressing a second row moves the selection rather
        // than adding to it.
        row(inbox, 0).performLongClick();
        idle();
        assertTrue(Arrays.equals(new boolean[]{true, false, false}, checked(inbox)));
        row(inbox, 1).performLongClick();
        idle();
        assertTrue(Arrays.equals(new boolean[]{false, true, false}, checked(inbox)));

        menu(inbox, R.id.action_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btnok dismisses without deleting; btnSet then deletes the selected b and leaves c then
        // a, with the selection cleared.
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals(3, rows());
        menu(inbox, R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        idle();
        assertEquals(2, rows());
        assertEquals("c", text(row(inbox, 0), R.id.textView1));
        assertEquals("a", text(row(inbox, 1), R.id.textView1));
        assertTrue(Arrays.equals(new boolean[]{false, false}, checked(inbox)));
    }

    @Test
    public void selectAllDeletesEveryRowAndBackOrHomeLeaveSelectionFirst() {
        NotificationView inbox = inboxWith("a", "1", "b", "2");
        // action_refresh shows the check boxes; back then leaves selection mode instead of
        // finishing.
        menu(inbox, R.id.action_refresh);
        assertEquals(View.VISIBLE, row(inbox, 0).findViewById(R.id.checkk).getVisibility());
        inbox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(inbox.isFinishing());
        assertEquals(View.GONE, row(inbox, 0).findViewById(R.id.checkk).getVisibility());

        menu(inbox, R.id.action_refresh);
        menu(inbox, R.id.action_all);
        assertTrue(Arrays.equals(new boolean[]{true, true}, checked(inbox)));
        menu(inbox, R.id.action_no);
        assertTrue(Arrays.equals(new boolean[]{false, false}, checked(inbox)));
        // Home in selection mode also only leaves selection mode.
        shadowOf(inbox).clickMenuItem(android.R.id.home);
        idle();
        assertFalse(inbox.isFinishing());

        menu(inbox, R.id.action_refresh);
        menu(inbox, R.id.action_all);
        menu(inbox, R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        // With every row deleted the empty view returns, and home, now out of selection mode,
        // finishes the inbox.
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.txtNoNotification).getVisibility());
        shadowOf(inbox).clickMenuItem(android.R.id.home);
        assertTrue(inbox.isFinishing());
    }

    @Test
    public void tapOpensTheMessageMarksItReadAndBackReturns() {
        NotificationView inbox = inboxWith("title", "<b>hello</b>");
        ST_Activity message = openRow(inbox, 0);
        // The title is looked up from the decor view; the message HTML reaches the WebView
        // unchanged, and opening sets isclose to 1.
        assertEquals("title", text(message.getWindow().getDecorView(), R.id.sticky));
        assertTrue(shadowOf((android.webkit.WebView) message.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("<b>hello</b>"));
        assertEquals(1, DatabaseUtils.longForQuery(main.openOrCreateDatabase("myDB", 0, null), "select isclose from noti_cal", null));

        message.findViewById(R.id.btn_close).performClick();
        assertTrue(message.isFinishing());
        // Closing a message opened from the inbox finishes it and starts nothing, so the user
        // lands back in the inbox.
        assertNull(shadowOf(message).getNextStartedActivity());
    }

    @Test
    public void openedFromOutsideLeavingGoesToTheStartAndEveryThirdOpeningAsksFirst() {
        // With Noti_add 1, every leave starts MainActivity, and the third opening shows the exit
        // dialog, finishing only after yes.
        Intent intent = new Intent(main, ST_Activity.class).putExtra("title", "t").putExtra("message", "m").putExtra("Noti_add", 1);
        for (int opening = 1; opening <= 3; opening++) {
            ST_Activity message = Robolectric.buildActivity(ST_Activity.class, intent).setup().get();
            idle();
            message.getOnBackPressedDispatcher().onBackPressed();
            if (opening == 3) {
                assertFalse(message.isFinishing());
                ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            }
            assertTrue(message.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void baminiMessageIsSharedAsUnicodeTamilWithItsLink() throws Exception {
        installShareApps();
        // jkpo; becomes தமிழ் and the anchor is replaced by its href; the shared text is the
        // title, a blank line, then the converted message.
        ST_Activity message = openRow(inboxWith("செய்தி", "jkpo; <a href=https://example.org/x>link</a>"), 0);
        message.findViewById(R.id.fab_share).performClick();
        String shared = shareToMail(message);
        assertTrue(shared, shared.contains("செய்தி\n\nதமிழ் https://example.org/x"));
    }

    @Test
    public void pageOfAnHttpMessageIsFetchedAndItsTextShared() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<html><body><p>Page text</p></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            installShareApps();
            ST_Activity message = openRow(inboxWith("news", "http://127.0.0.1:" + server.getAddress().getPort() + "/"), 0);
            message.findViewById(R.id.fab_share).performClick();
            // The page is fetched off the main thread, so the test polls up to 250 times with 20
            // ms sleeps, about 5 seconds, idling the looper each time until the share list
            // appears.
            for (int i = 0; i < 250 && ShadowDialog.getLatestDialog().findViewById(R.id.share_list) == null; i++) {
                Thread.sleep(20);
                idle();
            }
            String shared = shareToMail(message);
            // The shared text is the title, a blank line and the page's text without its tags.
            assertTrue(shared, shared.contains("news\n\nPage text"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void bannerFillsTheAdAreaWhenThereAreRows() {
        NotificationView inbox = inboxWith("a", "1");
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.ads_layview).getVisibility());
        LinearLayout ads = inbox.findViewById(R.id.ads_lay);
        assertTrue(ads.getChildAt(0) instanceof MaxAdView);
        // The banner sits in ads_lay at the activity_banner height, while adv_txt is hidden.
        assertEquals(inbox.getResources().getDimensionPixelSize(R.dimen.activity_banner), ads.getChildAt(0).getLayoutParams().height);
        assertEquals(View.GONE, inbox.findViewById(R.id.adv_txt).getVisibility());
    }

    @Test
    public void convertStrGivesTwelveHourTime() {
        NotificationView inbox = new NotificationView();
        // convert_str maps 24-hour to 12-hour time: hour 00 becomes 12 AM, 12 stays 12 PM and 13
        // becomes 01 PM.
        assertEquals("12:05 AM", inbox.convert_str("00:05"));
        assertEquals("12:00 PM", inbox.convert_str("12:00"));
        assertEquals("01:30 PM", inbox.convert_str("13:30"));
    }

    @Test
    public void substringsBetweenGivesNullWithoutAPairAndEmptyForAdjacentMarkers() {
        assertNull(Utils.substringsBetween("no markers", "[", "]"));
        // Without an opening and closing pair the result is null; a[]c[d]e gives an empty string
        // for [] and d for [d].
        assertEquals(Arrays.asList("", "d"), Utils.substringsBetween("a[]c[d]e", "[", "]"));
    }
}
