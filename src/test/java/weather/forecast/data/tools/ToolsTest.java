/*
 * Checks the tool screens on Robolectric shadows: compasses fed fake sensor events, the ruler's
 * drawing, the about screen, dialogs that replace one another, the ad-personalisation switch, the
 * date screen and the flashlight. Each test first sets up whatever hardware the screen expects
 * (sensors or cameras) before opening it, because the screens look for that hardware as they open
 * and show a notice dialog when it is absent. Results are read back through views, shadow state
 * and, for the ad SDK, a private static field.
 */
package weather.forecast.data.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.icu.util.ChineseCalendar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import weather.forecast.data.tools.activity.AboutUsActivity;
import weather.forecast.data.tools.activity.SettingFragment;
import weather.forecast.data.tools.activity.TestRulerActivity;
import weather.forecast.data.tools.activity.tools.Compass1Activity;
import weather.forecast.data.tools.activity.tools.CompassActivity;
import weather.forecast.data.tools.activity.tools.FlashlightActivity;
import weather.forecast.data.tools.activity.tools.RiQiActivity;
import weather.forecast.data.tools.ad.AdSdkHelper;

public class ToolsTest extends AppTest {

    /**
     * With the sensors, a heading of 45.9 turns the compass image, which stays turned, and shows
     * 东北45° on one compass and 45°东北 on the other.
     */
    @Test
    public void compassesShowHeading() {
        // The sensors are registered before the activities open, since the compass screens look
        // them up while opening and show a notice if none are found.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CompassActivity compass = open(CompassActivity.class);
        Compass1Activity compass1 = open(Compass1Activity.class);
        // One event reaches the listeners of both compasses; 45.9 shows as 45, so the heading is
        // truncated, not rounded.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{45.9f, 0, 0}).build());
        assertEquals("东北45°", text(compass, R.id.directionText));
        assertEquals("45°东北", text(compass1, R.id.directionText));
        // A fill-after animation keeps the image at its final rotation once the animation ends.
        assertTrue(compass.findViewById(R.id.compassImage).getAnimation().getFillAfter());
        assertTrue(compass1.findViewById(R.id.compassImage).getAnimation().getFillAfter());
        // No dialog means both compasses found the sensors they need.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Without the sensors each compass shows its notice.
     */
    @Test
    public void compassWithoutSensorsGivesNotice() {
        open(CompassActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        // Resetting lets the next check see only Compass1Activity's dialog.
        ShadowDialog.reset();
        open(Compass1Activity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUIDialog);
    }

    /**
     * The ruler draws a tick a millimetre and numbers the centimetres; back closes it.
     */
    @Test
    public void rulerDraws() {
        TestRulerActivity ruler = open(TestRulerActivity.class);
        View scale = ruler.findViewById(R.id.sv);
        // xdpi is pixels per inch and an inch is 25.4 mm; for example, at 160 dpi this gives about
        // 6.3 px per mm.
        float pxPerMm = scale.getResources().getDisplayMetrics().xdpi / 25.4f;
        // A width of 30 mm gives 31 lines, one at each millimetre from 0 to 30, and 4 labels, one
        // at each of 0, 1, 2 and 3 cm.
        scale.layout(0, 0, Math.round(pxPerMm * 30), 200);
        // The counts are kept in an array because the anonymous Canvas can only capture
        // effectively final locals; index 0 counts lines and index 1 counts text.
        int[] counts = new int[2];
        scale.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                counts[0]++;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                counts[1]++;
            }
        });
        assertEquals(31, counts[0]);
        assertEquals(4, counts[1]);
        click(ruler, R.id.qibback);
        assertTrue(ruler.isFinishing());
    }

    /**
     * About shows its title and version V1.3, and its back button closes it.
     */
    @Test
    public void aboutUs() {
        AboutUsActivity about = open(AboutUsActivity.class);
        QMUITopBarLayout bar = about.findViewById(R.id.topBar);
        assertEquals("关于我们", bar.getTopBar().getTitle().toString());
        assertEquals("V1.3", text(about, R.id.versionText));
        ViewGroup topBar = bar.getTopBar();
        // The back control is found by type, since it is the image button QMUI adds to the top
        // bar.
        for (int i = 0; i < topBar.getChildCount(); i++) {
            if (topBar.getChildAt(i) instanceof com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) {
                topBar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }

    /**
     * A second toast or loading dialog closes the one still showing.
     */
    @Test
    public void laterDialogClosesEarlier() {
        AboutUsActivity about = open(AboutUsActivity.class);
        about.showLoading("加载中");
        // The first loading dialog is captured before the second call replaces it.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        about.showLoading("加载中");
        about.showToast(about.findViewById(R.id.versionText), "a");
        android.app.Dialog toast = ShadowDialog.getLatestDialog();
        about.showToast(about.findViewById(R.id.versionText), "b");
        // Each later call closed the one before it, so neither of the captured dialogs is still
        // showing.
        assertFalse(loading.isShowing() || toast.isShowing());
    }

    static String sdkData() throws Exception {
        // The SDK keeps its config in a private static field, so it is read by reflection with a
        // null target.
        Field config = TTAdSdk.class.getDeclaredField("config");
        config.setAccessible(true);
        return ((TTAdConfig) config.get(null)).getData();
    }

    /**
     * The personalised-ads switch starts on, saves each change and sends personal_ads_type 0 or 1
     * to the ad SDK; the about entry opens the about screen.
     */
    @Test
    public void settingsSwitchReachesAdSdk() throws Exception {
        SettingFragment settings = open(SettingFragment.class);
        Switch adSwitch = settings.findViewById(R.id.adSwitch);
        assertTrue(adSwitch.isChecked());
        // Turning the switch off disables the ad notice and sends personal_ads_type 0 to the SDK.
        adSwitch.performClick();
        assertFalse(AdSdkHelper.isAdNoticeOpen());
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", sdkData());
        // A freshly opened settings screen shows the switch off, so the change was saved and not
        // just kept in the view.
        assertFalse(((Switch) open(SettingFragment.class).findViewById(R.id.adSwitch)).isChecked());
        // Turning it back on restores the notice and sends value 1.
        adSwitch.performClick();
        assertTrue(AdSdkHelper.isAdNoticeOpen());
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", sdkData());
        click(settings, R.id.aboutUs);
        started(settings, AboutUsActivity.class);
    }

    /**
     * The date screen shows today's date, weekday and lunar month and day.
     */
    @Test
    public void dateShowsToday() {
        RiQiActivity date = open(RiQiActivity.class);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日",
                text(date, R.id.dateText));
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes a seven-character
        // string that starts with Sunday.
        assertEquals("星期" + "日一二三四五六".charAt(now.get(Calendar.DAY_OF_WEEK) - 1), text(date, R.id.weekText));
        ChineseCalendar lunar = new ChineseCalendar(now.getTime());
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // Days 10, 20 and 30 have fixed names; any other day takes a tens character picked by
        // day/10 and a units character picked by day%10-1, so day 23 gives index 2 from each
        // string and day 5 gives index 0 and 4.
        String dayName = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : "初十廿".charAt(day / 10) + "" + "一二三四五六七八九".charAt(day % 10 - 1);
        // ChineseCalendar counts months from 0, so the month index reads the twelve-character list
        // directly, and a leap month gets its prefix first.
        assertEquals("农历" + (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + "正二三四五六七八九十冬腊".charAt(lunar.get(ChineseCalendar.MONTH)) + "月" + dayName, text(date, R.id.lunarText));
    }

    /**
     * The flashlight turns the torch of a camera with a flash on and off; without one it says so.
     */
    @Test
    public void flashlightTurnsTorch() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera "0" has no flash and camera "1" does, so the screen must skip the first camera to
        // find a torch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameras).addCamera("1", flash);
        FlashlightActivity light = open(FlashlightActivity.class);
        assertEquals("手电筒已关闭", text(light, R.id.stateText));
        click(light, R.id.torchButton);
        assertTrue(shadowOf(cameras).getTorchMode("1"));
        assertEquals("手电筒已打开", text(light, R.id.stateText));
        click(light, R.id.torchButton);
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        // No dialog appears when a camera with a flash exists.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void flashlightWithoutFlashSaysSo() {
        // With no cameras registered, the screen finds no flash and shows its notice dialog.
        open(FlashlightActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUIDialog);
    }
}
