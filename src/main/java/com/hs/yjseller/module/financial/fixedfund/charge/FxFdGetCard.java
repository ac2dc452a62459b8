/*
 * Routing screen that fetches the current user's bank cards, then opens either the add-card screen
 * or the card list screen. onCreate makes the window full screen and sends the request, keyed by
 * the user's wid, behind a non-cancelable progress dialog. refreshUI receives the response under
 * REQ_ID_FIND_CARD_LIST, chooses the next screen in switchPage and finishes.
 * Intent.FLAG_ACTIVITY_FORWARD_RESULT is passed to each launcher, so a caller that used
 * startActivityForResult can get its result from the next screen.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.wellatra.library.net.bean.model.FindBankCardList;

public class FxFdGetCard extends FxFdBaseActivity {
    private final int REQ_ID_FIND_CARD_LIST = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findBankCardList();
    }

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, FxFdGetCard.class);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, int requestcode) {
        Intent intent = new Intent(context, FxFdGetCard.class);
        context.startActivityForResult(intent, requestcode);
    }

    @Override
    public void refreshUI(int titleId, MSG msg) {
        super.refreshUI(titleId, msg);
        switch (titleId) {
            case REQ_ID_FIND_CARD_LIST:
                if (msg.getIsSuccess()) {
                    BankCard card = (BankCard) msg.getObj();
                    // A successful response with no card object leaves this screen open; the
                    // dialog is still dismissed below.
                    if (card != null) {
                        switchPage(card);
                    }
                } else {
                    this.showToastMsgAndFinish("");
                }
                break;
        }
        dismissProgressDialog();
    }

    private void switchPage(BankCard card) {
        // A null or empty card list counts as having no cards.
        if (card.getBankInfoList() == null || card.getBankInfoList().size() <= 0) {
            // 没有银行卡时跳转至添加银行卡页面
            EditCardActivity.startActivityAddFlag(this, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        } else {
            FxFdBankCardActivity.startActivityAddFlag(this, card, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        // Finishing right after the launch keeps this screen out of the back stack.
        finish();
    }

    private void findBankCardList() {
        showProgressDialogNoCancelable();
        FindBankCardList param = new FindBankCardList();
        param.setWid(GlobalHolder.getHolder().getUser().wid);
        FxFdRestUsage.findBankCardList(this, REQ_ID_FIND_CARD_LIST, getIdentification(), param);
    }
}
