/*
 * Data holder for one members reply. It holds a hint, the list of members and a quantity kept as a
 * string rather than a number.
 */
package com.hs.yjseller.module.menghead.bean;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class MembersInfo extends BaseEntities {
    private HintInfo hint;
    private List<Members> members;
    private String qty;

    public HintInfo getHint() {
        return hint;
    }

    public List<Members> getMembers() {
        return members;
    }

    public String getQty() {
        return qty;
    }
}
