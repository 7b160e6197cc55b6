package weather.forecast.data.tools.entity;

public class ApiConfig {
    /**
     * baseUrl ends in a slash and the paths start without one.
     */
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
