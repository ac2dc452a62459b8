/*
 * Holds a lookup table from Constants.GoodsType ordinals to the case numbers 1 to 8, one for each
 * group type listed below. The table is filled once, in the static initializer, when the class is
 * first used. Goods types not listed keep 0.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.common.Constants;

class GoodsTypeSwitchMap {
    /**
     * Sized to the number of GoodsType constants, so every ordinal has a slot. Slots default to 0,
     * meaning no mapped case.
     */
    static final int[] $SwitchMap$com$hs$yjseller$common$Constants$GoodsType = new int[Constants.GoodsType.values().length];

    static {
        // Each assignment sits in its own try. If a listed constant is missing from the GoodsType
        // loaded at run time, the NoSuchFieldError only leaves that slot unset, and the other
        // entries are still filled.
        try {
            // The numbers follow the order of this list, not the ordinals. For example, if
            // TYPE_TUANGOU had ordinal 4, slot 4 would hold 1.
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_TUANGOU.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {

        }

        try {
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_NEW_USER_GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {

        }

        try {
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_ONE_GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {

        }

        try {
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_SECKILL_GROUP.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) {

        }

        try {
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_OVERSEAS_GROUP.ordinal()] = 5;
        } catch (NoSuchFieldError ignore) {

        }

        try {
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_SUPER_GROUP.ordinal()] = 6;
        } catch (NoSuchFieldError ignore) {

        }

        try {
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_FREE_GROUP.ordinal()] = 7;
        } catch (NoSuchFieldError ignore) {

        }

        try {
            $SwitchMap$com$hs$yjseller$common$Constants$GoodsType[Constants.GoodsType.TYPE_TRIAL_GROUP.ordinal()] = 8;
        } catch (NoSuchFieldError ignore) {

        }

    }
}
