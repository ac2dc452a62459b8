package com.hs.yjseller.view;

/**
 * A value in the expanded rows behaves like one in the first row.
 */
class PropertyHiddenValueClickListener extends PropertyValueClickListener {

    PropertyHiddenValueClickListener(PropertyView propertyView, String attrId, String attrName) {
        super(propertyView, attrId, attrName);
    }
}
