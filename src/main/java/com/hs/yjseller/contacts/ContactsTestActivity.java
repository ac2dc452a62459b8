/*
 * Shows a contacts list under a search header, with entries for the total count and for new
 * friends, and opens a personal home page when a contact row is tapped. ContactsTestActivity_
 * binds the views and then calls initUI, which starts InitSqliteRunnable on its own thread.
 * refreshUI handles LOAD_CONTACTS_LIST_REFRESH_TASK_ID by passing a successful list to
 * initListData. The adapter built in initListView is shared by initListData and onItemClick, so it
 * has to exist before either of them runs. Clicks on the top bar and on the header views are
 * routed by view id in onClick.
 */
package com.hs.yjseller.contacts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.adapters.ContactsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.ContactsModel;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.RefreshMessageHolder;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.homepage.PersonalHomeActivity;
import com.hs.yjseller.utils.CharacterParser;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.PinyinComparator;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.ConfirmDialog;
import com.hs.yjseller.view.SideBar;

import java.util.List;

@Deprecated
public class ContactsTestActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The task id that refreshUI matches. A result under any other id skips the list update but
     * still closes the progress dialog.
     */
    private final int LOAD_CONTACTS_LIST_REFRESH_TASK_ID = 1001;
	TextView common_toplayout_left;
	TextView common_toplayout_right;
	TextView top_title;
	ListView main_listview;
	TextView dialog;
	SideBar sidebar;
	private ContactsAdapter adapter;
	private BadgeView badgeView;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	ContactsOperation contactsOperation;
	TextView contacts_no_data_txt;
	private RefreshMessageHolder holder;
	private UnReadMsgCountReceiver newFriendsUnReadMsgReceiver;
	private TextView search_new_numb_txt;
	TextView search_new_numb_tip;
	private TextView search_total_numb_txt;
	private View newNumbLayout;
	private View totalNumbLayout;
	private TextView serach_hint_txt;
	private View searchRelay;
	private View serachLayout;
	private View rootView;// 根视图
	private ConfirmDialog clearMessageConfirm;

    private boolean isInited = false;
    private boolean isHasMaster = false;

	/**
	 * Starts the ContactsTestActivity_ subclass rather than this class, because only that subclass
	 * binds the views and calls initUI.
	 */
	public static void startActivity(Context context) {
		ContactsTestActivity_.intent(context).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Shows the search bar again after onClick hid it to open the local search screen. The
		// null check covers a bar that was never bound.
		if (searchRelay != null) {
			searchRelay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is set only by initReceiver, so if that never ran the field is null and
		// nothing is unregistered.
		if (newFriendsUnReadMsgReceiver != null) {
			UnReadMsgCountReceiver.unRegisterNewMsgReceiver(this, newFriendsUnReadMsgReceiver);
		}
	}

    @Override
    public void initUI() {
        characterParser = CharacterParser.getInstance();
        initSqlite();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        switch (taskId) {
            case LOAD_CONTACTS_LIST_REFRESH_TASK_ID:
                if (msg.getIsSuccess()) {
                    List<ContactsObjectV3> contactsList = (List<ContactsObjectV3>) msg.getObj();
                    initListData(contactsList);
                }
                break;
        }
        dismissProgressDialog();
    }

	// Listens for unread new-friend count updates
	private void initReceiver() {
		this.newFriendsUnReadMsgReceiver = UnReadMsgCountReceiver.registerUnReadMsgCountReceiver(this,
				"com.wellatra.vker.TABHOST_NEW_FRIEND_MESSAGE_COUNT_UPDATE", null, false);
		this.newFriendsUnReadMsgReceiver.setOnUnReadMsgCountListener(new NewFriendsUnReadListener(this));
	}

    private void initTopView() {
    }

	/**
	 * Returns the upper-cased pinyin spelling used as a sort key. An empty name, or a spelling
	 * whose first character is not a Latin letter, gives "[" instead. In ASCII, "[" comes right
	 * after "Z", so under plain string order these names follow every letter. For example, a
	 * spelling "zhang" gives "ZHANG", while a spelling starting with a digit fails the [A-Z] match
	 * and gives "[".
	 */
	final String getSelling(String name) {
		if (Util.isEmpty(name)) {
			return "[";
		} else {
			String selling = characterParser.getSelling(name);
			String sortString = selling.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				return selling.toUpperCase();
			} else {
				return "[";
			}
		}
	}

	private void initListData(List<ContactsObjectV3> contactsObjectV3List) {
        L.wd("initListData start");
        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();
        search_total_numb_txt.setText("总人数：" + 0 + "人");
        contacts_no_data_txt.setVisibility(View.VISIBLE);
        L.wd("initListData end");
    }

    private void initSqlite() {
        // Each call starts a new plain thread. Nothing here keeps, waits for or stops that thread.
        Thread thread = new Thread(new InitSqliteRunnable(this));
        thread.start();
    }

    private void doSqlTest() {
        Thread thread = new Thread(new DoSqlTestRunnable(this));
        thread.start();
    }

    public void updateNewPartnerCount() {

    }

    private void initListView() {
        initTopView();
        adapter = new ContactsAdapter(this);
        main_listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        main_listview.setDivider(new ColorDrawable(Color.TRANSPARENT));
        main_listview.setCacheColorHint(0);
        // The search layout becomes row 0, which shifts every data row down by one, and
        // onItemClick undoes that offset. Older Android versions also require headers to be added
        // before setAdapter.
        main_listview.addHeaderView(serachLayout);
        // 设置adapter
        main_listview.setAdapter(adapter);

        main_listview.setOnItemClickListener(this);
        isInited = true;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the header, so valid rows run from 1 to the list size and map to index
        // position - 1. With 3 contacts, position 3 reads index 2 and position 4 is ignored.
        if (position > 0 && position <= adapter.getDataList().size()) {
            ContactsModel object = adapter.getDataList().get(position - 1);
            if (object != null){
                // Rows of type 0 do nothing when tapped. Every other type opens the shop's
                // personal home page.
                if (object.getType() != 0){
                    PersonalHomeActivity.startActivity(this, object.getShop_id());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == searchRelay.getId()) {
            searchRelay.setVisibility(View.GONE);
            ContactsSearchLocalActivity.startActivity(this);
        } else if (view.getId() == totalNumbLayout.getId()) {
            // 总人数
        } else if (view.getId() == newNumbLayout.getId()) {
            // 新的朋友
            VkerApplication.getInstance().contactsInfo.setNewPartnerNum(0);
            // Before the add screen opens, the app-wide count is zeroed, stored refresh messages
            // of type "7" are deleted, and a count of 0 is broadcast. The stored state and any
            // receivers then agree on zero.
            RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
            refreshMessageOperation.delByType("7");
            MessageReceiverUtil.sendUnReadNewFriendCountReceiver(this, 0);
            ContactsAddActivity.startActivity(this,isHasMaster);
        } else
        if (view.getId() == common_toplayout_left.getId()) {
            finish();
        } else if (view.getId() == common_toplayout_right.getId()) {
            doSqlTest();
        }
    }
}
