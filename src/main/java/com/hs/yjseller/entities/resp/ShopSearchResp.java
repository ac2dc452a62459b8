/*
 * Read-only ArrayList of Shop results. The getter returns the stored list itself, so a caller's
 * edits change this response.
 */
package com.hs.yjseller.entities.resp;

import java.util.ArrayList;
import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.Shop;
import java.util.List;

public class ShopSearchResp extends BaseEntities {
    private ArrayList<Shop> data;

    public ArrayList<Shop> getData() {
        return data;
    }
}
