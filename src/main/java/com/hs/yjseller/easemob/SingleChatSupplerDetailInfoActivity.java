/*
 * Shows details for the chat partner held in the refreshMessageObject extra: nickname, avatar, a
 * pin-to-top switch, a chat search entry, a clear-history action and a link to the partner's shop
 * home. initUI fills the screen and sets the switch from RefreshMessageOperation.
 * requestClearChatHistory runs ClearChatHistoryTask, whose outcome refreshUI records in
 * isClearChats. Every exit through back, from the back button or the back key, returns RESULT_OK
 * with that flag, so the caller can learn whether history was cleared.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.task.ClearChatHistoryTask;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.home.message.ChatMessageSearchActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SingleChatSupplerDetailInfoActivity extends BaseActivity {


    private static final String EXTRA_SUPPLY_IMUCID_KEY = "supplyImucid";
    private static final String EXTRA_REFRESH_MESSAGE_OBJECT_KEY = "refreshMessageObject";
    private final int GOODS_COUNT_TASK_ID = 1004;
    private final int CLEAR_CHAT_HISTORY_TASK_ID = 1005;
    /**
     * Result extra key read by the caller; back always writes it.
     */
    private final String EXTRA_IS_CLEAR_CHATS_KEY = "isClearChats";
    @ViewById
    CircleImageView single_buyer_detail_headimg;
    @ViewById
    SwitchButton single_buyer_detail_zdlt_switch;
    @ViewById
    TextView single_buyer_detail_name, single_buyer_detail_telnum;
    /**
     * Read from the user_id extra; here it is only passed to the pin statistic.
     */
    @Extra
    String user_id;
    @Extra
    protected RefreshMessageObject refreshMessageObject;
    RefreshMessageOperation refreshMessageOperation;
    /**
     * Tracks the last clear attempt: true after a successful clear, false after a failed one, so a
     * success followed by a failure reports false.
     */
    private boolean isClearChats = false;

    public static void startActivityForResult(Context context, int requestCode, String user_id, RefreshMessageObject refreshMessageObject) {
        // Uses the same extra keys that the subclass reads when injecting extras: user_id and
        // refreshMessageObject.
        SingleChatSupplerDetailInfoActivity_.intent(context).extra("user_id", user_id).extra(EXTRA_REFRESH_MESSAGE_OBJECT_KEY, refreshMessageObject).startForResult(requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initUI() {
        // Without the partner object nothing can be shown, so the screen toasts and finishes
        // before creating refreshMessageOperation or touching any view.
        if (refreshMessageObject == null){
            showToastMsgAndFinish("用户信息为空");
            return;
        }
        // Must be created before initSwitchBtn, which queries it.
        refreshMessageOperation = new RefreshMessageOperation();
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.single_chat_suppler_detail_info_activity_top_left), null, null, null);
        topLeft.setText("返回");
        topTitle.setText(getString(com.hs.yjseller.R.string.single_chat_suppler_detail_info_activity_top_title));
        single_buyer_detail_name.setText(refreshMessageObject.getUser_nickname());
        //        单聊头像
        ImageLoaderUtil.displayImage(this, refreshMessageObject.getUser_head_img(), single_buyer_detail_headimg, new Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.single_chat_buyer_detail_info_activity_icon)
                .showImageForEmptyUri(R.drawable.single_chat_buyer_detail_info_activity_icon).build());

        initSwitchBtn();
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv","view");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case GOODS_COUNT_TASK_ID:
                if (msg.getIsSuccess()) {
                    MarketProduct product = (MarketProduct) msg.getObj();
                    // The count is shown only for a product whose count passes MathUtil.isNumber;
                    // otherwise the label keeps its layout text.
                    if (product != null && MathUtil.isNumber(product.getCount())){
                        single_buyer_detail_telnum.setText(Integer.parseInt(product.getCount()) + " 件商品");
                    }
                }
                break;
            // Result of requestClearChatHistory; its progress dialog is dismissed below, as it is
            // for every other task.
            case CLEAR_CHAT_HISTORY_TASK_ID:
                if (msg.getIsSuccess()){
                    isClearChats = true;
                    ToastUtil.showCenterForBusiness(this, "记录已清空");
                }else {
                    isClearChats = false;
                }
                break;
        }
        dismissProgressDialog();
    }

    private void initSwitchBtn() {
        // The checked state is set before the listener is attached, so the initial value does not
        // reach SupplierTopCheckListener.
        single_buyer_detail_zdlt_switch.setChecked(refreshMessageOperation.isTopSupplyByUserId(refreshMessageObject.getSupplierImucId()));
        single_buyer_detail_zdlt_switch.setOnCheckedChangeListener(new SupplierTopCheckListener(this));
    }

    final void requestClearChatHistory(){
        // The dialog shown here stays up until refreshUI handles CLEAR_CHAT_HISTORY_TASK_ID.
        showProgressDialog();
        execuTask(new ClearChatHistoryTask(CLEAR_CHAT_HISTORY_TASK_ID,null,refreshMessageObject.getSupplierImucId(), refreshMessageObject.getRelation()));
    }
    @Click
    void single_buyer_detail_zdlt_layout() {
        // Tapping the row flips the switch, so the row and the switch act as one control.
        single_buyer_detail_zdlt_switch.toggle();
        IStatistics.getInstance(this).pageStatisticWithSupplier(VkerApplication.getInstance().getPageName(), "chat_on_top", "tap",user_id,null,0);
    }

    @Click
    void single_buyer_detail_czlt_layout() {
        // Opens the chat search for this partner's IM id and relation.
        ChatMessageSearchActivity.startActivity(this, null, refreshMessageObject.getSupplierImucId(), refreshMessageObject.getRelation());
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "search_chat", "tap");
    }

    @Click
    void single_buyer_detail_qklt_layout() {
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "clear_chat", "tap");

        // Clearing is not started here; the confirm dialog's listener is handed this activity.
        D.showCustom(this, "", "确定清空你们的聊天记录?", getString(com.hs.yjseller.R.string.clear_chat_cancel), getString(com.hs.yjseller.R.string.clear_chat_confirm), new ClearChatConfirmListener(this));
    }

    private void back(){
        // RESULT_OK is set on every exit; the caller tells outcomes apart by the isClearChats
        // extra.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_IS_CLEAR_CHATS_KEY, isClearChats));
        finish();
    }

    @Click
    public void backClick() {

        back();
    }

    @Click
    void icenter_headimg_layout() {
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "shop_head", "tap");
        ShopHomeActivity.startActivity(this,refreshMessageObject.getBizId());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back-key down goes through back so the result extra is set before finishing;
                    // the event is consumed so super does not also handle it.
                    back();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
