/*
 * Lets the user pick a whole-store or item-by-item move from an external shop, once an
 * authorization login URL has been fetched. onCreate stores "shelves_id" as "true", shows a
 * progress dialog and requests the login data under MOVE_HOUSE_OAUTH_ID. refreshUI keeps a
 * successful result in mObj and always closes the dialog. Both move options do nothing until mObj
 * is set; after that they open WebOauthActivity_3_1 with the login URL, the two keywords, a type
 * code and the auto-listing flag, then finish. The checkbox flips isClicked and writes the same
 * flag back to user storage.
 */
package com.hs.yjseller.shopmamager.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseTaobaoObject;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

public class MoveHouseActivity extends BaseActivity {
    private TextView titleTxtView;
    private TextView serviceAgreTxtView;
    private RelativeLayout allStoresMoveReLay;
    private RelativeLayout singleMoveReLay;
    private CheckBox shelvesCheckBox;
    /**
     * Auto-listing flag. It starts true to match the "true" written in onCreate, and is sent
     * onward as "1" or "0".
     */
    private boolean isClicked = true;
    /**
     * Stays null until the authorization request succeeds, and both move options check it before
     * doing anything.
     */
    private ResponseTaobaoObject mObj;
    private final int MOVE_HOUSE_OAUTH_ID = 1001;
    private final int START_MOVE_HOUSE_TASK_ID = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveshop);
        titleTxtView = (TextView) findViewById(R.id.tv_title);
        titleTxtView.setText("一键搬家");
        serviceAgreTxtView = (TextView) findViewById(R.id.service_agreement_name);
        serviceAgreTxtView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serviceAgreTxtView.setOnClickListener(this);
        shelvesCheckBox = (CheckBox) findViewById(R.id.shelves_ckb);
        shelvesCheckBox.setOnClickListener(this);
        allStoresMoveReLay = (RelativeLayout) findViewById(R.id.allstores_move_relay);
        allStoresMoveReLay.setOnClickListener(this);
        singleMoveReLay = (RelativeLayout) findViewById(R.id.single_move_relay);
        singleMoveReLay.setOnClickListener(this);
        // Resets the stored preference on every open, so it agrees with isClicked's initial true
        // even if an earlier visit saved "false".
        UserSimpleDB.saveUserString(this, "shelves_id", "true");
        showProgressDialog();
        // The reply arrives in refreshUI under this task id; the dialog shown just above is closed
        // there.
        GoodsRestUsage.getLoginUrlByTaobao(this, MOVE_HOUSE_OAUTH_ID, getIdentification(), "taobao");
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MoveHouseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == MOVE_HOUSE_OAUTH_ID) {
            // On failure mObj stays null, so the move options ignore taps and this screen makes no
            // retry.
            if (msg.getIsSuccess()) {
                mObj = (ResponseTaobaoObject) msg.getObj();
                L.wd("url:" + mObj.getLogin_url() + "  shop:" + mObj.getShop_keyword() + " user:" + mObj.getUserid_keyword());
            }
        }
        // Sits outside both checks, so the dialog closes on failure and for any task id.
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.allstores_move_relay:
                allStoresMoveClick();
                break;
            case R.id.single_move_relay:
                singleMoveClick();
                break;
            case R.id.service_agreement_name:
                serviceAgreClick();
                break;
            case R.id.shelves_ckb:
                shelvesCheckBox();
                break;
            default:
                break;
        }
    }

    /**
     * 点击全店搬家
     */
    private void allStoresMoveClick() {
        // Taps made before the login data arrives, or after the request failed, are silently
        // ignored.
        if (mObj != null) {
            Intent intent1 = new Intent(this, WebOauthActivity_3_1.class);
            intent1.putExtra("title", "授权搬家");
            intent1.putExtra("url", mObj.getLogin_url());
            intent1.putExtra("shop_keyword", mObj.getShop_keyword());
            intent1.putExtra("userid_keyword", mObj.getUserid_keyword());
            // Type 0 marks a whole-store move; singleMoveClick sends 1, and that is the only
            // difference between the two methods.
            intent1.putExtra("type", 0);
            // For example, one tap on the checkbox makes isClicked false, so "0" is sent; a second
            // tap restores "1".
            intent1.putExtra("shelves", isClicked ? "1" : "0");
            startActivity(intent1);
            // Closes this screen so that going back from the authorization page does not return
            // here.
            finish();
        }
    }

    /**
     * 点击选择搬家
     */
    private void singleMoveClick() {
        if (mObj != null) {
            Intent intent1 = new Intent(this, WebOauthActivity_3_1.class);
            intent1.putExtra("title", "授权搬家");
            intent1.putExtra("url", mObj.getLogin_url());
            intent1.putExtra("shop_keyword", mObj.getShop_keyword());
            intent1.putExtra("userid_keyword", mObj.getUserid_keyword());
            intent1.putExtra("type", 1);
            intent1.putExtra("shelves", isClicked ? "1" : "0");
            startActivity(intent1);
            finish();
        }
    }

    /**
     * 是否自动上架
     */
    private void shelvesCheckBox() {
        // The stored value is rewritten on every toggle, so it always matches isClicked.
        isClicked = !isClicked;
        shelvesCheckBox.setSelected(isClicked);
        UserSimpleDB.saveUserString(this, "shelves_id", isClicked ? "true" : "false");
    }

    /**
     * 点击服务协议
     */
    private void serviceAgreClick() {
        Intent intent = new Intent(this, LocalHtmlActivity.class);
        intent.putExtra("type", LocalWebViewType.TYPE_SERVICE.value);
        startActivity(intent);
    }

}
