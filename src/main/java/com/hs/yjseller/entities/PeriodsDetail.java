/*
 * Serializable holder of a periods string, a long periodsId and a GlobalPageSegue. periodsId is
 * primitive and reads 0 until set. Java serialization of an instance succeeds only if the held
 * segue is null or itself serializable.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.io.Serializable;

public class PeriodsDetail implements Serializable {

   private String periods;
    private long periodsId;
    private GlobalPageSegue segue;

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }

    public long getPeriodsId() {
        return periodsId;
    }

    public void setPeriodsId(long periodsId) {
        this.periodsId = periodsId;
    }
}
