/*
 * Wraps the ads of one activity. showBanner builds a MoPub banner, adds it to the layout and loads
 * it in one step. The Facebook interstitial is loaded by one call and shown by a later one, and
 * both calls share the fbInterstitialAd field.
 */
package fenlevia.logomaker3d.AdsLib;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.mopub.mobileads.MoPubView;

import fenlevia.logomaker3d.R;

/**
 * The ads of one activity: a MoPub banner in its layout and a Facebook interstitial.
 */
public class AdsHelper {
    Activity activity;
    /**
     * Null until loadFbInterstitialAd runs, and each new load replaces the earlier ad object.
     */
    InterstitialAd fbInterstitialAd;

    public AdsHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity's layout must hold R.id.banner_container.
     */
    public void showBanner() {
        MoPubView banner = new MoPubView(activity);
        banner.setAdUnitId(constant_value.bnr_mopub);
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(banner);
        // The banner is added to the container before loading starts, so the ad fills a view that
        // is already on screen.
        banner.loadAd();
    }

    public void loadFbInterstitialAd() {
        fbInterstitialAd = new InterstitialAd(activity, constant_value.fb_interstitial);
        fbInterstitialAd.loadAd();
    }

    /**
     * Shows the interstitial only when one has loaded.
     */
    public void showFbInterstitialAd() {
        // The null test covers a show call made before any load.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        }
    }
}
