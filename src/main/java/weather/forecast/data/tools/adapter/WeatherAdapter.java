/*
 * Binds each WeatherModel to an item_main1 row, filling three text views and one image view each
 * time BaseQuickAdapter calls convert for a row.
 */
package weather.forecast.data.tools.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.entity.WeatherModel;

public class WeatherAdapter extends BaseQuickAdapter<WeatherModel, BaseViewHolder> {

    public WeatherAdapter(List<WeatherModel> data) {
        super(R.layout.item_main1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherModel item) {
        // Temperature is held as text, so the degree-Celsius sign is appended here; the model
        // should store the number without a unit.
        helper.setText(R.id.tv_item1, item.getTemperature() + "℃");
        helper.setText(R.id.tv_item2, item.getTitle());
        helper.setText(R.id.tv_item3, item.getTime());
        // The icon field is passed as a resource id, so it must name a drawable.
        helper.setImageResource(R.id.iv_item1, item.getIcon());
    }

}
