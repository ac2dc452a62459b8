/*
 * Reply holding valid_num as text.
 */
package com.hs.yjseller.entities;

public class ShopCartNumResponse extends BaseEntities {
    private String valid_num;

    public String getValid_num() {
        return valid_num;
    }
}
