package com.hs.yjseller.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.view.CustomDialog;

/**
 * Bottom sheet with the ways to invite a partner. A tap on a way reports its share type (its
 * index in SHARE_TYPES: 0 link, 1 QR code) to the context and closes the sheet; 取消 only closes.
 */
public class InvitePartnerDialog extends CustomDialog implements View.OnClickListener {

    public interface onDialogClickListener {
        void share(int shareType);
    }

    private static final String[] SHARE_TYPES = {"邀请链接", "邀请二维码"};

    private final onDialogClickListener listener;

    public InvitePartnerDialog(Context context) {
        super(context);
        listener = (onDialogClickListener) context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i <= SHARE_TYPES.length; i++) {
            TextView item = new TextView(context);
            item.setText(i < SHARE_TYPES.length ? SHARE_TYPES[i] : "取消");
            item.setTag(i);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setPadding(0, DisplayUtil.dip2px(context, 14), 0, DisplayUtil.dip2px(context, 14));
            item.setOnClickListener(this);
            layout.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        int type = (Integer) v.getTag();
        dismiss();
        if (type < SHARE_TYPES.length) {
            listener.share(type);
        }
    }
}
