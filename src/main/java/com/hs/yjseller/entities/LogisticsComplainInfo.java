/*
 * Represents one selectable complaint type. typeValue and typeName are read-only, while checked
 * can be toggled and starts false.
 */
package com.hs.yjseller.entities;

public class LogisticsComplainInfo extends BaseEntities {
    private boolean checked;
    private String typeValue;
    private String typeName;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getTypeName() {
        return typeName;
    }
}
