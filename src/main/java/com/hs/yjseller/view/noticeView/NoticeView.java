/*
 * Shows an icon and one line of text for a list of notices, changing the text to the next notice
 * every INTERVAL milliseconds. The view itself is the Runnable it posts, so removeCallbacks(this)
 * cancels the rotation before it is set up again and when the view leaves the window. setAction
 * loads the icon, shows the first notice and rotates only when there are two or more notices; with
 * none, the view is gone. A click tells the listener and opens the page of the notice shown at
 * that moment.
 */
package com.hs.yjseller.view.noticeView;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.List;

/**
 * 通知栏: 左侧图标, 右侧轮流显示每条通知; 点击打开当前通知的页面
 */
public class NoticeView extends LinearLayout implements View.OnClickListener, Runnable {

    private static final int INTERVAL = 3000;

    private final ImageView iconView;
    private final TextView textView;
    private List<ActionItem> items;
    private int index;
    private OnNoticeViewClickListener onNoticeViewClickListener;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(10, 0, 10, 0);
        // Width 0 with weight 1 lets the text take all the room the icon leaves, and the end
        // ellipsis keeps it to one line.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setOnClickListener(this);
    }

    public void setOnNoticeViewClickListener(OnNoticeViewClickListener onNoticeViewClickListener) {
        this.onNoticeViewClickListener = onNoticeViewClickListener;
    }

    public void setAction(MultiActionItem multiActionItem) {
        // Cancels the rotation of the earlier list before the new one is read.
        removeCallbacks(this);
        items = multiActionItem == null ? null : multiActionItem.getActionItems();
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoaderUtil.displayImage(getContext(), multiActionItem.getIconUrl(), iconView);
        index = 0;
        showCurrent();
        if (items.size() > 1) {
            // A single notice is shown without rotation.
            postDelayed(this, INTERVAL);
        }
    }

    private void showCurrent() {
        String text = items.get(index).getText();
        // Notice text is parsed as HTML; a null text shows as empty.
        textView.setText(text == null ? "" : Html.fromHtml(text));
    }

    @Override
    public void run() {
        // Wraps round: with three notices the index goes 0, 1, 2, 0.
        index = (index + 1) % items.size();
        showCurrent();
        postDelayed(this, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts the rotation that onDetachedFromWindow stopped, and removing first
        // leaves only one pending. The index is kept, so it goes on from the notice last shown.
        removeCallbacks(this);
        if (items != null && items.size() > 1) {
            postDelayed(this, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    public void onClick(View v) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (onNoticeViewClickListener != null) {
            // The listener hears of the click before the page opens, even when the notice has no
            // action.
            onNoticeViewClickListener.onClickListener();
        }
        ActionItem item = items.get(index);
        if (item.getAction() != null) {
            new WebViewNativeMethodController(getContext(), null).segueAppSpecifiedPages(item.getAction().getSegue());
        }
    }

    public interface OnNoticeViewClickListener {
        void onClickListener();
    }
}
