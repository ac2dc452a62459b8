/*
 * Wraps a single GlobalPageSegue from the UI kit library, stored and returned by reference through
 * its getter and setter.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class QuickLoginResp extends BaseEntities{
    private GlobalPageSegue segue;

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }
}
