/*
 * Edits the shop's WeChat ID. The field is prefilled from the shared shop, and save sends a new
 * Shop with the user's necessary fields and the new ID through ShopRestUsage.edit. A successful
 * result updates the shared shop, passes the server's EarnResultResponse back to the caller, and
 * closes the screen. An empty entry shows an error dialog and sends nothing.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;

/**
 * 设置-微信号
 */

public class ShopSettingWxidActivity extends BaseActivity {
    /**
     * 编辑/保存任务ID
     * */
    private final int REQ_ID_SHOP_EDIT = 1000;
    private TextView back;
    private TextView title;
    EditText wxid;
    private Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopmanager_setting_wxid);
        findViewById();
        afterViews();
    }

    private void findViewById() {
        wxid = (EditText) findViewById(R.id.wxid);
        back = (TextView) findViewById(R.id.common_toplayout_left);
        title = (TextView) findViewById(R.id.common_toplayout_title);
        save = (Button) findViewById(R.id.save_btn);
        back.setOnClickListener(this );
        wxid.setOnClickListener(this );
        save.setOnClickListener(this );
    }

    void afterViews() {
        back.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        back.setCompoundDrawablePadding(5);
        title.setText(getString(R.string.setting_wxid));
        // Prefills only when a stored ID exists. append adds to any text already in the field.
        if(!TextUtils.isEmpty(VkerApplication.getInstance().getShop().getWechat_id())){
            wxid.append(VkerApplication.getInstance().getShop().getWechat_id());
        }

    }
    /**
     * 保存按钮
     * */
    void save() {
        String account = wxid.getText().toString();
        // Blank input stops here, so no request and no result handling follow.
        if(Util.isEmpty(account)) {
            D.showError(ShopSettingWxidActivity.this,getString(R.string.setting_wxid_warning) );
            return ;
        }
        // A fresh Shop is used, so the request carries the user's necessary fields and the WeChat
        // ID set here.
        Shop shop = new Shop();
        shop.setNecessary(user);
        shop.setWechat_id(account);
        // 进行微信号更新
        ShopRestUsage.edit(REQ_ID_SHOP_EDIT, getIdentification(), this , shop);
    }
    /**
     * 返回按钮
     * */
    void close() {
        finish();
    }
    @Override
    public void onClick(View v) {
        super .onClick(v);
        switch (v.getId()){
            case R.id.common_toplayout_left:
                close();
                break ;
            case R.id.save_btn:
                save();
                break ;
            default :
                break ;
        }
    }
    /**
     * Reacts to any task id, though only REQ_ID_SHOP_EDIT is sent from this screen. On failure the
     * screen stays open with the text intact.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (msg.getIsSuccess()) {
            // Stores the edit box text as it reads now, which equals the sent ID unless it was
            // changed while the request was pending.
            VkerApplication.getInstance().getShop().setWechat_id(wxid.getText().toString());
            // 将更新结果回传给上一页
            EarnResultResponse earnResultResponse = (EarnResultResponse) msg.getObj() ;
            // The result is set only for a non-null EarnResultResponse. Otherwise the screen still
            // finishes and the caller gets the default canceled result.
            if(!msg.isNull()&&earnResultResponse!= null){
                setResult(Activity.RESULT_OK ,new Intent().putExtra(ShopManagerSettingActivity.UPDATA_INFO ,earnResultResponse)) ;
            }
            finish();
        }
    }
}
