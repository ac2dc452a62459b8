/*
 * Channel marker with a name pn and an index; the index is set only by the two-argument
 * constructor and has no getter.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.component;

import com.wellatra.library.groups.uikit.base.BaseObject;

public class MkChannel extends BaseObject {
    private String pn;
    private int index;

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public MkChannel() {
    }

    public MkChannel(String pn, int index) {
        this.pn = pn;
        this.index = index;
    }
}
