/*
 * Home screen whose six image buttons open other screens, with an ad shown between the click and
 * the navigation. A click stores the view id in clickedId and calls showAd. When the base class
 * reports the ad finished through onAdFinished, the stored id picks the activity to start.
 * setupAds, run from initView, can preload a full-screen ad and passes both banner containers to
 * showAdIfDue.
 */
package weather.forecast.data.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import weather.forecast.data.tools.ad.AdConfig;
import weather.forecast.data.tools.ad.AdManager;
import weather.forecast.data.tools.ad.BaseAdActivity;
import weather.forecast.data.tools.activity.KongqiActivity;
import weather.forecast.data.tools.activity.MoreActivity;
import weather.forecast.data.tools.activity.SettingFragment;
import weather.forecast.data.tools.activity.ShiduActivity;
import weather.forecast.data.tools.activity.SswdActivity;
import weather.forecast.data.tools.activity.TianqiActivity;

public class MainActivity extends BaseAdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qibwd1)
    QMUIAlphaImageButton qibwd1;
    @BindView(R.id.qibwd2)
    QMUIAlphaImageButton qibwd2;
    @BindView(R.id.qibwd3)
    QMUIAlphaImageButton qibwd3;
    @BindView(R.id.qibwd4)
    QMUIAlphaImageButton qibwd4;
    @BindView(R.id.bg1)
    ImageView bg1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    /**
     * -1 means no button has been clicked yet; no case in onAdFinished matches it, so nothing
     * starts.
     */
    private int clickedId = -1;

    private void setupAds() {
        // When ads are blocked, neither the full-screen ad nor the banners are set up here.
        if (AdConfig.adsBlocked) return;
        // Only in ad mode 2 is the shared AdManager bound to this activity and a full-screen ad
        // loaded ahead of any click.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadFullScreenAd(false);
        }
        // This local lookup shadows the field of the same name; it and the bannerView field are
        // both passed to showAdIfDue.
        ViewGroup bannerView2 = findViewById(R.id.bannerView2);
        showAdIfDue(bannerView, bannerView2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main1;
    }

    @Override
    protected void initView() {
        setupAds();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // Posting through bannerView runs the navigation later on the UI thread's queue instead of
        // inside the ad callback.
        bannerView.post(new Runnable() {
            @Override
            public void run() {
                // clickedId is not reset here, so each later ad finish starts the screen for the
                // last click.
                switch (clickedId) {
                    case R.id.qibwd1:
                        startActivity(new Intent(MainActivity.this, SswdActivity.class));
                        break;
                    case R.id.qibwd2:
                        startActivity(new Intent(MainActivity.this, ShiduActivity.class));
                        break;
                    case R.id.qibwd3:
                        startActivity(new Intent(MainActivity.this, TianqiActivity.class));
                        break;
                    case R.id.qibwd4:
                        startActivity(new Intent(MainActivity.this, KongqiActivity.class));
                        break;
                    case R.id.qib2:
                        startActivity(new Intent(MainActivity.this, MoreActivity.class));
                        break;
                    case R.id.qib3:
                        startActivity(new Intent(MainActivity.this, SettingFragment.class));
                        break;
                }
            }
        });
    }

    /**
     * qib1 is bound as a field but is not listed, so it gets no click handler.
     */
    @OnClick({R.id.qibwd1, R.id.qibwd2, R.id.qibwd3, R.id.qibwd4, R.id.qib2, R.id.qib3})
    public void onClick(View v) {
        // The id is saved before showAd so onAdFinished can read it once the ad ends.
        clickedId = v.getId();
        showAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and attaches the click listeners
        // through MainActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
