/*
 * Popup activity that reads a login result from the "data" extra and shows its alert message in a
 * red-packet AlertDialog, closing itself when there is nothing to show. The positive button and
 * the cancel listener are always attached. The alert type picks the negative button: type 1 gets
 * one only when a gift is present, type 2 always gets one, and other positive types get none.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.app.AlertDialog;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.home.popmanager.base.BasePopDialog;
import com.hs.yjseller.utils.Util;

/**
 * 红包窗口
 *
 */
public class RedPackageDialog extends BasePopDialog {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeikeLogin login = (WeikeLogin) this.getIntent().getSerializableExtra("data");
        if (login == null){
            finish();
        }else {
            int type = login.getAlert_type();
            String msg = login.getAlert_message();
            Object gift = login.getGift();
            // An empty message or a type of zero or less closes the activity, and the return stops
            // the dialog from being built.
            if (Util.isEmpty(msg) || type <= 0) {
                finish();
                return;
            }
            // Stays 0 for types other than 1 and 2, for example 3, which skips the negative button
            // below.
            int negativeBtn = 0;
            switch (type) {
                case 1:
                    negativeBtn = R.string.nosave;
                    break;
                case 2:
                    negativeBtn = R.string.back_login;
                    break;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.redpacket).setMessage(msg).setPositiveButton(R.string.init_from_create, new RedPackagePositiveClickListener(this)).setOnCancelListener(new RedPackageCancelListener(this));
            if (negativeBtn > 0) {
                switch (type) {
                    case 1:
                        if (gift != null) {
                            builder.setNegativeButton(negativeBtn, new RedPackageNegativeClickListener(this, type));
                        }
                        break;
                    case 2:
                        builder.setNegativeButton(negativeBtn, new RedPackageNegativeTwoClickListener(this, type));
                        break;
                }
            }
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
