/*
 * Assigns the splash container field from the given root; the required lookup throws if the id is
 * missing or is not a FrameLayout, and unbind releases nothing.
 */
package weather.forecast.data.tools.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weather.forecast.data.tools.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    public void unbind() {

    }
}
