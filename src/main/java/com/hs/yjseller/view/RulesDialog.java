/*
 * Builds its whole layout in code, with no window title bar. The button's listener only calls
 * callBack.next with this dialog, so closing it is left to the callback.
 */
package com.hs.yjseller.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 活动规则弹窗: 规则文字 (可滚动) 和一个确定按钮, 按钮交给 CallBack.next 处理
 */
public class RulesDialog extends Dialog {

    private final TextView contentView;

    public RulesDialog(Context context, final CallBack callBack) {
        super(context);
        // requestWindowFeature has to run before setContentView; Android throws if it is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(30, 30, 30, 30);
        TextView titleView = new TextView(context);
        titleView.setText("活动规则");
        titleView.setTextSize(16);
        root.addView(titleView);
        ScrollView scrollView = new ScrollView(context);
        contentView = new TextView(context);
        scrollView.addView(contentView);
        // Height 0 with weight 1 gives the scroll area whatever space the title and button leave,
        // so long rules scroll instead of pushing the button off screen.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button button = new Button(context);
        button.setText("我知道了");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.next(RulesDialog.this);
            }
        });
        root.addView(button);
        setContentView(root);
    }

    public void setContent(String content) {
        // Content is parsed as HTML. A null value shows empty text instead of being passed to
        // Html.fromHtml.
        contentView.setText(content == null ? "" : Html.fromHtml(content));
    }

    public interface CallBack {
        void next(Dialog dialog);
    }
}
