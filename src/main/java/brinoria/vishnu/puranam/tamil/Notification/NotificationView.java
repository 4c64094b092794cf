/*
 * Shows the rows stored in the local SQLite table noti_cal as a newest-first list, lets the user
 * open a row or select rows to delete, and shows a banner ad when rows exist and the network is
 * available. onCreate opens the database, creates the table if it is missing, and calls load_list,
 * which copies each row into parallel arrays and the players map list that CustomAdapter binds by
 * position. Selection state lives in shared fields: chk_val marks selection mode, checkBoxState
 * holds each row's tick, and checkk_val collects an " or id='n'" SQL fragment that confirm_delete
 * turns into a WHERE clause. Menu items, the back key and the home button switch between browsing
 * and selection mode, and each confirmed delete resets that state and reloads the list.
 */
package brinoria.vishnu.puranam.tamil.Notification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import brinoria.vishnu.puranam.tamil.R;
import brinoria.vishnu.puranam.tamil.Utils;

public class NotificationView extends AppCompatActivity {

    ListView listView;
    /**
     * One map per table row, in the same order as the Id, title and other arrays, keyed "idd",
     * "title", "isclose", "msgTime", "message", "bm", "msgType", "ntype", "urll" and "ismarkk";
     * the adapter and the click handlers read it by list position.
     */
    ArrayList<HashMap<String, Object>> players;
    SharedPreference sharedPreference;
    CustomAdapter adapter;
    /**
     * Database opened in onCreate; every query, update and delete in this class goes through this
     * handle.
     */
    SQLiteDatabase myDB;
    String tablenew = "noti_cal";
    TextView adv_txt;
    LinearLayout ads_lay;
    /**
     * Set in onCreateOptionsMenu; every handler that calls _menu.findItem relies on the menu
     * having been created before it runs.
     */
    private Menu _menu = null;
    /**
     * Delete filter with one " or id='n'" piece per selected row, e.g. " or id='9' or id='4'";
     * confirm_delete drops the leading " or " to make the WHERE clause, and an empty value means
     * nothing is selected.
     */
    String checkk_val = "";
    /**
     * True while the list is in selection mode; getView shows row checkboxes only then, and back
     * or home leave selection mode instead of finishing.
     */
    Boolean chk_val = false;
    /**
     * True when selection mode was entered by a long press; together with chkd_val it decides
     * which single row starts ticked.
     */
    Boolean long_val = false;
    /**
     * Set by the select-all item; it makes the delete item pass mode 1, so confirm_delete empties
     * the whole table. A single tick or row click in selection mode clears it.
     */
    Boolean chk_all = false;
    /**
     * List position of the long-pressed row, read only while long_val is true.
     */
    int chkd_val = 0;
    RelativeLayout txtNoNotification, ads_layview;


    /**
     * Parallel arrays rebuilt by load_list, each sized to the row count and indexed by list
     * position, with the highest id at position 0; isclose is also changed in place when a row is
     * opened.
     */
    int[] Id, ismarkk,
            isclose;
    String[] title,
            message,
            msgType,
            msgTime,
            bm,
            urll,
            ntype;
    int[] ads_view;
    /**
     * Used by getView to inflate rows; fetched here because the adapter is only created later, in
     * load_list.
     */
    LayoutInflater inflater;

