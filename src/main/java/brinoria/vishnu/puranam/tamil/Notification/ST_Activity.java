/*
 * Shows one notification passed in the launching intent, either as a live web page or as Tamil
 * HTML text in a WebView, and lets the user share it. onCreate reads the id, title, message and ad
 * flag extras, renders the message, marks the notification's row closed in local SQLite and starts
 * the ad SDK when a network is available. Sharing takes two paths: a message that is a URL is
 * fetched on a worker thread by link_data_get and handed back to the main thread, while inline
 * HTML is turned into plain text inside the share list's click handler; both paths end in share,
 * which builds the intent for the chosen app. Back presses and the close button go through
 * exit_notify, which may show a loaded interstitial first, and the "Noti_add" value saved at start
 * decides whether MainActivity is opened on the way out.
 */
package brinoria.vishnu.puranam.tamil.Notification;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import brinoria.vishnu.puranam.tamil.Adapters;
import brinoria.vishnu.puranam.tamil.MainActivity;
import brinoria.vishnu.puranam.tamil.R;
import brinoria.vishnu.puranam.tamil.Utils;

/**
 * Each instance holds one notification's text, the share state built from it and an optional
 * interstitial ad; most fields are set in onCreate and read later by listeners.
 */
public class ST_Activity extends AppCompatActivity {
    /**
     * Static, yet replaced with a new SharedPreference on every onCreate; the ad counter, the
     * Noti_add flag and the per-day open flag in this class are all read and written through it.
     */
    static SharedPreference sharedPreference;
    SQLiteDatabase myDB, myDB1;
    WebView content_view;
    String tablenew = "noti_cal";
    /**
     * title and message come from the intent extras; str_title keeps the title for share subjects
     * and headers, and share_text is working space for the inline share path.
     */
    String title = "", message = "", str_title = "", share_text = "";
    /**
     * Filled by the share click handler with the addresses pulled out of share_text, so it
     * reflects only the latest share.
     */
    ArrayList<String> links = new ArrayList<>();
    AppCompatButton btn_close;
    Dialog dialog;
    List<ResolveInfo> listApp;
    PackageManager pManager;
    RelativeLayout ads_layview;
    LinearLayout ads_lay;
    TextView adv_txt;
    private MaxInterstitialAd interstitialAd;
    /**
     * show_id is the notification row to mark closed and show_ads the ad flag; both stay 0 when
     * the intent carries no extras.
     */
    int show_id = 0, show_ads = 0;

