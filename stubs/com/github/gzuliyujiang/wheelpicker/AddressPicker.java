// Stand-in for the province/city picker dialog (not served here).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Arrays;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * Picks a province, then one of its cities, from a small built-in list.
 */
public class AddressPicker {
    /**
     * Each row: the province, then its cities.
     */
    private static final String[][] ADDRESSES = {
            {"北京", "北京"}, {"上海", "上海"}, {"广东", "广州", "深圳"}, {"海南", "海口", "三沙"}};

    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only mode 1 (province and city) exists here, so the mode is not kept.
     */
    public void setAddressMode(int mode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] provinces = new String[ADDRESSES.length];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = ADDRESSES[i][0];
        }
        new AlertDialog.Builder(activity).setItems(provinces, (dialog, p) -> {
            String[] cities = Arrays.copyOfRange(ADDRESSES[p], 1, ADDRESSES[p].length);
            new AlertDialog.Builder(activity).setItems(cities, (d, i) -> listener.onAddressPicked(
                    new ProvinceEntity(provinces[p]), new CityEntity(cities[i]), new CountyEntity(cities[i])))
                    .show();
        }).show();
    }
}