    MenuItem action_delete1, action_delete2,
            action_delete3, action_delete4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_view);
        inflater = (LayoutInflater) NotificationView.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // The callback field is initialized before onCreate runs, so it is already non-null when
        // it is registered here.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // An empty VM policy turns off VM checks, and permitAll lets disk and network work run on
        // the main thread, where every database query in this class runs.
        StrictMode.VmPolicy.Builder builders = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builders.build());
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        FirebaseApp.initializeApp(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreference = new SharedPreference();
        myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);


        // Makes sure the table exists before load_list and hide_refresh_if_empty query it. isclose
        // is 1 once a notification has been opened; 0 shows the row tinted.
        myDB
                .execSQL("CREATE TABLE IF NOT EXISTS "
                        + tablenew
                        + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                        + "title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,"
                        + "type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");


        // The toolbar is configured before setSupportActionBar, so its title, color and icon apply
        // to the bar that hosts the options menu.
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle(Html.fromHtml("<b>அறிவிப்புகள்</b>"));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        // Clears select-all before handing the press to the back dispatcher, whose enabled
        // callback finishes the activity.
        toolbar.setNavigationOnClickListener(v -> {
            chk_all = false;
            getOnBackPressedDispatcher().onBackPressed();
        });
        setSupportActionBar(toolbar);
        txtNoNotification = findViewById(R.id.txtNoNotification);
        ads_layview = findViewById(R.id.ads_layview);
        adv_txt = findViewById(R.id.adv_txt);
        ads_lay = findViewById(R.id.ads_lay);
        listView = findViewById(R.id.listView1);

        // Runs last because it needs listView, txtNoNotification, ads_layview, adv_txt and ads_lay
        // to be looked up already.
        load_list();

    }

    /**
     * Finishes the activity whenever a back press reaches the dispatcher, without looking at
     * chk_val.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    /**
     * ii is the checkk_val filter; mode 0 deletes only the rows whose ids are listed in ii, and
     * any other mode deletes every row. The dialog cannot be cancelled, so it closes only through
     * its two buttons.
     */
    public void confirm_delete(String ii, final int mode) {
        final Dialog dialog = new Dialog(NotificationView.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodate_dia);
        dialog.setCancelable(false);
        TextView button1 = dialog.findViewById(R.id.btnSet), button2 = dialog.findViewById(R.id.btnok);
        TextView head_txt = dialog.findViewById(R.id.head_txt);
        TextView editText1 = dialog.findViewById(R.id.editText1);
        button1.setText("ஆம்");
        button2.setText("இல்லை");
        head_txt.setVisibility(View.GONE);
        // Mode 0 shows the message about the selected entry; any other mode shows the message
        // about all notifications.
        if (mode == 0)
            editText1.setText("தேர்வு செய்யப்பட்ட பதிவை  நீக்க வேண்டுமா?");
        else
            editText1.setText("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?");


        button1.setOnClickListener(v -> {
            // The preference key joins "imgURL" with the whole filter string, e.g. "imgURL or
            // id='9'".
            sharedPreference.removeString(NotificationView.this, "imgURL" +ii);
            if (mode == 0) {
                // substring(4) removes the leading " or " (four characters), so " or id='9' or
                // id='4'" becomes the clause id='9' or id='4'. The delete item only calls this
                // with a non-empty checkk_val, and the handlers here always start each piece with
                // " or ".
                myDB.execSQL("delete from " + "noti_cal" + " where " + ii.substring(4));
            } else {
                // No WHERE clause, so every row is removed, matching select-all, where checkk_val
                // already lists every loaded id.
                myDB.execSQL("delete from " + "noti_cal" + " ");
            }
            // After the delete the menu returns to browsing mode, with delete, none and all hidden
            // and refresh shown, and every selection field is cleared before the reload.
            action_delete1 = _menu.findItem(R.id.action_delete);
            action_delete2 = _menu.findItem(R.id.action_refresh);
            action_delete3 = _menu.findItem(R.id.action_no);
            action_delete4 = _menu.findItem(R.id.action_all);
            action_delete1.setVisible(false);
            action_delete3.setVisible(false);
            action_delete4.setVisible(false);
            action_delete2.setVisible(true);
            checkk_val = "";
            chk_val = false;
            long_val = false;
            chk_all = false;
            chkd_val = 0;
            // Re-querying drops the deleted rows; if the table is now empty, load_list shows the
            // empty message in place of the list.
            load_list();
            dialog.dismiss();
        });
        button2.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

    }

    /**
     * Reads all rows newest first, rebuilds the arrays, players and the adapter, and sets val to
     * tell the refresh item whether there is anything to select.
     */
    public void load_list() {
        Cursor cursor = myDB.rawQuery("select * from " + tablenew + " order by id desc ",
                null);
        if (cursor.getCount() != 0) {
            // The ad area is shown only when there are rows and the network check passes;
            // otherwise it keeps its current visibility.
            if (Utils.isNetworkAvailable(NotificationView.this)) {
                ads_layview.setVisibility(View.VISIBLE);

                // The SDK is initialized on each load_list call that finds rows while online, and
                // the banner is requested only inside the callback, after the SDK reports it is
                // ready.
                AppLovinSdk.getInstance(NotificationView.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(NotificationView.this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        Utils.load_banner_ad(NotificationView.this, adv_txt, ads_lay);
                    }
                });
            }
            // 0 lets the refresh item enter selection mode.
            val = 0;

            txtNoNotification.setVisibility(View.GONE);
            players = new ArrayList<>();
            Id = new int[cursor.getCount()];
            ismarkk = new int[cursor.getCount()];
            isclose = new int[cursor.getCount()];
            title = new String[cursor.getCount()];
            message = new String[cursor.getCount()];
            msgType = new String[cursor.getCount()];
            msgTime = new String[cursor.getCount()];
            bm = new String[cursor.getCount()];
            urll = new String[cursor.getCount()];
            ntype = new String[cursor.getCount()];
            ads_view = new int[cursor.getCount()];
            // Fills position i of each array and one map from row i of the cursor, so the list
            // order follows the id desc query.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                Id[i] = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                // Looks up the same id again in noti_cal; ismarkk is 1 when a row is found and 0
                // when none is.
                Cursor row = myDB.rawQuery("select * from noti_cal where id =" + Id[i] + " ", null);
                if (row.getCount() == 0) {
                    ismarkk[i] = 0;
                } else {
                    ismarkk[i] = 1;
                }
                row.close();
                title[i] = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                message[i] = cursor.getString(cursor.getColumnIndexOrThrow("message"));
                msgType[i] = cursor.getString(cursor.getColumnIndexOrThrow("type"));

                isclose[i] = cursor.getInt(cursor.getColumnIndexOrThrow("isclose"));
                bm[i] = cursor.getString(cursor.getColumnIndexOrThrow("bm"));
                urll[i] = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                ntype[i] = cursor.getString(cursor.getColumnIndexOrThrow("ntype"));
                // The shown time joins the date and time columns with a comma, e.g. date "a" and
                // time "b" give "a,b"; getView shows it unchanged.
                msgTime[i] = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                        + ","
                        + cursor.getString(cursor.getColumnIndexOrThrow("time"));
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("idd", Id[i]);
                hashMap.put("title", title[i]);
                hashMap.put("isclose", isclose[i]);
                hashMap.put("msgTime", msgTime[i]);
                hashMap.put("message", message[i]);
                hashMap.put("bm", bm[i]);
                hashMap.put("msgType", msgType[i]);
                hashMap.put("ntype", ntype[i]);
                hashMap.put("urll", urll[i]);
                hashMap.put("ismarkk", ismarkk[i]);
                players.add(hashMap);
            }
            // Keep the current selection only if some item is still checked
            boolean any_checked = false;
            // If any entry is true the old array is kept, so a selection survives the reload;
            // otherwise a fresh all-false array sized to the new row count replaces it, which on
            // the first load replaces the length-1 start array.
            for (boolean b : checkBoxState) {
                if (b) {
                    any_checked = true;
                    break;
                }
            }
            if (!any_checked) {
                checkBoxState = new boolean[players.size()];
            }
            // A new adapter on each call binds the freshly built players list.
            adapter = new CustomAdapter(NotificationView.this, R.layout.notify_item, players);
            listView.setAdapter(adapter);
        } else {
            // Empty table: the list and ad area are hidden, the empty message is shown, and val
            // becomes 1, so the refresh item does nothing.
            txtNoNotification.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            ads_layview.setVisibility(View.GONE);
            val = 1;
        }
        cursor.close();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that click handlers and hide_refresh_if_empty can find menu items outside the
        // menu callbacks.
        _menu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Select-all shows delete and none, hides all and refresh, and builds checkk_val from
            // every loaded id, e.g. Id {9, 4} gives " or id='9' or id='4'".
            case R.id.action_all:
                MenuItem action_delete = _menu.findItem(R.id.action_delete);

                MenuItem action_refresh = _menu.findItem(R.id.action_refresh);
                MenuItem action_settings3 = _menu.findItem(R.id.action_all);
                MenuItem action_no = _menu.findItem(R.id.action_no);
                action_delete.setVisible(true);
                action_no.setVisible(true);
                action_settings3.setVisible(false);
                action_refresh.setVisible(false);

                checkk_val = "";
                for (int p : Id)
                    checkk_val = checkk_val + " or id='" + p + "'";
                // With chk_all true the delete item uses mode 1 and empties the table.
                chk_all = true;
                chk_val = true;
                long_val = false;
                // A fresh array with every entry true, so each checkbox shows as ticked after
                // notifyDataSetChanged.
                checkBoxState = new boolean[players.size()];

                for (int i = 0; i < players.size(); i++) {
                    checkBoxState[i] = true;

                }


                adapter.notifyDataSetChanged();
                return true;

            // Select-none stays in selection mode (chk_val true) but clears checkk_val and every
            // tick, so delete does nothing until a row is ticked again.
            case R.id.action_no:
                MenuItem action_delete1 = _menu.findItem(R.id.action_delete);

                MenuItem action_refresh1 = _menu.findItem(R.id.action_refresh);
                MenuItem action_no1 = _menu.findItem(R.id.action_no);
                MenuItem action_all = _menu.findItem(R.id.action_all);
                action_delete1.setVisible(true);
                action_all.setVisible(true);
                action_no1.setVisible(false);
                action_refresh1.setVisible(false);

                checkk_val = "";

                chk_all = false;
                chk_val = true;
                long_val = false;

                checkBoxState = new boolean[players.size()];

                for (int i = 0; i < players.size(); i++) {

                    checkBoxState[i] = false;

                }

                adapter.notifyDataSetChanged();
                return true;
            // Refresh enters selection mode, but only when the last load_list found rows (val 0).
            case R.id.action_refresh:
                if (val == 0) {
                    item.setVisible(false);
                    MenuItem action_delete2 = _menu.findItem(R.id.action_delete);

                    MenuItem action_settings = _menu.findItem(R.id.action_all);
                    MenuItem action_no2 = _menu.findItem(R.id.action_no);
                    action_delete2.setVisible(true);
                    action_settings.setVisible(true);
                    action_no2.setVisible(false);
                    checkk_val = "";

                    chk_val = true;
                    long_val = false;
                    chkd_val = 0;

                    // chk_val was just set true and long_val false, so each entry takes the
                    // current value of chk_all.
                    if (chk_val) {

                        checkBoxState = new boolean[players.size()];

                        for (int i = 0; i < players.size(); i++) {

                            if (long_val) {

                                checkBoxState[i] = (chkd_val == i);

                            } else {

                                checkBoxState[i] = chk_all;

                            }
                        }
                    } else
                        checkBoxState = new boolean[players.size()];


                    adapter.notifyDataSetChanged();
                }
                return true;

            // In selection mode the home item leaves it, restoring the browsing menu and clearing
            // every tick; otherwise it finishes the activity.
            case android.R.id.home:
                if (chk_val) {
                    MenuItem item0 = _menu.findItem(R.id.action_delete);

                    MenuItem item1 = _menu.findItem(R.id.action_refresh);
                    MenuItem item3 = _menu.findItem(R.id.action_all);
                    MenuItem item4 = _menu.findItem(R.id.action_no);
                    item0.setVisible(false);

                    item3.setVisible(false);
                    item4.setVisible(false);
                    item1.setVisible(true);
                    checkk_val = "";

                    chk_val = false;
                    long_val = false;
                    chk_all = false;

                    chkd_val = 0;

                    checkBoxState = new boolean[players.size()];
                    for (int i = 0; i < players.size(); i++) {

                        checkBoxState[i] = false;

                    }
                    adapter.notifyDataSetChanged();
                } else
                    finish();

                return true;

            // Does nothing when no row is selected; chk_all picks mode 1 (whole table) over mode 0
            // (only the ids listed in checkk_val).
            case R.id.action_delete:
                if (!checkk_val.equals("")) {
                    if (chk_all)
                        confirm_delete(checkk_val, 1);
                    else
                        confirm_delete(checkk_val, 0);

                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the home item: it leaves selection mode if it is
        // on, and finishes otherwise.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (chk_val) {
                    MenuItem item0 = _menu.findItem(R.id.action_delete);

                    MenuItem item1 = _menu.findItem(R.id.action_refresh);
                    MenuItem item3 = _menu.findItem(R.id.action_all);
                    MenuItem item4 = _menu.findItem(R.id.action_no);
                    item0.setVisible(false);
                    item3.setVisible(false);
                    item4.setVisible(false);
                    item1.setVisible(true);
                    checkk_val = "";

                    chk_val = false;
                    long_val = false;
                    chkd_val = 0;
                    chk_all = false;

                    checkBoxState = new boolean[players.size()];
                    for (int i = 0; i < players.size(); i++) {

                        checkBoxState[i] = false;
                    }
                    adapter.notifyDataSetChanged();
                } else
                    finish();

                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns a 24-hour "HH:mm" string into 12-hour form, e.g. "13:45" gives "01:45 PM" and "00:30"
     * gives "12:30 AM". Input without a colon, or with a non-numeric hour, throws from split
     * indexing or parseInt.
     */
    public String convert_str(String numin) {


        String[] splitin = numin.split(":");
        int first = Integer.parseInt(splitin[0]);
        String second = splitin[1];

        String am_pm = "AM";

        if (first >= 12) {
            first -= 12;
            am_pm = "PM";
        } else
            am_pm = "AM";


        // Midnight (hour 0) and noon (12, reduced to 0 above) both show as 12.
        if (first == 0)
            first = 12;


        String firstans = String.valueOf(first);
        // Pads single-digit hours, so 9 becomes "09"; the minutes part is passed through
        // unchanged.
        if (String.valueOf(first).length() == 1) {
            firstans = "0" + first;
        } else {
            firstans = String.valueOf(first);
        }

        return firstans + ":" + second + " " + am_pm;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Runs each time the menu is prepared, so refresh is hidden while the table is empty, and
        // returning true keeps the menu shown.
        hide_refresh_if_empty();
        return true;


    }

    /**
     * Only the row count of the query is used; this method hides the refresh item when it is zero
     * and never makes it visible.
     */
    public void hide_refresh_if_empty() {

        String s = "SELECT * FROM " + tablenew + " ORDER BY " + "id"
                + " DESC";
        Cursor cursor = myDB.rawQuery(s, null);
        if (cursor.getCount() == 0) {

            MenuItem action_refresh1 = _menu.findItem(R.id.action_refresh);
            action_refresh1.setVisible(false);
        }
        cursor.close();
    }

    /**
     * Updated by load_list: 0 when rows exist, 1 when the table is empty.
     */
    int val = 0;
    /**
     * Set by getView to position + 1 and shown as the row's number badge, e.g. position 0 shows 1.
     */
    int acount = 0;
    /**
     * Starts with length 1 and holding false, so the scan in load_list has an array to check on
     * the first load and then replaces it.
     */
    boolean[] checkBoxState = new boolean[1];

    /**
     * Binds each players entry to a notify_item row, reusing views through ViewHolder tags, and
     * wires checkbox, click and long-click handlers that change the activity's selection fields
     * and menu.
     */
    private class CustomAdapter extends ArrayAdapter<HashMap<String, Object>> {

        public CustomAdapter(Context context, int textViewResourceId,
                             ArrayList<HashMap<String, Object>> stList) {
            super(context, textViewResourceId, stList);
        }

        private class ViewHolder {
            TextView textView1, count, time_txt;
            AppCompatCheckBox checkBox;
        }

        /**
         * A single field shared by every row and overwritten on each getView call, so a click
         * handler reads the holder from the most recent bind.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            acount = position + 1;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.notify_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView1 = convertView.findViewById(R.id.textView1);
                viewHolder.time_txt = convertView.findViewById(R.id.time_txt);
                viewHolder.count = convertView.findViewById(R.id.cunt);
                viewHolder.checkBox = convertView.findViewById(R.id.checkk);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Checkbox visibility follows chk_val at bind time, so mode changes appear only after
            // notifyDataSetChanged rebinds the rows.
            if (!chk_val) {
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
            // A new random opaque color is picked on every bind, so the badge color changes
            // whenever a row is redrawn; mutate keeps the color change from reaching other views
            // that share the same drawable state.
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            Drawable mDrawable = viewHolder.count.getBackground().mutate();
            GradientDrawable mShapeDrawable = (GradientDrawable) mDrawable.getCurrent();
            mShapeDrawable.setColor(color);
            // checkBoxState is indexed by position, so a recycled view shows the tick stored for
            // its new row, not its old one.
            viewHolder.checkBox.setChecked(checkBoxState[position]);
            viewHolder.count.setText("" + acount);
            // The row's main text comes from the bm column, not from title.
            viewHolder.textView1.setText("" + players.get(position).get("bm"));
            viewHolder.time_txt.setText("" + players.get(position).get("msgTime"));
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    chk_all = false;
                    MenuItem action_delete3 = _menu.findItem(R.id.action_delete);
                    MenuItem action_refresh3 = _menu.findItem(R.id.action_refresh);
                    MenuItem action_settings3 = _menu.findItem(R.id.action_all);
                    MenuItem action_no2 = _menu.findItem(R.id.action_no);
                    action_delete3.setVisible(true);
                    action_no2.setVisible(false);
                    action_settings3.setVisible(true);
                    action_refresh3.setVisible(false);
                    // A tick appends this row's id piece and an untick removes it; the quotes keep
                    // id='7' from matching inside id='17'.
                    if (((CheckBox) v).isChecked()) {
                        // CHECK
                        checkBoxState[position] = true;
                        checkk_val = checkk_val + " or id='"
                                + players.get(position).get("idd") + "'";

                    } else { // REMOVE
                        checkBoxState[position] = false;
                        checkk_val = checkk_val.replace(" or id='"
                                + players.get(position).get("idd") + "'", "");


                    }
                }

            });
            // Opened rows (isclose 1) are white and unopened rows are tinted.
            if (isclose[position] == 1) {
                convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else
                convertView.setBackgroundColor(Color.parseColor("#B2DFDB"));
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    chk_all = false;
                    // A visible checkbox means selection mode, where a tap toggles the tick;
                    // otherwise the tap opens the notification.
                    if (viewHolder.checkBox.getVisibility() == View.VISIBLE) {

                        MenuItem action_delete3 = _menu.findItem(R.id.action_delete);
                        MenuItem action_refresh3 = _menu.findItem(R.id.action_refresh);
                        MenuItem action_settings3 = _menu.findItem(R.id.action_all);
                        MenuItem action_no2 = _menu.findItem(R.id.action_no);
                        action_delete3.setVisible(true);
                        action_no2.setVisible(false);
                        action_settings3.setVisible(true);
                        action_refresh3.setVisible(false);
                        AppCompatCheckBox cBox = v
                                .findViewById(R.id.checkk);
                        // The box is toggled in code because a tap on the row does not reach the
                        // checkbox; the state array and checkk_val are updated the same way as in
                        // the checkbox listener.
                        if (!cBox.isChecked()) {
                            cBox.setChecked(true);
                            checkBoxState[position] = true;
                            checkk_val = checkk_val + " or id='"
                                    + players.get(position).get("idd") + "'";
                        } else {
                            cBox.setChecked(false);
                            checkBoxState[position] = false;
                            checkk_val = checkk_val.replace(
                                    " or id='" + players.get(position).get("idd") + "'",
                                    "");
                        }


                    } else {
                        // Marks the row as opened both in memory and in the table, so the tint
                        // clears right away and stays cleared after load_list reloads.
                        isclose[position] = 1;
                        myDB.execSQL("update " + tablenew
                                + " set isclose='" + 1 + "' where id='"
                                + players.get(position).get("idd") + "'");

                        adapter.notifyDataSetChanged();
                        // Opens ST_Activity with the message, the bm value as its title, the
                        // integer id and Noti_add set to 0.
                        Intent intent = new Intent(NotificationView.this,
                                ST_Activity.class);
                        intent.putExtra("message", (String) players.get(position).get("message"));
                        intent.putExtra("title", (String) players.get(position).get("bm"));
                        // The cast assumes "idd" holds an Integer; load_list puts Id[i] there.
                        intent.putExtra("idd", ((Integer) players.get(position).get("idd")).intValue());
                        intent.putExtra("Noti_add", 0);
                        startActivity(intent);
                    }
                }
            });
            convertView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // A long press enters selection mode with only this row ticked: checkk_val is
                    // replaced by this row's piece, and the rebuild below ticks only chkd_val,
                    // e.g. position 2 of 5 gives {false, false, true, false, false}.
                    MenuItem action_delete3 = _menu.findItem(R.id.action_delete);
                    MenuItem action_refresh3 = _menu.findItem(R.id.action_refresh);
                    MenuItem action_settings3 = _menu.findItem(R.id.action_all);
                    MenuItem action_no2 = _menu.findItem(R.id.action_no);
                    action_delete3.setVisible(true);
                    action_settings3.setVisible(true);
                    action_refresh3.setVisible(false);
                    action_no2.setVisible(false);
                    // Shows the up arrow, so the home item can be used to leave selection mode.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);

                    checkk_val = " or id='"
                            + players.get(position).get("idd") + "'";

                    chk_val = true;
                    long_val = true;
                    chk_all = false;
                    chkd_val = position;
                    checkBoxState[position] = true;
                    if (chk_val) {

                        checkBoxState = new boolean[players.size()];

                        for (int i = 0; i < players.size(); i++) {

                            if (long_val) {

                                if (chkd_val == i) {
                                    checkBoxState[i] = true;
                                } else
                                    checkBoxState[i] = false;

                            } else {

                                if (chk_all)
                                    checkBoxState[i] = true;

                                else
                                    checkBoxState[i] = false;


                            }
                        }
                    } else
                        checkBoxState = new boolean[players.size()];


                    adapter.notifyDataSetChanged();
                    // Returning true consumes the long press, so the plain click listener does not
                    // also run.
                    return true;
                }
            });

            return convertView;
        }

    }
}
