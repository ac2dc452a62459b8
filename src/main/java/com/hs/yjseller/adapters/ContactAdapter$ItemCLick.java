/*
 * Declares callbacks for a clicked item, one carrying an invite flag.
 */
package com.hs.yjseller.adapters;

public interface ContactAdapter$ItemCLick {
    void onRegisterClick(Object info);

    void onUnRegisterClick(Object item, boolean isInvite);
}
