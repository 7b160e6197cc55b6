package weather.forecast.data.tools.common;

import android.app.Application;

import rxhttp.wrapper.param.RxHttp;

import weather.forecast.data.tools.entity.ApiConfig;

public final class AppInitializer {

    /**
     * Points the request chain at the system property api.baseUrl, else at ApiConfig.baseUrl.
     */
    public static void init(Application app) {
        RxHttp.setDomain(System.getProperty("api.baseUrl", ApiConfig.baseUrl));
    }

}
