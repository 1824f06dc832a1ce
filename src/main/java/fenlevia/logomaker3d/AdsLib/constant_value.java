/*
 * Keeps the ad ids as compile-time string constants; AdsHelper reads the MoPub banner and Facebook
 * interstitial ids from here.
 */
package fenlevia.logomaker3d.AdsLib;

/**
 * Ad unit and app ids. These are placeholders to be replaced by the publisher's own ids.
 */
public class constant_value {
    public static final String app_id_admob = "YOUR_ADMOB_APP_ID";
    public static final String bnr_mopub = "YOUR_MOPUB_BANNER_UNIT_ID";
    public static final String fb_interstitial = "YOUR_FACEBOOK_INTERSTITIAL_ID";
}
