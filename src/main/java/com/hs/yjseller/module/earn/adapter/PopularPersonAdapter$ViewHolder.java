/*
 * Holds the views of one popular-person row, so PopularPersonAdapter looks them up once per
 * inflated row and gets them back from the row's tag when the row is recycled. The constructor
 * binds the owning adapter and sets every view field to null.
 */
package com.hs.yjseller.module.earn.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @Description 人气榜 ViewHolder
 */
public class PopularPersonAdapter$ViewHolder {
    public ImageView img_popular_person;
    public TextView tv_person_name;
    public TextView tv_person_title;
    public ImageView iv_label_is_v;
    public TextView tv_partner_cnt;
    public RelativeLayout layout_add_friend;
    public TextView tv_add_friend;
    public TextView tv_self_introduce;
    public LinearLayout layout_father_label;
    public LinearLayout layout_label_1;
    public ImageView img_enter_shop;
    public LinearLayout layout_shop_goods_h;
    public RelativeLayout layout_full_bottom;
    final PopularPersonAdapter adapter;

    /**
     * Fields stay null until getView fills them from the inflated layout. setGoodsView later
     * replaces layout_label_1 with a freshly built line, so after the first bind that field no
     * longer points at the inflated view.
     */
    public PopularPersonAdapter$ViewHolder(PopularPersonAdapter adapter) {
        this.adapter = adapter;
        this.img_popular_person = null;
        this.tv_person_name = null;
        this.tv_person_title = null;
        this.iv_label_is_v = null;
        this.tv_partner_cnt = null;
        this.layout_add_friend = null;
        this.tv_add_friend = null;
        this.tv_self_introduce = null;
        this.layout_father_label = null;
        this.layout_label_1 = null;
        this.layout_shop_goods_h = null;
        this.img_enter_shop = null;
        this.layout_full_bottom = null;
    }
}
