/*
 * Shows a list of String1 entries as swipeable pages in a ViewPager2, each page rendering its
 * entry's HTML content in a WebView. The list holds either the favourites read from the local
 * database or the full list, depending on a stored flag. Paging updates a one-based counter and
 * the back and forward buttons, and shortly after that the favourite menu icons. It also tracks
 * the current title and content in fav_title and fav_content, which the favourite and share
 * actions use. The user's text size is kept in preferences and applied as WebView text zoom each
 * time a page is bound. Every way out of the screen goes through one back callback, which may show
 * an exit dialog and an interstitial ad before finishing.
 */
package brinoria.vishnu.puranam.tamil;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import brinoria.vishnu.puranam.tamil.Notification.SharedPreference;

public class Content extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {
    int position;
    ActionBar actionBar;
    private Menu menu;
    /**
     * Title and HTML content of the page the pager last reported; favourite lookup, insert and
     * delete are all keyed on fav_title.
     */
    String fav_title, fav_content;
    /**
     * Entries shown by the pager; the same list object is given to the adapter and read by the
     * page callback and by share, so all of them index it by pager position.
     */
    List<String1> list;
    private final String TAG = "Content";
    ViewPager2 view;
    WebView webview;
    TextView textView, backButton, extraButton, forwardButton, countView;
    PackageManager packageManager;
    List<ResolveInfo> listApp;
    SharedPreference sp;
    Intent intent;
    Dialog dialog;
    String content, fav_subtitle, bodyFont, summary;
    PackageManager pManager;
    /**
     * Current page index, seeded from the pos extra and rewritten by every scroll callback and
     * text-size change.
     */
    int pos;
    int viewpager_position;
    private SQLiteDatabase myDataBase1;
    Bundle bundle;
    SQLiteDatabase mydb = null;
    Viewadpter viewadpter;
    /**
     * Handle to database1.db, opened in onCreate and closed in onDestroy; favourite reads and
     * writes go through it.
     */
    private SQLiteDatabase myDataBase;
    RecyclerView recyclerView;
    next db;
    ArrayList<Integer> id = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays null unless load_ins_ad took its sixth-opening branch; exit_content_dia checks it
     * before offering the ad.
     */
    private MaxInterstitialAd interstitialAd;

