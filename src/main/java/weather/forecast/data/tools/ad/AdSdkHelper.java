/*
 * Initializes the ad SDK once per process and keeps the user's personalized-ad choice in shared
 * preferences. That choice is fed to the SDK at init and again whenever it changes. init builds
 * the config from AdConfig and the stored choice, and getAdManager gives AdManager its entry point
 * into the SDK.
 */
package weather.forecast.data.tools.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import weather.forecast.data.tools.App;

public class AdSdkHelper {
    /**
     * Set right after the init call, before its callback fires, so later init calls report success
     * at once without waiting for the first one to finish.
     */
    private static boolean sdkInitialized = false;

    private static TTAdConfig buildConfig(){
        TTAdConfig.Builder builder;
        // The adMode 2 branch only leaves out directDownloadNetworkType; the other options are the
        // same in both branches.
        if(AdConfig.adMode == 2){
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .data(buildPersonalizationData(isAdNoticeOpen()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true);
        }else {
            builder = new TTAdConfig.Builder()
                    .appId(AdConfig.getAppId())
                    .directDownloadNetworkType()
                    .data(buildPersonalizationData(isAdNoticeOpen()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false);
        }
        return builder.supportMultiProcess(false).build();
    }

    private static void startSdk(TTAdSdk.InitCallback callback){
        if(!sdkInitialized){
            TTAdSdk.init(App.getInstance(),buildConfig(),callback);
            sdkInitialized = true;
        }else {
            if(callback!=null){
                callback.success();
            }
        }
    }

    public static TTAdManager getAdManager(){
        return TTAdSdk.getAdManager();
    }

    /**
     * Example: supported true yields [{"name":"personal_ads_type","value":"1"}]; a JSON error
     * yields an empty string instead.
     */
    private static String buildPersonalizationData(boolean supported) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            //1代表开启个性化推荐、0代表关闭个性化推荐
            object.put("value", (supported) ? "1" : "0");
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Defaults to true when nothing is stored, so personalization stays on until
     * setAdNoticeOpen(false) is called.
     */
    public static boolean isAdNoticeOpen() {
        return App.getInstance().getSharedPreferences("ADNotice",Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.InitCallback callback){
        startSdk(callback);
    }

    /**
     * Saves with apply, which writes asynchronously, then pushes a config carrying only the
     * personalization data to the running SDK.
     */
    public static void setAdNoticeOpen(boolean open){
        App.getInstance().getSharedPreferences("ADNotice",Context.MODE_PRIVATE).edit().putBoolean("isOpen",open).apply();
        TTAdConfig config = new TTAdConfig.Builder().data(buildPersonalizationData(open)).build();
        TTAdSdk.updateAdConfig(config);
    }
}
