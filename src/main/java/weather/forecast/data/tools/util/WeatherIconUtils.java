package weather.forecast.data.tools.util;

import weather.forecast.data.tools.R;

/**
 * Icon, background and Chinese name of a weather code of the standard table (0 晴 to 31 强沙尘暴,
 * and 53 霾); any other code gets the defaults.
 */
public class WeatherIconUtils {
    private static final String[] TITLES = {"晴", "多云", "阴", "阵雨", "雷阵雨", "雷阵雨伴有冰雹", "雨夹雪",
            "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "雾",
            "冻雨", "沙尘暴", "小到中雨", "中到大雨", "大到暴雨", "暴雨到大暴雨", "大暴雨到特大暴雨", "小到中雪",
            "中到大雪", "大到暴雪", "浮尘", "扬沙", "强沙尘暴"};
    /**
     * Kind of each code 0 to 31: 0 clear, 1 cloudy, 2 overcast, 3 rain, 4 snow, 5 fog, dust or haze.
     */
    private static final String KINDS = "01233343333334444453533333444555";
    private static final int[] ICONS = {R.drawable.ic_weather_sunny, R.drawable.ic_weather_cloudy,
            R.drawable.ic_weather_overcast, R.drawable.ic_weather_rain, R.drawable.ic_weather_snow,
            R.drawable.ic_weather_fog};
    private static final int[] BACKGROUNDS = {R.drawable.bg_weather_clear, R.drawable.bg_weather_cloud,
            R.drawable.bg_weather_cloud, R.drawable.bg_weather_rain, R.drawable.bg_weather_snow,
            R.drawable.bg_weather_fog};

    /**
     * The code as a number, or -1 when it is not one.
     */
    private static int parse(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Kind of the code, or -1 when it is not in the table.
     */
    private static int kind(String code) {
        int c = parse(code);
        if (c == 53) {
            return 5;
        }
        return c >= 0 && c < KINDS.length() ? KINDS.charAt(c) - '0' : -1;
    }

    public static int getIcon(String code) {
        int kind = kind(code);
        return kind < 0 ? R.drawable.ic_weather_unknown : ICONS[kind];
    }

    public static int getBackground(String code) {
        int kind = kind(code);
        return kind < 0 ? R.drawable.bg_weather_cloud : BACKGROUNDS[kind];
    }

    public static String getTitle(String code) {
        int c = parse(code);
        if (c == 53) {
            return "霾";
        }
        return c >= 0 && c < TITLES.length ? TITLES[c] : "未知";
    }
}
