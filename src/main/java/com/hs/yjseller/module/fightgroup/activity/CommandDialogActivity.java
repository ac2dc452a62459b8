package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.CommandDialog;
import com.hs.yjseller.common.IConstants;

/**
 * The command dialog screen opened from a goods detail; CommandDialog reads its bean from "data".
 */
public class CommandDialogActivity extends CommandDialog {
    public static final String KEY_COMMAND_DIALOG = "data";
    public static final String KEY_SEGUE = IConstants.SEGUE;
}
