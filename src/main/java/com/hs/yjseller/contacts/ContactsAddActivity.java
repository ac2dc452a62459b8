/*
 * Shows a paged list of incoming friend and master applications and lets the user approve them.
 * Pulling down resets pageNum to 1 and pulling up asks for the next page. Each request's result
 * comes back through refreshUI, keyed by task id, which updates the adapter rows and closes the
 * progress dialog. clickPosition picks one of three approval paths, and currentPosition carries
 * the chosen row across the async result or the invite screen's activity result. A bound
 * ContactsSyncService is told to sync after approvals, but only once its connection callback has
 * stored it.
 */
package com.hs.yjseller.contacts;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsAddAdapter;
import com.hs.yjseller.adapters.ContactsAddAdapter$OnButtonCLicker;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.contacts.task.ApprovePartnerFriendTask;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.easemob.IMContactActivity;
import com.hs.yjseller.easemob.SocialFriendsActivity;
import com.hs.yjseller.easemob.group.FriendApplyActivity;
import com.hs.yjseller.easemob.group.FriendSearchActivity;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.PartnerV3;
import com.hs.yjseller.entities.ResponseApprovePartnerObject;
import com.hs.yjseller.entities.ResponsePartnerObject;
import com.hs.yjseller.httpclient.ContactsRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

/**
 * Serves as click listener for the header views and title bar, item listener for the list, button
 * callback for the adapter rows and scan-result callback for the QR capture screen.
 */
public class ContactsAddActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ContactsAddAdapter$OnButtonCLicker, CaptureActivity.ResultCallBack {

    private TextView common_toplayout_left;
    private TextView common_toplayout_right;
    private TextView common_toplayout_title;
    private PullToRefreshListView listview;
    private LinearLayout empty_view;
    /**
     * Next page to request. While it is 1, the next successful load replaces the list instead of
     * appending to it, and each successful non-empty page advances it by one.
     */
    int pageNum = 1;
    private TextView empty_text;
    protected MoreDropDownView moreDropDownView;

    /**
     * Task ids tag asynchronous requests so refreshUI can tell their results apart.
     */
    private final int REQUEST_PARTNER_LIST_TASK_ID = 1001;
    private final int REQUEST_APPROVE_MASTER_TASK_ID = 1002;
    private final int REQUEST_APPROVE_PARTNER_TASK_ID = 1003;
    private final int REQUEST_SYNC_MASTER_GOODS_TASK_ID = 1004;

    /**
     * Request code for the invite screen, matched in onActivityResult rather than in refreshUI.
     */
    private final int INVITE_FRIEND_REQUEST_CODE = 1004;

    /**
     * Must equal the titles added in initMoreView, because the menu callback dispatches by string
     * equality on the title.
     */
    private final String ADD_FRIEND = "添加好友";
    private final String SWEEP = "扫一扫";

    private RelativeLayout searchLayout;
    private TextView addFromPhone;
    private TextView addFromSocial;

    /**
     * Entry point for other screens; initVariable reads the flag back and falls back to false when
     * it is absent.
     */
    public static void startActivity(Context context, boolean isHasMaster) {
        Intent intent = new Intent(context, ContactsAddActivity.class);
        intent.putExtra("isHasMaster", isHasMaster);
        context.startActivity(intent);
    }

