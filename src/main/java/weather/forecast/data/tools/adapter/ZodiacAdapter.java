/*
 * Binds each DataProvider to an xingzuo_cell row by copying its public fields title1, title2 and
 * title3 into the text views of the same names; BaseQuickAdapter calls convert once for each row
 * it shows.
 */
package weather.forecast.data.tools.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import weather.forecast.data.tools.R;
import weather.forecast.data.tools.model.DataProvider;

public class ZodiacAdapter extends BaseQuickAdapter<DataProvider, BaseViewHolder> {
    public ZodiacAdapter(List<DataProvider> date) {
        super(R.layout.xingzuo_cell, date);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataProvider item) {
        helper.setText(R.id.title1, item.title1);
        helper.setText(R.id.title2, item.title2);
        helper.setText(R.id.title3, item.title3);
    }
}
