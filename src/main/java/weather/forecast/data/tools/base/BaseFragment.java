package weather.forecast.data.tools.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.c;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends c {
    private QMUITipDialog loadingDialog;
    private QMUITipDialog toastDialog;
    private boolean firstLoad = true;

    @Override
    protected View N() {
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void Y(View rootView) {
        super.Y(rootView);
        // data is loaded only the first time the view is set up
        if (firstLoad) {
            lazyLoad();
            // firstLoad belongs to the fragment, so a later call of Y, even with a new root view,
            // skips lazyLoad.
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastDialog != null) {
            toastDialog.cancel();
            toastDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
