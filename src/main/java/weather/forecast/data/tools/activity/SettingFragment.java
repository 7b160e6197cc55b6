package weather.forecast.data.tools.activity;

import android.content.Intent;
import android.widget.Switch;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.ad.AdSdkHelper;
import weather.forecast.data.tools.base.BaseActivity;

/**
 * Settings screen (an activity, as the home screen starts it): the personalised-ads switch and
 * the way to the about screen.
 */
public class SettingFragment extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        Switch adSwitch = findViewById(R.id.adSwitch);
        adSwitch.setChecked(AdSdkHelper.isAdNoticeOpen());
        adSwitch.setOnCheckedChangeListener((button, checked) -> AdSdkHelper.setAdNoticeOpen(checked));
        findViewById(R.id.aboutUs).setOnClickListener(view -> startActivity(new Intent(activity, AboutUsActivity.class)));
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }
}
