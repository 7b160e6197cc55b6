// Stand-in for the picker's city entity (not served here).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity extends AddressEntity {
    public CityEntity(String name) {
        super(name);
    }
}
