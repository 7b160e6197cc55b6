/*
 * Gson fills these classes from the weather answer by field name, so each field name must match
 * its JSON key; the getters only read, and any key the answer lacks stays null. Current values and
 * air quality values are strings, so callers parse numbers themselves, as SswdActivity does with
 * Float.parseFloat. Daily forecasts pair a from and a to value for each day, while hourly
 * forecasts are plain value lists that start at pubTime.
 */
package weather.forecast.data.tools.entity;

import java.util.ArrayList;

/**
 * Weather of one city as the weather server's /wtr-v3/weather/all answers it, read by Gson.
 */
public class XmWeatherModel {
    /**
     * Read from the aqi key of the answer.
     */
    private ApiModel aqi;
    /**
     * Null when the answer has no current block; SswdActivity treats that as an error.
     */
    private CurrentModel current;
    private ForecastDailyModel forecastDaily;
    private ForecastHourlyModel forecastHourly;

    public ApiModel getAqi() {
        return aqi;
    }

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastDailyModel getForecastDaily() {
        return forecastDaily;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    /**
     * Air quality values as the server writes them, e.g. "35.8".
     */
    public static class ApiModel {
        private String co;
        private String no2;
        private String o3;
        private String pm10;
        private String pm25;
        private String so2;

        public String getCo() {
            return co;
        }

        public String getNo2() {
            return no2;
        }

        public String getO3() {
            return o3;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public String getSo2() {
            return so2;
        }
    }

    /**
     * weather is the weather code, e.g. "0" for 晴.
     */
    public static class CurrentModel {
        /**
         * The screens parse value as a float, so it holds a bare number with no unit.
         */
        private ValueUnitModel temperature;
        private ValueUnitModel humidity;
        private String weather;

        public ValueUnitModel getTemperature() {
            return temperature;
        }

        public ValueUnitModel getHumidity() {
            return humidity;
        }

        public String getWeather() {
            return weather;
        }
    }

    public static class ValueUnitModel {
        /**
         * Kept as a string even for numbers; callers parse it.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * One list entry a day, today first.
     */
    public static class ForecastDailyModel {
        /**
         * List position is the day: index 0 is today and index 1 is tomorrow.
         */
        private TemperatureModel temperature;
        /**
         * Daily chances as strings, one for each day in the value list.
         */
        private ValuesModel precipitationProbability;
        /**
         * Weather codes of each day in the same from/to form, from being the daytime code.
         */
        private TemperatureModel weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public ValuesModel getPrecipitationProbability() {
            return precipitationProbability;
        }

        public TemperatureModel getWeather() {
            return weather;
        }

        public static class TemperatureModel {
            /**
             * Gson builds this ArrayList from a JSON array of objects with from and to keys.
             */
            private ArrayList<ValueModel> value;

            public ArrayList<ValueModel> getValue() {
                return value;
            }

            public static class ValueModel {
                private String from;
                private String to;

                public String getFrom() {
                    return from;
                }

                public String getTo() {
                    return to;
                }
            }
        }
    }

    /**
     * One list entry an hour from pubTime on, e.g. "2026-12-16T22:00:00+08:00".
     */
    public static class ForecastHourlyModel {
        /**
         * value holds one string for each hour: entry 0 is at pubTime and each later entry is one
         * hour on.
         */
        private ValuesModel temperature;
        private ValuesModel weather;

        public ValuesModel getTemperature() {
            return temperature;
        }

        public ValuesModel getWeather() {
            return weather;
        }
    }

    public static class ValuesModel {
        /**
         * Kept as the server's string; nothing here parses it.
         */
        private String pubTime;
        private ArrayList<String> value;

        public String getPubTime() {
            return pubTime;
        }

        public ArrayList<String> getValue() {
            return value;
        }
    }
}
