package weather.forecast.data.tools.entity;

public class ApiConfig {
    /**
     * baseUrl ends in a slash and the paths start without one.
     */
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
    /**
     * Host of the weather screens' WeatherApi; the system property weather.baseUrl replaces it.
     */
    public static final String weatherBaseUrl = System.getProperty("weather.baseUrl", "https://weatherapi.market.xiaomi.com");
}
