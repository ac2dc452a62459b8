/*
 * Holds a table indexed by the ordinal of each ContactsBaseAdapter$Model constant: MODEL_FIREND
 * maps to 1, MODEL_PARTNER maps to 2, and every other ordinal reads 0.
 */
package com.hs.yjseller.adapters;

/**
 * Ordinal lookup table for switch statements over {@link ContactsBaseAdapter$Model}.
 */
class ContactsBaseAdapterSwitchMap {
	static final int[] $SwitchMap$com$hs$yjseller$adapters$ContactsBaseAdapter$Model =
			new int[ContactsBaseAdapter$Model.values().length];

	static {
		// Each entry is set in its own try, so a NoSuchFieldError for one constant leaves only
		// that slot at 0.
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
