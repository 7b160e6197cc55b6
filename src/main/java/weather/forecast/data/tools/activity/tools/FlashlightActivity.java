/*
 * Finds the first camera that reports a flash, warns in a dialog when there is none, and toggles
 * its torch with one button. torchOn is the only state. It changes only after setTorchMode
 * succeeds, and showState prints it, so the label follows the last successful switch.
 */
package weather.forecast.data.tools.activity.tools;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.base.BaseActivity;

/**
 * Turns the torch of the first camera with a flash on and off.
 */
public class FlashlightActivity extends BaseActivity {
    private CameraManager cameraManager;
    /**
     * Null when no camera has a flash; the button then does nothing.
     */
    private String cameraId;
    private boolean torchOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Stops at the first camera whose FLASH_INFO_AVAILABLE is true; a null value counts as
            // no flash.
            for (String id : cameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // An access error leaves cameraId null, which shows the dialog below and makes the
            // button do nothing.
            e.printStackTrace();
        }
        if (cameraId == null) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("未检测到闪光灯，手电筒无法使用！")
                    .addAction("确认", (dialog, index) -> dialog.dismiss())
                    .create().show();
        }
        // Each click asks for the opposite of the last recorded state.
        findViewById(R.id.torchButton).setOnClickListener(view -> setTorch(!torchOn));
        showState();
    }

    private void setTorch(boolean on) {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            torchOn = on;
            showState();
        } catch (CameraAccessException e) {
            // torchOn is left as it was, so the label and the next click keep the old state.
            Toast.makeText(activity, "手电筒打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void showState() {
        ((TextView) findViewById(R.id.stateText)).setText(torchOn ? "手电筒已打开" : "手电筒已关闭");
    }
}
