package com.hs.yjseller.module.earn.hairwindfall.search.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.adapters.ProsperShopV3Adapter;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;

/** Shops found by the earn search, drawn as the shop rows of ProsperShopV3Adapter over this adapter's list. */
public class GFShopSearchResultAdapter extends SearchResultAdapter<Shop> {
    private final ProsperShopV3Adapter rows;

    public GFShopSearchResultAdapter(Fragment fragment) {
        super(fragment);
        rows = new ProsperShopV3Adapter(fragment);
        rows.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rows.getView(position, convertView, parent);
    }
}
