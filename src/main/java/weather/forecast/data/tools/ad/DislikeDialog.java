/*
 * Custom dislike dialog for express ads. It flattens the ad's filter words, including nested
 * second-level options, into one list and shows each word as a centered text row in the layout's
 * dislike list view. A tap closes the dialog and passes the chosen word to the registered
 * listener. The SDK drives it through the abstract base, where getLayoutId and
 * getTTDislikeListViewIds name the layout and list view to use, and AdManager creates it with the
 * current activity and attaches it to a banner ad.
 */
package weather.forecast.data.tools.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.data.tools.R;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    /**
     * Built at construction and holds only leaf words; a word with second options is replaced by
     * its flattened options.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    /**
     * Null until set, in which case a tap only dismisses the dialog.
     */
    private FilterSelectListener listener;

    public interface FilterSelectListener {
        /**
         * DialogItem选中回调
         */
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface DismissCallback {
    }

    /**
     * 设置picker选中回调
     */
    public void setOnFilterSelectListener(FilterSelectListener listener) {
        this.listener = listener;

    }

    public void setDismissCallback(DismissCallback callback) {

    }

    /**
     * dislikeInfo must be non-null, because its filter words and prompt are read here.
     */
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Returning null supplies no custom layout parameters.
        return null;
    }

    /**
     * 当前传入R.id.lv_dislike_custom
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This ID must match one returned by getTTDislikeListViewIds and must exist in the
        // dlg_dislike_custom layout.
        TTDislikeListView lv = findViewById(R.id.lv_dislike_custom);
        FilterWordAdapter adapter = new FilterWordAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The dialog is dismissed before the listener runs.
                DislikeDialog.this.dismiss();
                if (listener != null) {
                    FilterWord filterWord = null;
                    try {
                        // A failed cast or lookup leaves filterWord null, and the listener still
                        // receives it.
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignore) {
                    }
                    listener.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    /**
     * 将带二级选项的FilterWord展开为平铺列表
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord word : filterWords) {
                if (word.hasSecondOptions()) {
                    List<FilterWord> secondWords = word.getOptions();
                    List<FilterWord> flattenWords = this.flattenFilterWords(secondWords);
                    result.addAll(flattenWords);
                } else {
                    result.add(word);
                }
            }
        }
        return result;
    }

    class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the ID, so rows carry no stable IDs.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);

            // A new TextView is built for every row and convertView is ignored; the padding is 40
            // px on all sides.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
