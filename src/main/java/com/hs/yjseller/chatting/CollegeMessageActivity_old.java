/*
 * Inbox screen with a plain ListView and a VShopMessageAdapter; init sizes the title bar buttons
 * and attaches an adapter without loading any items. The generated subclass binds the views and
 * then calls init.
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

/**
 * 大学堂推送广告消息收件箱
 */
@Deprecated
public class CollegeMessageActivity_old extends BaseActivity {
    ListView listView;
    private VShopMessageAdapter adapter;
    private List<VShopMessageObject> list = new ArrayList<VShopMessageObject>();
    TextView titleTxtView;
    Button rightBtn;

    Button backBtn;

    /**
     * backBtn, rightBtn and listView must be bound before this runs, since all three are used
     * without null checks.
     */
    void init() {
        initTitleLayout();
        adapter = new VShopMessageAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initTitleLayout() {
        // Width is set to wrap content before the text is set and the button measured, so the
        // measured width fits the new label; the back and right buttons then both get that fixed
        // width.
        backBtn.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        backBtn.setText("消息(23)");
        ViewUtils.measureView(backBtn);
        backBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
        rightBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
    }

    void common_toplayout_left() {
        finish();
    }
}
