// Stand-in for the ad SDK's splash ad (not served here).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder splash ad. It closes once: on a tap (close type 1) or 3 seconds after it is shown
 * (close type 2).
 */
public class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(View view) {
        this.view = view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the ad to the container. The callbacks are posted, since the listener is set after
     * this call.
     */
    public void showSplashView(ViewGroup container) {
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(v -> {
            if (!closed) {
                listener.onSplashAdClick(this);
                close(1);
            }
        });
        TTAdNative.post(() -> listener.onSplashAdShow(this), 0);
        TTAdNative.post(() -> close(2), 3000);
    }

    private void close(int closeType) {
        if (!closed) {
            closed = true;
            listener.onSplashAdClose(this, closeType);
        }
    }
}
