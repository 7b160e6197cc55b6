/*
 * Base for activities that show ads: each registers with the event bus for its lifetime, shows
 * banners at most once per interval and runs the full-screen flow through AdManager. showAd
 * records the calling class in lastActivityName, so that when AdClosedEvent arrives only that
 * class calls onAdFinished, which subclasses override to continue. Timing and prompt state are
 * static and shared by all such activities.
 */
package weather.forecast.data.tools.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import weather.forecast.data.tools.base.BaseActivity;

public abstract class BaseAdActivity extends BaseActivity {

    public static String lastActivityName = null;
    public static boolean showAdPrompt = true;
    public static long lastShowTime = 0, lastLoadTime = 0;
    /**
     * 3600000 ms is one hour between banner displays, shared by every subclass.
     */
    public static long adIntervalMillis = 3600000;
    protected boolean isDialogShowing = false;

    private void prepareAd() {
    }

    private void showBanner(ViewGroup viewGroup) {
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBannerAd(viewGroup);
    }

    protected void showAdIfDue(ViewGroup adHeader, ViewGroup adBottom) {
        if (AdConfig.adsBlocked) return;
        // With lastShowTime at 0 the first call passes. The time is stored before loading, so a
        // failed load still waits the full interval.
        if (System.currentTimeMillis() - lastShowTime >= adIntervalMillis) {
            lastShowTime = System.currentTimeMillis();
            prepareAd();
            // Mode 0 fills only the header; any other mode also fills the bottom container.
            if (AdConfig.adMode != 0) {
                showBanner(adBottom);
            }
            showBanner(adHeader);
        }
    }

    // Called once the ad flow has ended; subclasses continue from here.
    protected void onAdFinished() {
    }

    protected void showAd() {
        if (AdConfig.adsBlocked) {
            onAdFinished();
            return;
        }
        // Matched by class name, so any registered instance of the same class reacts to the close
        // event.
        lastActivityName = getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showWatchAdDialog();
        } else {
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdClosedEvent event) {
        // Clearing the name before the callback makes a second event a no-op until showAd runs
        // again.
        if (this.getClass().getName().equals(lastActivityName)) {
            lastActivityName = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogClosedEvent event) {
        if (isDialogShowing) {
            isDialogShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
