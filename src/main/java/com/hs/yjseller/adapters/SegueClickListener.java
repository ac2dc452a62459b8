/*
 * Follows a brand item's segue when tapped. A segue given through setSegue is used directly.
 * Otherwise the segue is looked up in the adapter's list at the stored position. Nothing happens
 * if the list is null or empty, or if the item has no segue.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.ActivityMeterials;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

class SegueClickListener implements View.OnClickListener {
    final FragmentBrandAdapter adapter;
    private GlobalPageSegue segue;
    private int position;

    SegueClickListener(FragmentBrandAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }

    @Override
    public void onClick(View v) {
        if (segue != null) {
            new WebViewNativeMethodController(adapter.context,
                    null).segueAppSpecifiedPages(segue);
        } else {
            if (null != adapter.list && adapter.list.size() > 0) {
                // position must lie within the list and its entry must be an ActivityMeterials, or
                // get or the cast throws.
                ActivityMeterials item = (ActivityMeterials) adapter.list.get(position);
                // The looked-up segue is kept in the field, so later clicks use it directly and
                // skip the list even if the list changes.
                segue = item.getSegue();
                if (segue != null) {
                    new WebViewNativeMethodController(adapter.context,
                            null).segueAppSpecifiedPages(segue);

                }
            }
        }
    }
}
