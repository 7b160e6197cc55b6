package weather.forecast.data.tools.activity;

import weather.forecast.data.tools.entity.XmWeatherModel;

/**
 * Current humidity of the saved city, on the real-time temperature screen's layout.
 */
public class ShiduActivity extends SswdActivity {

    /**
     * Shows "N%" on a gauge of 0 to 100.
     */
    @Override
    protected void showValue(XmWeatherModel.CurrentModel current) {
        String humidity = current.getHumidity().getValue();
        valueText.setText(humidity + "%");
        progressView.setMaxCount(100);
        progressView.setCurrentCount(Float.parseFloat(humidity));
    }
}
