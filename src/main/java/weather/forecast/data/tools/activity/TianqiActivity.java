/*
 * Shows the weather for one city: current conditions, today's and tomorrow's ranges, and a
 * horizontal row of hourly slots. initView restores the saved province, city and code and calls
 * fetchWeather. A successful response goes through onWeatherLoaded to bindWeather, which refills
 * the shared data list, and then updateUi writes the views. Picking a city runs onCityPicked and
 * applyCity, which saves the choice, locks the city text with setLoading(false) and fetches again.
 * updateUi and both failure paths unlock it with setLoading(true).
 */
package weather.forecast.data.tools.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.ad.BaseAdActivity;
import weather.forecast.data.tools.adapter.WeatherAdapter;
import weather.forecast.data.tools.api.WeatherApi;
import weather.forecast.data.tools.entity.WeatherModel;
import weather.forecast.data.tools.entity.ApiConfig;
import weather.forecast.data.tools.entity.XmWeatherModel;
import weather.forecast.data.tools.util.CityCodeUtils;
import weather.forecast.data.tools.util.SpUtils;
import weather.forecast.data.tools.util.WeatherIconUtils;

public final class TianqiActivity extends BaseAdActivity {
    /**
     * Views keyed by resource id and filled lazily by findCachedView; only lookups that find a
     * view are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private WeatherAdapter adapter;
    private String city = "北京";
    /**
     * Goes into the location key in fetchWeather; applyCity replaces it only when the city lookup
     * returns a non-empty code.
     */
    private String cityNum = "101010100";
    /**
     * Index 0 is the current-conditions entry and the rest are hourly slots; the adapter holds
     * this same instance, so it is refilled in place.
     */
    private LinkedList<WeatherModel> data;
    private SpUtils spUtils;
    private String province = "北京";


    // looks up a view once and keeps it cached by id
    public View findCachedView(int viewId) {
        View view = viewCache.get(viewId);
        // An id with no view is never cached, so each later call searches again and returns null;
        // callers cast and dereference the result, so every id they pass must exist in the layout.
        if (view == null) {
            view = this.findViewById(viewId);
            if (view == null) {
                return null;
            }

            viewCache.put(viewId, view);
        }

        return view;
    }

