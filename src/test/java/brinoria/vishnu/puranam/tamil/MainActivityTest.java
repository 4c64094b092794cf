/*
 * Checks that MainActivity lists the three bundled titles and that a tap starts Content with the
 * index, title and HTML content of that row.
 */
package brinoria.vishnu.puranam.tamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsTheAssetTitlesAndOpensContentAtTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listView1);
        assertEquals(3, list.getCount());
        assertEquals("படைப்பு", list.getItemAtPosition(1));
        // Passes only if onCreate made favtable with these three columns; the cursor is closed at
        // once.
        main.openOrCreateDatabase("database1.db", 0, null).rawQuery("SELECT id, title, content FROM favtable", null).close();

        // Position 1 is the second title, so every extra must name that entry.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Content.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pos", -1));
        assertEquals("படைப்பு", intent.getStringExtra("courseNameTV"));
        assertTrue(intent.getStringExtra("courseNameTV1").contains("<b>சுருக்கமாக</b>"));
        // The tap writes fav = 0 because the full list is showing.
        assertEquals(0, MainActivity.sharedPreference.getInt(main, "fav"));
    }
}
