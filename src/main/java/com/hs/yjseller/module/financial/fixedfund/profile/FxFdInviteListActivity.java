/*
 * Screen listing the current user's invite records. init shows a progress dialog, binds views, and
 * sets up the title bar, the invite list and a fallback scroll view, then calls requestData, which
 * sends the user's wid to getInviteRecords. refreshUI handles that response: it fills the
 * title-bar action, the list of valid then invalid invites, and the empty-state tips, then ends
 * both pull-to-refresh states and closes the dialog. Both pull-to-refresh views start invisible
 * and are shown only when the response gives them content.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.profile.adapter.FxFdInviteAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshScrollView;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.net.bean.model.GetInviteRecords;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdInviteList;

import java.util.List;

public class FxFdInviteListActivity extends FxFdBaseActivity {

    private static final String ACTIVITY_NAME = "邀请记录";

    /**
     * Request id passed to getInviteRecords and matched in refreshUI to recognise its response.
     */
    private static final int REQ_INVITE_LIST_CODE = 0x3ea;

    private Button mBackBtn;

    private TextView mTitleTxtView;

    private ImageView mRightBtn;

    private MoreDropDownView mMoreDropDownView;

    private PullToRefreshListView mInviteListView;

    private FxFdInviteAdapter mAdapter;

    private PullToRefreshScrollView mIdleScrollView;

    private ImageView mIdleImgView;

    private TextView mTipsTxtView;

    private TextView mLinkTxtView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fxfd_invite_list_activity);

        init();
    }

    /**
     * findViewById must run before the init methods because they use the fields it assigns;
     * requestData comes last so the response finds the adapter and refresh listeners already in
     * place.
     */
    private void init() {
        showProgressDialog();
        findViewById();
        initTitleBar();
        initListView();
        initScrollView();

        requestData();
    }

    private void findViewById() {
        mBackBtn = (Button) findViewById(R.id.btn_back_btn);
        mTitleTxtView = (TextView) findViewById(R.id.tv_header_title);
        mRightBtn = (ImageView) findViewById(R.id.iv_header_right);
        mMoreDropDownView = (MoreDropDownView) findViewById(R.id.more_drop_down_view);
        mInviteListView = (PullToRefreshListView) findViewById(R.id.lv_invite);
        mIdleScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
        mIdleImgView = (ImageView) findViewById(R.id.img_head_icon);
        mTipsTxtView = (TextView) findViewById(R.id.tv_content_detail);
        mLinkTxtView = (TextView) findViewById(R.id.tv_info_detail);
    }

    private void initListView() {

        mAdapter = new FxFdInviteAdapter(this);

        mInviteListView.setAdapter(mAdapter);

        // Cache hint, selector and divider are cleared so rows draw only their own backgrounds,
        // with no highlight and no separator height.
        ListView listView = mInviteListView.getRefreshableView();
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0x00));
        listView.setDivider(null);
        listView.setDividerHeight(0);

        mInviteListView.setShowIndicator(false);
        // Only pull-down refresh is enabled; there is no load-more from the end of the list.
        mInviteListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mInviteListView.setOnRefreshListener(new InviteListRefreshListener(this));
        // Stays hidden until refreshListView receives at least one record.
        mInviteListView.setVisibility(View.INVISIBLE);
    }

    private void initTitleBar() {

        mTitleTxtView.setText(ACTIVITY_NAME);

        mMoreDropDownView.setVisibility(View.GONE);
    }

    private void initScrollView() {

        // fillViewport stretches the content to the scroll view's full height, so the empty-state
        // layout fills the screen.
        mIdleScrollView.getRefreshableView().setFillViewport(true);
        mIdleScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mIdleScrollView.setOnRefreshListener(new InviteScrollRefreshListener(this));
        mIdleScrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取邀请记录与分享内容
     */
    final void requestData() {
        // The wid of the user held in GlobalHolder selects whose records are fetched; the result
        // comes back through refreshUI under REQ_INVITE_LIST_CODE.
        GetInviteRecords param = new GetInviteRecords();
        String wid = GlobalHolder.getHolder().getUser().wid;
        param.setWid(wid);
        FxFdRestUsage.getInviteRecords(this, REQ_INVITE_LIST_CODE, getIdentification(), param);
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
        case REQ_INVITE_LIST_CODE:
            // A failed or null response leaves the list and views unchanged, but the refresh
            // indicators and dialog below are cleared in every case.
            if (msg.getIsSuccess()) {
                FxFdInviteList obj = (FxFdInviteList) msg.getObj();
                if (obj != null) {
                    refreshTitleBar(obj.getShareInfo());
                    refreshListView(obj.getInviteList(), obj.getInvalidInviteList());
                    refreshEmptyTips(obj.getEmptyInfo());
                }
            }
            mInviteListView.onRefreshComplete();
            mIdleScrollView.onRefreshComplete();
            dismissProgressDialog();
            break;

        default:
            break;
        }
    }

    /**
     * Shows the right header icon only when the action has both an icon URL and a segue; nothing
     * here hides it again, so otherwise it keeps its previous state.
     */
    private void refreshTitleBar(Action action) {
        if (action != null && !Util.isEmpty(action.getIconUrl()) && action.getSegue() != null) {
            ImageLoaderUtil.displayImage(this, Util.isEmptyString(action.getIconUrl()), mRightBtn, getDisplayImageOptions());
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setOnClickListener(new InviteListRightClickListener(this, action));
        }
    }

    /**
     * Rebuilds the adapter rows as valid invites, then one null entry, then invalid invites. For
     * example, datas [a, b] and list [c] give [a, b, null, c]; empty datas with list [c] give
     * [null, c].
     */
    private void refreshListView(List<FxFdPictureInfo> datas, List<FxFdPictureInfo> list) {
        mAdapter.getDataList().clear();
        if (datas != null && datas.size() > 0) {
            mAdapter.getDataList().addAll(datas);
            mInviteListView.setVisibility(View.VISIBLE);
        }
        if (list != null && list.size() > 0) {
            mAdapter.getDataList().add(null);
            mAdapter.getDataList().addAll(list);
            mInviteListView.setVisibility(View.VISIBLE);
        }
        // The list is hidden only when both lists are null or empty.
        if ((list == null || list.size() == 0) && (datas == null || datas.size() == 0)) {
            mInviteListView.setVisibility(View.INVISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        mInviteListView.onRefreshComplete();
    }

    /**
     * The empty-state view needs both info and share. It then shows the info icon and the HTML
     * title and subtitle, and the subtitle becomes the share link. If either is missing, the view
     * is hidden. Its visibility does not depend on whether the list has rows.
     */
    private void refreshEmptyTips(WebShare webShare) {
        if (webShare != null && webShare.getInfo() != null && webShare.getShare() != null) {
            String icon = Util.isEmptyString(webShare.getInfo().getTitleIconUrl());
            ImageLoaderUtil.displayImage(this, icon, mIdleImgView, getDisplayImageOptions());
            mTipsTxtView.setText(Html.fromHtml(Util.isEmptyString(webShare.getInfo().getTitle())));
            mLinkTxtView.setText(Html.fromHtml(Util.isEmptyString(webShare.getInfo().getSubtitle())));
            mLinkTxtView.setOnClickListener(new InviteShareClickListener(this, webShare));

            mIdleScrollView.setVisibility(View.VISIBLE);
        } else {
            mIdleScrollView.setVisibility(View.INVISIBLE);
        }
    }
}
