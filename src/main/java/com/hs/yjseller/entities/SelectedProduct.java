/*
 * A product row with id, title, image, stock and sales count, all as strings, plus a clicked flag.
 * Both constructors set clicked to false. Only the second constructor fills the text fields, and
 * the no-argument one leaves them null.
 */
package com.hs.yjseller.entities;

public class SelectedProduct{

    /**
     * Package-private fields, so other classes in the same package can read or write them
     * directly, bypassing the setters.
     */
    String id;
    String title;
    String index_img;
    String stock;
    String sales_num;
    /**
     * Starts false in both constructors and changes only through setClicked.
     */
    boolean clicked;
    public SelectedProduct(){
        clicked = false;
    }
    public SelectedProduct(String id, String title, String index_img, String stock, String sales_num){
        this.id = id;
        this.title = title;
        this.index_img = index_img;
        this.stock = stock;
        this.sales_num = sales_num;
        clicked = false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndex_img() {
        return index_img;
    }

    public void setIndex_img(String index_img) {
        this.index_img = index_img;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSales_num() {
        return sales_num;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
