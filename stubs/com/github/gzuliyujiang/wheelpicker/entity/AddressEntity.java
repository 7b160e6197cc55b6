// Stand-in for the picker's named base of its province, city and county entities (not served here).
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * A place of the address picker; getName() gives its name.
 */
class AddressEntity {
    private final String name;

    AddressEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
