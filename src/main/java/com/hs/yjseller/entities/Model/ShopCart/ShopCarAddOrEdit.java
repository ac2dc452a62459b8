/*
 * Request body for adding or editing cart entries: it groups ShopCar lines under one wid, a
 * from_where value and an int operation_type. Lines are added one at a time through addShopCar, or
 * a whole list is handed to setCart_data, which replaces any lines added before.
 */
package com.hs.yjseller.entities.Model.ShopCart;

import com.hs.yjseller.entities.BaseEntities;

import java.util.ArrayList;

public class ShopCarAddOrEdit extends BaseEntities {
    private String wid = null;
    /**
     * Defaults to "1", unlike the other reference fields, which start null.
     */
    private String from_where = "1";
    private ArrayList<ShopCar> cart_data = null;
    /**
     * An int with no initializer, so it reads 0 until setOperation_type is called.
     */
    private int operation_type;

    public String getWid() {
        return this.wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getFrom_where() {
        return this.from_where;
    }

    public void setFrom_where(String from_where) {
        this.from_where = from_where;
    }

    public ArrayList<ShopCar> getCart_data() {
        return this.cart_data;
    }

    public void setCart_data(ArrayList<ShopCar> cart_data) {
        this.cart_data = cart_data;
    }

    /**
     * Creates the list on the first call, so a fresh object can take its first line without
     * setCart_data. Duplicates are kept because ArrayList.add never rejects one; for example, two
     * calls with the same ShopCar leave that object in cart_data twice.
     */
    public void addShopCar(ShopCar shopCar) {
        if (this.cart_data == null) {
            this.cart_data = new ArrayList<>();
        }
        this.cart_data.add(shopCar);
    }

    public int getOperation_type() {
        return this.operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }
}
