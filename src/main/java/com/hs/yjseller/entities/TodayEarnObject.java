/*
 * Read-only holder of a float amount and a GlobalPageSegue. Until they are filled elsewhere, these
 * are 0 and null.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

public class TodayEarnObject extends BaseEntities {
    private float amount;
    private GlobalPageSegue segue;

    public float getAmount() {
        return amount;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }
}
