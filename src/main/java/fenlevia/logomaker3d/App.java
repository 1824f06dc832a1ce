/*
 * Initializes the ad SDKs once per process, when the application starts and before any activity
 * runs. AdMob gets the app id from constant_value and Facebook Audience Network gets a test device
 * registered. StartApp is started with its splash ad turned off, and MoPub is configured with the
 * bnr_mopub unit and INFO logging. Extending MultiDexApplication lets the app load classes from
 * more than one dex file.
 */
package fenlevia.logomaker3d;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import fenlevia.logomaker3d.AdsLib.constant_value;

public class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, constant_value.app_id_admob);
        AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_HASH");
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID_1", false);
        StartAppAd.disableSplash();
        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(constant_value.bnr_mopub);
        configBuilder.withLogLevel(MoPubLog.LogLevel.INFO);
        MoPub.initializeSdk(App.this, configBuilder.build(), initSdkListener());
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID_2", false);
        StartAppAd.disableSplash();
    }

    /**
     * Passed to MoPub.initializeSdk; its completion callback is empty, so nothing here waits for
     * MoPub to be ready.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }
}
