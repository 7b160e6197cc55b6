/*
 * Shows one current weather value of the saved city. initView reads the city name and code from
 * the "weather_radar" preferences, fetchWeather asks the weather server for that code, and on an
 * answer showValue fills the text and the gauge. Subclasses such as ShiduActivity override only
 * showValue to show another field of the same answer on the same layout. A failed or empty answer
 * shows a toast instead.
 */
package weather.forecast.data.tools.activity;

import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.ad.BaseAdActivity;
import weather.forecast.data.tools.api.WeatherApi;
import weather.forecast.data.tools.entity.ApiConfig;
import weather.forecast.data.tools.entity.XmWeatherModel;
import weather.forecast.data.tools.util.SpUtils;
import weather.forecast.data.tools.view.VProgressView;

/**
 * Real-time temperature of the city saved in the "weather_radar" preferences (北京 until one is
 * picked), as text and on a gauge.
 */
public class SswdActivity extends BaseAdActivity {
    /**
     * Protected so a subclass's showValue can fill them; both are found in initView before the
     * request goes out.
     */
    protected TextView valueText;
    protected VProgressView progressView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sswd;
    }

    @Override
    protected void initView() {
        SpUtils spUtils = new SpUtils(activity, "weather_radar");
        valueText = findViewById(R.id.valueText);
        progressView = findViewById(R.id.progressView);
        ((TextView) findViewById(R.id.tv_main1_title)).setText(spUtils.getString("weather_city", "北京"));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        fetchWeather(spUtils.getString("weather_city_num", "101010100"));
        showAdIfDue(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    /**
     * Builds a new Retrofit client on each call and sends the request asynchronously; on Android,
     * Retrofit delivers both callbacks on the main thread, so they may touch views and show
     * toasts.
     */
    private void fetchWeather(String cityCode) {
        new Retrofit.Builder().baseUrl(ApiConfig.weatherBaseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(WeatherApi.class)
                .getWeather("0", "0", "weathercn:" + cityCode, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn")
                .enqueue(new Callback<XmWeatherModel>() {
                    @Override
                    public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                        // A missing current block counts as an error, so showValue never receives
                        // a null current.
                        if (response.isSuccessful() && response.body().getCurrent() != null) {
                            showValue(response.body().getCurrent());
                        } else {
                            Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                        Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Shows "N℃"; the gauge spans -20℃ to 40℃.
     */
    protected void showValue(XmWeatherModel.CurrentModel current) {
        String temperature = current.getTemperature().getValue();
        valueText.setText(temperature + "℃");
        // Offset by 20 so the range -20 to 40 maps onto 0 to 60: 25℃ sets the gauge to 45.
        progressView.setMaxCount(60);
        progressView.setCurrentCount(Float.parseFloat(temperature) + 20);
    }
}
