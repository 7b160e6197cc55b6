/*
 * Base for the app's QMUI activities. onCreate plays the slide-in transition, inflates the layout
 * from getLayoutId, binds ButterKnife views and only then calls initView, so subclasses can use
 * bound views there. It keeps at most one loading dialog and one toast dialog; each show call
 * closes the earlier one before creating its replacement. onDestroy cancels both dialogs and
 * clears the fields, and finish plays the back transition.
 */
package weather.forecast.data.tools.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import weather.forecast.data.tools.R;

public abstract class BaseActivity extends QMUIActivity {
    protected Activity activity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog toastDialog;

    private void dismissToast() {
        if (toastDialog != null && toastDialog.isShowing()) {
            toastDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    public void dismissLoading() {
        // The dialog is dismissed but the field keeps it, so a later call dismisses the same
        // dialog again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void initView();

    /**
     * A later toast closes and replaces the earlier one, so a pending timer closes whichever toast
     * is current when it fires.
     */
    public void showToast(View view, String content) {
        dismissToast();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(content);
        toastDialog = builder.create();
        toastDialog.show();
        // the toast closes itself after one second
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToast();
            }
        }, 1000L);
    }

    public void showLoading(String content) {
        // A loading dialog still showing is closed before the new one replaces it.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(content);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks views up in the layout just inflated.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a dialog from outliving its window; nulling the fields drops the
        // references.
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
