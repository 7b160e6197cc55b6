/*
 * Drives the weather screens the way a user would: open them from the home screen's buttons, then
 * pick cities in a two-step province and city dialog. Each screen loads its data asynchronously,
 * so tests wait for a view's text before asserting. A picked city is written to the
 * "weather_radar" shared preferences, and later screens read the city back from there. Server
 * errors show a toast and leave the current values, which the tests check by picking cities that
 * fail.
 */
package weather.forecast.data.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import weather.forecast.data.tools.activity.KongqiActivity;
import weather.forecast.data.tools.activity.ShiduActivity;
import weather.forecast.data.tools.activity.SswdActivity;
import weather.forecast.data.tools.activity.TianqiActivity;
import weather.forecast.data.tools.adapter.WeatherAdapter;
import weather.forecast.data.tools.entity.WeatherModel;
import weather.forecast.data.tools.view.VProgressView;

public class WeatherTest extends AppTest {

    /**
     * Opens a screen as the home screen's button does.
     */
    static <T extends Activity> T fromHome(Class<T> cls, int buttonId) {
        MainActivity main = open(MainActivity.class);
        // The target screen is opened with the intent the home screen started, so the button's
        // wiring is tested too.
        click(main, buttonId);
        return open(cls, started(main, cls));
    }

