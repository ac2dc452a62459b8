/*
 * Shows a friend list built either from the phone's contacts or from the user's Sina Weibo
 * follows, chosen by the "from" extra. For contacts, it checks the read permission, collects
 * 11-digit numbers starting with "1" and sends them to CheckMobileTask with type "0". For Weibo,
 * it pages through friends in handleMessage and sends their ids with type "3". refreshUI receives
 * the task result, builds ContactAdapter from it, and for the two invite tasks shares the invite,
 * records it in LocalOperation and marks the entry through refreshAdapter. The fields itemObject,
 * phoneNum, uuid and sinaWeiNickname must already hold the chosen entry when an invite result
 * arrives.
 */
package com.hs.yjseller.easemob;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.LocalOperation;
import com.hs.yjseller.easemob.group.FriendSearchActivity;
import com.hs.yjseller.easemob.group.task.CheckMobileTask;
import com.hs.yjseller.entities.ApplyFriend;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp;
import com.hs.yjseller.share_sdk.openApi.sina.User;
import com.hs.yjseller.share_sdk.openApi.sina.UserList;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements Handler.Callback so handleMessage can take the Weibo friend-list pages and keep
 * requesting the next page until all are loaded.
 */
public class IMContactActivity extends BaseActivity implements Handler.Callback {
    private final int CHECK_MOBILE_IS_REGISTER_TASK_ID = 1001; //检查手机号码是否注册任务ID
    private final int INVITE_SMS_URL_TASK_ID = 1002;//获取短信邀请加好友分享地址任务ID
    private final int INVITE_SINA_URL_TASK_ID = 1003; //获取新浪加好友邀请下载地址
    private static final String EXTRA_FROM = "from";
    public static final int FROM_CONTACR = 1; //从手机通讯录跳转过来的
    public static final int FROM_SINA = 2; //从新浪好友跳转过来的
    /**
     * Set in initTitlebar and read by showView, initContactListViewData, onClick and
     * requestCheckMobile; only FROM_CONTACR and FROM_SINA are handled.
     */
    private int from;
    private PullToRefreshListView list_contact;
    private RelativeLayout mSearchRelay;
    private ContactAdapter mContactAdapter;
    private HashMap<String, Object> contactMap; //通讯录名单 key为手机号码 value为姓名
    /**
     * Copy of the server list with the two section-header strings removed, handed to
     * FriendSearchActivity as its searchable data.
     */
    private ArrayList<Object> mLocalSearchData;
    /**
     * Entry currently being invited; refreshAdapter finds it in the adapter list by equals() and
     * replaces it with its invited form.
     */
    Object itemObject;
    String phoneNum;
    private SinaWeibo weibo;
    private ArrayList<User> sinaUserList;
    /**
     * Manufacturer substrings for which the missing-contacts-permission dialog is suppressed; they
     * are compared in lower case against Build.MANUFACTURER.
     */
    public static String[] manuNoDialog = {"huawei"};
    String sinaWeiNickname;
    private RelativeLayout emptyLayout;
    private TextView tipTextView;
    private final int INVITE_FRIEND_REQUEST_CODE = 1004;
    /**
     * Weibo friends keyed by user id, with the User object as value; it plays the role contactMap
     * plays for contacts.
     */
    HashMap<String, Object> sinaMap;
    String sinaInviteUrl;
    String uuid;

    /**
     * The order matters: initTitlebar sets from, which showView reads, and initView and
     * initEmptyView assign the views that showEmptyView touches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_contact);
        initTitlebar();
        initView();
        initEmptyView();
        showView();
    }

    /**
     * Pass FROM_CONTACR or FROM_SINA; the value decides both the title and which list source
     * showView loads.
     */
    public static void startActivity(Context context, int from) {
        Intent mIntent = new Intent(context, IMContactActivity.class);
        mIntent.putExtra(EXTRA_FROM, from);
        context.startActivity(mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the invite screen marks the current itemObject as invited.
        if (requestCode == INVITE_FRIEND_REQUEST_CODE && resultCode == RESULT_OK) {
            refreshAdapter();
        }
    }

    private void initTitlebar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // With no extra, from defaults to 1, which is FROM_CONTACR.
        from = getIntent().getIntExtra(EXTRA_FROM, 1);
        if (from == FROM_CONTACR) {
            tvTitle.setText("手机通讯录好友");
        } else {
            tvTitle.setText("新浪微博好友");
        }
    }

