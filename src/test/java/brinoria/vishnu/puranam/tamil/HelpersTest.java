/*
 * Checks helpers outside the screens' own flow: next's favourite queries, the banner loader in
 * AdUtils, and Utils' date and version readers.
 */
package brinoria.vishnu.puranam.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import brinoria.vishnu.puranam.tamil.Notification.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void favouritesSavedByContentAreCountedAndFoundByTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listView1);
        // The click listener does not read the row view, so null is enough to open the first
        // entry.
        list.performItemClick(null, 0, 0);
        Content content = Robolectric.buildActivity(Content.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ContentTest.idle();
        shadowOf(content).clickMenuItem(R.id.un_fav);
        content.findViewById(R.id.forward_d).performClick();
        ContentTest.idle();
        // Entries 0 and 1 are now favourites, so getAllfav counts 2 and the title filter on
        // database1 finds exactly the entry named.
        shadowOf(content).clickMenuItem(R.id.un_fav);

        next db = new next(main);
        assertEquals(2, db.getAllfav());
        SQLiteDatabase database1 = main.openOrCreateDatabase("database1.db", 0, null);
        List<String1> found = db.getfav_title("படைப்பு", database1);
        assertEquals(1, found.size());
        assertEquals("படைப்பு", found.get(0).getTitle());
        // Stored content keeps its HTML markup.
        assertTrue(found.get(0).getContent().contains("<b>சுருக்கமாக</b>"));
    }

    @Test
    public void addUtilsPutsABannerOfBannerHeightIntoTheLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout top = new LinearLayout(main);
        AdUtils.load_add_banner(main, Utils.banner_ad, top);
        ContentTest.idle();
        assertTrue(top.getChildAt(0) instanceof MaxAdView);
        // The banner added to the given layout takes its height from the banner_height dimension.
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.banner_height), top.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void utilsPadsDatesAndReadsTheVersion() {
        // pad adds a leading zero to one digit and leaves two alone, while get_curday writes day
        // and month unpadded, separated by slashes.
        assertEquals("07", Utils.pad("7"));
        assertEquals("12", Utils.pad("12"));
        LocalDate today = LocalDate.now();
        assertEquals(today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear(), Utils.get_curday());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Version name and code come from the build under test.
        assertEquals("1.0", Utils.versionname_get(main));
        assertEquals(1, Utils.versioncode_get(main));
    }
}
