/*
 * Retrofit declaration of one GET request to /wtr-v3/weather/all; each argument becomes a query
 * parameter and the reply body is parsed into XmWeatherModel.
 */
package weather.forecast.data.tools.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import weather.forecast.data.tools.entity.XmWeatherModel;

public interface WeatherApi {

    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("locationKey") String locationKey, @Query("days") String day,@Query("appKey") String key, @Query("sign") String sign, @Query("isGlobal") String global, @Query("locale") String locale);

}