    /**
     * Picks the province, then the city, by their places in the picker's lists.
     */
    static void pick(Activity activity, int titleId, int province, int city) {
        click(activity, titleId);
        // The first click picks the province by its 0-based position, which opens a new city
        // dialog; the second call therefore targets that newer latest dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(province);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(city);
    }

    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", Context.MODE_PRIVATE);
    }

    /**
     * The default city's weather: current, today's and tomorrow's ranges, and hourly rows whose
     * hours wrap past midnight.
     */
    @Test
    public void weatherOfDefaultCity() {
        TianqiActivity weather = fromHome(TianqiActivity.class, R.id.qibwd3);
        // The temperature text is empty until the response arrives, so this waits for the load to
        // finish.
        waitFor(() -> text(weather, R.id.temperatureText).length() > 0);
        assertEquals("北京", text(weather, R.id.cityText));
        assertEquals("-3℃", text(weather, R.id.temperatureText));
        assertEquals("霾", text(weather, R.id.weatherText));
        assertEquals("-7/3℃", text(weather, R.id.todayRangeText));
        assertEquals("-8/1℃", text(weather, R.id.tomorrowRangeText));
        assertEquals(R.drawable.ic_weather_cloudy, PartsTest.resId(weather.findViewById(R.id.tomorrowIcon)));
        List<WeatherModel> rows = ((WeatherAdapter) ((RecyclerView) weather.findViewById(R.id.weatherList)).getAdapter()).getData();
        assertEquals(7, rows.size());
        // Row 0 is the current weather; the hourly rows follow it.
        assertEquals("NOW", rows.get(0).getTime());
        assertEquals("21:00", rows.get(1).getTime());
        // Rows advance by one hour from 21:00, so row 4 is 21 + 3 = 24, which wraps to 00:00, and
        // row 6 is 02:00.
        assertEquals("00:00", rows.get(4).getTime());
        assertEquals("-5", rows.get(4).getTemperature());
        assertEquals("02:00", rows.get(6).getTime());
    }

    /**
     * A city without a code toasts and saves nothing; a picked city is saved, shown and read on the
     * next start; a server error toasts and ends the loading state.
     */
    @Test
    public void pickedCityIsSavedAndShown() {
        TianqiActivity weather = fromHome(TianqiActivity.class, R.id.qibwd3);
        waitFor(() -> text(weather, R.id.temperatureText).length() > 0);
        pick(weather, R.id.cityText, 3, 1);
        assertEquals("暂不支持该城市", ShadowToast.getTextOfLatestToast());
        // An unsupported city leaves the saved city unset.
        assertNull(saved().getString("weather_city", null));
        pick(weather, R.id.cityText, 1, 0);
        waitFor(() -> "8℃".equals(text(weather, R.id.temperatureText)));
        assertEquals("上海", text(weather, R.id.cityText));
        // The saved value is the city's code, which the next screen uses to load its weather.
        assertEquals("101020100", saved().getString("weather_city_num", null));
        // A new instance with no pick shows Shanghai's value, so the saved city is read when the
        // screen opens.
        TianqiActivity next = open(TianqiActivity.class);
        waitFor(() -> "8℃".equals(text(next, R.id.temperatureText)));
        pick(next, R.id.cityText, 2, 1);
        waitFor(() -> "天气查询失败！".equals(ShadowToast.getTextOfLatestToast())
                && next.findViewById(R.id.progressBar).getVisibility() == android.view.View.GONE);
        assertTrue(next.findViewById(R.id.cityText).isEnabled());
    }

    /**
     * Air quality shows the six values and bars, loads a picked city, toasts a server error, and
     * gives an empty value an empty bar.
     */
    @Test
    public void airQuality() {
        KongqiActivity air = fromHome(KongqiActivity.class, R.id.qibwd4);
        waitFor(() -> text(air, R.id.pm25).length() > 0);
        assertEquals("北京", text(air, R.id.tv_main1_title));
        String[] values = {text(air, R.id.co), text(air, R.id.no2), text(air, R.id.o3), text(air, R.id.pm10), text(air, R.id.pm25), text(air, R.id.so2)};
        assertEquals("[1.2, 58, 18, 142, 115, 8]", java.util.Arrays.toString(values));
        // Bars take the whole part of each value: 18 gives 18, 1.2 gives 1 and, further on, 35.8
        // gives 35.
        assertEquals(18, ((ProgressBar) air.findViewById(R.id.o3_progress)).getProgress());
        assertEquals(1, ((ProgressBar) air.findViewById(R.id.co_progress)).getProgress());
        pick(air, R.id.tv_main1_title, 1, 0);
        waitFor(() -> "35.8".equals(text(air, R.id.pm25)));
        assertEquals(35, ((ProgressBar) air.findViewById(R.id.pm25_pragress)).getProgress());
        assertEquals("上海", saved().getString("weather_city", null));
        pick(air, R.id.tv_main1_title, 2, 1);
        waitFor(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request leaves the previous city's values in place.
        assertEquals("35.8", text(air, R.id.pm25));
        pick(air, R.id.tv_main1_title, 2, 0);
        waitFor(() -> "22".equals(text(air, R.id.pm25)));
        // This city's SO2 value is empty, so its bar stays at 0.
        assertEquals(0, ((ProgressBar) air.findViewById(R.id.so2_progress)).getProgress());
    }

    /**
     * Real-time temperature and humidity show the saved city's current values.
     */
    @Test
    public void temperatureAndHumidityOfSavedCity() {
        // commit writes synchronously, so the city is stored before the screen reads it.
        saved().edit().putString("weather_city_num", "101020100").putString("weather_city", "上海").commit();
        SswdActivity temperature = fromHome(SswdActivity.class, R.id.qibwd1);
        waitFor(() -> "8℃".equals(text(temperature, R.id.valueText)));
        assertEquals("上海", text(temperature, R.id.tv_main1_title));
        // The bar holds 28 while the text shows 8, so the view is set from a mapped temperature,
        // not the raw value.
        assertEquals(28, ((VProgressView) temperature.findViewById(R.id.progressView)).getCurrentCount(), 0);
        ShiduActivity humidity = fromHome(ShiduActivity.class, R.id.qibwd2);
        waitFor(() -> "78%".equals(text(humidity, R.id.valueText)));
        // Humidity goes to the bar unchanged, so 78% gives a count of 78.
        assertEquals(78, ((VProgressView) humidity.findViewById(R.id.progressView)).getCurrentCount(), 0);
    }
}
