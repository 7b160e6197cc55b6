/*
 * Works the same way as the other compass screen, on its own layout: the back button is wired
 * first, then the sensors are checked once. That check decides whether the activity listens for
 * orientation readings between onResume and onStop. Each reading turns the image by the shortest
 * way and writes a label with the direction name before the whole-degree heading.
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

class CompassActivity : BaseAdActivity(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var compassSensor: Sensor? = null
    /**
     * Last target angle of the image. It can run past 360 or below -360 because it only ever moves
     * in steps of at most 180 degrees.
     */
    private var lastRotation = 0f
    /**
     * Found views keyed by resource id. Ids with no view are never stored.
     */
    var viewCache: MutableMap<Int,View> = mutableMapOf<Int,View>()

    /**
     * Stays true until initView replaces it with the result of checkSensors.
     */
    private var sensorAvailable = true
    override fun getLayoutId(): Int  = R.layout.activity_compass

    override fun initView() {
        (findViewCached(R.id.compassBackButton) as QMUIAlphaImageButton).setOnClickListener {
            finish()
        }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorAvailable = checkSensors()
        showAdIfDue(findViewCached(R.id.adContainer) as FrameLayout, findViewById<ViewGroup>(R.id.bannerView2))
    }

    /**
     * Needs all three sensors. On failure the dialog only informs the user and nothing else
     * changes, so the screen stays up without updates.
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
        // A null lookup returns from findViewCached directly, so the cache only ever holds views
        // that were found.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onResume() {
        super.onResume()
        // The orientation sensor alone is registered, so the when-free check in onSensorChanged
        // only ever sees orientation events.
        if (sensorAvailable) sensorManager?.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor == null) {
            return
        }

        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            val degree = event.values[0]
            // Negating the heading keeps the image's north mark pointing north: a heading of 90
            // turns the image to -90, or a whole turn from it where that is nearer, so a heading
            // that crosses north takes the short way.
            var rotation = -degree
            // Example: previous angle -10 and heading 350 give -350, which is 340 below -10, so it
            // becomes 10 and the image turns 20 degrees instead of 340.
            while (rotation - lastRotation > 180f) rotation -= 360f
            while (rotation - lastRotation < -180f) rotation += 360f
            val rotateAnimation = RotateAnimation(
                lastRotation,
                rotation,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.duration = 200
            // The image stays at the end angle until the next reading.
            rotateAnimation.fillAfter = true
            (findViewCached(R.id.compassImage) as ImageView).startAnimation(rotateAnimation)
            // The next reading animates from here, which keeps the image from jumping back to 0.
            lastRotation = rotation

            // Boundaries: 30 and 330 belong to the first branch, and 60, 120, 150, 210, 240 and
            // 300 to the inclusive ranges.
            val direction = when {
                degree >= 330f || degree <= 30f -> "北"
                degree > 30 && degree < 60 -> "东北"
                degree.toDouble() in 60.0..120.0 -> "东"
                degree > 120 && degree < 150 -> "东南"
                degree.toDouble() in 150.0..210.0 -> "南"
                degree > 210 && degree < 240 -> "西南"
                degree.toDouble() in 240.0..300.0 -> "西"
                else -> "西北"
            }
            // toInt truncates, so a heading of 359.7 reads 359 while still falling in the first
            // sector.
            val directionText = "$direction${degree.toInt()}°"
            (findViewCached(R.id.directionText) as TextView).text = directionText
        }
    }



    override fun onStop() {
        super.onStop()
        // Unregisters only when onResume could have registered, using the same flag.
        if (sensorAvailable) sensorManager?.unregisterListener(this)
    }
}
