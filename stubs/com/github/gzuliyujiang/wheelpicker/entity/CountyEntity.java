// Stand-in for the picker's county entity (not served here).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
    public CountyEntity(String name) {
        super(name);
    }
}
