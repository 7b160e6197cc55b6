// Stand-in for the picker's province entity (not served here).
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity extends AddressEntity {
    public ProvinceEntity(String name) {
        super(name);
    }
}
