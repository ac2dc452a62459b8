/*
 * Builds the same ordinal-to-case table for ContactsBaseAdapter$Model: MODEL_FIREND maps to 1,
 * MODEL_PARTNER maps to 2, and any other ordinal reads 0.
 */
package com.hs.yjseller.adapters;

/**
 * Ordinal lookup table for switch statements over {@link ContactsBaseAdapter$Model}.
 */
class ContactsBaseAdapterSwitchMapAlt {
    /**
     * The array is sized from values().length, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$hs$yjseller$adapters$ContactsBaseAdapter$Model =
            new int[ContactsBaseAdapter$Model.values().length];

    static {
        // A NoSuchFieldError for a missing constant is swallowed, which leaves that slot at 0, so
        // a lookup on it matches no case.
        try {
            $SwitchMap$com$hs$yjseller$adapters$ContactsBaseAdapter$Model[ContactsBaseAdapter$Model.MODEL_FIREND.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$com$hs$yjseller$adapters$ContactsBaseAdapter$Model[ContactsBaseAdapter$Model.MODEL_PARTNER.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
    }

}
