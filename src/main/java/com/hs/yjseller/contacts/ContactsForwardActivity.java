/*
 * Lets the user pick contacts to forward to and returns the choice to the calling activity. With
 * one contact selected, that contact is returned directly under SINGLE_CONTACT_RESULT_CODE. With
 * more than one, a group-creation screen opens, and a chat group coming back from it or from the
 * group list is returned under CHAT_GROUP_CONTACT_RESULT_CODE. The selection lives in the
 * ContactsSelectAdapter's selected map, keyed by shop id, which both the list and the master
 * header row update. BaseContactsActivity supplies loading, the list and search, while this class
 * provides the adapters, header view and empty-view texts.
 */
package com.hs.yjseller.contacts;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ContactsBaseAdapter;
import com.hs.yjseller.adapters.ContactsBaseAdapter$Model;
import com.hs.yjseller.adapters.ContactsSearchLocalAdapter;
import com.hs.yjseller.adapters.ContactsSelectAdapter;
import com.hs.yjseller.easemob.AddFriendActivity;
import com.hs.yjseller.easemob.ConsultGroupTransitActivity;
import com.hs.yjseller.easemob.GroupListActivity;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsForwardActivity extends BaseContactsActivity<ContactsObjectV3> {

    /**
     * Request codes for the two screens that can return a chat group; onActivityResult handles
     * both the same way.
     */
    public static final int CREATE_GROUP_REQUEST_CODE = 200;
    public static final int GROUP_LIST_REQUEST_CODE = 201;
    /**
     * Custom result codes rather than RESULT_OK, so the caller can tell a single contact from a
     * chat group by the code alone.
     */
    public static final int SINGLE_CONTACT_RESULT_CODE = 101;
    public static final int CHAT_GROUP_CONTACT_RESULT_CODE = 102;
    private CircleImageView search_layout_master_item_img;
    private TextView search_layout_master_item_name;
    private ImageView search_layout_master_item_selecte;

    /**
     * Keys under which the chosen contact or chat group is put in the result intent.
     */
    public static final String EXTRA_CONTACTS_OBJ_KEY = "contactsObj";
    public static final String EXTRA_CHAT_GROUP_KEY = "chatGroup";
    private View search_layout_master;
    private TextView search_layout_partner_title;
    private ContactsSelectAdapter adapter;
    private View search_layout_now;


    /**
     * The caller receives the picked contact or group in its own onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ContactsForwardActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CREATE_GROUP_REQUEST_CODE:
            case GROUP_LIST_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Reads the group under the literal key chatGroup, which matches
                        // EXTRA_CHAT_GROUP_KEY. A cancelled screen, missing data or a null group
                        // leaves this screen open.
                        ChatGroup chatGroup = (ChatGroup) data.getSerializableExtra("chatGroup");
                        if (chatGroup != null) {
                            // Passes the group on to this screen's caller and closes the screen.
                            setResult(CHAT_GROUP_CONTACT_RESULT_CODE, new Intent().putExtra(EXTRA_CHAT_GROUP_KEY, chatGroup));
                            finish();
                        }
                    }
                }

        }

    }

    @Override
    public void initUI() {
        super.initUI();
        // Starts the group-count and master loading once the base UI is built.
        updateTopView();
    }

    @Override
    protected void updateMasterView(ContactsObjectV3 masterObj) {
        // Reads the inherited master field rather than the parameter, and a null master hides the
        // row. The partner list is refreshed in both cases.
        if (master != null) {
            search_layout_master.setVisibility(View.VISIBLE);
            search_layout_master_item_selecte.setVisibility(View.VISIBLE);
            search_layout_master_item_name.setText(master.getNameForUI());
            ImageLoaderUtil.displayImage(ContactsForwardActivity.this, master.getAvatar(), search_layout_master_item_img, getDisplayImageOptionsDefaultAvatar());
        } else {
            search_layout_master.setVisibility(View.GONE);
        }
        refreshPartnerList();
    }

    @Override
    protected void updateRefreshView(List<ContactsObjectV3> list) {
        // The partner title shows only when the list has at least one contact.
        if (list == null || list.size() == 0) {
            search_layout_partner_title.setVisibility(View.GONE);
        } else {
            search_layout_partner_title.setVisibility(View.VISIBLE);
        }
        updateNoDataView(false);
    }

    private synchronized void updateTopView() {
        getGroupTitleCountTask();
        getMasterObjectTask();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The now row opens the group list for a result, passing the argument 3 through.
        if (v.getId() == search_layout_now.getId()) {
            GroupListActivity.startActivityForResult(this, GROUP_LIST_REQUEST_CODE, 3);
        } else if (v.getId() == common_toplayout_right.getId()) {
            // Confirm does nothing while nothing is selected.
            if (adapter.getSelectedMap().size() != 0) {
                if (adapter.getSelectedMap().size() == 1) {
                    // With exactly one selection, that contact is returned at once and no group is
                    // created.
                    ContactsObjectV3 contactsObjectV3 = adapter.getSelectedMap().values().iterator().next();
                    setResult(SINGLE_CONTACT_RESULT_CODE, new Intent().putExtra(EXTRA_CONTACTS_OBJ_KEY, contactsObjectV3));
                    finish();

                } else {
                    // With two or more, the selected contacts are copied into a new list and
                    // handed to the group-creation screen, whose result arrives under
                    // CREATE_GROUP_REQUEST_CODE.
                    ConsultGroupTransitActivity.startActivityForResultCreateGroup(this, CREATE_GROUP_REQUEST_CODE, new ArrayList<ContactsObjectV3>(adapter.getSelectedMap().values()));
                }
            }
        } else if (v.getId() == search_layout_master.getId()) {
            if (master != null) {
                // Tapping the master row toggles it in the selected map by shop id and mirrors the
                // change with removeItem or addItem. The check icon is then set from the map.
                if (adapter.getSelectedMap().containsKey(master.getShopId())) {
                    adapter.getSelectedMap().remove(master.getShopId());
                    removeItem(master.getShopId(), true);
                } else {
                    adapter.getSelectedMap().put(master.getShopId(), master);
                    addItem(master.getShopId(), master.getAvatar(), true);
                }
                search_layout_master_item_selecte.setImageResource(adapter.getSelectedMap().containsKey(master.getShopId()) ? R.drawable.checkbtn_selected : R.drawable.checkbtn_default);
            }
        }
    }

    @Override
    protected void updateHeaderView(String shopId, boolean isChecked) {
        // Only the master row's icon changes; other shop ids and a null master are ignored.
        if (master != null && master.getShopId().equals(shopId)) {
            search_layout_master_item_selecte.setImageResource(isChecked ? R.drawable.checkbtn_default : R.drawable.checkbtn_selected);
        }
    }

    @Override
    protected void updateHeaderViewFromSearch(ContactsObjectV3 contactsObj, boolean isChecked) {
        if (master != null && master.getShopId().equals(contactsObj.getShopId())) {
            search_layout_master_item_selecte.setImageResource(isChecked ? R.drawable.checkbtn_default : R.drawable.checkbtn_selected);
        }
    }

    @Override
    protected ContactsBaseAdapter getAdapter() {
        // Created only once, so the base class and onClick read the same selected map.
        if (adapter == null) {
            adapter = new ContactsSelectAdapter(this, ContactsBaseAdapter$Model.MODEL_FIREND, 300);
        }
        return adapter;
    }

    @Override
    protected ContactsBaseAdapter getSearchAdapter() {
        // Returns a new search adapter on each call, unlike getAdapter.
        return new ContactsSearchLocalAdapter(this, ContactsBaseAdapter$Model.MODEL_FIREND);
    }

    @Override
    protected View initHeaderView() {
        View headView = getLayoutInflater().inflate(R.layout.listview_head_contacts_forward_select, null);
        search_layout_now = headView.findViewById(R.id.search_layout_now);
        search_layout_master = headView.findViewById(R.id.search_layout_master);
        // The shopping rows and their images are hidden; only the now and master rows take clicks.
        headView.findViewById(R.id.search_layout_all_shopping).setVisibility(View.GONE);
        headView.findViewById(R.id.search_layout_shopping).setVisibility(View.GONE);
        ImageView search_layout_all_shopping_item_img = (ImageView) headView.findViewById(R.id.search_layout_all_shopping_item_img);
        ImageView search_layout_shopping_item_img = (ImageView) headView.findViewById(R.id.search_layout_shopping_item_img);

        search_layout_all_shopping_item_img.setVisibility(View.GONE);
        search_layout_shopping_item_img.setVisibility(View.GONE);

        search_layout_master_item_name = (TextView) headView.findViewById(R.id.search_layout_master_item_name);
        search_layout_master_item_img = (CircleImageView) headView.findViewById(R.id.search_layout_master_item_img);
        search_layout_master_item_selecte = (ImageView) headView.findViewById(R.id.search_layout_master_item_selecte);
        search_layout_partner_title = (TextView) headView.findViewById(R.id.search_layout_partner_title);
        search_layout_partner_title.setVisibility(View.VISIBLE);

        search_layout_master.setOnClickListener(this);
        search_layout_now.setOnClickListener(this);
        return headView;
    }

    @Override
    protected void emptyBtnClick() {
        // The empty-view button opens the add-friend screen.
        AddFriendActivity.startActivity(this);
    }

    @Override
    protected int getEmptyViewIconResId() {
        return R.drawable.friend_empty_icon;
    }

    @Override
    protected String getEmptyViewTipTxt() {
        return "还没有联系人哦~";
    }

    @Override
    protected Spanned getEmptyViewBtnTxt() {
        // The label is HTML so that it renders in black.
        return Html.fromHtml("<font color='#000000'>添加好友</font>");
    }

    @Override
    protected int getEmptyViewBtnBackGround() {
        return -1;
    }


    @Override
    protected String getTitleViewTxt() {
        return "选择联系人";
    }

    @Override
    protected String getTitleViewRightTxt() {
        return "确定";
    }


}
