/*
 * Runs app start-up behind a splash screen. initView resets the shared ad timing state, then
 * fetches ad settings from the server: by the stored app id, or by the package key, which also
 * supplies the ad unit ids. Either fetch writes the static AdConfig flags and the BaseAdActivity
 * interval. startSplashDelayed then waits 500 ms and calls initAdSdk, which either loads a splash
 * ad into mSplashContainer or goes straight on. SDK init failure, load or render failure, and
 * closing the ad all end in goToMain, which opens MainActivity and finishes this screen.
 */
package weather.forecast.data.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import weather.forecast.data.tools.MainActivity;
import weather.forecast.data.tools.R;
import weather.forecast.data.tools.ad.AdConfig;
import weather.forecast.data.tools.ad.AdSdkHelper;
import weather.forecast.data.tools.ad.BaseAdActivity;
import weather.forecast.data.tools.ad.ScreenUtils;
import weather.forecast.data.tools.base.BaseActivity;
import weather.forecast.data.tools.entity.AdConfigModel;
import weather.forecast.data.tools.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Both fetches share this counter. A failure below the limit increments it and retries;
     * starting at 1, the third failure sees 3 > 2 and moves on, so the fetch is tried at most
     * three times.
     */
    private int retryCount = 1;

    /**
     * 获取广告配置
     */
    private void fetchAdConfig() {
        RxHttpFormParam param = RxHttp.postForm(ApiConfig.queryConfigByKey);
        param.add("key", AdConfig.getAppId());
        // RxLife delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        ObservableLife<AdConfigModel> lift = param.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        lift.subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }


            @Override
            public void onNext(AdConfigModel rtcModel) {
                if (rtcModel.getCode() == AdConfigModel.SUCCESSCODE && rtcModel.getObj() != null) {
                    Map<String, String> data = rtcModel.getObj();
                    final String status = data.get("status");
                    // Status "0" blocks ads only when the entry stored under this build's channel
                    // string equals "1.3", ignoring case.
                    if ("0".equals(status) && "1.3".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                        AdConfig.adsBlocked = true;
                    }

                    if (rtcModel.getCloseAd() == 1) {
                        AdConfig.adsBlocked = true;
                    }
                    // Mode precedence: the vacation value is the base, status "0" forces 0, and an
                    // adMode entry of "1" or "2" overrides both; for example, vacation 2 with
                    // status "0" and adMode "1" yields 1.
                    AdConfig.adMode = rtcModel.getVacation();
                    //总开关
                    if ("0".equals(status)) {
                        AdConfig.adMode = 0;
                    }
                    if ("1".equals(data.get("adMode"))) {
                        AdConfig.adMode = 1;
                    } else if ("2".equals(data.get("adMode"))) {
                        AdConfig.adMode = 2;
                    }
                    String adDelay = data.get("adDelay");
                    if (!TextUtils.isEmpty(adDelay)) {
                        try {
                            // Converts minutes to milliseconds, so adDelay "5" gives 5*60*1000 =
                            // 300000; a non-numeric value is logged and the previous interval is
                            // kept.
                            BaseAdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without a successful payload, closeAd alone sets the block flag, and this
                    // branch can also clear it.
                    if (rtcModel.getCloseAd() == 1) {
                        AdConfig.adsBlocked = true;
                    } else {
                        AdConfig.adsBlocked = false;
                    }
                }
                // Reached for every delivered response, successful or not, so the splash step
                // follows either way.
                startSplashDelayed();

            }


            @Override
            public void onError(Throwable throwable) {

                if (retryCount > 2) {
                    startSplashDelayed();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }

            }
        });


    }

    private void initAnalytics() {
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs after a fetch settles. With ads allowed, it starts analytics, then loads the splash ad
     * at once if the ad SDK already reports success, or initialises the SDK first. An init failure
     * blocks ads and moves on. With ads blocked, it opens the main screen without analytics.
     */
    private void initAdSdk() {
        if (!AdConfig.adsBlocked) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                //加载开屏广告
                loadSplashAd();

            } else {
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();

                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adsBlocked = true;
                        goToMain();
                    }
                });
            }

        } else {
            goToMain();
        }

    }

    /**
     * Starts the main screen before clearing the ad container and finishing; the finish override
     * also removes the exit animation.
     */
    private void goToMain() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));

        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }


    /**
     * The ad is sized to the full screen: pixels for the image size, dp for the express size. The
     * trailing 3500 is passed to the SDK as its load timeout.
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        int screenW = ScreenUtils.getScreenWidth(this);
        int screenH = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getExpressWidthDp(this);
        float expressHeight = ScreenUtils.getExpressHeightDp(this, screenH);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenW, screenH)
                .build();
        TTAdNative mTTAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container is shown only after rendering succeeds, so the load and render
                // failure paths never reveal it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);
                //设置广告交互监听回调
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {

                        goToMain();

                    }

                });
            }

            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {

                goToMain();

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

                goToMain();

            }


        }, 3500);
    }

    /**
     * 按包名获取广告配置
     */
    private void fetchAdConfigByKey() {
        // Queries with the package name as key. On success it stores the app id and the ad unit
        // ids from fixed map entries, then applies the same closeAd, mode and delay rules as
        // fetchAdConfig, without the channel check.
        RxHttpFormParam param = RxHttp.postForm(ApiConfig.queryConfigByKey);
        param.add("key", "weather.forecast.data.tools");
        ObservableLife<AdConfigModel> lift = param.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        lift.subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }


            @Override
            public void onNext(AdConfigModel rtcModel) {
                if (rtcModel.getCode() == AdConfigModel.SUCCESSCODE && rtcModel.getObj() != null) {
                    Map<String, String> data = rtcModel.getObj();
                    // Each setter receives data.get of its entry, which is null when the server
                    // omits it.
                    AdConfig.setAppId(data.get("appName"));
                    AdConfig.setSplashCodeId(data.get("huawei"));
                    AdConfig.setFullScreenCodeId(data.get("vivo"));
                    AdConfig.setInterstitialCodeId(data.get("xiaomi"));
                    AdConfig.setBannerCodeId(data.get("oppo"));
                    AdConfig.setRewardCodeId(data.get("three"));
                    if (rtcModel.getCloseAd() == 1) {
                        AdConfig.adsBlocked = true;
                    }
                    AdConfig.adMode = rtcModel.getVacation();
                    //总开关
                    if ("0".equals(data.get("status"))) {
                        AdConfig.adMode = 0;
                    }
                    if ("1".equals(data.get("adMode"))) {
                        AdConfig.adMode = 1;
                    } else if ("2".equals(data.get("adMode"))) {
                        AdConfig.adMode = 2;
                    }
                    String adDelay = data.get("adDelay");
                    if (!TextUtils.isEmpty(adDelay)) {
                        try {
                            BaseAdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (rtcModel.getCloseAd() == 1) {
                        AdConfig.adsBlocked = true;
                    } else {
                        AdConfig.adsBlocked = false;
                    }


                }
                startSplashDelayed();

            }


            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2) {
                    startSplashDelayed();

                } else {
                    retryCount++;
                    fetchAdConfigByKey();
                }
            }
        });


    }

    private void startSplashDelayed() {

        // Reaching here without a splash code id blocks ads, so initAdSdk skips the SDK and opens
        // the main screen.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adsBlocked = true;
        }
        // Handler() binds to the calling thread's looper, which is the main thread because both
        // callers are RxLife main-thread callbacks.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {

        // A launch that only brings an existing task to the front finishes this screen at once, so
        // start-up does not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //判断是否从其它页面过来重新启动
            finish();
            return;
        }
        // These statics outlive the activity, so the ad timers and prompt flag are reset on each
        // fresh start, before any settings are fetched.
        BaseAdActivity.lastLoadTime = 0L;
        BaseAdActivity.lastShowTime = 0L;
        BaseAdActivity.showAdPrompt = true;
        final String appId = AdConfig.getAppId();
        // With a stored app id other than "1" and a splash code already set, settings are
        // refreshed by id; otherwise the package-key query must supply both.
        if (!"1".equals(appId) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAdConfig();
        } else {
            //先请求广告配置
            fetchAdConfigByKey();
        }

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are set before super.onCreate, so they are in place before the base
        // class can set the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

}
