/*
 * Drives Content the way a user reaches it: each test starts MainActivity, taps a title, then
 * builds Content from the Intent that tap started. Helpers wait on the main looper, read views,
 * dig the current page's WebView out of the ViewPager2 and read Content's private menu. The tests
 * cover paging, the font size dialog, favourites, sharing, the drawer's share item and leaving.
 * The expectations rest on the three bundled entries in their fixed order.
 */
package brinoria.vishnu.puranam.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    ActivityController<MainActivity> start;
    MainActivity main;

    @Before
    public void startApp() {
        start = Robolectric.buildActivity(MainActivity.class).setup();
        main = start.get();
    }

    /** Taps the title at index on the start screen and opens the Content that the tap starts. */
    Content open(int index) {
        ListView list = main.findViewById(R.id.listView1);
        // The item click needs a real row view from the adapter; getNextStartedActivity hands back
        // the Intent the tap started and clears it, so each call opens the newest tap.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        Content content = Robolectric.buildActivity(Content.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return content;
    }

    static void idle() {
        // Runs tasks posted on the main looper within one second of fake time, which paging, page
        // loads and dialog layout need before they can be checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(Content content, int id) {
        return ((TextView) content.findViewById(id)).getText().toString();
    }

    static int visibility(Content content, int id) {
        return content.findViewById(id).getVisibility();
    }

    static WebView page(Content content) {
        ViewPager2 pager = content.findViewById(R.id.view_data);
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0; the holder at the
        // current item carries the WebView web1.
        RecyclerView recycler = (RecyclerView) pager.getChildAt(0);
        return recycler.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(R.id.web1);
    }

    /** Whether the options menu item is visible; Content keeps its menu private. */
    static boolean shown(Content content, int id) throws Exception {
        // Reads the field by name, so renaming Content's menu field breaks every test that calls
        // this.
        Field menu = Content.class.getDeclaredField("menu");
        menu.setAccessible(true);
        return ((Menu) menu.get(content)).findItem(id).isVisible();
    }

    @Test
    public void pagesMoveWithForwardAndBack() {
        Content content = open(0);
        // Opened at index 0 of three: the counter reads 1/3, back is hidden and forward shown; at
        // 3/3 forward is hidden in turn.
        assertEquals("1/3", text(content, R.id.count));
        assertEquals(View.INVISIBLE, visibility(content, R.id.back_d));
        assertEquals(View.VISIBLE, visibility(content, R.id.forward_d));
        assertTrue(shadowOf(page(content)).getLastLoadDataWithBaseURL().data.contains("அறிமுகம்"));

        content.findViewById(R.id.forward_d).performClick();
        idle();
        assertEquals("2/3", text(content, R.id.count));
        assertEquals(View.VISIBLE, visibility(content, R.id.back_d));
        assertEquals(View.VISIBLE, visibility(content, R.id.forward_d));
        content.findViewById(R.id.forward_d).performClick();
        idle();
        assertEquals("3/3", text(content, R.id.count));
        assertEquals(View.INVISIBLE, visibility(content, R.id.forward_d));
        content.findViewById(R.id.back_d).performClick();
        idle();
        assertEquals("2/3", text(content, R.id.count));
        assertTrue(shadowOf(page(content)).getLastLoadDataWithBaseURL().data.contains("சுருக்கமாக"));
    }

    @Test
    public void fontSizeDialogSetsTheSizeAndThePagesZoom() {
        Content content = open(1);
        // Font size and zoom are tied: size = progress + 14 and zoom = size × 5, so the default
        // progress 6 gives 20 and 100, progress 14 gives 28 and 140, and progress 0 gives 14 and
        // 70.
        assertEquals(20, MainActivity.sharedPreference.getInt(content, "textsizewebview"));
        assertEquals(100, page(content).getSettings().getTextZoom());

        shadowOf(content).clickMenuItem(R.id.textfont);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.seekbar);
        assertEquals(14, bar.getMax());
        assertEquals(6, bar.getProgress());
        idle();
        // Checked after idle so the dialog has been laid out; the bar must span more than half the
        // screen width.
        assertTrue(bar.getWidth() > content.getResources().getDisplayMetrics().widthPixels / 2);
        bar.setProgress(14);
        idle();
        assertEquals(28, MainActivity.sharedPreference.getInt(content, "textsizewebview"));
        assertEquals("28", ((TextView) dialog.findViewById(R.id.count)).getText().toString());
        assertEquals(140, page(content).getSettings().getTextZoom());
        // Changing the font leaves the pager on the entry opened, index 1 of three.
        assertEquals("2/3", text(content, R.id.count));
        bar.setProgress(0);
        idle();
        assertEquals(14, MainActivity.sharedPreference.getInt(content, "textsizewebview"));
        assertEquals(70, page(content).getSettings().getTextZoom());
    }

    @Test
    public void favouriteIsAddedListedOpenedAndRemoved() throws Exception {
        Content content = open(2);
        // Entry 2 is not yet a favourite, so the add item shows; after adding, the menu swaps to
        // the remove item.
        assertTrue(shown(content, R.id.un_fav));
        shadowOf(content).clickMenuItem(R.id.un_fav);
        idle();
        assertEquals("விருப்பமானவைகளில் சேர்க்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(content, R.id.fav));
        assertFalse(shown(content, R.id.un_fav));

        // Switches MainActivity to favourites while Content is still open; the list then holds
        // just the entry added above.
        shadowOf(main).clickMenuItem(R.id.favorite);
        ListView list = main.findViewById(R.id.listView1);
        assertEquals(1, list.getCount());
        assertEquals("அவதாரங்கள்", list.getItemAtPosition(0));
        Content favourite = open(0);
        // The tap in favourites mode stores fav = 1, so Content pages the one-entry favourite
        // list: 1/1 with both arrows hidden.
        assertEquals(1, MainActivity.sharedPreference.getInt(main, "fav"));
        assertEquals("1/1", text(favourite, R.id.count));
        assertEquals(View.INVISIBLE, visibility(favourite, R.id.back_d));
        assertEquals(View.INVISIBLE, visibility(favourite, R.id.forward_d));
        assertTrue(shown(favourite, R.id.fav));

        shadowOf(favourite).clickMenuItem(R.id.fav);
        idle();
        assertEquals("விருப்பமானவைகளிலிருந்து நீக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(favourite, R.id.un_fav));
        // The removal shows in the list only after onResume reloads the favourites, which pause
        // and resume trigger.
        start.pause().resume();
        assertEquals(0, list.getCount());
    }

    @Test
    public void entryIsSharedToThePickedApp() throws Exception {
        for (String app : new String[]{"com.whatsapp", "org.mail"}) {
            ComponentName component = new ComponentName(app, app + ".Send");
            shadowOf(main.getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(main.getPackageManager()).addIntentFilterForActivity(component, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        }
        Content content = open(1);
        shadowOf(content).clickMenuItem(R.id.nav_account);
        ListView apps = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        assertEquals(2, apps.getCount());
        // The two apps come in no fixed order, so the mail row is found by the component text of
        // its ResolveInfo; its label reads the activity name because the registered activity has
        // no label of its own.
        int mail = apps.getItemAtPosition(0).toString().contains("org.mail") ? 0 : 1;
        assertEquals("org.mail.Send", ((TextView) apps.getAdapter().getView(mail, null, apps).findViewById(R.id.tv_app_name)).getText().toString());

        apps.performItemClick(null, mail, mail);
        Intent sent = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.mail.Send", sent.getComponent().getClassName());
        String shared = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("உலகம் தோன்றிய கதை இங்கே சுருக்கமாக சொல்லப்படுகிறது."));
        // The shared text is plain: the entry's HTML tags are removed.
        assertFalse(shared.contains("<b>"));

        shadowOf(content).clickMenuItem(R.id.nav_account);
        apps = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        // WhatsApp gets a VIEW Intent aimed at its package, whose data URI uses the whatsapp
        // scheme and carries the entry's text in its text query parameter, not the SEND Intent the
        // other app gets.
        apps.performItemClick(null, 1 - mail, 1 - mail);
        sent = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getData().toString().startsWith("whatsapp://send?text="));
        assertTrue(sent.getData().getQueryParameter("text").contains("உலகம் தோன்றிய கதை"));
    }

    @Test
    public void drawerShareItemStartsAChooser() {
        Content content = open(0);
        NavigationView navi = content.findViewById(R.id.navi);
        navi.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(content).getNextStartedActivity();
        // The drawer's share item starts a system chooser around a text/plain Intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void backFinishesAndEverySixthOpeningAsksFirst() {
        // The back count survives across Content instances, since each pass opens a fresh one:
        // openings 1 to 5 finish at once and the sixth shows the exit dialog instead.
        for (int opening = 1; opening <= 5; opening++) {
            Content content = open(0);
            content.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(content.isFinishing());
        }
        Content content = open(0);
        content.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(content.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(content.getString(R.string.exit_content), ((TextView) dialog.findViewById(R.id.alert_msg)).getText().toString());
        // No only closes the dialog; the up button brings it back, and yes finishes Content.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(content.isFinishing());

        shadowOf(content).clickMenuItem(android.R.id.home);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(content.isFinishing());
    }
}
