/*
 * Caches the title of one menu row in CloudGoodTypeMenuAdapter's goods type list.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

/**
 * 商品类型的ViewHolder
 */
class CloudGoodTypeMenuViewHolder {
    final CloudGoodTypeMenuAdapter adapter;
    TextView title;

    CloudGoodTypeMenuViewHolder(CloudGoodTypeMenuAdapter adapter){
        this.adapter = adapter;
    }
}
