package com.hs.yjseller.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.module.search.AttrValue;

/**
 * Single choice within the row: a tap checks the value (or clears it when it was checked), the
 * title turns red while a value is checked, and the value is reported to the ButtonClick.
 */
class PropertyValueClickListener implements View.OnClickListener {
    final PropertyView propertyView;
    final String attrId;
    final String attrName;

    PropertyValueClickListener(PropertyView propertyView, String attrId, String attrName) {
        this.propertyView = propertyView;
        this.attrId = attrId;
        this.attrName = attrName;
    }

    @Override
    public void onClick(View v) {
        TextView button = (TextView) v;
        boolean wasChecked = button.getCurrentTextColor() == Color.WHITE;
        ViewGroup row = (ViewGroup) v.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View cell = row.getChildAt(i);
            if (cell.getTag() instanceof AttrValue) {
                propertyView.switchBackground((TextView) cell, true);
            }
        }
        propertyView.switchBackground(button, wasChecked);
        propertyView.property.setTextColor(Color.parseColor(wasChecked ? "#666666" : "#ff534c"));
        if (propertyView.buttonClick != null) {
            AttrValue value = (AttrValue) v.getTag();
            propertyView.buttonClick.buttonRequest(value.getId(), value.getName(), attrId, attrName);
        }
    }
}
