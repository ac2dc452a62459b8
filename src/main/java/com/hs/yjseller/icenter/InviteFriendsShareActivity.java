/*
 * Builds a grid of share platforms from the fixed platform array and, on a tap, shares the
 * invitation through ShareUtil to just the tapped platform. The adapter is the only link between a
 * grid position and its Platform, so it must be set in init() before any item click can arrive.
 */
package com.hs.yjseller.icenter;

import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CollectionStepTwoGridAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.view.ExpandableHeightGridView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites friends to the seller's shop: each channel of the grid shares the invitation
 * (InviteFriendShare) to that one platform.
 */
@EActivity(R.layout.activity_inviate_firends_share)
public class InviteFriendsShareActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /** The channels InviteFriendShare words a text for, in grid order. */
    private static final String[] platform = new String[]{Wechat.NAME, WechatMoments.NAME, SendToFriend.NAME, QQ.NAME,
            QZone.NAME, SinaWeibo.NAME, TencentWeibo.NAME, ShortMessage.NAME, Link.NAME};

    @ViewById
    ExpandableHeightGridView shareGrid;

    /**
     * Holds the Platform objects from ShareUtil.platformList, and onItemClick reads them back by
     * position.
     */
    private CollectionStepTwoGridAdapter adapter;

    @AfterViews
    void init() {
        showTopLeftArrow();
        topTitle.setText("邀请好友");
        // The right title button has no action on this screen, so it is hidden.
        topRight.setVisibility(View.GONE);
        // The adapter is built from the same platform array, so the grid shows those channels in
        // the array's order.
        adapter = new CollectionStepTwoGridAdapter(this, ShareUtil.platformList(platform));
        shareGrid.setExpanded(true);
        shareGrid.setAdapter(adapter);
        // The activity itself handles taps, through onItemClick below.
        shareGrid.setOnItemClickListener(this);
    }

    @Click(R.id.top_left)
    void topLeftClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A one-element list limits the share to the tapped channel; for example, tapping the
        // first cell shares only to the platform at adapter position 0.
        List<Platform> platformList = new ArrayList<Platform>();
        platformList.add(adapter.getItem(position));
        ShareUtil.shareInviteFriends(this, platformList);
    }
}
