/*
 * Builds an AppLovin MAX banner for the given ad unit id, sizes it to full width and the
 * banner_height dimension, attaches it to the supplied LinearLayout and starts loading it. The
 * listener only prints load success or failure to standard output; its other callbacks do nothing.
 */
package brinoria.vishnu.puranam.tamil.Notification;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import brinoria.vishnu.puranam.tamil.R;

public class AdUtils {
    /**
     * The banner is added to top_ad before loading, so the layout keeps its space whether or not
     * an ad arrives.
     */
    public static void load_add_banner(final Context activity, String add_id,LinearLayout top_ad) {
            final MaxAdView adView = new MaxAdView(add_id,activity);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // getDimensionPixelSize turns the dimension resource into whole pixels for the screen
            // density, so the banner height follows the device.
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            top_ad.addView(adView);
            adView.loadAd();
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---Banner onAdLoaded");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The ad unit id, the error code and the error message go out on three
                    // separate lines.
                    System.out.println("---Banner onAdLoadFailed " + adUnitId);
                    System.out.println("---Banner onAdLoadFailed " + error.getCode());
                    System.out.println("---Banner onAdLoadFailed " + error.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
    }
}
