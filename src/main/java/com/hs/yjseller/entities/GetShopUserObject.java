/*
 * Identifies one shop user by user_id, open_id and yunjie_id. The class offers setters only, so
 * any id left unset remains null.
 */
package com.hs.yjseller.entities;

public class GetShopUserObject extends BaseEntities {
    private String user_id;
    private String open_id;
    private String yunjie_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setYunjie_id(String yunjie_id) {
        this.yunjie_id = yunjie_id;
    }
}
