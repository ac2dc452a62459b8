/*
 * Plain holder for one entry of a custom dialog menu: its title, type, index and extra data
 * string, plus the order adapter it belongs to.
 */
package com.hs.yjseller.adapters;

//自定义对话框操作
class OrderMenuItem {
    final OrderAdapter adapter;
    public String title;
    public int    type;
    public int    index;
    public String data;
    
    OrderMenuItem(OrderAdapter adapter, String title, int type, int index, String data) {
        super();
        this.adapter = adapter;
        this.title = title;
        this.type = type;
        this.index = index;
        this.data = data;
    }
}
