package com.hs.yjseller.view.UIComponent;

import android.view.View;

/**
 * A click on a navigator cell reports its index and material (the tag pair); empty cells are
 * ignored.
 */
class NavigatorItemClickListener implements View.OnClickListener {
    final UINavigatorView navigatorView;

    NavigatorItemClickListener(UINavigatorView navigatorView) {
        this.navigatorView = navigatorView;
    }

    @Override
    public void onClick(View v) {
        Object[] tag = (Object[]) v.getTag();
        if (navigatorView.listener != null && tag[1] != null) {
            navigatorView.listener.onViewItemClick((Integer) tag[0], tag[1]);
        }
    }
}
