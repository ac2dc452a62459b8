/*
 * Base for the fixed-fund screens. It logs a page view on creation and handles login for its
 * subclasses. onCreate picks the statistics call from the runtime class's simple name and passes
 * an order number or product id for two named screens. refreshUI opens the login web dialog
 * whenever a reply fails with the re-login code. The login URL is fetched once and cached; later
 * dialogs reuse it. Subclasses learn the login outcome by overriding onFxFdLoginCallBack.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.WebViewDialog;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MdOrder;
import com.wellatra.library.net.bean.model.GetJbhLoginUrl;
import com.wellatra.library.net.bean.model.Vo.FixedFund.JbhLoginVo;

public class FxFdBaseActivity extends BaseActivity {

    /**
     * Empty until the first successful login-URL reply; showFxFdLoginDialog uses this to decide
     * whether to fetch it.
     */
    private String fxFdLoginUrl;

    protected final String SUCCESS = "success";
    protected final String FAILED = "failed";
    protected final String CANCEL = "cancel";
    protected final String SHOWLOGIN = "showLogin";
    protected final String DISMISS = "dismiss";

    /**
     * User-status values from the auth check; FixedFundActivity switches on them.
     */
    protected final int HAS_LOGIN = 1;//已登录
    protected final int NOT_LOGIN = 2;//未登录
    protected final int NOT_REGIST_UN = 3;//未注册未绑卡
    protected final int NOT_REGIST = 4;
    protected final int SHARED_USER = 5;

    WebViewDialog fxfdLoginDialog;

    String DISMISS_TYPE = DISMISS;

    private static final String EXTRA_GET_PID = "getPid";


    private final int REQ_ID_DIALOG_URL = 1001;
    private final String RE_LOGIN_CODE = "900018";
    //订单
    private final String EXTRA_ORDER_ID = "getOrderId";
    /**
     * Result code for a cancelled flow, distinct from Activity.RESULT_OK and RESULT_CANCELED.
     */
    protected final int RESULT_CODE_CANCEL = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getClass().getSimpleName();
        // Only classes whose simple name ends in Activity or Activity_ log a page view.
        // Product-detail screens add the order id from the intent, product screens add the pid,
        // and the rest log a plain view.
        if (getClass().getSimpleName().endsWith("Activity") || getClass().getSimpleName().endsWith("Activity_")) {
            Intent intent = getIntent();
            BaseSegueParams baseSegueParams = new BaseSegueParams();
            if ("FxFdProdDetailActivity".equals((getClass().getSimpleName()))) {
                String orderId = intent != null ? intent.getStringExtra(EXTRA_ORDER_ID) : null;
                MdOrder mdOrder = new MdOrder();
                mdOrder.setOrder_no(orderId);
                baseSegueParams.setOrder(mdOrder);
                IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "pv", "view", baseSegueParams);
            } else if ("FxFdProdActivity".equals((getClass().getSimpleName()))) {
                String pid = intent != null ? intent.getStringExtra(EXTRA_GET_PID) : null;
                baseSegueParams.setPid(pid);
                IStatistics.getInstance(this).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "pv", "view", baseSegueParams);
            } else {
                IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
            }

        }
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        refreshUI(requestId, msg, true);
    }

    /**
     * Passing false keeps the progress dialog open, for a subclass that still has a request in
     * flight. The one-argument form always passes true.
     */
    protected void refreshUI(int requestId, MSG msg, boolean isDismiss) {
        super.refreshUI(requestId, msg);
        // Any failed reply with the re-login code opens the login dialog, whatever its request id.
        if (!msg.getIsSuccess() && !Util.isEmpty(msg.getCode()) && RE_LOGIN_CODE.equals(msg.getCode())) {
            showFxFdLoginDialog();
        }
        switch (requestId) {
            case REQ_ID_DIALOG_URL:
                if (msg.getIsSuccess()) {
                    JbhLoginVo jbhLoginVo = (JbhLoginVo) msg.getObj();
                    // A successful reply with an empty URL shows a toast and caches nothing, so
                    // the next showFxFdLoginDialog fetches again.
                    if (jbhLoginVo != null && !Util.isEmpty(jbhLoginVo.getUrl())) {
                        fxFdLoginUrl = jbhLoginVo.getUrl();
                        initLoginDialog();
                    } else {
                        ToastUtil.showCenter(this, "获取聚宝汇地址失败");
                    }
                }
                break;
        }

        if (isDismiss) {
            dismissProgressDialog();
        }

    }


    private void requestFxFdLoginUrl() {
        showProgressDialog();
        GetJbhLoginUrl getJbhLoginUrl = new GetJbhLoginUrl();
        getJbhLoginUrl.setWid(GlobalHolder.getHolder().getUser().wid);
        getJbhLoginUrl.setTelephone(GlobalHolder.getHolder().getUser().mobile);

        FxFdRestUsage.getJbhLoginUrl(this, REQ_ID_DIALOG_URL, getIdentification(), getJbhLoginUrl);
    }

    /**
     * With a cached URL the dialog opens at once; otherwise it opens later, when the URL reply
     * reaches refreshUI.
     */
    protected void showFxFdLoginDialog() {
        if (Util.isEmpty(fxFdLoginUrl)) {
            requestFxFdLoginUrl();
        } else {
            initLoginDialog();
        }
    }

    /**
     * A new WebViewDialog is built on every call, with web and dismiss listeners attached before
     * the URL loads.
     */
    private void initLoginDialog() {
        fxfdLoginDialog = new WebViewDialog(this, true);
        fxfdLoginDialog.getWebView().setOnWebListener(new LoginWebCallback(this));
        fxfdLoginDialog.getDialog().setOnDismissListener(new LoginDismissListener(this));
        fxfdLoginDialog.getWebView().loadUrl(fxFdLoginUrl);
        fxfdLoginDialog.show();
    }

    /**
     * Empty hook; subclasses override it to react to success, failed, cancel or dismiss.
     */
    protected void onFxFdLoginCallBack(String result) {

    }


}
