/*
 * Friend search with two modes, fixed once in initUI by whether the intent carried a contact list.
 * search() reads the trimmed keyword and either refilters contactAdapter's list from localData in
 * place or calls dataRequest. dataRequest runs SearchFriendTask for the stored keyword and
 * pageNum. refreshUI then empties the list for page 1, appends the page and advances pageNum.
 * Because keyword is stored, later page requests repeat the last search even if the field text has
 * changed. mShop, when set, is marked as awaiting approval after the apply screen returns OK.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.adapters.ContactAdapter;
import com.hs.yjseller.adapters.FriendSearchAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.SearchFriendTask;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShopExpand;
import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp;
import com.hs.yjseller.share_sdk.openApi.sina.User;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Friend search. Type 2 (from the add-friend screen) searches shops on the server page by page;
 * type 1 (from the phone or Sina contact list) filters the list handed over by name.
 */
public class FriendSearchActivity extends BaseActivity {

    /**
     * Intent extra keys for the contact list and name map, used only by the local filter mode.
     */
    private static final String EXTRA_LOCAL_DATA = "localData";
    private static final String EXTRA_NAME_MAP = "nameMap";
    /**
     * Task id that refreshUI matches to pick out search results.
     */
    private static final int SEARCH_FRIEND_TASK_ID = 1001;
    /**
     * Request code onActivityResult checks before marking mShop.
     */
    private static final int APPLY_REQUEST_CODE = 102;

    EditText searchEditTxt;
    ImageView clearImgBtn;
    ProgressBar progressBar;
    TextView searchCancelBtn;
    PullToRefreshListView listView;
    /**
     * Defaults to 2, server search; initUI sets 1 when local data came with the intent.
     */
    int mSearchType = 2;
    ShopExpand mShop;
    /**
     * Trimmed text of the last search, reused by dataRequest for every later page.
     */
    private String keyword;
    private FriendSearchAdapter friendSearchAdapter;
    private ContactAdapter contactAdapter;
    /**
     * Items are either RegisterShop entries or objects whose string form begins with the lookup
     * key, followed by '#' when more follows.
     */
    private ArrayList<Object> localData;
    /**
     * Maps a lookup key to a display name, either a String or a Sina User; it may be null.
     */
    private HashMap<String, Object> nameMap;

    /**
     * No extras are put, so localData is null in initUI and the screen runs server search.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FriendSearchActivity_.class));
    }

    /**
     * Both lists are put as Serializable extras; a null localData here still selects server
     * search.
     */
    public static void startActivity(Activity activity, ArrayList<Object> localData, HashMap<String, Object> nameMap) {
        activity.startActivity(new Intent(activity, FriendSearchActivity_.class)
                .putExtra(EXTRA_LOCAL_DATA, localData).putExtra(EXTRA_NAME_MAP, nameMap));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initUI() {
        localData = (ArrayList<Object>) getIntent().getSerializableExtra(EXTRA_LOCAL_DATA);
        nameMap = (HashMap<String, Object>) getIntent().getSerializableExtra(EXTRA_NAME_MAP);
        // The mode rests only on localData; nameMap may be absent in either mode.
        mSearchType = localData != null ? 1 : 2;
        searchEditTxt.addTextChangedListener(new FriendSearchTextWatcher(this));
        searchEditTxt.setOnEditorActionListener(new FriendSearchEditorActionListener(this));
        if (mSearchType == 1) {
            contactAdapter = new ContactAdapter(this, nameMap);
            // Local filtering shows all matches at once, so pulling to refresh or load more is
            // switched off.
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            listView.setAdapter(contactAdapter);
        } else {
            friendSearchAdapter = new FriendSearchAdapter(this);
            friendSearchAdapter.setItemCLick(new FriendSearchItemClickListener(this));
            // BOTH allows pull-down refresh and pull-up loading of the next page.
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.setAdapter(friendSearchAdapter);
            listView.setOnRefreshListener(new FriendSearchRefreshListener(this));
            listView.setOnItemClickListener(new FriendSearchResultClickListener(this));
        }
    }

    /**
     * With an empty field the button closes the screen; otherwise it runs the search.
     */
    void searchCancelClick() {
        if (Util.isEmpty(searchEditTxt.getText().toString())) {
            finish();
        } else {
            search();
        }
    }

    void clearImgClick() {
        searchEditTxt.setText("");
    }

    final void search() {
        keyword = searchEditTxt.getText().toString().trim();
        // An empty keyword leaves the current results untouched.
        if (Util.isEmpty(keyword)) {
            return;
        }
        if (mSearchType == 1) {
            // The adapter's own list is cleared and rebuilt from localData on every search, so
            // results never pile up.
            contactAdapter.getDataList().clear();
            for (Object item : localData) {
                String key = item instanceof CheckMobileIsRegisterResp.RegisterShop
                        ? ((CheckMobileIsRegisterResp.RegisterShop) item).getIdentity() : String.valueOf(item).split("#")[0];
                Object name = nameMap == null ? null : nameMap.get(key);
                String text = name instanceof User ? ((User) name).getScreen_name() : (String) name;
                // An item is kept if its display name or its key contains the keyword. The match
                // is a case-sensitive substring test, and with no name only the key counts.
                if ((text != null && text.contains(keyword)) || key.contains(keyword)) {
                    contactAdapter.getDataList().add(item);
                }
            }
            contactAdapter.notifyDataSetChanged();
        } else {
            dataRequest(true);
        }
    }

    /**
     * refresh true restarts at page 1. false asks for the current pageNum, which the last
     * successful load already advanced. With no keyword the pull indicator is simply stopped.
     */
    final void dataRequest(boolean refresh) {
        if (Util.isEmpty(keyword)) {
            listView.onRefreshComplete();
            return;
        }
        if (refresh) {
            pageNum = 1;
        }
        progressBar.setVisibility(android.view.View.VISIBLE);
        execuTask(new SearchFriendTask(SEARCH_FRIEND_TASK_ID, keyword, pageNum));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == SEARCH_FRIEND_TASK_ID) {
            // The progress bar and pull indicator stop whether the request failed or succeeded.
            progressBar.setVisibility(android.view.View.GONE);
            listView.onRefreshComplete();
            if (msg.getIsSuccess()) {
                // A pageNum of 1 marks a fresh search, so the old results are dropped before this
                // page is appended.
                if (pageNum == 1) {
                    friendSearchAdapter.getList().clear();
                }
                friendSearchAdapter.getList().addAll((List<ShopExpand>) msg.getObj());
                friendSearchAdapter.setKeyword(keyword);
                friendSearchAdapter.notifyDataSetChanged();
                // pageNum is advanced only on success, so a failed page is requested again next
                // time. After pages 1 and 2 load, pageNum is 3.
                pageNum++;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sent request marks the chosen shop as waiting for the answer.
        if (requestCode == APPLY_REQUEST_CODE && resultCode == RESULT_OK && mShop != null) {
            mShop.setRelation("等待验证");
            friendSearchAdapter.notifyDataSetChanged();
        }
    }
}
