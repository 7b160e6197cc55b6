/*
 * Binds MainActivity's views in the form ButterKnife expects: the constructor finds each id in the
 * given view, casts it to the field's type and stores it on the target. For the six clickable
 * buttons it also installs a DebouncingOnClickListener that forwards to target.onClick. The quoted
 * descriptions name the field, and the method where there is one, for the error raised when a view
 * is missing or of the wrong type. unbind does nothing, so the fields and listeners stay set.
 */
package weather.forecast.data.tools;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(final MainActivity target, View view) {
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // Clickable views are fetched as plain Views first and cast afterwards, because the same
        // View also receives the listener.
        View viewQibwd1 = Utils.findRequiredView(view, R.id.qibwd1, "field 'qibwd1' and method 'onClick'");
        target.qibwd1 = Utils.castView(viewQibwd1, R.id.qibwd1, "field 'qibwd1'", QMUIAlphaImageButton.class);
        // The debouncing listener drops a second tap that lands while the first is still being
        // handled, so a quick double tap makes one onClick and one showAd.
        viewQibwd1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        View viewQibwd2 = Utils.findRequiredView(view, R.id.qibwd2, "field 'qibwd2' and method 'onClick'");
        target.qibwd2 = Utils.castView(viewQibwd2, R.id.qibwd2, "field 'qibwd2'", QMUIAlphaImageButton.class);
        viewQibwd2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        View viewQibwd3 = Utils.findRequiredView(view, R.id.qibwd3, "field 'qibwd3' and method 'onClick'");
        target.qibwd3 = Utils.castView(viewQibwd3, R.id.qibwd3, "field 'qibwd3'", QMUIAlphaImageButton.class);
        viewQibwd3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        View viewQibwd4 = Utils.findRequiredView(view, R.id.qibwd4, "field 'qibwd4' and method 'onClick'");
        target.qibwd4 = Utils.castView(viewQibwd4, R.id.qibwd4, "field 'qibwd4'", QMUIAlphaImageButton.class);
        viewQibwd4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        // bg1, like qib1 and the other plain fields, is only stored, with no listener.
        target.bg1 = Utils.findRequiredViewAsType(view, R.id.bg1, "field 'bg1'", ImageView.class);
        View viewQib2 = Utils.findRequiredView(view, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(viewQib2, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        viewQib2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        target.qib1 = Utils.findRequiredViewAsType(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        View viewQib3 = Utils.findRequiredView(view, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(viewQib3, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        viewQib3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        // The second banner container is stored here although MainActivity's setupAds looks it up
        // again with findViewById.
        target.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    /**
     * Empty body: after unbind the target still holds its views and the buttons keep their
     * listeners.
     */
    @Override
    public void unbind() {
    }
}
