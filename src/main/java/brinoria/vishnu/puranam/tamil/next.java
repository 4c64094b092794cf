/*
 * Wraps a prebuilt SQLite database that ships as the asset database.db. createDataBase copies that
 * asset into the app's database path the first time, and getlist then reads the content2 table
 * from it. Favourites live in favtable in a second file, database1.db. The save, delete, exist and
 * getfav_title methods work on a handle the caller passes in, while getAllfav opens database1.db
 * itself. getAllfav and both getfav_title overloads end by calling close(), and the cursor c and
 * favList fields are reused from call to call.
 */
package brinoria.vishnu.puranam.tamil;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class next extends SQLiteOpenHelper {

    /**
     * The constructor overwrites this with the context's path for database.db, and every later
     * method uses that path.
     */
    private static String DB_PATH = "/data/data/com.example.Vishnupuranam/databases";
    private static String DB_NAME = "database.db";
    /**
     * The favourites file, which getAllfav opens by name through the Context.
     */
    private static String DB_NAME1 = "database1.db";
    private SQLiteDatabase myDataBase;
    private SQLiteOpenHelper sqLiteOpenHelper;
    private final Context myContext;
    Cursor c;
    private static final String TABLE_FAV = "favtable";
    private static final String FAV_ID = "id";
    private static final String FAV_TITLE = "title";
    private static final String FAV_CONTENT = "content";
    /**
     * Each getfav_title call assigns a new list here, so a list returned earlier is not changed by
     * a later call.
     */
    List<String1> favList;

    public next(Context context) {

        // Version 1 with empty onCreate and onUpgrade, because the schema comes from the copied
        // asset rather than from SQL run here.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        String destPath = myContext.getDatabasePath(DB_NAME).toString();
        DB_PATH = destPath;
    }

    /**
     * Copies only when no database opens at DB_PATH; an existing file is kept as it is.
     */
    public void createDataBase() {
        myDataBase = null;
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            // Creates the database file and its directory, so the FileOutputStream in copyDataBase
            // can open DB_PATH; the asset bytes then overwrite this empty file.
            this.getWritableDatabase();
            try {
                // Releases the helper's handle before the file under it is replaced.
                close();
                copyDataBase();
            } catch (IOException e) {
                // A failed copy becomes an unchecked Error, so callers do not have to catch
                // IOException.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Tests existence by opening the file read-write; a missing or unopenable file throws
     * SQLiteException, which is logged and gives false.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {

            Log.e("message", e + "");
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    private void copyDataBase() throws IOException {
        // Both streams are closed when the copy ends, also when a read or write fails.
        try (InputStream myInput = myContext.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(DB_PATH)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream; for example, a 2500-byte asset is copied as 1024,
            // 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }

    public void openDataBase() throws SQLException {
        // The database is opened only while the field is null, so repeated calls reuse the same
        // handle.
        if (myDataBase == null)
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // Closes the handle held in myDataBase (set by openDataBase or getAllfav), then the
        // helper's own connection.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // all rows of content2
    public ArrayList<String1> getlist(Activity ctx) {
        // Empty table gives an empty list. Column 0 is the id, 1 the title and 2 the content.
        Cursor cursor;
        // Reads through a separate helper on the same database.db and closes only that helper,
        // leaving this instance's fields alone.
        sqLiteOpenHelper = new next(ctx);
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        ArrayList<String1> list = new ArrayList<>();
        cursor = db.rawQuery("SELECT * from content2", null);
        if (cursor.moveToFirst()) {
            do {
                String1 cons = new String1();
                cons.setContent(cursor.getString(2));
                cons.setTitle(cursor.getString(1));
                cons.setId(cursor.getString(0));
                list.add(cons);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteOpenHelper.close();
        return list;
    }


    // number of favourites, counted in the app's database1.db where Content saves them
    public int getAllfav() {
        int count = 0;
        String selectQuery = "SELECT * FROM " + TABLE_FAV;
        // Stored in myDataBase, so the close() call below also closes this database.
        myDataBase = myContext.openOrCreateDatabase(DB_NAME1, Context.MODE_PRIVATE, null);
        c = myDataBase.rawQuery(selectQuery, null);
        // Count stays 0 for an empty table.
        if (c != null && c.getCount() > 0 && !c.isClosed() && c.moveToFirst()) {
            // For example, three saved favourites give 3.
            count = c.getCount();
        }
        c.close();
        close();
        return count;
    }

    //delete fav
    public boolean delete_fav(String title, SQLiteDatabase database) {

        // Removes every row whose title equals the bound argument. The result is true whenever the
        // statement runs, even when no row matched, and the passed database is left open.
        boolean result = false;

        try {

            String sql = "DELETE FROM  favtable " +

                    " WHERE title" + " = ? ";
            database.execSQL(sql, new Object[]{title});
            System.out.println("hello :" + sql);
            result = true;

        } catch (SQLiteException e) {
            e.printStackTrace();
            Log.d("delete_fav_error", "Error " + e.getMessage());
        }
        return result;
    }

    //save fav
    public boolean save_fav(String1 string1, SQLiteDatabase database) {
        boolean createSuccessful = false;
        try {
            ContentValues values = new ContentValues();
            // The entry's title and content are stored.
            values.put(FAV_TITLE, string1.getTitle());
            values.put(FAV_CONTENT, string1.getContent());
            // insert returns -1 on failure, which gives false; the id column is not set here.
            createSuccessful = database.insert(TABLE_FAV, null, values) != -1;
        } catch (SQLiteException e) {
            e.printStackTrace();
            Log.e("fav_save", "fav_table" + e.getMessage());
            close();
            return true;
        }
        return createSuccessful;
    }

    public boolean fav_exist(String title, SQLiteDatabase database) {
        // True when at least one row has exactly this title; the caller's database stays open.
        boolean exist = false;
        Cursor cursor = database.rawQuery(
                " SELECT * FROM  favtable WHERE title = ? ",
                new String[]{title});
        if (cursor.moveToFirst()) {
            exist = true;
        }
        cursor.close();
        return exist;
    }

    public List<String1> getfav_title(String title, SQLiteDatabase database) {
        // close() at the end closes this helper's own handles, not the database passed in.
        favList = new ArrayList<>();

        try {
            // Queries the passed database. Any exception is logged and the rows read so far are
            // returned.
            String get_title = "SELECT * FROM " + TABLE_FAV + " WHERE " + FAV_TITLE + " = ? ORDER BY " + FAV_TITLE + " ASC";
            c = database.rawQuery(get_title, new String[]{title});
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                do {
                    String1 fav = new String1();
                    fav.setContent(c.getString(2));
                    fav.setTitle(c.getString(1));
                    fav.setId(c.getString(0));
                    favList.add(fav);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("title_content", "Error while trying to get title from db" + e.getMessage());
        }
        if (c != null) c.close();
        close();
        return favList;
    }

    /**
     * Returns all favourites in ascending id order. Columns are read by index, so favtable must
     * hold id, title and content in that order.
     */
    public List<String1> getfav_title(SQLiteDatabase database) {
        favList = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_FAV + " ORDER BY " + FAV_ID + " ASC", null);
        if (cursor.moveToFirst()) {
            do {
                String1 fav = new String1();
                fav.setTitle(cursor.getString(1));
                fav.setId(cursor.getString(0));
                fav.setContent(cursor.getString(2));
                favList.add(fav);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return favList;
    }
}
