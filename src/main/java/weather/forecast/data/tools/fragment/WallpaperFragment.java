/*
 * Shows one image resource, given to the constructor, in the fragment_wallpaper layout.
 * BaseFragment calls lazyLoad once after the view is first created, and lazyLoad finds
 * wallpaperImage through a per-fragment view cache and sets the image. The cache is emptied in
 * onDestroyView, so views from a destroyed layout are dropped.
 */
package weather.forecast.data.tools.fragment;

import android.view.View;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.base.BaseFragment;

public final class WallpaperFragment extends BaseFragment {
    public Map<Integer,View> viewCache = new LinkedHashMap<>();
    private final int imageRes;

    public WallpaperFragment(int imageRes) {
        super();
        this.imageRes = imageRes;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    protected void lazyLoad() {
        ((ImageView) findCachedView(R.id.wallpaperImage)).setImageResource(this.imageRes);
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    // looks a view up once in the fragment's root and remembers it
    public View findCachedView(int id) {
        View cachedView = this.viewCache.get(id);
        if (cachedView == null) {
            View root = getView();
            // A null root or an id not found returns null without caching, so a later call tries
            // again.
            if (root != null && (cachedView = root.findViewById(id)) != null) {
                this.viewCache.put(id, cachedView);
            }
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