    /**
     * Static preference helper for the text size and the ad counter; sp is a second instance used
     * only for the fav flag.
     */
    static SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        textView = findViewById(R.id.text);
        webview = findViewById(R.id.web);
        view = findViewById(R.id.view_data);
        forwardButton = findViewById(R.id.forward_d);
        backButton = findViewById(R.id.back_d);
        ((NavigationView) findViewById(R.id.navi)).setNavigationItemSelectedListener(this);
        sp = new SharedPreference();


        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.n);
        actionBar.setDisplayHomeAsUpEnabled(true);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0073CB"));
        actionBar.setBackgroundDrawable(colorDrawable);
        getOnBackPressedDispatcher().addCallback(this, callback);
        myDataBase = this.openOrCreateDatabase("database1.db", MODE_PRIVATE, null);
        countView = findViewById(R.id.count);
        db = new next(this);
        sharedPreference = new SharedPreference();

        intent = getIntent();
        bundle = intent.getExtras();
        // getExtras returns null when the launching intent carried no extras, so this line needs
        // an Intent with extras; position reads the same key with a default of 0.
        pos = bundle.getInt("pos");
        position = getIntent().getIntExtra("pos", 0);
        Log.e("Position", "position" + position);

        fav_title = getIntent().getStringExtra("courseNameTV");
        System.out.println("vg_titles " + fav_title);

        fav_content = getIntent().getStringExtra("courseNameTV1");
        list = new ArrayList<>();
        // A stored size of 0 is treated as unset and replaced by 20, which the adapter turns into
        // a 100% text zoom.
        if (sharedPreference.getInt(this, "textsizewebview") == 0) {

            sharedPreference.putInt(this, "textsizewebview", 20);

        }
        // A fav flag of 1 selects favourites from the open database; any other value loads the
        // full list through next.
        if (sp.getInt(getApplicationContext(), "fav") == 1) {
            list = db.getfav_title(myDataBase);

        } else {
            list = db.getlist(this);

        }
        viewadpter = new Viewadpter(Content.this, list, db);
        view.setAdapter(viewadpter);

        // Jumps to the requested entry without animation before the page callback is registered.
        view.setCurrentItem(pos, false);
        sharedPreference.getInt(getApplicationContext(), "VAL");
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Moves one page forward with smooth scrolling; the page callback then refreshes
                // the counter, buttons and favourite state.
                view.setCurrentItem(view.getCurrentItem() + 1, true);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {


                // Moves one page back; at the first page this button is already hidden by the page
                // callback.
                view.setCurrentItem(view.getCurrentItem() - 1, true);

            }
        });
        view.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                              @Override
                                              public void onPageScrolled(final int pos, float positionOffset, int positionOffsetPixels) {
                                                  super.onPageScrolled(pos, positionOffset, positionOffsetPixels);
                                                  // onPageScrolled fires many times during a swipe,
                                                  // and its pos is the leftmost visible page, so this
                                                  // state is refreshed continuously while scrolling.
                                                  Content.this.pos = pos;

                                                  // The counter is one-based: on the first of 12
                                                  // entries it reads 1/12, on the last 12/12.
                                                  countView.setText(pos + 1 + "/" + list.size());
                                                  fav_title = list.get(view.getCurrentItem()).getTitle();
                                                  fav_content = list.get(view.getCurrentItem()).getContent();

                                                  // Back is hidden on the first page and forward on
                                                  // the last; a single-entry list is both first and
                                                  // last, so both are hidden.
                                                  if (pos == 0) {
                                                      if (list.size() == 1) {
                                                          forwardButton.setVisibility(View.INVISIBLE);
                                                          backButton.setVisibility(View.INVISIBLE);

                                                      } else {
                                                          backButton.setVisibility(View.INVISIBLE);
                                                          forwardButton.setVisibility(View.VISIBLE);
                                                      }


                                                  } else if ((list.size() - 1) == pos) {
                                                      forwardButton.setVisibility(View.INVISIBLE);
                                                      backButton.setVisibility(View.VISIBLE);

                                                  } else {
                                                      backButton.setVisibility(View.VISIBLE);
                                                      forwardButton.setVisibility(View.VISIBLE);

                                                  }

                                                  fav_title = list.get(pos).getTitle();
                                                  fav_content = list.get(pos).getContent();
                                                  // The favourite icons are refreshed 100 ms later
                                                  // through a Handler on the main looper; fav_exits
                                                  // reads menu, which is set only once
                                                  // onCreateOptionsMenu has run.
                                                  new Handler().postDelayed(() -> fav_exits(), 100);
                                              }

                                              @Override
                                              public void onPageSelected(int position) {
                                                  super.onPageSelected(position);
                                              }
                                          }
        );


        // The ad SDK is set up here, and load_ins_ad runs only after initialization reports back.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                load_ins_ad();
            }
        });


    }

    // The interstitial is only loaded on every sixth opening; otherwise the counter is advanced.
    private void load_ins_ad() {
        System.out.println("load e1");
        // Counter trace from 0: calls one to five raise it to 1 through 5, and the sixth sees 5,
        // resets it to 0 and loads an ad.
        if (sharedPreference.getInt(Content.this, "Content_ads_shown") == 5) {
            sharedPreference.putInt(Content.this, "Content_ads_shown", 0);

            interstitialAd = new MaxInterstitialAd(Utils.ins_ad, this);
            MaxAdListener maxAdListener = new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("Content_Ins_Ad", "interstitial_Ad_Loded");


                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                    // Closing the ad ends the activity, which completes the exit the user
                    // confirmed in exit_content_dia.
                    Content.this.finish();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A failed load leaves the ad not ready, so a later back press finishes the
                    // activity without the dialog.
                    Log.e("Content_Ins_Ad_LoadFailed", "interstitial_ad_LoadFailed " + adUnitId);
                    Log.e("Content_Ins_AdLoadFailed", "interstitialLoadFailed" + error.getMessage());
                    Log.e("Content_Ins_Ad_Load_Failed", "interstitialLoadFailed" + error.getCode());

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e("Content_Ins_Ad_DisplayFailed", "interstitial_ad_DisplayFailed" + ad);
                    Log.e("Content_Ins_AdDisplayFailed", "interstitialDisplayFailed" + error);


                }

            };


            interstitialAd.setListener(maxAdListener);
            interstitialAd.loadAd();
        } else {
            sharedPreference.putInt(Content.this, "Content_ads_shown", sharedPreference.getInt(Content.this, "Content_ads_shown") + 1);

        }
    }

    @Override
    protected void onDestroy() {
        // The database stays open for the whole activity because the page callback and the menu
        // actions keep using it.
        myDataBase.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that fav_exits and the favourite actions can change item icons and visibility
        // later.
        this.menu = menu;
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share, menu);
        return true;
    }

    /**
     * Shows one of the first two menu items: index 1 when the current title is already a
     * favourite, index 0 otherwise, so the visible icon reflects the saved state.
     */
    private void fav_exits() {
        if (db.fav_exist(fav_title, myDataBase)) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_un)).setVisible(false);
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.fav_done)).setVisible(true);
        } else {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_un)).setVisible(true);
            menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.fav_done)).setVisible(false);
        }


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button is routed through the back dispatcher so it takes the same exit path as
        // the system back key.
        if (android.R.id.home != item.getItemId()) {
            int id = item.getItemId();

            if (id == R.id.nav_account) {
                Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share);
                ListView listView = dialog.findViewById(R.id.share_list);
                listView.setVerticalScrollBarEnabled(false);
                // showAllShareApp also assigns packageManager, so it must run before the Adapters
                // instance is built with that field.
                listApp = showAllShareApp();
                if (listApp != null) {
                    Adapters adapters = new Adapters(this, packageManager, listApp);
                    listView.setAdapter(adapters);
                    listView.setOnItemClickListener((adapterView, view, i, l) -> {
                        // Row i of the list view matches the ResolveInfo at index i of listApp.
                        share(listApp.get(i));
                        dialog.dismiss();
                    });
                }


                dialog.show();

            }
            if (id == R.id.textfont) {
                setting_dialogue();
            }

            if (id == R.id.fav) {
                boolean delete_fav = false;
                try {
                    // Deletion is keyed on the current page's title; an exception is logged and
                    // treated as not deleted, and icons and toast change only on success.
                    delete_fav = db.delete_fav(fav_title, myDataBase);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("delete_fav ", e.getMessage());
                }
                if (delete_fav) {

                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_un)).setVisible(true);
                    menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.fav_done)).setVisible(false);
                    Log.e("delete_fav ", "delete_fav " + delete_fav);
                    Toast.makeText(this, "விருப்பமானவைகளிலிருந்து நீக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                }

            }

            if (id == R.id.un_fav) {
                boolean fav_insert = false;
                try {
                    // Saves the current page as a new String1 built from its title and content; a
                    // false result or an exception leaves the icons unchanged.
                    fav_insert = db.save_fav(new String1(fav_title, fav_content), myDataBase);
                    Log.e("fav_insert", "fav_insert" + fav_insert);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("fav_insert ", e.getMessage());
                }
                if (fav_insert) {
                    menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.fav_done)).setVisible(true);
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_un)).setVisible(false);
                    Toast.makeText(this, "விருப்பமானவைகளில் சேர்க்கப்பட்டது", Toast.LENGTH_SHORT).show();
                }
            }

        } else {

            getOnBackPressedDispatcher().onBackPressed();
            return true;

        }


        return super.onOptionsItemSelected(item);
    }

    private void setting_dialogue() {
        dialog = new Dialog(Content.this, R.style.CustomDialoground);
        dialog.setContentView(R.layout.font);
        TextView textView1 = findViewById(R.id.text_font_size);
        TextView count = dialog.findViewById(R.id.count);
        SeekBar seekBar = dialog.findViewById(R.id.seekbar);
        // The slider spans 0 to 14 and maps to sizes 14 to 28 by adding 14; a stored 20 opens the
        // slider at progress 6.
        seekBar.setMax(14);

        seekBar.setProgress(sharedPreference.getInt(this, "textsizewebview") - 14);
        count.setText(String.valueOf(sharedPreference.getInt(this, "textsizewebview")));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress_value = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress_value = progress + 14;
                // Writes through MainActivity's static helper under the same key the adapter reads
                // through this class's helper.
                MainActivity.sharedPreference.putInt(Content.this, "textsizewebview", progress_value);

                count.setText("" + (progress_value));


                // Setting the same adapter again rebinds every page, so each WebView picks up the
                // new zoom, and the current page is then restored without animation.
                pos = view.getCurrentItem();
                view.setAdapter(viewadpter);
                view.setCurrentItem(pos, false);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the slider applies the last value and closes the dialog, so one drag
                // ends the setting.
                count.setText(Integer.toString(progress_value));

                position = view.getCurrentItem();
                view.setAdapter(viewadpter);
                view.setCurrentItem(position, false);


                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void share(ResolveInfo afi) {
        // One package gets its own branch that carries the text inside a send URI; every other app
        // gets an explicit ACTION_SEND intent aimed at the chosen activity.
        if (afi.activityInfo.packageName.equals("com.whatsapp")) {

            // Html.fromHtml strips the page markup so the shared text is plain.
            String content = Html.fromHtml(list.get(view.getCurrentItem()).getContent()).toString();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "விஷ்ணு புராணம்");
            shareIntent.setPackage("com.whatsapp");

            Uri uri = Uri.parse(
                    "whatsapp://send?text=விஷ்ணு புராணம் செயலி வழியாக பகிரப்பட்டது..!" + "\n \n " + "https://rb.gy/vi8xwl" + " \n \n" + content +
                            "\n பதினெண் புராணங்களில் மூன்றாவது புராணமான விஷ்ணுபுராண செயலியை உங்கள் மொபைலில்  தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்! \n\n " + "https://rb.gy/vi8xwl");
            // The action is switched from SEND to VIEW, so this intent opens the URI in the set
            // package instead of delivering an EXTRA_TEXT.
            shareIntent.setAction(Intent.ACTION_VIEW);
            shareIntent.setData(uri);
            startActivity(shareIntent);
        } else {

            String content = Html.fromHtml(list.get(view.getCurrentItem()).getContent()).toString();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "விஷ்ணு புராணம்");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "விஷ்ணு புராணம் செயலி வழியாக பகிரப்பட்டது..!" + "\n \n " + "https://rb.gy/vi8xwl" + " \n \n" + content +
                    "\n பதினெண் புராணங்களில் மூன்றாவது புராணமான விஷ்ணுபுராண செயலியை உங்கள் மொபைலில்  தரவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்! \n\n " + "https://rb.gy/vi8xwl");
            // Targeting the exact activity from the query result skips the system chooser.
            shareIntent.setComponent(new ComponentName(afi.activityInfo.packageName, afi.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);
        }

    }


    private List<ResolveInfo> showAllShareApp() {
        // The placeholder text only completes the query intent; matching depends on ACTION_SEND
        // and the text/plain type, and flags 0 adds no extra filter.
        Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        sendIntent.setType("text/plain");
        packageManager = getPackageManager();
        return packageManager.queryIntentActivities(sendIntent, 0);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer's share item sends a generic message through the system chooser rather than
        // the current page's content; every item is reported as handled.
        if (item.getItemId() == R.id.share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "விஷ்ணு புராணம்");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "விஷ்ணு புராணம்....");
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
            Toast.makeText(this, "hello", Toast.LENGTH_SHORT).show();
        }


        return true;
    }

    /**
     * Inner adapter, so it reads the outer sharedPreference and overwrites the outer bodyFont and
     * summary fields on each bind; each item is one full-screen page.
     */
    class Viewadpter extends RecyclerView.Adapter<Viewadpter.GyHolder> {
        Context context;
        List<String1> list;
        next db;
        int pos;

        public Viewadpter(Context activity, List<String1> list, next db) {
            this.context = activity;
            this.list = list;
            this.db = db;
        }

        @NonNull
        public Viewadpter.GyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_next2, parent, false);


            return new GyHolder(view);

        }

        public void onBindViewHolder(@NonNull Viewadpter.GyHolder myViewHolder, int position) {
            pos = position;
            // Reads through the holder's adapter position, which during this bind matches
            // position.
            String save = list.get(myViewHolder.getAdapterPosition()).getContent();
            // The base size is 20px in #B92000, and tables use the bundled "bamini" font from assets.
            // The user's size is applied on top of this as a text zoom.
            bodyFont = "<style> body { font-size:20px; color:#B92000; } table { font-size:20px; font-family:'bamini'; }" + "</style>" + "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style>";
            // Wraps the stored HTML fragment in a full UTF-8 document so the style blocks and the
            // bundled font apply to it.
            summary = "<!DOCTYPE html> <html><head><meta charset=\"utf-8\" />" + bodyFont + " </head> <body><br>" + save + "</body></html>";
            myViewHolder.webView.loadDataWithBaseURL("", summary, "text/html", "UTF-8", null);

            // Text zoom is the stored size times five, in percent: 14 gives 70, 20 gives 100 and
            // 28 gives 140.
            myViewHolder.webView.getSettings().setTextZoom(sharedPreference.getInt(Content.this, "textsizewebview") * 5);

            myViewHolder.webView.setLongClickable(true);
            // Returning true consumes the long press, so the WebView's default long-press
            // handling, such as text selection, does not start.
            myViewHolder.webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;

                }
            });
            System.out.println("print_list==" + list.size());
        }

        /**
         * The page count follows the shared list, so the counter and the end checks in the page
         * callback agree with it.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the WebView and text view looked up once for each inflated page.
         */
        public class GyHolder extends RecyclerView.ViewHolder {
            WebView webView;
            TextView t1;

            public GyHolder(View view) {
                super(view);
                webView = view.findViewById(R.id.web1);
                t1 = view.findViewById(R.id.text);

            }
        }
    }

    /**
     * Registered in onCreate with this activity as owner and enabled from the start, so every back
     * press reaches exit_content_dia, including the home and up buttons that forward to the
     * dispatcher.
     */
    OnBackPressedCallback callback=new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            exit_content_dia();

        }
    };
    private void exit_content_dia() {
        // The confirmation appears only when an interstitial is loaded and ready; otherwise the
        // activity finishes at once.
        if (interstitialAd != null && interstitialAd.isReady()) {
            dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not cancelable, so only the two buttons close it.
            dialog.setCancelable(false);
            TextView alert_msg = dialog.findViewById(R.id.alert_msg);
            TextView yes = dialog.findViewById(R.id.yes);
            TextView no = dialog.findViewById(R.id.no);
            dialog.show();
            alert_msg.setText(getResources().getString(R.string.exit_content));
            yes.setText(getResources().getString(R.string.yes));
            no.setText(getResources().getString(R.string.no));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is not finished here; onAdHidden does that once the ad is
                    // closed.
                    interstitialAd.showAd();
                    dialog.dismiss();

                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining keeps the user on the current page.
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {

            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Forwards up navigation to the back dispatcher and returns false, leaving the exit to the
     * back callback.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Toast.makeText(this, "clicked", Toast.LENGTH_SHORT).show();
        getOnBackPressedDispatcher().onBackPressed();
        return false;


    }
}
