/*
 * Shows a fixed about screen: the getLayoutId and initView overrides supply the layout and fill it
 * with the top bar title, a back button wired to onBackPressed, and a fixed version label. Views
 * are reached through getView, which remembers findViewById hits per id.
 */
package weather.forecast.data.tools.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.base.BaseActivity;

public final class AboutUsActivity extends BaseActivity {

    private static void onBackClick(AboutUsActivity target, View view) {
        target.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {

        ((QMUITopBarLayout)getView(R.id.topBar)).setTitle(("关于我们"));
        ((QMUITopBarLayout)getView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> {
            AboutUsActivity.onBackClick(AboutUsActivity.this, view);
        });
        ((TextView)getView(R.id.versionText)).setText("V1.3");

    }

    public AboutUsActivity() {
        super();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Returns the cached view for id, or looks it up and caches it; a null lookup is not stored,
     * so an id missing from the layout is searched again on each call.
     */
    public View getView(int id) {
        View view = viewCache.get(id);

        if (view == null) {
            view = this.findViewById(id);

            if (view != null) {
                viewCache.put(id, view);
            }
        }

        return view;
    }

}