    private final void applyCity() {
        // Runs after onCityPicked has already replaced province and city. An empty code keeps the
        // old cityNum and saved values and only shows a toast, but the fields still hold the
        // unsupported choice.
        String cityNumQ = CityCodeUtils.getCityCode(city);
        if (!TextUtils.isEmpty(cityNumQ)) {
            this.cityNum = cityNumQ;
            // Written under the same keys initView reads, so the choice survives a restart.
            spUtils.put("weather_province", province);
            spUtils.put("weather_city_num", cityNum);
            spUtils.put("weather_city", city);
            // Shows the progress bar and disables the city text so that another pick cannot start
            // while the request is pending.
            setLoading(false);
            fetchWeather();
        } else {
            Toast.makeText(activity, "暂不支持该城市", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1;
    }

    @Override
    protected void initView() {
        this.findCachedView(R.id.backButton).setOnClickListener((view) -> {
            onBackClick(TianqiActivity.this, view);
        });
        findCachedView(R.id.cityText).setOnClickListener((view) -> {
            onCityClick(TianqiActivity.this, view);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) this.findCachedView(R.id.weatherList)).setLayoutManager(layoutManager);
        // The adapter keeps this list, so bindWeather mutates it instead of replacing it.
        this.data = new LinkedList<>();
        adapter = new WeatherAdapter(data);
        ((RecyclerView) this.findCachedView(R.id.weatherList)).setAdapter(adapter);
        spUtils = new SpUtils(activity, "weather_radar");
        // Restores the last values applyCity saved; each current field value is passed alongside
        // its key.
        province = spUtils.getString("weather_province", province);
        cityNum = spUtils.getString("weather_city_num", cityNum);
        city = spUtils.getString("weather_city", city);
        // This first load skips setLoading(false), so the progress bar keeps its layout visibility
        // until updateUi or a failure hides it.
        fetchWeather();
    }

    /**
     * checkNotNullParameter throws if the activity passed in is null.
     */
    private static final void onBackClick(TianqiActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private static final void onCityClick(TianqiActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showCityPicker();
    }

    private final void fetchWeather() {
        // A new Retrofit instance is built on every call, and Gson turns the body into
        // XmWeatherModel.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConfig.weatherBaseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        // With cityNum 101010100 the location argument becomes weathercn:101010100.
        StringBuilder locationKey = new StringBuilder("weathercn:");
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so they can touch
        // views directly.
        retrofit.create(WeatherApi.class)
                .getWeather("0", "0", locationKey.append(cityNum).toString(),
                        "1", "YOUR_APP_KEY", "YOUR_APP_SIGN",
                        "false", "zh_cn")
                .enqueue(new Callback<XmWeatherModel>() {
                    @Override
                    public  void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> retrofitResponse) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
                        // Only a 2xx status with a parsed body reaches bindWeather.
                        if(retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                            onWeatherLoaded(TianqiActivity.this, retrofitResponse.body());
                        } else {
                            Toast.makeText(getHostActivity(TianqiActivity.this), "天气查询失败！", Toast.LENGTH_LONG).show();
                            // An error status or an empty body ends the loading state as a failed
                            // call does.
                            setLoadingState(TianqiActivity.this, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        Toast.makeText(getHostActivity(TianqiActivity.this), "天气查询错误！", Toast.LENGTH_LONG).show();
                        // Re-enables the city text and hides the bar, so the user can try again by
                        // picking a city.
                        setLoadingState(TianqiActivity.this, true);
                    }
                });
    }

    private final void bindWeather(XmWeatherModel weather) {
        // A null model leaves both the list and the views untouched.
        if (weather != null) {
            // Clearing first keeps rows from two responses from mixing.
            data.clear();
            WeatherModel first = new WeatherModel();
            first.setTemperature(weather.getCurrent().getTemperature().getValue());
            first.setIcon(WeatherIconUtils.getIcon(weather.getCurrent().getWeather()));
            first.setBg(WeatherIconUtils.getBackground(weather.getCurrent().getWeather()));
            first.setTitle(WeatherIconUtils.getTitle(weather.getCurrent().getWeather()));
            first.setTime("NOW");
            // Daily index 0 holds today's range and index 1 tomorrow's, so the response needs at
            // least two daily entries or get(1) throws.
            first.setFrom(weather.getForecastDaily().getTemperature().getValue().get(0).getFrom());
            first.setTo(weather.getForecastDaily().getTemperature().getValue().get(0).getTo());
            first.setMfrom(weather.getForecastDaily().getTemperature().getValue().get(1).getFrom());
            first.setMto(weather.getForecastDaily().getTemperature().getValue().get(1).getTo());
            first.setMtq(WeatherIconUtils.getIcon(weather.getForecastDaily().getWeather().getValue().get(1).getFrom()));
            data.addFirst(first);

            // The hour of the hourly forecast's publish time; it labels the first slot.
            int initPrefix;
            try {
                SimpleDateFormat sb = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
                Date date = sb.parse(weather.getForecastHourly().getTemperature().getPubTime());
                // On a null date the method returns with only the current entry in the list and
                // without calling updateUi, so the views are not refreshed.
                if (date == null){
                    return;
                }


                // The same formatter is reused with pattern H, which yields the hour without a
                // leading zero, for example 9 for 09:30.
                sb.applyPattern("H");
                String hour = sb.format(date);
                Intrinsics.checkNotNullExpressionValue(hour, "sdf.format(date)");
                initPrefix = Integer.parseInt(hour);
            } catch (Exception e) {
                e.printStackTrace();
                initPrefix = 0;
            }

            // Both hourly arrays are read at the same index, so weatherList must be at least as
            // long as temperatures.
            ArrayList<String> temperatures = weather.getForecastHourly().getTemperature().getValue();
            ArrayList<String> weatherList = weather.getForecastHourly().getWeather().getValue();
            int index = 0;

            for(int size = temperatures.size(); index < size; ++index) {
                WeatherModel model = new WeatherModel();
                model.setTemperature(temperatures.get(index));
                model.setTime(temperatures.get(index));
                model.setTitle(WeatherIconUtils.getTitle(weatherList.get(index)));
                model.setIcon(WeatherIconUtils.getIcon(weatherList.get(index)));
                // hour of day for this slot, wrapped past midnight
                int num = initPrefix + index;
                // Only one wrap is applied: with initPrefix 22 and index 3, num is 25 and becomes
                // 1.
                if (num >= 24) {
                    num -= 24;
                }

                // Hours below 10 get a leading zero, so 1 becomes 01:00 while 15 becomes 15:00.
                StringBuilder timeBuilder = (num < 10 ?
                        new StringBuilder().append('0')
                        :
                        new StringBuilder())
                        .append(num).append(":00");

                model.setTime(timeBuilder.toString());
                data.addLast(model);
            }

            updateUi();
        }
    }


    /**
     * With close true, this re-enables the city text and hides the progress bar 500 ms later
     * through hideProgress; with false, it shows the bar and disables the text.
     */
    private final void setLoading(boolean close) {
        if (close) {
            findCachedView(R.id.cityText).setEnabled(true);
            findCachedView(R.id.progressBar).postDelayed(() -> {
                hideProgress(this);
            }, 500L);
        } else {
            findCachedView(R.id.progressBar).setVisibility(View.VISIBLE);
            findCachedView(R.id.cityText).setEnabled(false);
        }
    }


    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(activity);

        picker.setAddressMode(1);
        // Only province and city are used; the district argument is ignored.
        picker.setOnAddressPickedListener((province, city, district) -> {
            onCityPicked(this, province, city, district);
        });
        picker.show();
    }



    /**
     * Everything but the hourly list comes from data.getFirst(), the entry bindWeather adds first,
     * so this runs only after a successful bind.
     */
    private final void updateUi() {
        ((TextView)this.findCachedView(R.id.cityText)).setText(city);
        StringBuilder builder = new StringBuilder();
        ((TextView)this.findCachedView(R.id.temperatureText)).setText(builder.append(data.getFirst().getTemperature()).append('℃').toString());
        ((TextView)this.findCachedView(R.id.weatherText)).setText(data.getFirst().getTitle());
        StringBuilder rangeBuilder = new StringBuilder();
        // Each range prints to before from: to 30 and from 20 show as 30/20℃.
        builder = rangeBuilder.append(data.getFirst().getTo()).append('/');
        ((TextView)this.findCachedView(R.id.todayRangeText)).setText(builder.append(data.getFirst().getFrom()).append('℃').toString());
        rangeBuilder = new StringBuilder();
        builder = rangeBuilder.append(data.getFirst().getMto()).append('/');
        ((TextView)this.findCachedView(R.id.tomorrowRangeText)).setText(builder.append(data.getFirst().getMfrom()).append('℃').toString());
        ((ImageView)this.findCachedView(R.id.todayIcon)).setImageResource(this.data.getFirst().getIcon());
        ((ImageView)this.findCachedView(R.id.tomorrowIcon)).setImageResource(this.data.getFirst().getMtq());
        // The whole list is marked changed, then scrolled back to the current-conditions row.
        adapter.notifyDataSetChanged();
        ((RecyclerView)this.findCachedView(R.id.weatherList)).scrollToPosition(0);
        // Ends loading only after every view has been written.
        this.setLoading(true);
    }

    /**
     * This helper, onWeatherLoaded and setLoadingState let the anonymous callback reach private
     * members through the instance passed in.
     */
    public static final Activity getHostActivity(TianqiActivity this$0) {
        return this$0.activity;
    }

    public static final void onWeatherLoaded(TianqiActivity this$0, XmWeatherModel weather) {
        this$0.bindWeather(weather);
    }

    public static final void setLoadingState(TianqiActivity this$0, boolean resetVisibility) {
        this$0.setLoading(resetVisibility);
    }

    /**
     * Runs from the postDelayed call in setLoading(true).
     */
    private static final void hideProgress(TianqiActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.findCachedView(R.id.progressBar).setVisibility(View.GONE);
    }

    private static final void onCityPicked(TianqiActivity this$0, ProvinceEntity province, CityEntity city, CountyEntity district) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null province or city name becomes an empty string before applyCity looks up the code.
        String name = province.getName();
        if (name == null) {
            name = "";
        }
        this$0.province = name;
        name = city.getName();
        if (name == null) {
            name = "";
        }

        this$0.city = name;
        this$0.applyCity();
    }
}