    private void initView() {
        mSearchRelay = (RelativeLayout) findViewById(R.id.relay_im);
        // Clicking the search bar is handled by onClick, which opens FriendSearchActivity.
        mSearchRelay.setOnClickListener(this);

        list_contact = (PullToRefreshListView) findViewById(R.id.list_contact);
        // The list is loaded once, so pull-to-refresh is switched off.
        list_contact.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void initEmptyView() {
        emptyLayout = (RelativeLayout) findViewById(R.id.rela_empty);
        tipTextView = (TextView) findViewById(R.id.tv_tip);
    }

    private void showEmptyView(String text) {
        emptyLayout.setVisibility(View.VISIBLE);
        tipTextView.setText(text);
        mSearchRelay.setVisibility(View.GONE);
        list_contact.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
        tipTextView.setText(null);
        mSearchRelay.setVisibility(View.VISIBLE);
        list_contact.setVisibility(View.VISIBLE);
    }

    private void showView() {
        if (from == FROM_CONTACR) {
            String[] registerNumbers = null; //通讯录中的手机号码
            boolean hasReadContactsPermission = selfPermissionGranted(Manifest.permission.READ_CONTACTS);
            if (hasReadContactsPermission) {
                registerNumbers = readContact();
            }
            //没有读取通讯录权限时弹框提示(部分厂商除外)
            if (registerNumbers == null || registerNumbers.length <= 0) {
                String deviceMode = Build.MANUFACTURER;
                if (!Util.isEmpty(deviceMode)) {
                    boolean isShowDialog = true;
                    deviceMode = deviceMode.toLowerCase();
                    // Example: MANUFACTURER "HUAWEI" becomes "huawei", which contains "huawei", so
                    // isShowDialog turns false.
                    for (int i = 0; i < manuNoDialog.length; i++) {
                        if (deviceMode.contains(manuNoDialog[i].toLowerCase())) {
                            isShowDialog = false;
                        }
                    }
                    if (!hasReadContactsPermission && isShowDialog) {
                        D.showCenterTitle(IMContactActivity.this, "无法访问通讯录", "请在“系统设置”选项中允许萌店访问", "确定", true, new PermissionDialogConfirmListener(IMContactActivity.this));
                    }
                }
                showEmptyView("您还没有联系人哦~");
            } else {
                //请求后台做验证
                requestCheckMobile(registerNumbers);
            }
        } else {
            getSinaFriend();
        }
    }

    /**
     * Reads the app's own targetSdkVersion; if the lookup throws, it stays 0, which routes every
     * device to PermissionChecker. Context.checkSelfPermission is used only on Android M or later
     * with a target of M or later.
     */
    public boolean selfPermissionGranted(String permission) {
        boolean result = true;

        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //如果是专门针对android6.0使用的特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // targetSdkVersion >= Android M, we can
            // use Context#checkSelfPermission
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                result = checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(this, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        } else {
            // Below Android M, use PermissionChecker
            result = PermissionChecker.checkSelfPermission(this, permission)
                    == PermissionChecker.PERMISSION_GRANTED;
        }
        return result;
    }


    /**
     * The adapter gets the key-to-name map (contacts) or key-to-User map (Weibo) so it can resolve
     * the keys in the server list; a click listener is attached before the data is added.
     */
    private void initContactListViewData(ArrayList<Object> list) {
        if (from == FROM_CONTACR) {
            mContactAdapter = new ContactAdapter(this, contactMap);
        } else if (from == FROM_SINA) {
            mContactAdapter = new ContactAdapter(this, sinaMap);
        }
        mContactAdapter.setClick(new ContactAdapterClickListener(this));
        mContactAdapter.getDataList().addAll(list);
        list_contact.setAdapter(mContactAdapter);
        list_contact.setOnItemClickListener(new ContactListItemClickListener(this));
        //搜索数据
        initSearchData(list);
    }

    /**
     * indexOf returns -1 when a header string is absent, so each remove runs only when that header
     * is present, and it removes only its first occurrence.
     */
    private void initSearchData(ArrayList<Object> list) {
        mLocalSearchData = new ArrayList<>();
        mLocalSearchData.addAll(list);
        int index = -1;
        index = mLocalSearchData.indexOf("添加Ta们为好友");
        if (index >= 0 && index < mLocalSearchData.size()) {
            mLocalSearchData.remove(index);
        }
        index = mLocalSearchData.indexOf("邀请Ta们加入萌店");
        if (index >= 0 && index < mLocalSearchData.size()) {
            mLocalSearchData.remove(index);
        }
    }

    /**
     * 处理用户监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The search screen receives the header-free data and the same lookup map the adapter
        // uses, matching the current source.
        switch (view.getId()) {
            case R.id.relay_im:
                if (from == FROM_CONTACR)
                    FriendSearchActivity.startActivity(this, mLocalSearchData, contactMap);
                else if (from == FROM_SINA)
                    FriendSearchActivity.startActivity(this, mLocalSearchData, sinaMap);
                break;
        }
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        // Every task result closes the progress dialog opened in requestCheckMobile, including
        // failed ones.
        super.refreshUI(requestId, msg);
        dismissProgressDialog();
        switch (requestId) {
            case CHECK_MOBILE_IS_REGISTER_TASK_ID:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    // A failed or empty response leaves the adapter unset and the list blank; no
                    // empty view is shown here.
                    initContactListViewData((ArrayList<Object>) msg.getObj());
                }
                break;

            case INVITE_SMS_URL_TASK_ID:
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    // The SMS invite uses the chosen phoneNum and the returned URL. The number is
                    // then recorded in LocalOperation and the list entry is marked.
                    ApplyFriend applyFriend = new ApplyFriend();
                    applyFriend.setPhone(phoneNum);
                    applyFriend.setSmsUrl((String) msg.getObj());
                    doInviteShare(ShortMessage.NAME, applyFriend);
                    LocalOperation localOperation = new LocalOperation();
                    localOperation.updateOperateInfo(phoneNum);
                    refreshAdapter();
                }
                break;

            case INVITE_SINA_URL_TASK_ID:
                // Unlike the SMS branch, a null URL is not rejected here, so the share may go out
                // with a null link. The Weibo uid is what gets recorded in LocalOperation.
                if (msg.getIsSuccess()) {
                    sinaInviteUrl = (String) msg.getObj();
                    ApplyFriend applyFriend = new ApplyFriend();
                    applyFriend.setShareLink(sinaInviteUrl);
                    applyFriend.setNickName(sinaWeiNickname);
                    doInviteShare(SinaWeibo.NAME, applyFriend);
                    LocalOperation localOperation = new LocalOperation();
                    localOperation.updateOperateInfo(uuid);
                    refreshAdapter();
                }
                break;

        }
    }

    /**
     * initShareSDK runs before the platform objects are created. A name other than the two handled
     * ones leaves the platform list empty.
     */
    final void doInviteShare(String platformName, ApplyFriend applyFriend) {
        VkerApplication.getInstance().initShareSDK(this);
        ArrayList<Platform> platforms = new ArrayList<>();
        if (ShortMessage.NAME.equals(platformName)) { // 短信邀请分享
            platforms.add(new ShortMessage(this));
        } else if (SinaWeibo.NAME.equals(platformName)) { //新浪分享
            platforms.add(new SinaWeibo(this));
        }
        ShareUtil.shareApplyFriend(this, platforms, applyFriend);
    }

    /**
     * RegisterShop entries are changed in place through setStatus(1). String entries are
     * immutable, so their last character is replaced with "1" (e.g. "abc0" becomes "abc1") and
     * itemObject is pointed at the new string. remove then add at the same index keeps the row's
     * position.
     */
    final void refreshAdapter() {
        int localIndex = mContactAdapter.getDataList().indexOf(itemObject);
        if (localIndex >= 0) {
            if (itemObject instanceof CheckMobileIsRegisterResp.RegisterShop) {
                ((CheckMobileIsRegisterResp.RegisterShop) itemObject).setStatus(1);
            } else if (itemObject instanceof String) {
                String itemObject1 = (String) itemObject;
                itemObject1 = itemObject1.substring(0, itemObject1.length() - 1) + "1";
                itemObject = itemObject1;
            }
            mContactAdapter.getDataList().remove(localIndex);
            mContactAdapter.getDataList().add(localIndex, itemObject);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 读通讯录,获取手机号码
     *
     * @return 返回手机号码数组
     */
    private String[] readContact() {
        // contactMap is cleared first so that a second read does not keep stale numbers. A failed
        // query leaves the cursor null, and an empty array is returned.
        ArrayList<String> al = null;
        if (contactMap == null)
            contactMap = new HashMap<>();
        if (contactMap.size() > 0)
            contactMap.clear();
        al = new ArrayList<>();
        ContentResolver cr = this.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID}, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                num = formatNumber(num);
                // Example: "138 0013-8000" becomes "13800138000", which passes checkNumber. A
                // number repeated across contacts is added to al twice, while contactMap keeps the
                // last name seen.
                if (!TextUtils.isEmpty(num) && checkNumber(num)) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    if (TextUtils.isEmpty(name))
                        name = num;
                    contactMap.put(num, name);
                    al.add(num);
                }
            }
            cursor.close();
        }
        return al.toArray(new String[al.size()]);
    }

    /**
     * Only spaces and hyphens are removed, so "+86 13800138000" becomes "+8613800138000" (14
     * characters) and fails checkNumber.
     */
    private String formatNumber(String source) {
        if (TextUtils.isEmpty(source))
            return "";
        return source.replace(" ", "").replace("-", "");
    }

    /**
     * 检验号码是否合法
     *
     * @param checkedNum
     * @return
     */
    private boolean checkNumber(String checkedNum) {
        // Checks only the leading "1" and the length of 11; the other characters are not checked
        // to be digits.
        if (checkedNum.startsWith("1") && checkedNum.length() == 11)
            return true;
        return false;
    }

    /**
     * Fresh list and map for each load; the first request asks for 200 friends from cursor 0, and
     * handleMessage continues the paging.
     */
    private void getSinaFriend() {
        weibo = new SinaWeibo(this);
        sinaUserList = new ArrayList<>();
        sinaMap = new HashMap<>();
        //设置获取好友列表的监听
        weibo.setPlatformActionListener(new SinaFriendActionListener(this));
        weibo.listFriend(200, 0, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 equal to 1 means the page loaded; any other value shows the empty view.
        if (msg.arg1 == 1) { // 成功
            UserList userList = (UserList) msg.obj;
            sinaUserList.addAll(userList.getUsers());
            // Paging continues while next_cursor is greater than previous_cursor. For example,
            // next 200 and previous 0 request the page at 200; once next is not greater, the
            // accumulated users are processed.
            if (userList != null && userList.getNext_cursor() > userList.getPrevious_cursor()) {
                //游标往后移
                weibo.listFriend(200, userList.getNext_cursor(), null);
            } else {
                if (sinaUserList.size() > 0) {
                    // Weibo user ids act as the keys sent to the server, the same way phone
                    // numbers do for contacts.
                    ArrayList<String> ids = new ArrayList<String>();
                    for (User user : sinaUserList) {
                        String id = user.getId();
                        ids.add(id);
                        sinaMap.put(id, user);
                    }
                    requestCheckMobile(ids.toArray(new String[ids.size()]));
                } else {
                    showEmptyView("您还没有关注的好友哦~");
                }
            }
        } else { //获取失败
            showEmptyView("您还没有关注的好友哦~");
        }
        return false;
    }

    /**
     * The type tells CheckMobileTask what the keys are: "0" for phone numbers, "3" for Weibo ids.
     * The result returns to refreshUI under CHECK_MOBILE_IS_REGISTER_TASK_ID.
     */
    private void requestCheckMobile(String[] numbers) {
        showProgressDialog();
        String type = null;
        if (from == FROM_CONTACR) {
            type = "0";
        } else if (from == FROM_SINA) {
            type = "3";
        }
        if (type != null)
            execuTask(new CheckMobileTask(CHECK_MOBILE_IS_REGISTER_TASK_ID, numbers, type));
    }

}
