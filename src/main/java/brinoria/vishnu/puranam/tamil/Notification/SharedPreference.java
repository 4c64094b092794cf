package brinoria.vishnu.puranam.tamil.Notification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and counters in one preferences file. The calls without a Context use the
 * one that the last call with a Context gave.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "brinoria.vishnu.puranam.tamil";
    private static Context context;

    private static SharedPreferences prefs(Context con) {
        context = con.getApplicationContext();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(Context con, String key) {
        return prefs(con).getInt(key, 0);
    }

    public void putInt(Context con, String key, int value) {
        prefs(con).edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(context, key);
    }

    public void putInt(String key, int value) {
        putInt(context, key, value);
    }

    public void removeString(Context con, String key) {
        prefs(con).edit().remove(key).apply();
    }
}
