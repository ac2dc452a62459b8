/*
 * Set-only holder of a master shop id, the shelves and is_continue_sync strings, and a list of
 * goods ids. Without getters, its fields can be read from outside only by reflection.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class SyncMasterGoodsParam extends BaseEntities {
    private String master_shop_id;
    private String shelves;
    private String is_continue_sync;
    private List<String> goods_ids;

    public void setMaster_shop_id(String master_shop_id) {
        this.master_shop_id = master_shop_id;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public void setIs_continue_sync(String is_continue_sync) {
        this.is_continue_sync = is_continue_sync;
    }

    /**
     * The list is stored as passed rather than copied, so any edits the caller makes to it
     * afterwards are seen here.
     */
    public void setGoods_ids(List<String> goods_ids) {
        this.goods_ids = goods_ids;
    }
}
