/*
 * Holds one int setting, is_move_master_all_goods, which can be read and written and is 0 until
 * set.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class ClientConfig extends BaseEntities {
    private int is_move_master_all_goods;

    public void setIs_move_master_all_goods(int is_move_master_all_goods) {
        this.is_move_master_all_goods = is_move_master_all_goods;
    }

    public int getIs_move_master_all_goods() {
        return is_move_master_all_goods;
    }
}
