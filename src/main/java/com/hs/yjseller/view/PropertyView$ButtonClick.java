/*
 * Callback interface that takes an attribute id, name, class id and value.
 */
package com.hs.yjseller.view;

public interface PropertyView$ButtonClick {
    void buttonRequest(String attrId, String attrName, String classId, String value);
}
