/*
 * Holds one int register value, written through its setter only.
 */
package com.hs.yjseller.entities;

public class QuickLogin extends BaseEntities {
    private int register;

    public void setRegister(int register) {
        this.register = register;
    }
}
