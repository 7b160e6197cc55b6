/*
 * Binds KongqiActivity's fields to views found under the given root, and routes clicks on the
 * title and back views to its onClick. Each lookup uses ButterKnife's required-view helpers, which
 * throw if the id is absent or the view has another type, naming the field in the message. unbind
 * does nothing, so the target keeps its view references.
 */
package weather.forecast.data.tools.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weather.forecast.data.tools.R;

public class KongqiActivity_ViewBinding implements Unbinder {

    public KongqiActivity_ViewBinding(final KongqiActivity target, View source) {

        View view;
        // The title is both a bound field and a click source, so it is found once, cast into the
        // field, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
        target.tv_main1_title = Utils.castView(view, R.id.tv_main1_title, "field 'tv_main1_title'",
                TextView.class);
        // The debouncing listener ignores a second click that arrives before the first click's
        // posted reset runs, so a double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.co = Utils.findRequiredViewAsType(source, R.id.co, "field 'co'", TextView.class);
        target.no2 = Utils.findRequiredViewAsType(source, R.id.no2, "field 'no2'", TextView.class);
        target.o3 = Utils.findRequiredViewAsType(source, R.id.o3, "field 'o3'", TextView.class);
        target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", TextView.class);
        target.pm25 = Utils.findRequiredViewAsType(source, R.id.pm25, "field 'pm25'", TextView.class);
        target.so2 = Utils.findRequiredViewAsType(source, R.id.so2, "field 'so2'", TextView.class);
        target.pm25_pragress = Utils.findRequiredViewAsType(source, R.id.pm25_pragress, "field 'pm25_pragress'",
                ProgressBar.class);
        target.o3_progress = Utils.findRequiredViewAsType(source, R.id.o3_progress, "field 'o3_progress'",
                ProgressBar.class);
        target.so2_progress = Utils.findRequiredViewAsType(source, R.id.so2_progress, "field 'so2_progress'",
                ProgressBar.class);
        target.no2_progress = Utils.findRequiredViewAsType(source, R.id.no2_progress, "field 'no2_progress'",
                ProgressBar.class);
        target.pm10_progress = Utils.findRequiredViewAsType(source, R.id.pm10_progress, "field 'pm10_progress'",
                ProgressBar.class);
        target.co_progress = Utils.findRequiredViewAsType(source, R.id.co_progress, "field 'co_progress'",
                ProgressBar.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
        // The back view is not kept in a field; only its click is wired.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    public void unbind() {

    }

}