    /**
     * Enabled from the start, so once registered in onCreate every system back press, and the
     * close button, is routed to exit_notify instead of the default finish.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            exit_notify();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);
        sharedPreference = new SharedPreference();
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        myDB1 = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);
        pManager = getPackageManager();

        // IF NOT EXISTS makes these statements harmless on every launch; of the three tables only
        // noti_cal is written in this class, at the end of onCreate.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + tablenew + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) DEFAULT 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        myDB.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "id integer);");
        myDB1.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "id integer,title VARCHAR,message VARCHAR);");

        content_view = findViewById(R.id.web);
        ads_layview = findViewById(R.id.ads_layview);
        adv_txt = findViewById(R.id.adv_txt);
        ads_lay = findViewById(R.id.ads_lay);

        // With no extras, show_id and show_ads stay 0 and title and message keep their
        // empty-string defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            show_id = extras.getInt("idd");
            show_ads = extras.getInt("Noti_add");
            title = extras.getString("title");
            message = extras.getString("message");
            // Saved so that exit_notify and the ad's onAdHidden, which run later, can read back
            // whether to open MainActivity on the way out.
            sharedPreference.putInt(getApplicationContext(), "Noti_add", show_ads);
            str_title = title;
        }

        // Returning true consumes every long click, so the WebView never starts text selection or
        // shows its context menu.
        content_view.setOnLongClickListener(v -> true);

        TextView sticky = findViewById(R.id.sticky);
        sticky.setText("" + str_title);

        content_view.getSettings().setJavaScriptEnabled(true);

        // Wraps the message in a page that loads the bamini font from the app's assets at 20px;
        // the three line breaks add space above the text.
        String str = "<!DOCTYPE html><html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini'>" +
                " }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') }" +
                "</style></head><body><br><br><br>" + message + "</body></html>\n" +
                " \n ";
        if (message != null) {
            if (message.length() > 4) {
                String head = message.substring(0, 4);
                if (head.equals("http")) {
                    content_view.loadUrl(message);
                } else {
                    content_view.loadDataWithBaseURL("", str, "text/html", "utf-8", null);
                }
            } else {
                content_view.loadDataWithBaseURL("", str, "text/html", "utf-8", null);
            }
        } else {
            content_view.loadDataWithBaseURL("", str, "text/html", "utf-8", null);
        }


        content_view.setWebViewClient(new WebViewClient() {
            @Override
            //Show loader on url load
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageStarted shows the progress dialog and onPageFinished dismisses the same
                // Utils.mProgress; failures of either call are only printed so page loading
                // carries on.
                try {
                    Utils.mProgress(ST_Activity.this, "ஏற்றுகிறது. காத்திருக்கவும்", true).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link the page tries to open is handed to an outside app through
                // ACTION_VIEW with the browsable category, and true is returned so the WebView
                // itself never navigates away; if no app takes it the exception is printed and
                // nothing happens.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse("" + url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    Utils.mProgress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        btn_close = findViewById(R.id.btn_close);
        // Goes through the dispatcher rather than calling finish so the close button gets the same
        // exit_notify handling as the system back key.
        btn_close.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        FloatingActionButton fab_share = findViewById(R.id.fab_share);

        fab_share.setOnClickListener(view -> {

            // Same http test as the rendering above: a URL message is fetched first by
            // link_data_get in mode 0, which then shows its own share list.
            if (message != null && message.length() > 4 && message.substring(0, 4).equals("http")) {
                link_data_get(message, 0);

            } else {

                Dialog dialog = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share);
                ListView txt_share = dialog.findViewById(R.id.share_list);
                listApp = showAllShareApp();
                // Moves any entry from the com.whatsapp package to position 0 so it heads the
                // share list.
                for (int j = 0; j < listApp.size(); j++) {
                    if (listApp.get(j).activityInfo.packageName.equals("com.whatsapp")) {
                        ResolveInfo rs = listApp.get(j);
                        listApp.remove(j);
                        listApp.add(0, rs);
                    }
                }
                if (listApp != null) {
                    txt_share.setAdapter(new Adapters(ST_Activity.this, pManager, listApp));
                    // Reset from message every time the dialog opens, since the click handler
                    // below rewrites share_text in place.
                    share_text = message;
                    txt_share.setOnItemClickListener((adapterView, view1, position1, l1) -> {
                        // Each piece found after "<a href=h" up to ">" is wrapped as <tt>h…</tt>;
                        // the added h restores the letter the search marker took, so a full
                        // address beginning with h ends up between tt tags where the next step
                        // collects it.
                        ArrayList<String> aTag = Utils.substringsBetween(share_text, "<a href=h", ">");
                        if (aTag != null) {
                            if (aTag.size() > 0) {
                                for (int d = 0; d < aTag.size(); d++) {
                                    String str1 = "<tt>h" + aTag.get(d) + "</tt>";
                                    share_text = share_text.replace(aTag.get(d), str1);
                                }
                            }
                        }

                        // Collects every address between tt tags, including any that were already
                        // in the message before the wrapping above.
                        links = Utils.substringsBetween(share_text, "<tt>", "</tt>");

                        System.out.println("pdf " + share_text);
                        if (links != null) {
                            // Links are swapped for numbered placeholders so the Tamil conversion leaves them intact
                            for (int d = 0; d < links.size(); d++) {
                                String str1 = "((?))" + d + "((?))";
                                share_text = share_text.replace(links.get(d), str1);
                            }
                            share_text = CodetoTamilUtil.convertToTamil(0, Html.fromHtml(share_text).toString());
                            share_text = str_title + "\n\n" + share_text;

                            // Puts each address back where its numbered marker was, so marker
                            // ((?))0((?)) becomes links.get(0); the address itself is passed
                            // through Html.fromHtml so entities inside it are decoded too.
                            for (int d = 0; d < links.size(); d++) {
                                String str1 = "((?))" + d + "((?))";
                                share_text = share_text.replace(str1, Html.fromHtml("" + links.get(d)));
                            }

                            // Turns the three numeric character references that can survive
                            // conversion into the characters paired with them in r, matched by
                            // index.
                            String[] v = {"&#36;", "&#8242;", "&#39;"};
                            String[] r = {"$", "′", "′"};

                            for (int w = 0; w < v.length; w++) {
                                share_text = share_text.replace(v[w], r[w]);
                            }


                        } else {
                            share_text = CodetoTamilUtil.convertToTamil(0, Html.fromHtml(share_text).toString());
                            String[] v = {"&#36;", "&#8242;", "&#39;"};
                            String[] r = {"$", "′", "′"};

                            for (int w = 0; w < v.length; w++) {
                                share_text = share_text.replace(v[w], r[w]);
                            }

                        }

                        // The pattern is one apostrophe followed by any number more, so any run,
                        // even a single ', becomes exactly two; after that every > is removed.
                        share_text = share_text.replaceAll("''*", "''");
                        share_text = share_text.replaceAll(">", "");
                        share_text = share_text.replaceAll("/>", "");

                        // position1 indexes listApp, which matches the adapter because both were
                        // built from the same reordered list.
                        share(listApp.get(position1), share_text);
                        dialog.dismiss();
                    });

                }
                dialog.show();
            }
        });

        // Marks this notification's row in noti_cal as closed; show_id is an int, so the quoted
        // value is always a plain number, 0 when no extras arrived.
        myDB.execSQL("update " + tablenew + " set isclose='1' where id='" + show_id + "'");

        // Ads start only when a network is available; the ads_layview placeholder is hidden in
        // both branches, online only once the SDK reports it is initialized.
        if (Utils.isNetworkAvailable(this)) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // Called on every SDK initialization, but load_ins_ad decides from a stored
                    // counter whether an ad is actually requested.
                    load_ins_ad();
                    ads_layview.setVisibility(View.GONE);
                    Utils.load_banner_ad(ST_Activity.this, adv_txt, ads_lay);
                }
            });
        } else {
            ads_layview.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches url on a new thread, then shares the page text on the main thread: mode 0 opens the
     * share-app list, any other value tries com.whatsapp directly and falls back to the list if
     * that app is missing. A progress dialog is shown now and dismissed on both the success and
     * the IOException path.
     */
    public void link_data_get(String url, int mode) {

        // A one-element array lets the worker thread hand its result to the handler, since
        // captured locals must stay effectively final.
        final String[] fi_result = {""};
        Utils.mProgress(this, "loading...", false).show();
        // Bound to the looper of the calling thread, which is the main thread when called from the
        // share button, so handleMessage runs there once the worker sends its message.
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {

                Runnable r = new Runnable() {
                    public void run() {
                        Utils.mProgress.dismiss();

                        try {
                            System.out.println("linkkkk : " + fi_result[0]);
                            fi_result[0] = fi_result[0].replace("<href=tel: ", "");
                            System.out.println("linkkkkxyz : " + fi_result[0]);
                            if (fi_result[0] != null) {

                                if (mode == 0) {
                                    // Markup is dropped and each leftover > is removed before the
                                    // title is put on top with a blank line between.
                                    String printres = Html.fromHtml(fi_result[0]).toString();
                                    printres = printres.replace(">", "");
                                    printres = printres.replace("/>", "");
                                    String res = str_title + "\n\n" + printres;
                                    Dialog dialog = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                                    dialog.setContentView(R.layout.share);
                                    ListView txt_share = dialog.findViewById(R.id.share_list);
                                    listApp = showAllShareApp();
                                    if (listApp != null) {
                                        txt_share.setAdapter(new Adapters(ST_Activity.this, pManager, listApp));

                                        txt_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                share(listApp.get(i), res);
                                                dialog.dismiss();
                                            }
                                        });

                                    }
                                    dialog.show();
                                } else {

                                    try {
                                        String printres = Html.fromHtml(fi_result[0]).toString();
                                        printres = printres.replace(">", "");
                                        printres = printres.replace("/>", "");
                                        // The send URI built below is started with ACTION_VIEW,
                                        // replacing the earlier ACTION_SEND; & is escaped as %26
                                        // so it is not read as a query separator.
                                        Intent whatsappIntent = new Intent();
                                        whatsappIntent.setAction(Intent.ACTION_SEND);
                                        whatsappIntent.setType("text/*");
                                        System.out.println("printre==" + printres);
                                        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, str_title);
                                        Uri uri = Uri.parse("whatsapp://send?text=" + "விஷ்ணு புராணம் செயலி வழியாக பகிரப்பட்டது..!\n\nhttps://rb.gy/vi8xwl \n\n " + printres.replace("&", "%26") + "\n பதினெண் புராணங்களில் மூன்றாவது புராணமான விஷ்ணுபுராண செயலியை உங்கள் மொபைலில்  தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்! \n\n https://rb.gy/vi8xwl");
                                        whatsappIntent.setAction(Intent.ACTION_VIEW);
                                        whatsappIntent.setData(uri);
                                        whatsappIntent.setPackage("com.whatsapp");
                                        startActivity(whatsappIntent);
                                    } catch (ActivityNotFoundException e) {
                                        String printres = Html.fromHtml(fi_result[0]).toString();
                                        printres = printres.replace(">", "");
                                        printres = printres.replace("/>", "");

                                        String res = str_title + "\n\n" + printres;
                                        Dialog dialog = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                                        dialog.setContentView(R.layout.share);
                                        ListView txt_share = dialog.findViewById(R.id.share_list);
                                        listApp = showAllShareApp();
                                        if (listApp != null) {
                                            txt_share.setAdapter(new Adapters(ST_Activity.this, pManager, listApp));

                                            txt_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    share(listApp.get(i), res);
                                                    dialog.dismiss();
                                                }
                                            });

                                        }
                                        dialog.show();

                                    }
                                }
                            }


                        } catch (Exception e) {
                            // Any other failure while building the dialog or intent ends in a
                            // centered retry toast.
                            System.out.println("linkkkk : " + e);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.toast_center(ST_Activity.this, "Try again...");

                                }
                            });
                        }
                    }
                };

                runOnUiThread(r);

            }
        };


        new Thread() {
            @Override
            public void run() {
                BufferedReader reader;
                // Lines are appended without their line breaks and blank lines are skipped, so the
                // page arrives as one string; lines "a", "" and "b" give "ab".
                StringBuffer buffer = new StringBuffer();
                try {
                    URL url1 = new URL(url);
                    reader = new BufferedReader(new InputStreamReader(url1.openStream()));
                    // try-with-resources on the already opened reader closes the stream even when
                    // reading fails partway.
                    try (reader) {
                        String read;
                        while ((read = reader.readLine()) != null) {
                            if (read.trim().length() != 0) {
                                buffer.append(read);
                            }
                            System.out.println("linkkkk : " + buffer.toString());

                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("linkkkk : " + e);
                    // The page could not be read, so the retry notice is shown instead of an empty share.
                    runOnUiThread(() -> {
                        Utils.mProgress.dismiss();
                        Utils.toast_center(ST_Activity.this, "Try again...");
                    });
                    return;
                }
                fi_result[0] = buffer.toString();
                System.out.println("linkkk=== " + Html.fromHtml(fi_result[0]));
                System.out.println("linkkk123=== " + fi_result[0]);
                // The empty message only signals completion; the page text itself travels in
                // fi_result.
                handler.sendEmptyMessage(0);
            }

        }.start();

    }


    private void share(ResolveInfo app, String text) {

        if (app.activityInfo.packageName.equals("com.whatsapp")) {
            // % must be escaped first: escaping & first would turn "a&b" into "a%26b" and then the
            // % pass into "a%2526b", while in this order "a&b" ends as "a%26b"; + would otherwise
            // read as a space and # would cut the URI at a fragment.
            text = text.replaceAll("%", "%25");
            text = text.replaceAll("&", "%26");
            text = text.replaceAll("\\+", "%2B");
            text = text.replaceAll("#", "%23");

            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.setType("text/*");
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, str_title);
            whatsappIntent.setPackage("com.whatsapp");
            Uri uri = Uri.parse("whatsapp://send?text=" + "விஷ்ணு புராணம் செயலி வழியாக பகிரப்பட்டது..!\n\nhttps://rb.gy/vi8xwl \n\n " + text + "\n பதினெண் புராணங்களில் மூன்றாவது புராணமான விஷ்ணுபுராண செயலியை உங்கள் மொபைலில்  " +
                    "தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்! \n\n https://rb.gy/vi8xwl");
            whatsappIntent.setAction(Intent.ACTION_VIEW);
            whatsappIntent.setData(uri);
            startActivity(whatsappIntent);
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, str_title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "விஷ்ணு புராணம் செயலி வழியாக பகிரப்பட்டது..!\n\nhttps://rb.gy/vi8xwl \n\n " + text + "\n பதினெண் புராணங்களில் மூன்றாவது புராணமான விஷ்ணுபுராண செயலியை உங்கள் மொபைலில்  " +
                    "தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்! \n\n https://rb.gy/vi8xwl");
            // The component from ResolveInfo pins the intent to the exact activity tapped in the
            // list, so no chooser appears.
            shareIntent.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);
        }
    }

    /**
     * Lists activities that accept ACTION_SEND with type text/plain; the extra text plays no part
     * in matching, since resolution looks at action, type, categories and data, and flags 0 adds
     * no further filtering.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent i = new Intent(Intent.ACTION_SEND, null);
        i.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        i.setType("text/plain");
        pManager = getPackageManager();
        return pManager.queryIntentActivities(i, 0);
    }

    /**
     * Draws text in bold into a bitmap sized exactly to it: height is -ascent plus descent, so
     * ascent -20 and descent 5 give 25 pixels with the baseline at y 20. Both sizes are truncated
     * to int, and createBitmap rejects a width or height of 0, so the text must measure at least
     * one pixel.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        float baseline = -paint.ascent(); // ascent() is negative
        float width = paint.measureText(text);
        float height = baseline + paint.descent();
        Bitmap image = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Requests an interstitial only when the stored count noti_ads_shown reads 2, resetting it to
     * 0; otherwise it adds one. Starting from 0, three calls see 0, 1 and 2, so one request per
     * three calls. The loaded ad is shown only from exit_notify.
     */
    public void load_ins_ad() {
        if (sharedPreference.getInt(this, "noti_ads_shown") == 2) {
            sharedPreference.putInt(this, "noti_ads_shown", 0);

            interstitialAd = new MaxInterstitialAd(Utils.ins_ad, this);
            MaxAdListener maxAdListener = new MaxAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {

                    Log.e("noti_Ins_Ad", "interstitial_Ad_Loded");

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    if (sharedPreference.getInt("Noti_add") == 1) {
                        sharedPreference.putInt("Noti_add", 0);
                        Intent intent = new Intent(ST_Activity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String s, MaxError adError) {

                    Log.e("noti_Ins_Ad_LoadFailed", "interstitial_ad_LoadFailed " + s);
                    Log.e("noti_Ins_AdLoadFailed", "interstitialLoadFailed" + adError.getMessage());
                    Log.e("noti_Ins_Ad_Load_Failed", "interstitialLoadFailed" + adError.getCode());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError adError) {
                    Log.e("noti_Ins_Ad_DisplayFailed", "interstitial_ad_DisplayFailed" + ad);
                    Log.e("noti_Ins_AdDisplayFailed", "interstitialDisplayFailed" + adError);
                }

            };

            interstitialAd.setListener(maxAdListener);
            interstitialAd.loadAd();
        } else {
            sharedPreference.putInt(this, "noti_ads_shown", sharedPreference.getInt(this, "noti_ads_shown") + 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a per-day flag under "open" plus Utils.get_curday(), set to 1 the first time
        // this screen resumes on that day.
        if (sharedPreference.getInt("open" + Utils.get_curday()) == 0) {
            sharedPreference.putInt("open" + Utils.get_curday(), 1);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // interstitialAd stays null when load_ins_ad skipped the request, so the check must come
        // before destroy.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }

    /**
     * With a loaded, ready interstitial, asks for confirmation in a dialog that back cannot
     * cancel: yes shows the ad, whose onAdHidden finishes the activity, and no keeps the user on
     * this screen. Without a ready ad it leaves at once.
     */
    private void exit_notify() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            TextView txt_yes, txt_no, txt_content;
            txt_content = dialog.findViewById(R.id.alert_msg);
            txt_yes = dialog.findViewById(R.id.yes);
            txt_no = dialog.findViewById(R.id.no);
            dialog.show();
            txt_content.setText(getResources().getString(R.string.exit_content));
            txt_yes.setText(getResources().getString(R.string.yes));
            txt_no.setText(getResources().getString(R.string.no));
            txt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interstitialAd.showAd();
                    dialog.dismiss();
                }
            });
            txt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // The flag is cleared before leaving, so a later read of Noti_add returns 0 and
            // MainActivity is not opened twice from it.
            if (sharedPreference.getInt("Noti_add") == 1) {
                sharedPreference.putInt("Noti_add", 0);
                Intent intent = new Intent(ST_Activity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

}
