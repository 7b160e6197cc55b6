/*
 * Wires MoreActivity's back view and five menu views to its viewClick, each with its own
 * debouncing listener. No fields are bound; the local variable holds each view only while its
 * listener is set, and unbind releases nothing.
 */
package weather.forecast.data.tools.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weather.forecast.data.tools.R;

public final class MoreActivity_ViewBinding implements Unbinder {
	public MoreActivity_ViewBinding(final MoreActivity target, View source) {

		View view;
		// Each required lookup throws, naming viewClick, if the layout lacks the id, so a missing
		// menu entry fails at binding time rather than on click.
		view = Utils.findRequiredView(source, R.id.qibback, "method 'viewClick'");
		// The debouncing listener drops a second tap that arrives before the first is reset, so
		// one quick double tap starts one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.viewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qibwd1, "method 'viewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.viewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qibwd2, "method 'viewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.viewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qibwd3, "method 'viewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.viewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qibwd4, "method 'viewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.viewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qibwd5, "method 'viewClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.viewClick(v);
			}
		});

	}

	public void unbind() {

	}
}
