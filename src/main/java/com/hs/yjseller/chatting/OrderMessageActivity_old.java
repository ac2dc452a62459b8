/*
 * Shows a ListView backed by a VShopMessageAdapter under a title bar whose back and right buttons
 * are given the same width. init lays out the title bar first and then attaches the adapter; the
 * back action finishes the activity.
 */
package com.hs.yjseller.chatting;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.adapters.VShopMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity_old extends BaseActivity {
    private List<VShopMessageObject> list = new ArrayList();
    private VShopMessageAdapter adapter;

    ListView listView;
    TextView titleTxtView;
    Button backBtn;
    Button rightBtn;

    void common_toplayout_left() {
        finish();
    }

    void init() {
        initTitleLayout();
        adapter = new VShopMessageAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initTitleLayout() {
        backBtn.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The text is set before measuring, so the measured width reflects this label.
        backBtn.setText("消息(23)");
        ViewUtils.measureView(backBtn);
        // Both buttons take the width measured for backBtn under WRAP_CONTENT, so the right button
        // always matches the back button's width.
        backBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
        rightBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
    }
}
