/*
 * Resolves the tapped position through the parent view, which counts list headers, so the item
 * matches the row that was touched.
 */
package com.hs.yjseller.easemob;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp;

/** A registered shop's row opens its profile; header and invite rows do nothing. */
class ContactListItemClickListener implements AdapterView.OnItemClickListener {
    final IMContactActivity activity;

    ContactListItemClickListener(IMContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Only a RegisterShop opens a profile, with both its shop id and nickname; rows of any
        // other type fall through with no effect.
        if (item instanceof CheckMobileIsRegisterResp.RegisterShop) {
            CheckMobileIsRegisterResp.RegisterShop shop = (CheckMobileIsRegisterResp.RegisterShop) item;
            PersonalInfoActivity.startActivity(activity, shop.getShopId(), shop.getNickname());
        }
    }
}
