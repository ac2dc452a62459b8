/*
 * Shows a fixed-fund web page, prepares a separate login dialog web view, and turns results posted
 * from the page into activity results or navigation. The static starters store optional form data
 * in a shared static field before launch. willLoading then posts that data to the URL, or does a
 * plain load when it is empty. On create, the login URL is requested from the server, and
 * refreshUI builds the dialog from the answer. setActivityResult uses the pn page name to return
 * an investment object, return a plain message, or route a card-binding outcome back to
 * FxFdCheckLogin.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.WebViewDialog;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.View.MdAppWebView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.net.bean.model.GetJbhLoginUrl;
import com.wellatra.library.net.bean.model.Vo.FixedFund.JbhLoginVo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.PayInvestVo;

import java.nio.charset.Charset;
import java.util.List;

public class FxFdBaseWebViewActivity extends BaseWebViewActivity{
    private final String SUCCESS = "success";
    private final String FAILED = "failed";
    private final String CANCEL = "cancel";
    private final String SHOWLOGIN = "showLogin";
    private final int REQ_ID_DIALOG_URL = 1001;
    private static final String EXTRA_RESULT_MSG = "resultMsg";
    private static final String EXTRA_RESULT_DATA = "resultData";
    private String fxFdLoginUrl;
    MdAppWebView webView;
    /**
     * Static so the starters can hand data to the new instance. onDestroy clears it, so it serves
     * one page at a time.
     */
    private static String mFormData;
    public static void startActivity(Context context, BaseSegueParams params,String data) {
        mFormData = data;
        startActivity(context, FxFdBaseWebViewActivity.class, params);
    }

    public static void startActivityForResult(Context context, BaseSegueParams params, String data, int reqid) {
        mFormData = data;
        startActivityForResult(context,reqid, FxFdBaseWebViewActivity.class, params);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isNeedSteepStatus = false;
        super.onCreate(savedInstanceState);
        // Runs on every create. Because fxFdLoginUrl starts null in each instance, the first call
        // always goes through requestFxFdLoginUrl.
        showFxFdLoginDialog();
        webView = (MdAppWebView) getWebview();
        webView.setOnWebListener(new PageWebCallback(FxFdBaseWebViewActivity.this));

    }

    private void webViewScroolChangeListener() {
        webView.setOnCustomScroolChangeListener(new ScrollBottomListener(FxFdBaseWebViewActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Reloads on every resume, including the first one right after onCreate.
            webView.reload();
    }

    protected void showFxFdLoginDialog() {
        if (Util.isEmpty(fxFdLoginUrl)) {
            requestFxFdLoginUrl();
        }else
            initLoginDialog();
    }



    @Override
    public void refreshUI(int reqId, MSG msg) {
        super.refreshUI(reqId, msg);
        switch (reqId) {
            case REQ_ID_DIALOG_URL:
                // Success with a non-empty URL caches it and builds the dialog. A missing URL or a
                // failed request only shows a toast and leaves fxFdLoginUrl empty, so the next
                // showFxFdLoginDialog requests it again.
                if (msg.getIsSuccess()) {
                    JbhLoginVo vo = (JbhLoginVo) msg.getObj();
                    if (vo != null && !Util.isEmpty(vo.getUrl())) {
                        fxFdLoginUrl = vo.getUrl();
                        initLoginDialog();
                    } else {
                        ToastUtil.showCenter(this, "获取聚宝汇地址失败");
                    }
                } else {
                    ToastUtil.showCenter(this, "服务端数据异常");
                }
                break;
        }
        // Dismisses the progress dialog opened by requestFxFdLoginUrl for every reqId, including
        // ones this switch ignores.
        dismissProgressDialog();
    }

    WebViewDialog fxfdLoginDialog;

    /**
     * Creates a new dialog on each call and replaces the previous reference, so only the latest
     * dialog's web view is destroyed in onDestroy.
     */
    private void initLoginDialog() {
        fxfdLoginDialog = new WebViewDialog(FxFdBaseWebViewActivity.this, true);
        fxfdLoginDialog.getWebView().setOnWebListener(new LoginResultCallback(FxFdBaseWebViewActivity.this));
        fxfdLoginDialog.getWebView().loadUrl(fxFdLoginUrl);
    }

    private void requestFxFdLoginUrl() {
        showProgressDialog();
        GetJbhLoginUrl getJbhLoginUrl = new GetJbhLoginUrl();
        getJbhLoginUrl.setWid(GlobalHolder.getHolder().getUser().wid);
        getJbhLoginUrl.setTelephone((GlobalHolder.getHolder().getUser().mobile));
        // The answer is handled in refreshUI under REQ_ID_DIALOG_URL.
        FxFdRestUsage.getJbhLoginUrl(FxFdBaseWebViewActivity.this, REQ_ID_DIALOG_URL, getIdentification(), getJbhLoginUrl);
    }

    /**
     * Page name that setActivityResult matches. An empty value or FxFdGetCard selects the
     * card-binding handling.
     */
    String pn;

    /**
     * Three outcomes. FxFdInvestment returns a PayInvestVo under resultData. An empty pn or
     * FxFdGetCard routes the binding result. Any other pn returns the raw string under resultMsg,
     * which FxFdCheckLogin reads for its migrate request.
     */
    final void setActivityResult(Object strMsg){
        //处理投资的返回结果
        if(!Util.isEmpty(pn) && "FxFdInvestment".equals(pn)){
            Intent i= new Intent();
            PayInvestVo payInvestVo = null;
            try {
                // The payload is serialised to JSON and parsed back with the PayInvestToken type,
                // turning a generic object into a PayInvestVo. If that throws, the extra is null
                // but RESULT_OK is still set.
                Gson gson = new Gson();
                String dataStr = gson.toJson(strMsg);
                payInvestVo = (PayInvestVo) WebViewNativeHelperController.INSTANCE.jsonDeserialize(dataStr	, new PayInvestToken(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.putExtra(EXTRA_RESULT_DATA,payInvestVo);
            setResult(RESULT_OK, i);
        }else{
            // Outside the investment branch the payload is cast to String, so callers must pass a
            // String on these paths.
            String str = (String)strMsg;
            if(Util.isEmpty(pn) || "FxFdGetCard".equals(pn))
            {
                // An empty result counts as a failed binding: the user is told to bind again and
                // the fixed-fund page is opened.
                if(Util.isEmpty(str)){
                    ToastUtil.showCenterForBusiness(this,"绑卡异常，请重新绑卡");
                    FixedFundActivity.startActivity(this);
                }
                else{
                    // Scans the app's open activities. If an FxFdCheckLogin is among them, the
                    // result is sent to it, and it reads the result extra in onNewIntent.
                    // Otherwise the app's bind-card exit runs.
                    List<Activity> list = VkerApplication.getInstance().getActivities();
                    boolean b = false;
                    if (list != null){
                        for (Activity activity : list) {
                            if (activity instanceof FxFdCheckLogin) b = true;
                        }
                    }
                    if (b){
                        //跳转到绑卡完成返回聚宝汇页面，返回登录校验页面，以便在登录中转到具体页。
                        FxFdCheckLogin.startActivityOnBindEnd(this, str);
                    }else{
                        VkerApplication.getInstance().exitByBindCard();
                    }
                }
            } else {
                Intent i= new Intent();
                i.putExtra(EXTRA_RESULT_MSG,str);
                setResult(RESULT_OK, i);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the dialog web view and clears the shared form data, so a later launch does not
        // post a previous page's body.
        if(fxfdLoginDialog != null && fxfdLoginDialog.getWebView() != null)
            fxfdLoginDialog.getWebView().destroy();
        mFormData=null;
    }

    @Override
    public void willLoading(String url) {

        // Fetches the view if webView has not been assigned yet.
        if(webView == null){
            webView=(MdAppWebView)getWebview();
        }
        if(url != null){
            // Only the third test decides the outcome, since a URL starting with file cannot start
            // with http. UTF-8 therefore becomes the default encoding only for local file URLs.
            if(!(url.indexOf("http") == 0) && !(url.indexOf("https") == 0) && url.indexOf("file") == 0){
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
            }

            // An empty form body means a plain load. Otherwise the body is posted as bytes in the
            // platform default charset.
            if(Util.isEmpty(mFormData) ){
                webView.loadUrl(url);
            } else {
                webView.postUrl(url, mFormData.getBytes(Charset.defaultCharset()));
            }

            // Records a page view for each non-null URL loaded here.
            IStatistics.getInstance(this).pageStatisticWithWeb("web", "pv", "view",url);
        }
    }
}
