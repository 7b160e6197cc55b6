/*
 * Holds process-wide ad settings as static fields that the other ad classes read directly. The
 * enable and block switches decide whether banners and the video prompt appear. adMode picks the
 * SDK setup and which ad flows run, and the code IDs name the ad slots requested from the SDK.
 */
package weather.forecast.data.tools.ad;

public class AdConfig {
    /**
     * Checked before loading a banner or offering the video prompt; false skips the banner and
     * sends the prompt flow straight to its finished state.
     */
    public static boolean adsEnabled = true;
    public static boolean adsBlocked = false;
    /**
     * 0 fills only the header banner, any nonzero value also fills the bottom banner, and 2 turns
     * on the full-screen prompt flow in showAd and selects a different SDK config.
     */
    public static int adMode = 0;
    public static String appKey = "YOUR_APP_KEY";

    private static String appId = "YOUR_APP_ID";
    private static String splashCodeId = "YOUR_SPLASH_CODE_ID";
    private static String fullScreenCodeId = "YOUR_FULL_SCREEN_CODE_ID";
    private static String bannerCodeId = "YOUR_BANNER_CODE_ID";

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
    }

    public static void setRewardCodeId(String rewardCodeId) {
    }
}
