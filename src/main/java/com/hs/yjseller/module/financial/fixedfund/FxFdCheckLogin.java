/*
 * Checks whether the current user is logged in and has a bound bank card. It then continues to the
 * requested destination or sends the user to log in, bind a card, or open a server-supplied web
 * page. Callers set shared static state (source context, runnable, page name pn, direct-binding
 * flag) through the static starters before launch. The instance reads that state in initData, asks
 * the server, and handles the answer in refreshUI and checkLoginStatus. Results re-enter through
 * onActivityResult, onNewIntent and onFxFdLoginCallBack, and finishPage clears the static state
 * whenever the check ends itself.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.charge.FxFdGetCard;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.CheckIsBindingBankCard;
import com.wellatra.library.net.bean.model.CheckLoginStatusAndBankCardStatus;
import com.wellatra.library.net.bean.model.Vo.FixedFund.UserAuthVo;

public class FxFdCheckLogin extends FxFdBaseActivity {
    private final String SUCCESS = "success";
    private final int REQ_ID_CHECK_LOGIN_AND_BIND = 1002;//检验登录和绑卡状态
    private final int REQ_ID_CHECK_BIND = 1003;//单独校验绑卡

    /**
     * REQUEST_CODE_MIGRATE results are matched in both onActivityResult branches. The bind-card
     * code only reaches the 400 branch.
     */
    private final static int REQUEST_CODE_BIND_CARD = 1004;
    private final static int REQUEST_CODE_MIGRATE = 1005;
    private final static String EXTRA_KEY_CLASS = "class";
    private final static String EXTRA_KEY_RESULT = "result";
    private final static String EXTRA_RESULT_MSG = "resultMsg";
    /**
     * Called by FxFdBaseWebViewActivity after binding. Only srcContext and the result are set, so
     * pn, the runnable and the direct-binding flag keep whatever an earlier starter stored.
     */
    public static void startActivityOnBindEnd(Context context, String result) {
        srcContext = context;
        Intent i = new Intent(srcContext, FxFdCheckLogin.class);
        i.putExtra(EXTRA_KEY_RESULT, result);
        context.startActivity(i);
    }

    /**
     * Continues to destClass after the check. The class travels in the intent and is read in
     * onCreate, while the context and page name stay in static fields.
     */
    public static void startActivity(Context srcContext, Class<?> destClass, String curPageName) {
        FxFdCheckLogin.srcContext = srcContext;
        FxFdCheckLogin.pn = curPageName;
        Intent i = new Intent(FxFdCheckLogin.srcContext, FxFdCheckLogin.class);
        i.putExtra(EXTRA_KEY_CLASS, destClass);
        srcContext.startActivity(i);
    }

    /**
     * Continues by running the given runnable after the check. Passing isStBdCard as true makes
     * checkLoginStatus open the bind-card page before looking at login status, unless the server
     * returns a segue.
     */
    public static void startActivity(Context context, Runnable run, String pn,boolean isStBdCard) {
        destRunnable = run;
        FxFdCheckLogin.pn = pn;
        FxFdCheckLogin.isStBdCard = isStBdCard;
        Intent i = new Intent(context, FxFdCheckLogin.class);
        context.startActivity(i);
    }

    /**
     * Bank-card flag copied from the last server answer and read by checkBankCardStatus.
     */
    private boolean isBankCard;
    private Class<?> destClass = null;
    /**
     * Static so the starters can pass them to the instance. finishPage resets all of them.
     */
    private static Context srcContext = null;
    private static Runnable destRunnable = null;
    private final int HAS_SIGN = 1;
    private final int NOT_SIGN = 2;
    private final int NOT_REGIST = 3;
    private static String pn = null;
    /**
     * Cleared when a 400 result for FxFdProd or FxFdProdItem triggers a re-check. After that, a
     * NOT_REGIST answer or FxFdProd with HAS_SIGN finishes instead of prompting again.
     */
    private boolean isFirstCheck = true;
    private static boolean isStBdCard = false;// 判断是直接绑卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when launched by the runnable or bind-end starters, and doRunnable then skips
        // starting a class.
        destClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_KEY_CLASS);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String result = intent.getStringExtra(EXTRA_KEY_RESULT);
            // A success result saves HAS_SIGN and continues. For FxFdProfile or FxFdProdItem any
            // other result triggers a fresh check without the bank-card flag. Otherwise the user
            // is told to bind again and the page finishes.
            if (SUCCESS.equals(result)) {
                GlobalSimpleDB.saveJbhUserStstus(FxFdCheckLogin.this, HAS_SIGN);// 登录成功且绑卡成功，则保存绑卡状态和登录状态到本地
                doRunnable();
            } else if ("FxFdProfile".equals(pn) || "FxFdProdItem".equals(pn)) {
                checkLoginStatusAndBankCardStatus(false);
            } else {
                ToastUtil.showCenterForBusiness(FxFdCheckLogin.this, "绑卡异常，请重新绑卡");
                finishPage();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code first, then on the request code. For RESULT_OK only the
        // migrate page's resultMsg extra is read: success continues, failed finishes, and any
        // other value leaves this page open.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_MIGRATE:
                        if(data != null){
                            String result = data.getStringExtra(EXTRA_RESULT_MSG);
                            if (SUCCESS.equals(result)){
                                doRunnable();
                            }else if("failed".equals(result)){
                                finishPage();
                            }
                        }
                        break;
                }
                break;
            // Result code 400 from the migrate page finishes. For FxFdProd or FxFdProdItem it
            // re-queries without the bank-card flag and marks the answer as not first. For other
            // pages it finishes.
            case 400 :
                if (requestCode == REQUEST_CODE_MIGRATE) {
                    finishPage();
                }else if ("FxFdProd".equals(pn) || "FxFdProdItem".equals(pn)) {
                    checkLoginStatusAndBankCardStatus(false);
                    isFirstCheck = false;
                }else {
                    finishPage();
                }
                break;
        }
    }

    private void initData() {
        // An empty pn ends the check with a toast. FxFdProfile queries with flag 0 and every other
        // page with flag 1.
        if (Util.isEmpty(pn)) {
            ToastUtil.showCenter(FxFdCheckLogin.this, "数据异常");
            finishPage();
        } else if ("FxFdProfile".equals(pn)) {
            checkLoginStatusAndBankCardStatus(false);
        } else {
            checkLoginStatusAndBankCardStatus(true);
        }
    }

    private void checkLoginStatus(final UserAuthVo vo) {
        // Priority order: a server segue opens the web page for a result, then the direct-binding
        // flag opens the bind page, and only then is the login status examined. A status other
        // than the three constants takes no branch.
        if(vo.getSegue() != null && vo.getSegue().getSegue() != null){
            FxFdBaseWebViewActivity.startActivityForResult(this,  vo.getSegue().getSegue(), vo.getFormData(), REQUEST_CODE_MIGRATE);
        }else if(isStBdCard){
            FxFdGetCard.startActivityForResult(FxFdCheckLogin.this, REQUEST_CODE_BIND_CARD);
        }else{
            int userStatus = vo.getLoginStatus();
            if (userStatus == HAS_SIGN) {// 已经签约，检验绑卡状况
                // These three pages continue without a card check and save the status. FxFdProd on
                // a repeat check finishes. Other pages use the server's bank-card flag.
                if ("FxFdProfile".equals(pn) || "FxFdProdItem".equals(pn) || "FxFdMyRewardBt".equals(pn)) {
                    doRunnable();
                    GlobalSimpleDB.saveJbhUserStstus(FxFdCheckLogin.this, userStatus);// 登录成功且绑卡成功，则保存绑卡状态和登录状态到本地
                } else if("FxFdProd".equals(pn) && !isFirstCheck){
                    finishPage();
                }else {
                    isBankCard = vo.isBankCard();
                    checkBankCardStatus();
                }
            } else if (userStatus == NOT_SIGN) {// 未注册
                GlobalSimpleDB.saveJbhUserStstus(FxFdCheckLogin.this, userStatus);
                // Saves the status locally before showing the login dialog.
                showFxFdLoginDialog();
            } else if (userStatus == NOT_REGIST) {// 已登录未绑卡
                // Only the first check offers binding; a repeat check finishes instead.
                if (isFirstCheck){
                    GlobalSimpleDB.saveJbhUserStstus(FxFdCheckLogin.this, userStatus);
                    bindCard();
                }else {
                    finishPage();
                }
            }
        }
    }

    private void checkBankCardStatus() {
        if (isBankCard) {// 是否已经绑卡
            doRunnable();
        } else {
            bindCard();
        }
    }

    /**
     * Picks the tip text by pn and falls back to the view prompt. FxFdProd skips the tip and opens
     * the bind page directly for a result.
     */
    private void bindCard() {
        String str = "请绑卡注册后查看";
        if("FxFdRecharge".equals(pn)){
            str = "请绑卡后充值";
        }else if("WithdrawCash".equals(pn)){
            str = "您尚未绑卡，无法提现";
        }else if("FxFdProfile".equals(pn)){
            str = "请绑卡注册后查看";
        }else if("FxFdProd".equals(pn)){
            FxFdGetCard.startActivityForResult(FxFdCheckLogin.this, REQUEST_CODE_BIND_CARD);
            return;
        }
        showTipDeialog(str);
    }

    private void showTipDeialog(String str) {
        String[] strs = new String[]{"我知道了", "去绑卡"};
        // Shows two buttons, dismiss and go to binding. LoginDialogClickListener handles the
        // clicks.
        DialogUtil.show(this, null, str, strs[0], strs[1], new LoginDialogClickListener(this));
    }

    private void doRunnable() {
        // With neither a source context nor a runnable there is nowhere to continue, so the page
        // only finishes.
        if (srcContext == null && destRunnable == null) {
            finishPage();
            return;
        }
        // The class and the runnable are independent: with both set, the class is started, the
        // runnable is run, and then the page finishes.
        if (srcContext != null && destClass != null) {
            Intent intent = new Intent(srcContext, destClass);
            startActivity(intent);
        }
        if (destRunnable != null) {
            // runOnUiThread runs the runnable at once when already on the main thread and posts it
            // otherwise. Clearing destRunnable in finishPage afterwards does not cancel it.
            runOnUiThread(destRunnable);
        }
        finishPage();
    }

    final void finishPage() {
        // Clears the static state so the next launch starts clean. Otherwise a starter that sets
        // only some fields would inherit the rest.
        if (srcContext != null)
            srcContext = null;
        if (destRunnable != null)
            destRunnable = null;
        if (destClass != null)
            destClass = null;
        if (pn != null)
            pn = null;
        isStBdCard = false;
        finish();
    }

    @Override
    public void refreshUI(int reqId, MSG msg) {
        super.refreshUI(reqId, msg);
        // Both requests finish the page on a failed call or a null answer. A full answer goes to
        // checkLoginStatus, and a bind-only answer goes to checkBankCardStatus.
        switch (reqId) {
            case REQ_ID_CHECK_LOGIN_AND_BIND:
                if (msg.getIsSuccess()) {
                    UserAuthVo vo = (UserAuthVo) msg.getObj();
                    if(vo != null){
                        checkLoginStatus(vo);
                    }else{
                        finishPage();
                    }
                } else {
                    finishPage();
                }
                break;
            case REQ_ID_CHECK_BIND:
                if (msg.getIsSuccess()) {
                    UserAuthVo vo = (UserAuthVo) msg.getObj();
                    if(vo != null){
                        isBankCard = vo.isBankCard();
                        checkBankCardStatus();
                    }else{
                        finishPage();
                    }
                } else {
                    finishPage();
                }
                break;

        }
        // Closes the non-cancelable progress dialog opened by either request method, for every
        // reqId.
        dismissProgressDialog();
    }

    // 校验登录和绑卡状态
    private void checkLoginStatusAndBankCardStatus(boolean isBankCardStatus) {
        // Blocks the screen until refreshUI handles the answer. The boolean is sent as 1 or 0
        // through setIsPdBankCardStatus.
        showProgressDialogNoCancelable();
        CheckLoginStatusAndBankCardStatus param = new CheckLoginStatusAndBankCardStatus();
        param.setWid(GlobalHolder.getHolder().getUser().wid);
        param.setTelephone((GlobalHolder.getHolder().getUser().mobile));
        param.setIsPdBankCardStatus((isBankCardStatus? 1:0));
        FxFdRestUsage.checkLogintSatusAndBankCardStatus(FxFdCheckLogin.this, REQ_ID_CHECK_LOGIN_AND_BIND, getIdentification(), param);
    }

    // 仅校验绑卡的状态
    private void checkIsBindingBankCard() {
        // Used after a successful login for pages that need a card. Its answer comes back under
        // REQ_ID_CHECK_BIND.
        showProgressDialogNoCancelable();
        CheckIsBindingBankCard param = new CheckIsBindingBankCard();
        param.setWid(GlobalHolder.getHolder().getUser().wid);
        param.setTelephone((GlobalHolder.getHolder().getUser().mobile));
        FxFdRestUsage.checkIsBindingBankCard(FxFdCheckLogin.this, REQ_ID_CHECK_BIND, getIdentification(), param);
    }

    @Override
    protected void onFxFdLoginCallBack(String str) {
        super.onFxFdLoginCallBack(str);
        // On success, saves HAS_SIGN through srcContext, then continues directly for three pages
        // or checks only the card. On failed, shows a toast and finishes. Any other string
        // finishes silently.
        if (SUCCESS.equals(str)) {
            GlobalSimpleDB.saveJbhUserStstus(srcContext, HAS_SIGN);
            if ("FxFdProfile".equals(pn) || "FxFdProdItem".equals(pn) || "FxFdMyRewardBt".equals(pn)) {
                doRunnable();
            } else
                checkIsBindingBankCard();
        } else if ("failed".equals(str)) {
            ToastUtil.showCenterForBusiness(FxFdCheckLogin.this, "登录失败");
            finishPage();
        } else {
            finishPage();
        }
    }
}
