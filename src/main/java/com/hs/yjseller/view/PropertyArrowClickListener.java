/*
 * Sends taps to the PropertyView's showOrHidePropertyList, passing it the TextView with id
 * property_arrow_all, which is looked up again on each tap.
 */
package com.hs.yjseller.view;

import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;

class PropertyArrowClickListener implements View.OnClickListener {
    final PropertyView propertyView;

    PropertyArrowClickListener(PropertyView propertyView) {
        this.propertyView = propertyView;
    }

    @Override
    public void onClick(View v) {
        propertyView.showOrHidePropertyList((TextView) propertyView.findViewById(R.id.property_arrow_all));
    }
}
