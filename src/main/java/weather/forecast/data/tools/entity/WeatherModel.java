/*
 * Mutable bean for one weather row: temperature, time and title strings and the int icon that
 * WeatherAdapter shows, plus the int fields bg and mtqicon and the strings from, to, mfrom and
 * mto.
 */
package weather.forecast.data.tools.entity;

public class WeatherModel {
    private String from;
    private int bg;
    /**
     * WeatherAdapter passes icon to setImageResource, so it must hold a drawable resource id.
     */
    private int icon;
    private int mtqicon;
    private String mfrom;
    private String mto;
    /**
     * Kept as text without a unit, since WeatherAdapter appends the degree-Celsius sign itself.
     */
    private String temperature;
    private String time;
    private String title;
    private String to;

    public int getBg() {
        return bg;
    }

    public String getFrom() {
        return from;
    }

    public int getIcon() {
        return icon;
    }

    public String getMfrom() {
        return mfrom;
    }

    public String getMto() {
        return mto;
    }

    /**
     * getMtq and setMtq read and write the field mtqicon.
     */
    public int getMtq() {
        return mtqicon;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTo() {
        return to;
    }

    public void setBg(int i) {
        bg = i;
    }

    public void setFrom(String str) {
        from = str;
    }

    public void setIcon(int i) {
        icon = i;
    }

    public void setMfrom(String str) {
        mfrom = str;
    }

    public void setMto(String str) {
        mto = str;
    }

    public void setMtq(int i) {
        mtqicon = i;
    }

    public void setTemperature(String str) {
        temperature = str;
    }

    public void setTime(String str) {
        time = str;
    }

    public void setTitle(String str) {
        title = str;
    }

    public void setTo(String str) {
        to = str;
    }
}
