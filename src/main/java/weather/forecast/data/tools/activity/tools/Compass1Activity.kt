/*
 * Shows a compass whose image turns against the device heading, with a text label giving that
 * heading in whole degrees and one of eight direction names. initView gets the sensor service and
 * the orientation sensor, then checks for the sensors the compass needs. The result, kept in
 * sensorAvailable, decides whether onResume registers this activity as a sensor listener and
 * whether onStop unregisters it. Each orientation reading rotates the image from lastRotation and
 * rewrites the label.
 */
package weather.forecast.data.tools.activity.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import weather.forecast.data.tools.R
import weather.forecast.data.tools.ad.BaseAdActivity

class Compass1Activity : BaseAdActivity(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var compassSensor: Sensor? = null
    /**
     * Angle the image was last turned to. It is not kept within 0 to 360 but shifts by whole
     * turns, so each new angle is at most 180 degrees from the previous one.
     */
    private var lastRotation = 0f
    var viewCache: MutableMap<Int,View> = mutableMapOf<Int,View>()

    /**
     * Set once in initView. When false the listener is never registered, so onSensorChanged never
     * runs.
     */
    private var sensorAvailable = true
    override fun getLayoutId(): Int  = R.layout.activity_compass1

    override fun initView() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorAvailable = checkSensors()

        (findViewCached(R.id.compass1BackButton) as QMUIAlphaImageButton).setOnClickListener {
            finish()
        }
        showAdIfDue(findViewCached(R.id.adContainer) as FrameLayout, findViewById<ViewGroup>(R.id.bannerView2))
    }

    /**
     * Returns true only when the orientation, magnetic field and accelerometer sensors all exist.
     * Otherwise it shows a one-button message dialog and returns false, and the activity stays
     * open with a still image.
     */
    private fun checkSensors() : Boolean{
        if (compassSensor != null && sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null && sensorManager?.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER) != null) {
            return true
        } else {
            QMUIDialog.MessageDialogBuilder(this).apply {
                setTitle("提示")
                setMessage("未检测到相关的传感器，指南针无法运作！")
                addAction("确认") { dialog, index ->
                    dismissDialog(dialog, index)
                }
                create().show()
            }
            return false
        }
    }

    private fun dismissDialog(dialog: QMUIDialog, which: Int){
        dialog.dismiss()
    }

    fun findViewCached(id: Int): View? {
        // The return inside the lambda makes findViewCached return null without storing anything,
        // so an id with no view is looked up again on every call.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onResume() {
        super.onResume()
        if (sensorAvailable){
            sensorManager?.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor == null) {
            return
        }

        when (event.sensor.type) {
            Sensor.TYPE_ORIENTATION -> {
                val degree = event.values[0]
                // Turning the image opposite to the heading keeps its north mark pointing north.
                // For example, a heading of 90 rotates the image to -90, or a whole turn from it
                // where that is nearer, so a heading that crosses north takes the short way.
                var rotation = -degree
                // For example, with lastRotation at -350 and a new heading of 10, rotation starts
                // at -10, which is 340 above -350, so it becomes -370 and the image turns 20
                // degrees.
                while (rotation - lastRotation > 180f) rotation -= 360f
                while (rotation - lastRotation < -180f) rotation += 360f
                val rotateAnimation = RotateAnimation(
                    lastRotation,
                    rotation,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 200L
                    // The image stays at the end angle until the next reading.
                    fillAfter = true
                }
                (findViewCached(R.id.compassImage) as ImageView).startAnimation(rotateAnimation)

                // Kept so the next animation starts where this one ended.
                lastRotation = rotation

                // The heading is split into eight sectors. Exactly 30 and 330 count as the first
                // branch, and 60, 120, 150, 210, 240 and 300 fall into the inclusive ranges. A
                // value such as 310 reaches else.
                val direction = when {
                    degree >= 330f || degree <= 30f -> "北"
                    degree > 30f && degree < 60f -> "东北"
                    degree in 60.0..120.0 -> "东"
                    degree > 120f && degree < 150f -> "东南"
                    degree in 150.0..210.0 -> "南"
                    degree > 210f && degree < 240f -> "西南"
                    degree in 240.0..300.0 -> "西"
                    else -> "西北"
                }

                (findViewCached(R.id.directionText) as TextView).text = "${degree.toInt()}°${direction}"
            }
        }
    }



    override fun onStop() {
        super.onStop()
        // Guarded by the same flag as onResume, so it only unregisters when registration could
        // have happened.
        if (sensorAvailable){
            sensorManager?.unregisterListener(this)
        }
    }
}
