/*
 * Shows the ScaleView layout with a back button that finishes the screen, and passes two banner
 * containers to showAdIfDue from BaseAdActivity.
 */
package weather.forecast.data.tools.activity;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.ad.BaseAdActivity;
import weather.forecast.data.tools.view.ScaleView;

public class TestRulerActivity extends BaseAdActivity {

    /**
     * Bound from id sv, as set in TestRulerActivity_ViewBinding along with qibback and bannerView.
     */
    @BindView(R.id.sv)
    ScaleView scaleView;
    /**
     * Created in initView and passed straight to scaleView.draw.
     */
    private Canvas canvas;

    @BindView(R.id.qibback)
    QMUIAlphaImageButton qibback;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_ruler;
    }

    @Override
    protected void initView() {
        qibback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        canvas = new Canvas();
        scaleView.draw(canvas);
        // The first container comes from a bound field; the second is found by id here because it
        // has no bound field.
        showAdIfDue(bannerView, findViewById(R.id.bannerView2));
    }


}
