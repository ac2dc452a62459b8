/*
 * Shows the training-service page in the base web view, with a bottom bar placed directly under
 * the page content. The bar's button turns the service on at once, or turns it off after a
 * confirmation dialog. The current state comes from the "closed" intent extra, where "1" means on.
 * Changes go out as a new Shop with training_service set, through ShopRestUsage.edit, and a
 * successful result finishes the screen.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;

/**
 * 培训服务-盟主
 */
public class TrainServiceMengZhuActivity extends BaseWebViewActivity {
    /**
     * 编辑/保存任务ID
     */
    protected final int REQ_ID_SHOP_EDIT = 1000;
    /**
     * 店铺培训开通状态
     */
    private String trainStatus;

    private RelativeLayout layoutContainer = null;

    @Override
    public void afterInitSetting() {
        super.afterInitSetting();
        // 初始化
        init();
    }

    private void init(){
        setTitle(R.string.setting_train_service_mz);
        // A missing extra leaves trainStatus null, which the checks below treat as off.
        trainStatus = getIntent().getStringExtra("closed");
        initWebView();
        initBottomView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView(){
        // A 20dp top margin and wrap-content height make the web view only as tall as its content,
        // so the bar below follows it.
        RelativeLayout.LayoutParams pam = (RelativeLayout.LayoutParams) getWebview().getLayoutParams();
        pam.setMargins(0, Util.dpToPx(getResources(), 20.0F), 0, 0);
        pam.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        getWebview().setLayoutParams(pam);
    }

    /**
     * 初始化店铺培训状态下方底部控制条
     */
    private void initBottomView(){
        layoutContainer = getLayoutContainer();
        RelativeLayout.LayoutParams pam = (RelativeLayout.LayoutParams) layoutContainer.getLayoutParams();
        // addRule with 0 clears ALIGN_PARENT_BOTTOM, then BELOW places the bar under the web view.
        // BELOW only resolves if the web view has an id.
        pam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        pam.addRule(RelativeLayout.BELOW, getWebview().getId());
        pam.setMargins(0, Util.dpToPx(getResources(), 20.0F), 0, Util.dpToPx(getResources(), 20.0F));
        // Clears whatever the container held before adding the training bar.
        layoutContainer.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.shopmanager_setting_train_close_layout,null);
        Button btn = (Button) view.findViewById(R.id.btn_train_switch);
        // Example: extra "1" shows 关闭此功能 with selector1. Null, "0" or any other value shows 开通
        // with the plain selector.
        if ("1".equals(trainStatus)) {
            btn.setText("关闭此功能");
            btn.setBackgroundResource(R.drawable.shopsetting_btn_selector1);
        }else {
            btn.setText("开通");
            btn.setBackgroundResource(R.drawable.shopsetting_btn_selector);
        }
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        btn.setOnClickListener(new TrainBtnClickListener(this));
        layoutContainer.addView(view);
    }

    final void handleBtnOnClick(){
        // Closing asks for confirmation through CloseConfirmCallback, while opening sends the
        // request immediately.
        if ("1".equals(trainStatus)) {
            D.show(this, "提示", "确认关闭？", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CloseConfirmCallback(this));
        }else {
            shopEditTrainInfo(true);
        }
    }

    /**
     * 店铺编辑(店铺培训开通关闭)
     */
    final void shopEditTrainInfo(boolean isOpen) {
        Shop shop = new Shop();
        // true sends "1" and false sends "0", the same encoding the "closed" extra uses for the on
        // state.
        if (isOpen){
            shop.setTraining_service("1");
        }else {
            shop.setTraining_service("0");
        }
        // 进行店铺编辑(店铺培训开通关闭更新)
        ShopRestUsage.edit(REQ_ID_SHOP_EDIT, getIdentification(), this, shop);
    }

    /**
     * Only a successful REQ_ID_SHOP_EDIT finishes the screen. On failure the button keeps its
     * label because trainStatus is not changed here.
     */
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQ_ID_SHOP_EDIT: {// 店铺编辑(店铺培训开通关闭)
                if (msg.getIsSuccess()) {
                    finish();
                }
                break;
            }
        }
    }
}
