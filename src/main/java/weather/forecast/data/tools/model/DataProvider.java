package weather.forecast.data.tools.model;

/**
 * One row of ZodiacAdapter: three titles side by side.
 */
public class DataProvider {
    public String title1;
    public String title2;
    public String title3;

    public DataProvider(String title1, String title2, String title3) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }
}
