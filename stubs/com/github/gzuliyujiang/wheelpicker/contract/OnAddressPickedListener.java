// Stand-in for the picker's listener (not served here).
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface OnAddressPickedListener {
    /**
     * The county is named after the city.
     */
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
