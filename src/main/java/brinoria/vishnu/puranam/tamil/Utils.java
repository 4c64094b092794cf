/*
 * Static helpers for an Android app: building a progress dialog, reading this package's version,
 * showing toasts, padding and date strings, checking connectivity, reading the device's Android
 * ID, filling a layout with an AppLovin MAX banner, and pulling out text between two markers. The
 * methods are independent of one another. They share only the static fields: mProgress is
 * overwritten by each call to mProgress(...), and banner_ad is the ad unit that load_banner_ad
 * requests.
 */
package brinoria.vishnu.puranam.tamil;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.Calendar;

public class Utils {
    public static String banner_ad = "YOUR_BANNER_AD_UNIT_ID";
    public static String ins_ad = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Holds only the most recently built dialog; each call to mProgress(...) replaces it.
     */
    public static ProgressDialog mProgress;

    /**
     * Builds the dialog without showing it, so the caller must call show(). cancel is unboxed into
     * setCancelable's primitive parameter, so it must not be null.
     */
    public static ProgressDialog mProgress(Context con, String message, Boolean cancel) {
        mProgress = new ProgressDialog(con);
        mProgress.setMessage(message);
        mProgress.setCancelable(cancel);
        return mProgress;
    }

    public static int versioncode_get(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for the basic package record of this app's own package name.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionCode;
    }

    public static String versionname_get(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    public static void toast_normal(Context con, String toast) {
        // Prefixing "" turns a null message into "null".
        Toast.makeText(con, "" + toast, Toast.LENGTH_SHORT).show();
    }

    public static void toast_center(Context con, String toast) {
        Toast tst = Toast.makeText(con, "" + toast, Toast.LENGTH_SHORT);
        tst.setGravity(Gravity.CENTER, 0, 0);
        tst.show();
    }

    /**
     * Only a one-character string gets a leading zero: "7" becomes "07", while "12" is returned as
     * is.
     */
    public static String pad(String str) {
        return str.length() == 1 ? "0" + str : str;
    }

    public static String getDeviceName() {
        // Joins manufacturer, model, brand and product with hyphens, in that order.
        return Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.BRAND + "-" + Build.PRODUCT;
    }

    public static boolean isNetworkAvailable(Context cont) {
        // getActiveNetworkInfo returns null when no network is active, which the null check turns
        // into false.
        NetworkInfo activeNetwork = ((ConnectivityManager) cont.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static String android_id(Context con) {
        return Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void load_banner_ad(final Context con, final TextView adv_txt, LinearLayout banner_layview) {
        Log.i("NotificationBanner", "Load start 2");
        // Each call creates a new banner view for the ad unit in banner_ad.
        final MaxAdView maxAdView = new MaxAdView(banner_ad, con);
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("NotificationBanner", "notification_Banner Loaded");
                // The fallback text is hidden once an ad fills the slot. On failure it is shown
                // again.
                adv_txt.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("NotificationBanner", "banner_ad_LoadFailed" + adUnitId);
                Log.e("NotificationBanner", "bannerLoadFailed" + error);
                adv_txt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("NotificationBanner", "NotificationBanner_ad_DisplayFailed" + ad);
                Log.e("NotificationBanner", "NotificationBannerDisplayFailed" + error);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }
        });
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height comes from the activity_banner dimension in pixels, and the width fills the
        // parent.
        int height = con.getResources().getDimensionPixelSize(R.dimen.activity_banner);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM));
        maxAdView.setBackgroundColor(Color.WHITE);
        // Clears the container first, so calling this again replaces the old banner instead of
        // stacking a second one.
        banner_layview.removeAllViews();
        banner_layview.addView(maxAdView);
        banner_layview.setVisibility(View.VISIBLE);
        // The load starts only after the listener is set and the view is attached, so the load
        // callbacks can toggle adv_txt.
        maxAdView.loadAd();
    }

    public static String get_curday() {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1. Neither day nor month is zero-padded.
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        return mDay + "/" + (mMonth + 1) + "/" + mYear;
    }

    // Collects every substring found between the open and close markers; null when there is none.
    public static ArrayList<String> substringsBetween(String str, String open, String close) {
        if (str == null || TextUtils.isEmpty(open) || TextUtils.isEmpty(close)) {
            return null;
        }
        // With "a[x]b[y]", "[" and "]", strLen is 8 and closeLen is 1, so the loop runs while pos
        // < 7. From pos 0 it finds start 1, start2 2 and end 3, adds "x" and sets pos to 4. From
        // pos 4 it finds start 5, start2 6 and end 7, adds "y" and sets pos to 8, which ends the
        // loop with [x, y].
        int strLen = str.length();
        // Progress is printed to standard output at every step.
        System.out.println("strlen " + strLen);
        if (strLen == 0) {
            return null;
        }
        int closeLen = close.length();
        System.out.println("closeLen " + closeLen);
        int openLen = open.length();
        System.out.println("openLen " + openLen);
        ArrayList<String> list = new ArrayList<>();
        int pos = 0;
        // Scanning stops once fewer than closeLen + 1 characters remain past pos.
        while (pos < strLen - closeLen) {
            int start = str.indexOf(open, pos);
            System.out.println("start1" + start);
            // A missing open marker, or an open marker with no close marker after it, ends the
            // scan and keeps the matches found so far.
            if (start < 0) {
                break;
            }
            int start2 = start + openLen;
            int end = str.indexOf(close, start2);
            System.out.println("end " + end);
            if (end < 0) {
                break;
            }
            // Adjacent markers such as "[]" add an empty string.
            list.add(str.substring(start2, end));
            System.out.println("list " + list);
            // The next search resumes just past the closing marker, so one match's close marker is
            // never read again as part of the next match.
            pos = closeLen + end;
        }
        // No matches gives null rather than an empty list, so callers must check for null.
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }
}
