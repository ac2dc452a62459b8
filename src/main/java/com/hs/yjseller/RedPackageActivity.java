/*
 * Shows a one-off alert built from a WeikeLogin passed in the starting Intent, then finishes.
 * onCreate closes at once when the login is missing, its alert message is empty or its alert type
 * is not positive. Otherwise it shows a dialog whose OK button, and an optional second button
 * chosen by alert type, each just finish the activity.
 */
package com.hs.yjseller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.utils.Util;

public class RedPackageActivity extends BaseActivity {

    public static void startActivity(Context context, WeikeLogin login) {
        Intent intent = new Intent(context,RedPackageActivity.class);
        intent.putExtra("login",login);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeikeLogin login = (WeikeLogin) this.getIntent().getSerializableExtra("login");
        if (login == null) {
            finish();
        } else {
            int type = login.getAlert_type();
            String msg = login.getAlert_message();
            Object compen = login.getGift();
            // An alert type of 0 or below, or an empty message, means there is nothing to show, so
            // no dialog is built.
            if (Util.isEmpty(msg) || type <= 0) {
                finish();
                return;
            }
            // Maps alert type to the second button's label: 1 gives i_know, 2 gives look_now, and
            // any other positive type leaves 0, so only the OK button appears.
            int buttonResId = 0;
            switch (type) {
                case 1:
                    buttonResId = R.string.i_know;
                    break;
                case 2:
                    buttonResId = R.string.look_now;
                    break;
                default:
                    break;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.tip).setMessage(msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            if (buttonResId > 0) {
                switch (type) {
                    case 1:
                        // Type 1 adds its button only when the login carries a gift. For example,
                        // type 1 with no gift yields a dialog with OK alone, while type 2 always
                        // gets the look_now button.
                        if (compen != null) {
                            builder.setNegativeButton(buttonResId, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                        break;
                    case 2:
                        builder.setNegativeButton(buttonResId, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
            builder.create().show();
        }
    }
}
