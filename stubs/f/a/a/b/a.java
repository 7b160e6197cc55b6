// Stand-in for the province/city picker dialog (not served here).
package f.a.a.b;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Arrays;

import f.a.a.b.i.b;
import f.a.a.b.i.c;
import f.a.a.b.i.f_2;

/**
 * Picks a province, then one of its cities, from a small built-in list.
 */
public class a {
    /**
     * Each row: the province, then its cities.
     */
    private static final String[][] ADDRESSES = {
            {"北京", "北京"}, {"上海", "上海"}, {"广东", "广州", "深圳"}, {"海南", "海口", "三沙"}};

    private final Activity activity;
    private Listener listener;

    public interface Listener {
        /**
         * The district is named after the city.
         */
        void onPicked(f_2 province, b city, c district);
    }

    public a(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only mode 1 (province and city) exists here, so the mode is not kept.
     */
    public void C(int mode) {
    }

    public void F(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] provinces = new String[ADDRESSES.length];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = ADDRESSES[i][0];
        }
        new AlertDialog.Builder(activity).setItems(provinces, (dialog, p) -> {
            String[] cities = Arrays.copyOfRange(ADDRESSES[p], 1, ADDRESSES[p].length);
            new AlertDialog.Builder(activity).setItems(cities, (d, i) -> listener.onPicked(
                    new f_2(provinces[p]), new b(cities[i]), new c(cities[i]))).show();
        }).show();
    }
}
