/*
 * Shows air-quality readings for a chosen city. initView restores the saved province, city code
 * and city name, shows the name and requests weather. Tapping the title opens a province-and-city
 * picker; the choice is resolved to a code, saved and fetched again. fetchWeather queues an
 * asynchronous Retrofit call whose result fills six pollutant labels and their progress bars
 * through updateAqi. The province, cityName and cityCode fields are shared state: the picker
 * writes them and the request reads them.
 */
package weather.forecast.data.tools.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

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
import weather.forecast.data.tools.util.CityCodeUtils;
import weather.forecast.data.tools.util.SpUtils;

public class KongqiActivity extends BaseAdActivity {
    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;
    @BindView(R.id.co)
    TextView co;
    @BindView(R.id.no2)
    TextView no2;
    @BindView(R.id.o3)
    TextView o3;
    @BindView(R.id.pm10)
    TextView pm10;
    @BindView(R.id.pm25)
    TextView pm25;
    @BindView(R.id.so2)
    TextView so2;
    @BindView(R.id.pm25_pragress)
    ProgressBar pm25_pragress;
    @BindView(R.id.o3_progress)
    ProgressBar o3_progress;
    @BindView(R.id.so2_progress)
    ProgressBar so2_progress;
    @BindView(R.id.no2_progress)
    ProgressBar no2_progress;
    @BindView(R.id.pm10_progress)
    ProgressBar pm10_progress;
    @BindView(R.id.co_progress)
    ProgressBar co_progress;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Created in initView before any read or write; the same preference file and keys restore the
     * city there and save it in resolveCityCode.
     */
    private SpUtils spUtils;
    // 天气代码
    private String cityCode = "101010100";
    private String province = "北京";
    private String cityName = "北京";




    /**
     * Only a non-empty code from CityCodeUtils replaces cityCode, is saved together with the
     * province and name, and triggers a new fetch; an empty result saves nothing and fetches
     * nothing.
     */
    private void resolveCityCode() {
        String code = CityCodeUtils.getCityCode(cityName);
        if (!TextUtils.isEmpty(code)) {
            cityCode = code;
            spUtils.put("weather_province", province);
            spUtils.put("weather_city_num", cityCode);
            spUtils.put("weather_city", cityName);
            fetchWeather();
        }
    }

    /**
     * Only the province and city names are used; the district entity is ignored.
     */
    private void onCityPicked(ProvinceEntity prov, CityEntity city, CountyEntity district) {
        province = prov.getName();
        cityName = city.getName();
        tv_main1_title.setText(cityName);
        resolveCityCode();
    }

    /**
     * Each label gets the raw string and its bar gets the integer part from progressOf, so "35.6"
     * shows as 35.6 with progress 35. If there is no aqi block, the previous values stay on
     * screen.
     */
    private void updateAqi(XmWeatherModel model) {
        if (model.getAqi() != null) {
            XmWeatherModel.ApiModel aqi = model.getAqi();
            co.setText(aqi.getCo());
            co_progress.setProgress(progressOf(aqi.getCo()));
            no2.setText(aqi.getNo2());
            no2_progress.setProgress(progressOf(aqi.getNo2()));
            o3.setText(aqi.getO3());
            o3_progress.setProgress(progressOf(aqi.getO3()));
            pm10.setText(aqi.getPm10());
            pm10_progress.setProgress(progressOf(aqi.getPm10()));
            pm25.setText(aqi.getPm25());
            pm25_pragress.setProgress(progressOf(aqi.getPm25()));
            so2.setText(aqi.getSo2());
            so2_progress.setProgress(progressOf(aqi.getSo2()));
        }
    }

    /**
     * The integer part of a value; an empty, missing or non-numeric value gives 0.
     */
    private static int progressOf(String value) {
        try {
            // The float-to-int cast truncates toward zero, so "-1.7" gives -1, and a value beyond
            // the int range clamps to Integer.MAX_VALUE or MIN_VALUE.
            return (int) Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Builds a new Retrofit client on every call. On Android, Retrofit delivers the callback on
     * the main thread, so updateAqi and the toasts can touch views directly.
     */
    private void fetchWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.weatherBaseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        WeatherApi service = retrofit.create(WeatherApi.class);
        service.getWeather("0", "0", "weathercn:" + cityCode, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn").enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // Only a 2xx status reaches updateAqi; any other status shows the error toast.
                if (response.isSuccessful()) {
                    updateAqi(response.body());
                } else {
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                // Network and conversion failures arrive here and show the same toast.
                t.printStackTrace();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showCityPicker() {
        AddressPicker dialog = new AddressPicker(activity);
        dialog.setAddressMode(1);
        dialog.setOnAddressPickedListener((selectedProvince, city, district) -> onCityPicked(selectedProvince, city, district));
        dialog.show();
    }

    /**
     * Both ids are routed here by the ViewBinding class through debouncing listeners; back
     * finishes the screen, and the title opens the picker.
     */
    @OnClick({R.id.tv_main1_title, R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.tv_main1_title) {
            showCityPicker();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvitiy_kongqi;
    }

    @Override
    protected void initView() {
        spUtils = new SpUtils(activity, "weather_radar");
        // Each read passes the field's current value as the fallback, so the defaults hold until a
        // city has been saved.
        province = spUtils.getString("weather_province", province);
        cityCode = spUtils.getString("weather_city_num", cityCode);
        cityName = spUtils.getString("weather_city", cityName);
        tv_main1_title.setText(cityName);
        fetchWeather();
        showAdIfDue(bannerView, findViewById(R.id.bannerView2));
    }
}
