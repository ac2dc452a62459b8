/*
 * Shows one shop's home page for the id aid, taken from the segue or else from the "aid" intent
 * extra, and closes at once when that id is empty. After the views are bound and measured, it
 * sends the shop detail request and the collect/attention request one after the other without
 * waiting. Both replies, and the later add or cancel replies, come back through refreshUI keyed by
 * task id and fill the header. A sliding tab menu swaps four fragments into one container, and
 * zoomTextSize keeps the tab text size between 12 and 15 as it is given scroll deltas. initView
 * must run before prepareConstant, which measures its views, and both must run before initData
 * starts the menu.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.CheckAndAttentionResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.CollectRestUsage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.shopmamager.index.search.ShopIndexSearchV4Activity;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.staggeredGridView.utils.StickyLayout;

public class ShopIndexActivity extends BaseActivity {
    /**
     * Task ids tag each network request so refreshUI can tell the replies apart, so they must stay
     * distinct from one another.
     */
    private final int SHOP_DETAIL_TASK_ID = 1001;
    private final int SHOP_COLLECT_AND_ATTENTION_TASK_ID = 1002;
    private final int SHOP_COLLECT_TASK_ID = 1006;

    private final int CATEGORY_REQUES_CODE =1003;

    final int REQ_ID_SHOP_ATTENTION_ADD = 1004;
    final int REQ_ID_SHOP_ATTENTION_CANCEL = 1005;

    private TextView shopName;
    private TextView saleTxt;
    private TextView scoreTxt;
    private TextView attentionTxt;
    private ImageView shopLogo;
    private ImageView globalBuysTagImgView;
    private ImageView shopBackgroundImageView;
    ImageView enshrineImageView;
    LinearLayout stickyContentLinLay;
    StickyLayout stickyLayout;
    private RelativeLayout stickyHeaderReLay;

    private MoreDropDownView rightBtn;
    private LinearLayout linearLayout;
    private LinearLayout classifyLayout;
    private LinearLayout searchLinLay;
    private Button backBtn;

    private ShopWithLabelView shopWithLabelView;

    private ImageView dpsyImageView;
    private ImageView qbspImageView;
    private ImageView xpsjImageView;
    private ImageView dpjjImageView;

    /**
     * Natural height of the header block, measured in prepareConstant; when the sticky header's
     * height equals it exactly, zoomTextSize forces the smallest text size.
     */
    int constantHeight;
    private SlideGuideMenu menus;
    Fragment currFragment;
    private Shop shopDetail;
    /**
     * Current tab text size in sp, seeded from the menu and kept between 12 and 15 by
     * zoomTextSize.
     */
    private float textSize;
    String aid;
    /**
     * Whether the shop is collected for the current user; set from the state reply and overwritten
     * by each add or cancel reply.
     */
    boolean isCollect;
    int currPosition =-1;

    /**
     * Saved sort choice of each goods-list tab, keyed by its goods type as a string, so a tab
     * rebuilt by switchFragment gets back the sort it had.
     */
    private ArrayMap<String,UICombineSort> uiCombineSortArrayMap = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty segue aid wins over the intent extra; startActivity below fills that extra.
        if (segue != null && !Util.isEmpty(segue.getAid())) {
            aid = segue.getAid();
        } else {
            aid = getIntent().getStringExtra("aid");
        }
        // No request can be made without an id, so the screen closes before any layout is set.
        if (TextUtils.isEmpty(aid)) {
            ToastUtil.showCenter(ShopIndexActivity.this, "aid 参数为空");
            finish();
        } else {
            setContentView(R.layout.activity_shop_index);
            uiCombineSortArrayMap.clear();
            initView();
            prepareConstant();
            initData();
            //请求店铺数据
            showProgressDialog();
            requestShopDetail(aid);
            requestShopCollectAndAttention(aid);
        }

    }

    private void initView() {
        initTitleBar();
        stickyLayout = (StickyLayout) this.findViewById(R.id.sticky_layout);
        stickyHeaderReLay = (RelativeLayout) this.findViewById(R.id.layout_sticky_header);
        stickyContentLinLay = (LinearLayout) findViewById(R.id.sticky_content);

        shopBackgroundImageView = (ImageView) findViewById(R.id.view_index_header_bg);
        // A black filter with 0x77 alpha darkens the background image under the header text.
        shopBackgroundImageView.setColorFilter(Color.parseColor("#77000000"));
        shopLogo = (ImageView) findViewById(R.id.view_index_header_shop_logo);
        shopName = (TextView) findViewById(R.id.view_index_header_shop_name_txt);
        scoreTxt = (TextView) findViewById(R.id.view_index_header_score_txt);
        shopWithLabelView = (ShopWithLabelView) findViewById(R.id.view_index_header_shop_label);
        globalBuysTagImgView = (ImageView) findViewById(R.id.view_global_buys_tag);

        saleTxt = (TextView) findViewById(R.id.view_index_header_sale_txt);
        attentionTxt = (TextView) findViewById(R.id.view_index_header_shop_attention_txt);
        enshrineImageView = (ImageView) findViewById(R.id.view_index_header_shop_enshrine_img);
        enshrineImageView.setOnClickListener(new FollowShopClickListener(this));

        dpsyImageView = (ImageView) findViewById(R.id.iv_dpsy);
        qbspImageView = (ImageView) findViewById(R.id.iv_qbsp);
        xpsjImageView = (ImageView) findViewById(R.id.iv_xpsj);
        dpjjImageView = (ImageView) findViewById(R.id.iv_dpjj);
        dpsyImageView.setOnClickListener(this);
        qbspImageView.setOnClickListener(this);
        xpsjImageView.setOnClickListener(this);
        dpjjImageView.setOnClickListener(this);

        menus = (SlideGuideMenu) findViewById(R.id.view_index_radios);

        // Runs after the sticky header and content are bound, since it measures and scrolls them.
        setStickyContentLayoutScroll();
    }

    private void setStickyContentLayoutScroll(){
        // No layout pass has run yet during onCreate, so the measured height is still 0 and the
        // header is measured by hand here.
        if(stickyHeaderReLay.getMeasuredHeight() == 0){
            ViewUtils.measureView(stickyHeaderReLay);
        }
        // Top padding is zeroed and the content is scrolled by minus the header height, which
        // shifts it down by that height; a 200px header gives scrollY -200, which
        // getStickyContentLayoutScrollY then reports.
        stickyContentLinLay.setPadding(stickyContentLinLay
                .getPaddingLeft(), 0, stickyContentLinLay
                .getPaddingRight(), stickyContentLinLay
                .getPaddingBottom());
        stickyContentLinLay.scrollTo(0,-stickyHeaderReLay.getMeasuredHeight());
    }

    /**
     * @Goal 获取 stickyContentLinLay.getScrollY()
     */
    public int getStickyContentLayoutScrollY() {
        return stickyContentLinLay.getScrollY();
    }

    /**
     * @return void
     * @Title prepareConstant
     * @Descriotion 获取常量
     */
    private void prepareConstant() {
        linearLayout = (LinearLayout) findViewById(R.id.view_index_header_base_linly);
        // UNSPECIFIED specs let the block take its natural, unconstrained height, which is kept as
        // constantHeight.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(w, h);
        constantHeight = linearLayout.getMeasuredHeight();
        // The radio text size is read in pixels and converted to sp to seed textSize.
        textSize = DisplayUtil.px2sp(this, menus.getRadioTextSize());
        stickyLayout.setStickyScroll(new TabTextZoomScrollListener(this));
        stickyLayout.setOnGiveUpTouchEventListener(new StickyGiveUpTouchListener(this));
    }//end method

    /**
     * @param dy
     * @return void
     * @Title zoomTextSize
     * @Description 改变字体大小
     */

    final void zoomTextSize(float dy) {
        // A negative dy grows the text and a positive dy shrinks it; e.g. 14 with dy 3 gives 11
        // and is raised to 12, while 14 with dy -2 gives 16 and is cut to 15.
        textSize -= dy;
        // A header height of 0 forces 15 whatever the delta; the check below runs second, so if
        // the height also equals constantHeight the result is 12.
        if (textSize > 15 || stickyLayout.getHeaderHeight() == 0)
            textSize = 15;
        if (textSize < 12 || stickyLayout.getHeaderHeight() == constantHeight)
            textSize = 12;
        // The menu is only updated when the size actually differs.
        if (menus.getRadioTextSize() != textSize)
            menus.setAllTextSize(textSize);
    }//end method


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The header images act as shortcuts to the tab menu: iv_dpsy opens tab 0, iv_xpsj tab 1,
        // iv_qbsp tab 2 and iv_dpjj tab 3, so the menu's own click handling does the switch.
        switch (view.getId()){
            case R.id.linlay_search://搜索
                ShopIndexSearchV4Activity.startActivity(this,aid);
                break;
            case R.id.linlay_classify://类目浏览
                ShopClassifyActivity.startActivityForResult(this,CATEGORY_REQUES_CODE,aid);
                break;
            case R.id.iv_dpsy:
                menus.getMenuView(0).performClick();
                break;
            case R.id.iv_xpsj:
                menus.getMenuView(1).performClick();
                break;
            case R.id.iv_qbsp:
                menus.getMenuView(2).performClick();
                break;
            case R.id.iv_dpjj:
                menus.getMenuView(3).performClick();
                break;
        }
    }

    private void initTitleBar() {
        backBtn = (Button)this.findViewById(R.id.btn_back);
        searchLinLay = (LinearLayout)this.findViewById(R.id.linlay_search);
        classifyLayout = (LinearLayout)this.findViewById(R.id.linlay_classify);
        rightBtn = (MoreDropDownView)this.findViewById(R.id.btn_more);
        searchLinLay.setOnClickListener(this);
        classifyLayout.setOnClickListener(this);
    }

    private void initData() {
        setTitlebar();
        setSlideMenu();
    }
   @Override
    public void refreshUI(int taskId, MSG obj) {
        super.refreshUI(taskId, obj);
        // A failed reply is not handled per task; only the progress dialog is dismissed.
        dismissProgressDialog();
        if (obj.getIsSuccess()) {
            switch (taskId) {
                case SHOP_DETAIL_TASK_ID:
                    shopDetail = (Shop) obj.getObj();
                    setShopDetail(shopDetail);
                    break;
               case SHOP_COLLECT_AND_ATTENTION_TASK_ID:
                    CheckAndAttentionResp resp = (CheckAndAttentionResp) obj.getObj();
                    setShopCollectAndAttention(resp);
                    break;
                // On success the add and cancel replies set isCollect, start the icon flip with
                // the returned data, and broadcast com.hs.yjseller.SUBSCRIPTION.
                case REQ_ID_SHOP_ATTENTION_ADD:
                    isCollect =true;
                    CheckAndAttentionResp addCollectResp = (CheckAndAttentionResp) obj.getObj();
                    rotateView(true,addCollectResp);
                    Intent addIntent = new Intent("com.hs.yjseller.SUBSCRIPTION");
                    sendBroadcast(addIntent);
                    break;
                case REQ_ID_SHOP_ATTENTION_CANCEL:
                    isCollect = false;
                    // Cancel also calls RefreshMessageOperation.delByImucId with this aid and
                    // "107" before the animation starts.
                    new RefreshMessageOperation().delByImucId(aid, "107");
                    CheckAndAttentionResp cancelCollectResp = (CheckAndAttentionResp) obj.getObj();
                    rotateView(false,cancelCollectResp);
                    Intent cancelIntent = new Intent("com.hs.yjseller.SUBSCRIPTION");
                    sendBroadcast(cancelIntent);
                    break;
                // Signed-out path: the reply is only the attention count as a String, and a null
                // object leaves the count text unchanged.
                case SHOP_COLLECT_TASK_ID:
                    if(null != obj.getObj()){
                        setAttention((String) obj.getObj());
                    }
                    break;
             }

        }


    }

    private void rotateView(final boolean isCollect,final CheckAndAttentionResp resp){//isCollect==true  走加收藏逻辑   isCollect==false  走取消收藏的逻辑
        // The view's tag holds the new state before the animation starts.
        enshrineImageView.setTag(isCollect);
        com.nineoldandroids.animation.AnimatorSet aniSet = new com.nineoldandroids.animation.AnimatorSet();
        // Only the first half of the flip, 0 to 90 degrees over 500 ms, runs here;
        // RotateEndCallback receives the reply to act on when it ends.
        ObjectAnimator animate1 = ObjectAnimator.ofFloat(enshrineImageView,"rotationY",0,90);
        animate1.addListener(new RotateEndCallback(this,resp));
        animate1.setDuration(500);
        animate1.start();
    }

    private void requestShopDetail(String aid) {
        FoundRestUsage.shopDetail(SHOP_DETAIL_TASK_ID, getIdentification(), this,aid);
    }

    private void requestShopCollectAndAttention(String aid) {
        // Signed-in users get the collect state and the count as a CheckAndAttentionResp;
        // signed-out users get only the count, answered under SHOP_COLLECT_TASK_ID.
        if(GlobalHolder.getHolder().hasSignIn()){
            CollectRestUsage.getSupplierShopAttentionAndCollection(SHOP_COLLECT_AND_ATTENTION_TASK_ID, getIdentification(), this,
                    aid);
        }else {//没有登录的情况下
            CollectRestUsage.getSupplierShopAttention(SHOP_COLLECT_TASK_ID,getIdentification(),this,
                    aid);
        }
    }

    private void setShopDetail(Shop shopDetail) {
        // A null detail leaves the header as laid out.
        if (shopDetail != null) {
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new Builder().cacheOnDisk(true)
                    .cacheInMemory(true).build();
            // The background is loaded only when a URL exists, while the logo is always requested.
            if(!TextUtils.isEmpty(shopDetail.getBackGroudImage())){
                ImageLoaderUtil.displayImage(this,shopDetail.getBackGroudImage(),shopBackgroundImageView,options);
            }
            ImageLoaderUtil.displayImage(this,shopDetail.getLogo(),shopLogo,options);
            shopName.setText(shopDetail.getName());
            // The score is shown with one decimal by MathUtil.with1DEC between fixed label texts.
            scoreTxt.setText("评分 " + MathUtil.with1DEC(shopDetail.getShopScore()) + "分");

            shopWithLabelView.setShopLabel(shopDetail.getShopType(),shopDetail.getShopTypeTxt());
            // An empty hot value keeps the sales text from the layout.
            if (!TextUtils.isEmpty(shopDetail.getHotValue())) {
                saleTxt.setText(shopDetail.getHotValue());
            }
        }
    }

    private void setShopCollectAndAttention(CheckAndAttentionResp resp) {
        setAttention(resp.getCollectNum());
        isCollect = resp.is_collect();
        // The icon shows the current state at once, without the flip animation used after add or
        // cancel.
        if(isCollect){
            enshrineImageView.setImageResource(R.drawable.shop_enshrine);
        }else{
            enshrineImageView.setImageResource(R.drawable.shop_enshrine_seletor);
        }
    }

    final void setAttention(String count){
        // An empty count keeps the previous text.
        if (!TextUtils.isEmpty(count)) {
            attentionTxt.setText(count);
        }
    }


    /**
      *@Description 设置标题栏
      */
    private void setTitlebar() {
        // 设置右上角项
        rightBtn.addMenu(R.drawable.ic_logo, "联系卖家");
        rightBtn.setOnItemClickListener(new MoreItemClickListener(this));
    }

    private void setSlideMenu() {
        menus.setOnSlideGuideClick(new SlideGuideClickCallback(this));
        // Calls the just-registered callback for tab 0 directly, so the first tab is handled
        // before any user touch.
        menus.getOnSlideGuideClick().onSlideGuideClick(0);
    }

    final void switchFragment(int position) {
        // Out-of-range positions are ignored, leaving the current fragment in place.
        if (position < 0 || position >= menus.getMenuCount()) {
            return;
        }
        // Before a goods-list tab is left, its sort is saved under its goods type; the old entry
        // is removed first, so a tab with no sort leaves nothing stale behind.
        if(currFragment != null && currFragment instanceof ShopDistribBuyFragment){
            ShopDistribBuyFragment itemCurrFragment =   (ShopDistribBuyFragment) currFragment;
            uiCombineSortArrayMap.remove(String.valueOf(itemCurrFragment.getGoodsTypeDis()));
            if(itemCurrFragment.getUiCombineSort() !=null){
                uiCombineSortArrayMap.put(String.valueOf(itemCurrFragment.getGoodsTypeDis()),itemCurrFragment.getUiCombineSort());
            }
        }
        switch (position) {
            case 0:
                currFragment = Fragment.instantiate(
                        this, IndexFragment.class.getName());
                break;
            // Tab 1 lists goods type 2 and tab 2 lists type 1, each getting the sort saved under
            // its type, or null on first visit; e.g. a sort picked on tab 1 is stored under "2"
            // when moving to tab 3 and handed back when tab 1 reopens. Every switch builds a new
            // fragment, so no other fragment state carries over.
            case 1:
                currFragment = ShopDistribBuyFragment.newInstance(2,uiCombineSortArrayMap.get(String.valueOf(2)));
                break;
            case 2:
                currFragment = ShopDistribBuyFragment.newInstance(1,uiCombineSortArrayMap.get(String.valueOf(1)));
                break;
            case 3:
                currFragment = Fragment.instantiate(
                        this, IntroFragment.class.getName());
                break;
            default:
                break;
        }
        replaceFragment(R.id.view_index_contain, currFragment, false);
    }


    public String getAid() {
        return aid;
    }

    public Shop getShopDetail() {
        return shopDetail;
    }

    /**
     * Entry point for other screens; the extra it sets is what onCreate reads when the segue has
     * no aid.
     */
    public static void startActivity(Context context, String aid) {
        Intent intent = new Intent(context, ShopIndexActivity.class);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }
}
