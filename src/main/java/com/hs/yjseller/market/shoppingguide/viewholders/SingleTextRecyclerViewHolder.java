/*
 * Adds one TextView to its item view when constructed. setData shows the material's title, or
 * empty text when there is no title, and applies the font colour when one is given.
 */
package com.hs.yjseller.market.shoppingguide.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.Util;

/**
 * One line of text on the category page (a section title), in the material's font colour.
 */
public class SingleTextRecyclerViewHolder extends SingleLineRecyclerViewHolder {
    private TextView textView;

    public SingleTextRecyclerViewHolder(View itemView, Context context) {
        super(itemView, context);
        textView = new TextView(context);
        ((ViewGroup) itemView).addView(textView);
    }

    public void setData(MaterialInfo info) {
        textView.setText(Util.isEmpty(info.getTitle()) ? "" : info.getTitle());
        // With no colour given, the reused TextView keeps whatever colour an earlier bind set.
        if (!Util.isEmpty(info.getFontColor())) {
            textView.setTextColor(Color.parseColor(info.getFontColor()));
        }
    }
}
