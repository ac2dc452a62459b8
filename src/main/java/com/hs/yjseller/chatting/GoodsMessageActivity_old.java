/*
 * Sets up a message screen with a back button, a title, a right button and a list bound to an
 * empty VShopMessageAdapter. init sizes the title-bar buttons and attaches the adapter. The view
 * fields are expected to be assigned before init is called, since it reads them straight away.
 */
package com.hs.yjseller.chatting;

import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.adapters.VShopMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.VShopMessageObject;
import com.hs.yjseller.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsMessageActivity_old extends BaseActivity{
    Button backBtn;
    
    TextView titleTxtView;
    
    Button rightBtn;

    void common_toplayout_left(){
        this.finish();
    }
    
    ListView listView;
    
    
    /**
     * This list starts empty and is never handed to the adapter in this file.
     */
    private List<VShopMessageObject> list = new ArrayList<VShopMessageObject>();
    private VShopMessageAdapter adapter;

    void init() {
        initTitleLayout();
        adapter = new VShopMessageAdapter(this);
        listView.setAdapter(adapter);
        
        
    }
    
    private void initTitleLayout() {
        // Setting WRAP_CONTENT before measuring lets the measured width reflect the new text, not
        // an old fixed width.
        backBtn.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        backBtn.setText("消息(23)");
        ViewUtils.measureView(backBtn);
        // The back button is pinned to its measured width, and the right button gets the same
        // width so the two sides of the title bar match.
        backBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
        rightBtn.getLayoutParams().width = backBtn.getMeasuredWidth();
    }

}
