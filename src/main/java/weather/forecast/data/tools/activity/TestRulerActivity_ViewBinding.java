/*
 * Fills TestRulerActivity's three view fields from the given root view by id and expected class.
 * findRequiredViewAsType throws if a view is missing or of another class, and names the field in
 * the message.
 */
package weather.forecast.data.tools.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.view.ScaleView;

public class TestRulerActivity_ViewBinding implements Unbinder {
    public TestRulerActivity_ViewBinding(TestRulerActivity target, View source) {
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.scaleView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScaleView.class);
        target.qibback = Utils.findRequiredViewAsType(source, R.id.qibback, "field 'qibback'", QMUIAlphaImageButton.class);
    }

    /**
     * Does nothing, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
