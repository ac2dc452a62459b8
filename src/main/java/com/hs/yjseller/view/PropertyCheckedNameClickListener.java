package com.hs.yjseller.view;

import android.view.View;

/**
 * Tapping the chosen value goes back to the row of values.
 */
class PropertyCheckedNameClickListener implements View.OnClickListener {
    final PropertyView propertyView;

    PropertyCheckedNameClickListener(PropertyView propertyView) {
        this.propertyView = propertyView;
    }

    @Override
    public void onClick(View v) {
        propertyView.checkedProperty.setVisibility(View.GONE);
        propertyView.checkedDefault.setVisibility(View.VISIBLE);
    }
}
