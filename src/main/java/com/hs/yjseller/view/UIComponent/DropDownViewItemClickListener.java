package com.hs.yjseller.view.UIComponent;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking an entry closes the drop-down and hands its position to the screen that shows it, when that
 * screen listens for picks.
 */
class DropDownViewItemClickListener implements AdapterView.OnItemClickListener {
    final DropDownView dropDownView;

    DropDownViewItemClickListener(DropDownView dropDownView) {
        this.dropDownView = dropDownView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dropDownView.popupWindow != null) {
            dropDownView.popupWindow.dismiss();
        }
        if (dropDownView.context instanceof DropDownView$OnDropDownViewClickListener) {
            ((DropDownView$OnDropDownViewClickListener) dropDownView.context).onClick(position);
        }
    }
}
