package weather.forecast.data.tools.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog loadingDialog;
    private QMUITipDialog toastDialog;
    private boolean firstLoad = true;

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // data is loaded only the first time the view is set up
        if (firstLoad) {
            lazyLoad();
            // firstLoad belongs to the fragment, so a later call of onViewCreated, even with a new
            // root view, skips lazyLoad.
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
