package com.hs.yjseller.utils;

import android.content.Context;

import com.hs.yjseller.shopmamager.GoodsManagerActivity;

public class OpenAgent {

    /** Opens the shop's goods management on its goods on sale, or on the goods off the shelves. */
    public static void goGoodsFragment(Context context, boolean onShelves) {
        if (onShelves) {
            GoodsManagerActivity.startActivity(context);
        } else {
            GoodsManagerActivity.startActivityNoShelves(context);
        }
    }
}
