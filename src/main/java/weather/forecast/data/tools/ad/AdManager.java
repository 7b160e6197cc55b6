/*
 * Loads and shows banner and full-screen video ads through the ad SDK as a lazily created
 * singleton shared by activities. Callers set the activity first, because the dislike dialog, the
 * prompt dialog and video display all use it, and the most recent caller's activity wins. The
 * full-screen flow goes from the prompt dialog to showFullScreenAd, which shows a preloaded video
 * or loads one to show at once. A video close, a skipped prompt or a failed immediate load posts
 * AdClosedEvent, which BaseAdActivity turns into onAdFinished, and each close preloads the next
 * video into fullScreenAd.
 */
package weather.forecast.data.tools.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import weather.forecast.data.tools.App;
import weather.forecast.data.tools.R;

public class AdManager {
    /**
     * Single shared instance created on the first getInstance call, so all callers share one
     * loader and one preloaded video.
     */
    private static AdManager instance;

    private TTAdNative adLoader;
    private Activity activity;
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * Creates the SDK's native loader with App's instance as context rather than an activity.
     */
    private AdManager() {
        adLoader = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
    }

    /**
     * Also recreates the loader when it is null, so an instance that ended up without a loader is
     * retried on every call.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        if (instance.adLoader == null) {
            instance.adLoader = AdSdkHelper.getAdManager().createAdNative(App.getInstance());
        }
        return instance;
    }

    /**
     * Returns this so calls can chain, as in getInstance().setActivity(a).showBannerAd(v); it must
     * run before any show method, since the dialogs and video display use this activity.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Requests up to 3 banner ads at an accepted size of 600 by 90 and renders only the first. On
     * a successful render its view becomes the sole child of adView.
     */
    public void showBannerAd(final ViewGroup adView) {
        if (!AdConfig.adsEnabled) return;
        if (AdConfig.adsBlocked) return;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90).build();
        adLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list, or a null first ad, leaves adView unchanged.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd result = ads.get(0);
                // 30 * 100 gives 3000 as the rotation interval for the express ad.
                result.setSlideIntervalTime(30 * 100);
                result.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing first keeps a single banner in the container even when
                        // showBannerAd runs again.
                        if (adView != null) {
                            adView.removeAllViews();
                            adView.addView(view);
                        }
                    }
                });
                //dislike设置
                DislikeInfo dislikeInfo = result.getDislikeInfo();
                // A custom dislike dialog is attached only when the ad offers at least one filter
                // word.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setOnFilterSelectListener(new DislikeDialog.FilterSelectListener() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            // Choosing any reason removes the banner from its container.
                            adView.removeAllViews();
                        }
                    });
                    dislikeDialog.setDismissCallback(new DislikeDialog.DismissCallback() {
                    });
                    result.setDislikeDialog(dislikeDialog);
                }
                // The view reaches adView only through onRenderSuccess; a render failure leaves
                // the container as it was.
                result.render();
            }
        });
    }

    public void showWatchAdDialog() {
        // The prompt appears only when a loader exists, ads are enabled and not blocked, and
        // showAdPrompt is still true; otherwise the flow counts as finished at once.
        if (adLoader != null && AdConfig.adsEnabled && !AdConfig.adsBlocked && BaseAdActivity.showAdPrompt) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clearing the shared static flag makes later calls, from any
                                    // BaseAdActivity, skip the prompt and post AdClosedEvent
                                    // directly.
                                    BaseAdActivity.showAdPrompt = false;
                                    showFullScreenAd();
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling posts no AdClosedEvent, so onAdFinished is not
                                    // called for this choice.
                                    dialog.cancel();
                                }
                            }).create().show();

        } else {
            notifyAdClosed();
        }
    }

    /**
     * Posted on the default bus; a BaseAdActivity reacts only if it is the class that started the
     * flow.
     */
    private void notifyAdClosed() {
        EventBus.getDefault().post(new AdClosedEvent());
    }

    private void showFullScreenAd() {
        // With no preloaded video, one is loaded and shown as soon as it arrives.
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Dropping the shown ad before preloading keeps showFullScreenAd from reusing
                    // a video that has already played.
                    fullScreenAd = null;
                    notifyAdClosed();
                    // Preloads the next video without showing it.
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * With isShow true the loaded video is shown at once and a failure posts AdClosedEvent. With
     * false the video is only stored in fullScreenAd for later, and a failure is just logged.
     */
    public void loadFullScreenAd(final boolean isShow) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getFullScreenCodeId()).build();
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (isShow) {
                    notifyAdClosed();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!isShow) {
                    // A later preload replaces any video stored earlier.
                    fullScreenAd = ad;
                } else {
                    // A video shown at once is never stored in fullScreenAd, so its close only
                    // posts the event and starts a preload.
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            notifyAdClosed();
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }
}
