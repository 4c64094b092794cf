/*
 * Shows the entry titles in a ListView and starts Content for a tapped title, passing its index,
 * title and content. onCreate prepares the entry store through next and opens database1.db, making
 * sure favtable exists. onResume then calls load, which fills the list field from next.getlist or
 * next.getfav_title depending on fav. The list field and the adapter's titles are built together,
 * so a tap's index points into the list that is showing. The options menu flips fav and reloads,
 * or opens NotificationView.
 */
package brinoria.vishnu.puranam.tamil;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import brinoria.vishnu.puranam.tamil.Notification.NotificationView;
import brinoria.vishnu.puranam.tamil.Notification.SharedPreference;

/**
 * The start: lists every entry's title, or the favourites when the menu asks for them, and opens
 * Content at the tapped one. The "fav" preference tells Content which of the two lists it pages.
 */
public class MainActivity extends AppCompatActivity {
    public static SharedPreference sharedPreference = new SharedPreference();
    next db;
    SQLiteDatabase myDataBase1;
    ListView listView;
    List<String1> list;
    /**
     * 0 shows every entry and 1 the favourites; the menu flips it with 1 - fav, so 0 gives 1 and 1
     * gives 0.
     */
    int fav = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new next(this);
        db.createDataBase();
        myDataBase1 = openOrCreateDatabase("database1.db", MODE_PRIVATE, null);
        // Runs on every start; IF NOT EXISTS keeps saved favourites, and the table is in place
        // before load first reads the favourite list.
        myDataBase1.execSQL("CREATE TABLE IF NOT EXISTS favtable (id integer PRIMARY KEY AUTOINCREMENT, title VARCHAR, content VARCHAR);");
        listView = findViewById(R.id.listView1);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Written before the Intent starts, so Content reads the mode that matches the index
            // it gets.
            sharedPreference.putInt(this, "fav", fav);
            Intent intent = new Intent(this, Content.class);
            intent.putExtra("pos", i);
            intent.putExtra("courseNameTV", list.get(i).getTitle());
            intent.putExtra("courseNameTV1", list.get(i).getContent());
            startActivity(intent);
        });
    }

    // Reloaded each time the screen shows, so favourites added or removed in Content are current.
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        list = fav == 1 ? db.getfav_title(myDataBase1) : db.getlist(this);
        List<String> titles = new ArrayList<>();
        for (String1 entry : list) {
            titles.add(entry.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorite) {
            fav = 1 - fav;
            item.setChecked(fav == 1);
            load();
            return true;
        }
        if (item.getItemId() == R.id.noti) {
            startActivity(new Intent(this, NotificationView.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