    private boolean isHasMaster;// 是否已有导师,跟Activity传入参数有关


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_add);
        // Extras are read before views are looked up, and views are looked up before initUI uses
        // them.
        initVariable();
        findViewById();
        initUI();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            isHasMaster = intent.getBooleanExtra("isHasMaster", false);
        }
    }

    /**
     * 获取View
     */
    private void findViewById() {
        common_toplayout_left = (TextView) findViewById(R.id.common_toplayout_left);
        common_toplayout_right = (TextView) findViewById(R.id.common_toplayout_right);
        common_toplayout_title = (TextView) findViewById(R.id.common_toplayout_title);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        empty_view = (LinearLayout) findViewById(R.id.empty_view);
        empty_text = (TextView) findViewById(R.id.empty_text);
        moreDropDownView=(MoreDropDownView)findViewById(R.id.more_drop_down_view);
        common_toplayout_left.setOnClickListener(this);
    }

    /**
     * 初始化View，并刷新
     */
    @Override
    public void initUI() {
        // Binding is asynchronous, so contactsSyncService stays null until onServiceConnected
        // runs; each startSync call checks for null first.
        initService();
        // The header must be inflated before initListView adds it to the list.
        initHeadView();
        initMoreView();
        initListView();

        // Called last, once the adapter and the refresh listener are in place.
        listview.setTopRefreshing();
    }

    @Override
    public void refreshUI(int taskId, final MSG msg) {
        super.refreshUI(taskId, msg);
        // Every branch falls through to dismissProgressDialog below, so a dialog opened in
        // clickPosition is closed whichever task finished.
        switch (taskId) {
            case REQUEST_PARTNER_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponsePartnerObject obj1 = (ResponsePartnerObject) msg.getObj();
                    if (obj1 != null && obj1.getItems() != null && obj1.getItems().size() > 0) {
                        // A successful, non-empty first page replaces the list. Before clearing,
                        // it saves the apply time of item 0 under the last-apply key. An empty
                        // first page clears the list; a failed refresh keeps the rows already shown.
                        if (pageNum == 1) {
                            PartnerV3 partner = obj1.getItems().get(0);
                            if (!Util.isEmpty(partner.getApplyTime())) {
                                GlobalSimpleDB.store(ContactsAddActivity.this, GlobalSimpleDB.getLastApplyPartnerDateTimeKey(), partner.getApplyTime());
                            }
                            adapter.getDataList().clear();
                        }
                        // Example: with pageNum 1 and 100 rows returned, the list is cleared, the
                        // 100 rows are added and pageNum moves to 2, so the next pull-up asks for
                        // page 2.
                        adapter.getDataList().addAll(obj1.getItems());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    } else if (pageNum == 1 && obj1 != null && obj1.getItems() != null) {
                        adapter.getDataList().clear();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Failure shows a toast and leaves pageNum unchanged, so the next pull asks
                    // for the same page again.
                    ToastUtil.showCenter(ContactsAddActivity.this, "没有新的朋友哦");
                }
                listview.onRefreshComplete();
                // With no rows, pulling stays enabled so the list can still be refreshed.
                if (adapter.getDataList() == null || adapter.getDataList().size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    empty_text.setText("还没有新的朋友哦~");
                    listview.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    empty_view.setVisibility(View.GONE);
                    listview.setMode(PullToRefreshBase.Mode.BOTH);
                }
                break;
            case REQUEST_APPROVE_MASTER_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseApprovePartnerObject obj3 = (ResponseApprovePartnerObject) msg.getObj();
                    if (obj3 != null) {
                        // Only the first row whose attribute apply id equals the response's apply
                        // id takes the new status.
                        for (PartnerV3 partner : adapter.getDataList()) {
                            if (partner != null && !Util.isEmpty(partner.getAttrApplyId()) && partner.getAttrApplyId().equals(obj3.getApply_id())) {
                                partner.setStatus(obj3.getStatusV3());
                                break;
                            }
                        }
                        // When the client config flag is 1, the master's goods are synced as well.
                        // That result returns under REQUEST_SYNC_MASTER_GOODS_TASK_ID and then
                        // starts the contacts sync.
                        if (obj3.getClientConfig() != null && obj3.getClientConfig().getIs_move_master_all_goods() == 1) {
                            requestMasterGoods(obj3.getShop_id());
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure a dialog explains that the applicant has already taken a master.
                    showSendTipDialog();
                }
                break;
            case REQUEST_APPROVE_PARTNER_TASK_ID:
                if (msg.getIsSuccess()) {
                    // The task reports its outcome as a Boolean; null or false leaves the rows
                    // untouched and starts no sync.
                    Boolean isSuccess = (Boolean) msg.getObj();
                    if (isSuccess != null && isSuccess) {
                        PartnerV3 partner = adapter.getItem(currentPosition);
                        if (partner != null) {
                            // Status 0 becomes 1 and 9 becomes 8. Other statuses stay as they are,
                            // though the sync still starts.
                            if ("0".equals(partner.getStatus())) {
                                partner.setStatus("1");
                            } else if ("9".equals(partner.getStatus())) {
                                partner.setStatus("8");
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (contactsSyncService != null) {
                            contactsSyncService.startSync(ContactsAddActivity.this);
                        }
                    }
                }
                break;
            case REQUEST_SYNC_MASTER_GOODS_TASK_ID:
                if (msg.getIsSuccess()) {
                }
                // The contacts sync starts whether or not the goods sync succeeded.
                if (contactsSyncService != null) {
                    contactsSyncService.startSync(ContactsAddActivity.this);
                }
                break;
        }
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INVITE_FRIEND_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    //更新adapter里面View的状态
                    PartnerV3 partner = adapter.getItem(currentPosition);
                    // Only a row still at status 9 moves to 8; any other status leaves the list
                    // and the sync alone.
                    if ("9".equals(partner.getStatus())) {
                        partner.setStatus("8");
                        adapter.notifyDataSetChanged();
                        if (contactsSyncService != null) {
                            contactsSyncService.startSync(ContactsAddActivity.this);
                        }
                    }
                }
        }
    }

    private View headLayout;

    private void initHeadView() {
        // Inflated without a parent, then added as a list header in initListView; all three of its
        // entries are routed through onClick.
        headLayout = getLayoutInflater().inflate(R.layout.common_add_contancts_listview_head, null);
        searchLayout = (RelativeLayout) headLayout.findViewById(R.id.search_layout);
        addFromPhone = (TextView) headLayout.findViewById(R.id.add_from_phone);
        addFromSocial = (TextView) headLayout.findViewById(R.id.add_from_social);
        searchLayout.setOnClickListener(this);
        addFromPhone.setOnClickListener(this);
        addFromSocial.setOnClickListener(this);
    }

    ContactsAddAdapter adapter;

    private void initListView() {
        adapter = new ContactsAddAdapter(this);
        adapter.setOnButtonCLicker(this);
        listview.getRefreshableView().setAdapter(adapter);
        listview.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.divider)));
        listview.getRefreshableView().setDividerHeight(Util.dpToPx(getResources(), 0.5f));
        listview.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        // Adding this header shifts item positions, which onItemClick undoes with
        // getHeaderViewsCount.
        listview.getRefreshableView().addHeaderView(headLayout);
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.getRefreshableView().setOnItemClickListener(this);
        listview.setVisibility(View.VISIBLE);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets to the first page so that the result replaces the list; pull-up
                // keeps pageNum and appends.
                pageNum = 1;
                requestPartnerList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestPartnerList();
            }
        });
    }

    /**
     * Null until the bind completes, which is why each use checks it before calling startSync.
     */
    public ContactsSyncService contactsSyncService;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName classname, IBinder service) {
            ContactsSyncService.LocalBinder myBinder = (ContactsSyncService.LocalBinder) service;
            contactsSyncService = myBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }

    };

    /**
     * Holds bindService's return value, so onDestroy unbinds only when a bind was accepted.
     */
    private boolean isServiceBound;

    private void initService() {
        // Skips binding when a service reference is already held.
        if (contactsSyncService == null) {
            Intent serviceIntent = new Intent(this, ContactsSyncService.class);
            isServiceBound = bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds whenever the bind request was accepted, connected or not.
        if (isServiceBound) {
            isServiceBound = false;
            unbindService(serviceConnection);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatch is by view id, so the header views must exist before clicks arrive; the
        // title-bar back arrow finishes the screen.
        if (v.getId() == searchLayout.getId()) {
            FriendSearchActivity.startActivity(this);
        } else if (v.getId() == addFromPhone.getId()) {
            IMContactActivity.startActivity(this, 1);
        } else if (v.getId() == addFromSocial.getId()) {
            SocialFriendsActivity.startActivity(this);
        } else if (v.getId() == common_toplayout_left.getId()) {
            common_toplayout_left();
        }
    }

    /**
     * 初始化 右上角 下拉菜单
     */
    private void initMoreView() {
        // Puts the back arrow on the left title view and hides the right title text, using the
        // two-entry drop-down menu in its place.
        common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.top_layout_back), null, null, null);
        common_toplayout_title.setText("新的朋友");
        common_toplayout_right.setVisibility(View.GONE);
        moreDropDownView.setVisibility(View.VISIBLE);
        moreDropDownView.disabledBubbleTip();
        moreDropDownView.setIcon(R.drawable.more_menu_bg_icon);
        moreDropDownView.clearMenu();
        moreDropDownView.addMenu(R.drawable.main_addicon, "添加好友");
        moreDropDownView.addMenu(R.drawable.main_saoyisao_icon, "扫一扫");
        moreDropDownView.setMenuTxtColor(getResources().getColor(R.color.blue));

        // Menu titles other than the two constants are ignored.
        moreDropDownView.setOnItemClickListener(new MoreDropDownView.onDropDownMenuItemClickListener() {
            @Override
            public void onItemClick(View v, String menuTitle) {
                if (ADD_FRIEND.equals(menuTitle)) {
                    AddFriendActivity.startActivity(ContactsAddActivity.this);
                } else if (SWEEP.equals(menuTitle)) {
                    CaptureActivity.startActivity(ContactsAddActivity.this);
                }
            }
        });
    }

    /**
     * 审核兼职
     *
     * @param applyId
     * @param opinion
     * @param status
     */
    private void approveMaster(String applyId, String opinion, String status) {
        // Sends the decision on a master application; refreshUI handles the result under
        // REQUEST_APPROVE_MASTER_TASK_ID.
        ContactsRestUsage.get_approve_master(ContactsAddActivity.this, REQUEST_APPROVE_MASTER_TASK_ID, getIdentification(), applyId, opinion, status);
    }

    /**
     * 审核伙伴或者申请单个商品分享权限
     *
     * @param applyId
     * @param status
     * @param ighShopId
     * @param remark
     */
    @Deprecated
    private void approvePartner(String applyId, int status, int ighShopId, String remark) {
        ContactsRestUsage.get_approve_partner(ContactsAddActivity.this, REQUEST_APPROVE_PARTNER_TASK_ID, getIdentification(), applyId, status, ighShopId, remark);
    }

    private void requestApprovePartner(PartnerV3 partnerV3) {
        // Runs the approval as a task; its Boolean outcome comes back through refreshUI under
        // REQUEST_APPROVE_PARTNER_TASK_ID.
        ApprovePartnerFriendTask task = new ApprovePartnerFriendTask(REQUEST_APPROVE_PARTNER_TASK_ID, partnerV3);
        execuTask(task);
    }

    /**
     * 更新伙伴
     */
    final void requestPartnerList() {
        // Asks for page pageNum with a page size of 100; refreshUI then decides from pageNum
        // whether to replace or append.
        ContactsRestUsage.get_new_partner(this, REQUEST_PARTNER_LIST_TASK_ID, getIdentification(), pageNum, 100);
    }

    private void requestMasterGoods(String master) {
        // Called with the shop id taken from the master approval response.
        GoodsRestUsage.syncUpShelvesMasterGoodsFormContacts(REQUEST_SYNC_MASTER_GOODS_TASK_ID, getIdentification(), ContactsAddActivity.this, master);
    }

    /**
     * Row index saved by clickPosition for the two approval paths that finish later; the master
     * path does not set it.
     */
    private int currentPosition;

    @Override
    public void clickPosition(int postion) {
        // The adapter passes an index into its data list, so there is no header offset to remove
        // here.
        PartnerV3 partner = adapter.getDataList().get(postion);
        // Only rows in status 0 or 9 react; the button does nothing on other rows.
        if (partner != null && ("0".equals(partner.getStatus()) || "9".equals(partner.getStatus()))) {
            // Type 1 with attributes is a master application, approved at once through
            // approveMaster while a progress dialog shows.
            if (partner.getType() == 1 && partner.getAttrs() != null) {//申请兼职
                showProgressDialog();
                approveMaster(partner.getAttrApplyId(), "同意", "2");
            } else {
                // Status 9 opens the invite screen for a result instead of calling the server. No
                // progress dialog is shown, and onActivityResult updates the row afterwards.
                if (partner.getStatusInt() == 9) {//未注册微店客
                    currentPosition = postion;
                    FriendApplyActivity.startActivity(ContactsAddActivity.this, INVITE_FRIEND_REQUEST_CODE, partner.getShopId(), partner.getNickName());
                } else {//已经注册微店客
                    currentPosition = postion;
                    // Other rows are approved as partners; refreshUI closes the dialog and changes
                    // the row's status.
                    showProgressDialog();
                    requestApprovePartner(partner);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the list position to a data index. Example: with one header, tapping position 1
        // gives index 0, while tapping the header gives -1, which the range check rejects.
        int tempPos = position - listview.getRefreshableView().getHeaderViewsCount();
        if (tempPos >= 0 && tempPos < adapter.getDataList().size()) {
            PartnerV3 partner = adapter.getDataList().get(tempPos);
            if (partner != null) {
                PersonalInfoActivity.startActivity(ContactsAddActivity.this, partner.getShopId(), null);
            }
        }
    }

    private void common_toplayout_left() {
        back();
    }

    private void back() {
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is consumed, and it finishes the screen; other keys and the
        // key-up go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void showSendTipDialog() {
        D.show(this, "提示", "该萌主已经成功拜师，不能再拜你为师了", "知道了", new D.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean result(String result) {
        // Scanned text is handed to ResultUtils, and its boolean is returned unchanged to the
        // capture screen.
        return ResultUtils.processResult(ContactsAddActivity.this, result);
    }
}
