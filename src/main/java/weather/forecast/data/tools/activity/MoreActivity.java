/*
 * Presents a menu of tool screens. ButterKnife routes clicks on six views to viewClick, which
 * either starts the matching activity through Anko's start helper or, for the back id, finishes.
 * initView shows a banner if one is due. Views are reached through getView, which caches
 * findViewById hits per id.
 */
package weather.forecast.data.tools.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.OnClick;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.activity.tools.Compass1Activity;
import weather.forecast.data.tools.activity.tools.CompassActivity;
import weather.forecast.data.tools.activity.tools.FlashlightActivity;
import weather.forecast.data.tools.activity.tools.RiQiActivity;
import weather.forecast.data.tools.ad.BaseAdActivity;

public final class MoreActivity extends BaseAdActivity {

    @OnClick({R.id.qibback, R.id.qibwd1,R.id.qibwd3,R.id.qibwd2,R.id.qibwd4,R.id.qibwd5})
    public final void viewClick(View view) {
        // The ids do not follow screen order: qibwd2 opens TestRulerActivity and qibwd3 opens
        // Compass1Activity. An id with no case does nothing.
        switch (view.getId()){
            case R.id.qibwd1:
                AnkoInternals.internalStartActivity(this, CompassActivity.class, new Pair[0]);

                break;
            case R.id.qibwd2:
                AnkoInternals.internalStartActivity(this, TestRulerActivity.class, new Pair[0]);

                break;
            case R.id.qibwd3:
                AnkoInternals.internalStartActivity(this, Compass1Activity.class, new Pair[0]);

                break;
            case R.id.qibwd4:
                AnkoInternals.internalStartActivity(this, RiQiActivity.class, new Pair[0]);

                break;
            case R.id.qibwd5:
                AnkoInternals.internalStartActivity(this, FlashlightActivity.class, new Pair[0]);

                break;
            case R.id.qibback:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {

        // The banner frame comes through the view cache, while the second container is looked up
        // directly.
        showAdIfDue((FrameLayout)getView(R.id.bannerView),findViewById(R.id.bannerView2));
    }

    public MoreActivity() {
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
