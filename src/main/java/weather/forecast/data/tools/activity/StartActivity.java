/*
 * Entry screen that calls PrivacyDialog.showPrivacy and then opens LauncherActivity. If
 * showPrivacy returns false, the launcher opens at once. Otherwise the dialog's positive button
 * opens it and the negative button only closes this screen.
 */
package weather.forecast.data.tools.activity;

import android.content.Intent;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.base.BaseActivity;
import weather.forecast.data.tools.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // Every path ends in finish(), so this screen never stays on the back stack beneath the
        // launcher.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
