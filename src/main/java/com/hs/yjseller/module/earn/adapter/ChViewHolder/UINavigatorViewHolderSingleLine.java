/*
 * Binds a navigator material to the row's navigator view and sets the click listener on what
 * setNavigator returns, in the same chain. Each tapped icon then reaches onItemClick through
 * NavigatorClickListener.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.UINavigatorView;

/** A grid of navigation icons; a tapped icon opens its segue. */
public class UINavigatorViewHolderSingleLine extends SingleLineRecyclerViewHolder {
    private UINavigatorView navigatorView;

    public UINavigatorViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        navigatorView = (UINavigatorView) itemView.findViewById(R.id.ui_navigator_view);
    }

    public void setUiNavigatorView(MaterialInfo materialInfo) {
        // A new listener is made on each bind, replacing the one from the previous bind.
        navigatorView.setNavigator(materialInfo).setOnViewItemClickListener(new NavigatorClickListener(this));
    }
}
