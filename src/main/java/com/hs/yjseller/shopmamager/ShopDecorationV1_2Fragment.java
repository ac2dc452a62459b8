/*
 * Lets the user page through shop decoration templates of one kind (cover, facade slides, goods
 * list or navigation bar, picked by typeDecoration) and mark one as in use. Arguments packed by
 * newInstance are unpacked in initViewPager, which builds the single adapter matching the type,
 * and getCurrDecorationTemplate resolves the visible page through that adapter for every
 * view-state switch. Each requestSave method edits a Gson deep copy of shopDecorationInfo, keeps
 * the pending values in fields and sends the copy with a task id. refreshUI matches that id and on
 * success calls the matching modify method, which takes updated info from the host
 * ShopDecorationV1_2Activity and refreshes the adapter and buttons. Picker results arriving in
 * onActivityResult feed the same fields and paths.
 */
package com.hs.yjseller.shopmamager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.FrontCoverPagerAdapter;
import com.hs.yjseller.adapters.ShopDecoGoodsListPagerAdapter;
import com.hs.yjseller.adapters.ShopNavPagerAdapter;
import com.hs.yjseller.adapters.ShopSignsPagerAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.EarnResultResponse;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopCover;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.entities.ShopDecorationValue;
import com.hs.yjseller.entities.ShopFacade;
import com.hs.yjseller.entities.ShopGoodsListObj;
import com.hs.yjseller.entities.ShopNav;
import com.hs.yjseller.httpclient.CategoryRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.module.earn.beginnerprofit.BeginnerCompleteActivity;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ShopDecorationV1_2Fragment extends BaseFragment {

    /**
     * Task ids passed to the REST calls and matched again in refreshUI, so each response is routed
     * to the handler of the request that produced it.
     */
    private final int SAVE_SHOP_COVER_TASK_ID = 1001;
    private final int SAVE_SHOP_GOODS_LIST_TASK_ID = 1002;
    private final int SAVE_SHOP_NAV_TASK_ID = 1003;
    private final int SAVE_SHOP_SIGNS_TASK_ID = 1004;
    private final int CATEGORY_LIST_TASK_ID = 1005;

    /**
     * Bundle keys written in newInstance and read back in initViewPager; both sides use these
     * constants, so a key change stays consistent.
     */
    private static final String EXTRA_TYPE_DECORATION_KEY = "typeDecoration";
    private static final String EXTRA_SHOP_DECORATION_LIST_KEY = "shopDecorationList";
    private static final String EXTRA_SHOP_DECORATION_INFO_LIST_KEY = "shopDecorationInfo";
    private static final String EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY = "shopDecorationResponseObj";
    private static final String EXTRA_SHOP_DETAIL_KEY = "shopDetail";

    /**
     * Taken from a successful save response; the end of refreshUI opens BeginnerCompleteActivity
     * when it reports a completed task and then clears it.
     */
    private EarnResultResponse earnResultResponse;

    @ViewById
    ImageView preImgVIew, nextImgVIew;

    @ViewById
    Button changeBgBtn;

    @ViewById
    TextView subTitleTxtView;

    @ViewById
    Button okBtn;

    @ViewById
    ImageView bgImgView;

    @ViewById
    ViewPager viewPager;

    @ViewById
    View txtBtnLinLay;

    /**
     * Pager size in pixels, handed to the adapter and used to size bgImgView; initViewPager and
     * switchChangeBg read it, so it must hold the measured size before either runs.
     */
    int viewPagerWidth;
    int viewPagerHeight;

    private Drawable usedDrawable;
    private Drawable noUsedDrawable;

    /**
     * Button label pair used with usedDrawable and noUsedDrawable in switchOkBtnState: the first
     * marks the template already in use, the second invites confirming it.
     */
    private String usedTxt = "使用中";
    private String noUsedTxt = "确认\n使用";


    /**
     * Current decoration state shared with the adapters; after each successful save it is replaced
     * by the object the host activity returns, and the used-state checks compare against it.
     */
    ShopDecorationInfo shopDecorationInfo;
    ShopDecorationTemplateResponseObj shopDecorationResponseObj;
    private Shop shopDetail;

    /**
     * Chooses which adapter exists and which branch every switch method takes; any value other
     * than the cover, facade and list types falls into the navigation branch.
     */
    int typeDecoration;

    private FrontCoverPagerAdapter frontCoverPagerAdapter;
    private ShopSignsPagerAdapter shopSignsPagerAdapter;
    private ShopDecoGoodsListPagerAdapter shopDecoGoodsListPagerAdapter;
    private ShopNavPagerAdapter shopNavPagerAdapter;

    /**
     * Pending values of the last save request or picker result, kept here because the modify
     * methods read them only after refreshUI reports success.
     */
    private boolean isSelected;
    private String saveTemplateId;
    private String saveImgCoverUrl;
    private List<String> slideShowImgList;
    private boolean isOnlyChangeSlideShow;

    /**
     * Timestamp stamped on the pending save; handed to the host activity by the modify methods and
     * set back to null once a save succeeds.
     */
    private String updateTime;

    /**
     * Request codes for the background and slide-show pickers, matched in onActivityResult.
     */
    public static final int SELECT_BG_REQUEST_CODE = 101;
    public static final int SELECT_SINGLE_SLIDE_SHOW_REQUEST_CODE = 102;
    public static final int SELECT_MUTIL_SLIDE_SHOW_REQUEST_CODE = 103;

    public static ShopDecorationV1_2Fragment newInstance(int typeDecoration, ArrayList<ShopDecorationTemplate> shopDecorationTemplateList, ShopDecorationInfo shopDecorationInfo, ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj, Shop shopDetail) {
        ShopDecorationV1_2Fragment_ fragmentFragment = new ShopDecorationV1_2Fragment_();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE_DECORATION_KEY, typeDecoration);
        bundle.putSerializable(EXTRA_SHOP_DECORATION_LIST_KEY, shopDecorationTemplateList);
        bundle.putSerializable(EXTRA_SHOP_DECORATION_INFO_LIST_KEY, shopDecorationInfo);
        bundle.putSerializable(EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY, shopDecorationTemplateResponseObj);
        bundle.putSerializable(EXTRA_SHOP_DETAIL_KEY, shopDetail);
        fragmentFragment.setArguments(bundle);
        return fragmentFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The background picker result is applied straight through modifyShopCover with no save
        // request here, so the host receives whatever updateTime currently holds.
        switch (requestCode) {
            case SELECT_BG_REQUEST_CODE:
                if (resultCode == getActivity().RESULT_OK && intent != null) {
                    saveTemplateId = intent.getStringExtra("saveTemplateId");
                    saveImgCoverUrl = intent.getStringExtra("saveImgCoverUrl");
                    modifyShopCover();
                }
                break;
            // A single picked slide becomes a one-element image list marked selected;
            // isOnlyChangeSlideShow keeps the value left from the last facade request.
            case SELECT_SINGLE_SLIDE_SHOW_REQUEST_CODE:
                if (resultCode == getActivity().RESULT_OK && intent != null) {
                    isSelected = true;
                    saveTemplateId = intent.getStringExtra("saveTemplateId");
                    slideShowImgList = Arrays.asList(new String[]{intent.getStringExtra("saveImgCoverUrl")});
                    modifyShopSignsTemplate();
                }
                break;
            // Several picked slides are saved with isOnlyChangeSlideShow true and isSelected
            // false, so facade statuses stay untouched and only the image list is replaced; the
            // outcome arrives in refreshUI.
            case SELECT_MUTIL_SLIDE_SHOW_REQUEST_CODE:
                if (resultCode == getActivity().RESULT_OK && intent != null) {
                    saveTemplateId = intent.getStringExtra("templateId");
                    List<String> imgUrlList = (List<String>) intent.getSerializableExtra("imgUrlList");
                    requestSaveShopSignsTemplate(true, false, saveTemplateId, imgUrlList);
                }
                break;


            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops adapter timers and releases the adapters when the fragment goes away.
        clearData();
    }


    @Override
    public void initUI() {
        usedDrawable = getResources().getDrawable(R.drawable.icon_used);
        noUsedDrawable = getResources().getDrawable(R.drawable.btn_bg_white);
        // Hooks the pager's layout pass; the pager size used by the adapters and bgImgView is only
        // known after layout.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }


    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case SAVE_SHOP_COVER_TASK_ID://封面保存
                if (msg.getIsSuccess()) {
                    modifyShopCover();
                    updateTime = null;
                    if (!msg.isNull() && msg.getObj() != null) {
                        earnResultResponse = (EarnResultResponse) msg.getObj();
                    }
                }
                dismissProgressDialog();
                break;

            case SAVE_SHOP_GOODS_LIST_TASK_ID://列表保存
                if (msg.getIsSuccess()) {
                    modifyShopGoodsListTemplate();
                    updateTime = null;
                    if (!msg.isNull() && msg.getObj() != null) {
                        earnResultResponse = (EarnResultResponse) msg.getObj();
                    }
                }
                dismissProgressDialog();
                break;

            case SAVE_SHOP_NAV_TASK_ID://店招保存
                if (msg.getIsSuccess()) {
                    modifyShopNavTemplate();
                    updateTime = null;
                    if (!msg.isNull() && msg.getObj() != null) {
                        earnResultResponse = (EarnResultResponse) msg.getObj();
                    }
                }
                dismissProgressDialog();
                break;

            case SAVE_SHOP_SIGNS_TASK_ID://背景保存
                if (msg.getIsSuccess()) {
                    modifyShopSignsTemplate();
                    updateTime = null;
                    if (!msg.isNull() && msg.getObj() != null) {
                        earnResultResponse = (EarnResultResponse) msg.getObj();
                    }
                }
                dismissProgressDialog();
                break;

            // A non-empty category list lets the current goods-list template be saved, and the
            // progress dialog opened in requestCategory stays up until that save returns; a
            // missing or empty list closes it and explains why via showCategoryTipDialog.
            case CATEGORY_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null && responseObj.getDatalist() != null && responseObj.getDatalist().size() != 0) {
                        ShopDecorationTemplate currDecorationTemplate = getCurrDecorationTemplate();
                        if (currDecorationTemplate == null) {
                            dismissProgressDialog();
                            return;
                        }
                        requestSaveGoodsListTemplate(currDecorationTemplate.getImage_sn());
                    } else {
                        dismissProgressDialog();
                        showCategoryTipDialog();
                    }
                } else {
                    dismissProgressDialog();
                }
                break;
        }

        // Checked after whichever task finished; nulling the response means each completion result
        // opens the completion screen only once.
        if (earnResultResponse != null && earnResultResponse.isTaskCompleted()) {
            BeginnerCompleteActivity.startActivity(getActivity(), earnResultResponse);
            earnResultResponse = null;
        }

    }

    private void showCategoryTipDialog() {
        // The second button leads to category creation through NewCategoryClickListener.
        DialogUtil.show(getActivity(), null, "掌柜，您的店铺尚未创建商品分类，还不能使用此分类模板哦~", "知道啦", "新建分类", new NewCategoryClickListener(this));
    }


    /**
     * Each adapter is null-checked because initViewPager creates only the one matching
     * typeDecoration; only the cover and navigation adapters run timers that need ending.
     */
    public void clearData() {
        if (frontCoverPagerAdapter != null) {
            frontCoverPagerAdapter.endTimer();
            frontCoverPagerAdapter.destroy();
        }
        if (shopSignsPagerAdapter != null) {
            shopSignsPagerAdapter.destroy();
        }
        if (shopDecoGoodsListPagerAdapter != null) {
            shopDecoGoodsListPagerAdapter.destroy();
        }
        if (shopNavPagerAdapter != null) {
            shopNavPagerAdapter.endTimer();
            shopNavPagerAdapter.destroy();
        }
    }

    /**
     * Missing arguments fall back to an empty template list and a new ShopDecorationInfo, so later
     * code can dereference shopDecorationInfo without a null check.
     */
    final void initViewPager() {
        ArrayList<ShopDecorationTemplate> shopDecorationTemplateList = null;
        if (getArguments() != null) {
            typeDecoration = getArguments().getInt(EXTRA_TYPE_DECORATION_KEY);
            shopDecorationTemplateList = (ArrayList<ShopDecorationTemplate>) getArguments().getSerializable(EXTRA_SHOP_DECORATION_LIST_KEY);
            shopDecorationInfo = (ShopDecorationInfo) getArguments().getSerializable(EXTRA_SHOP_DECORATION_INFO_LIST_KEY);
            shopDecorationResponseObj = (ShopDecorationTemplateResponseObj) getArguments().getSerializable(EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY);
            shopDetail = (Shop) getArguments().getSerializable(EXTRA_SHOP_DETAIL_KEY);
        }

        if (shopDecorationTemplateList == null) {
            shopDecorationTemplateList = new ArrayList<ShopDecorationTemplate>();
        }

        if (shopDecorationInfo == null) {
            shopDecorationInfo = new ShopDecorationInfo();
        }

        if (typeDecoration == VKConstants.FRONT_COVER_GUIDE_MENU.getType()) {//封面
            frontCoverPagerAdapter = new FrontCoverPagerAdapter(this);
            frontCoverPagerAdapter.setImgWidth(viewPagerWidth);
            frontCoverPagerAdapter.setContentImgHeight(viewPagerHeight);
            frontCoverPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            frontCoverPagerAdapter.setShopDecorationTemplateResponseObj(shopDecorationResponseObj);
            frontCoverPagerAdapter.setShopDetail(shopDetail);
            // An extra template whose image_sn is "-1" is appended as the last page; with 3
            // templates the pager has 4 pages and index 3 is that page, which the switch methods
            // treat by hiding the background controls.
            frontCoverPagerAdapter.getDataList().addAll(shopDecorationTemplateList);
            frontCoverPagerAdapter.getDataList().add(getNoCoverTemplate());
            viewPager.setAdapter(frontCoverPagerAdapter);

        } else if (typeDecoration == VKConstants.SHOP_SIGNS_GUIDE_MENU.getType()) {//背景
            shopSignsPagerAdapter = new ShopSignsPagerAdapter(this);
            shopSignsPagerAdapter.setImgWidth(viewPagerWidth);
            shopSignsPagerAdapter.setContentImgHeight(viewPagerHeight);
            shopSignsPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            shopSignsPagerAdapter.setShopDecorationTemplateResponseObj(shopDecorationResponseObj);
            shopSignsPagerAdapter.setShopDetail(shopDetail);
            shopSignsPagerAdapter.getDataList().addAll(shopDecorationTemplateList);
            viewPager.setAdapter(shopSignsPagerAdapter);

        } else if (typeDecoration == VKConstants.LIST_GUIDE_MENU.getType()) {//列表
            // Unlike the other three adapters, the goods-list adapter receives neither the
            // template response object nor the shop detail.
            shopDecoGoodsListPagerAdapter = new ShopDecoGoodsListPagerAdapter(this);
            shopDecoGoodsListPagerAdapter.setImgWidth(viewPagerWidth);
            shopDecoGoodsListPagerAdapter.setContentImgHeight(viewPagerHeight);
            shopDecoGoodsListPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            shopDecoGoodsListPagerAdapter.getDataList().addAll(shopDecorationTemplateList);
            viewPager.setAdapter(shopDecoGoodsListPagerAdapter);
        } else {//店招
            shopNavPagerAdapter = new ShopNavPagerAdapter(this);
            shopNavPagerAdapter.setImgWidth(viewPagerWidth);
            shopNavPagerAdapter.setContentImgHeight(viewPagerHeight);
            shopNavPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            shopNavPagerAdapter.setShopDecorationTemplateResponseObj(shopDecorationResponseObj);
            shopNavPagerAdapter.setShopDetail(shopDetail);
            shopNavPagerAdapter.getDataList().addAll(shopDecorationTemplateList);
            viewPager.setAdapter(shopNavPagerAdapter);
        }

        // Initial button and view states are computed for the pager's current index right after
        // the adapter is set.
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        switchPreNextBtnState();//前后按钮状态切换
        switchViews();//控件状态变换
    }

    /**
     * The progress dialog opened here is left open through the follow-up goods-list save triggered
     * from refreshUI.
     */
    final void requestCategory() {
        showProgressDialog();
        CategoryRestUsage.categoryLists(CATEGORY_LIST_TASK_ID, getIdentification(), getActivity());
    }

    /**
     * Edits a deep copy so shopDecorationInfo itself changes only when the host returns updated
     * info after success; if copying fails the save is abandoned with a toast.
     */
    public void requestSaveShopCover(String saveTemplateId, String saveImgCoverUrl) {
        showProgressDialog();
        ShopDecorationInfo currShopDecorationInfo = cloneShopDecorationInfo();
        if (currShopDecorationInfo == null) {
            dismissProgressDialog();
            ToastUtil.showCenter(getActivity(), "数据克隆失败");
            return;
        }

        ShopCover shopCover = currShopDecorationInfo.getShop_cover();
        if (shopCover == null) {
            shopCover = new ShopCover();
            currShopDecorationInfo.setShop_cover(shopCover);
        }
        // Missing cover and value objects are created on the copy, so a shop with no cover yet can
        // still be saved.
        shopCover.setTemplate_id(saveTemplateId);

        updateTime = DateUtil.getNowString();
        shopCover.setUpdate_time(updateTime);

        ShopDecorationValue value = shopCover.getValue();
        if (value == null) {
            value = new ShopDecorationValue();
            shopCover.setValue(value);
        }

        // A null or empty cover URL is sent as an empty string rather than null.
        value.setImg_cover(Util.isEmpty(saveImgCoverUrl) ? "" : saveImgCoverUrl);

        // Kept so modifyShopCover can pass the same template and image to the host when the save
        // succeeds.
        this.saveTemplateId = saveTemplateId;
        this.saveImgCoverUrl = saveImgCoverUrl;

        ShopRestUsage.saveShopDecoration(SAVE_SHOP_COVER_TASK_ID, getIdentification(), getActivity(), currShopDecorationInfo);
    }

    /**
     * Opens no progress dialog of its own; on the category path the dialog from requestCategory is
     * still showing, and a copy failure dismisses it here.
     */
    public void requestSaveGoodsListTemplate(String saveTemplateId) {
        ShopDecorationInfo currShopDecorationInfo = cloneShopDecorationInfo();
        if (currShopDecorationInfo == null) {
            dismissProgressDialog();
            ToastUtil.showCenter(getActivity(), "数据克隆失败");
            return;
        }

        ShopGoodsListObj shopGoodsListObj = currShopDecorationInfo.getGoods_list();
        if (shopGoodsListObj == null) {
            shopGoodsListObj = new ShopGoodsListObj();
            currShopDecorationInfo.setGoods_list(shopGoodsListObj);
        }

        updateTime = DateUtil.getNowString();
        shopGoodsListObj.setUpdate_time(updateTime);


        // Only the template id and update time change on the goods-list part of the copy.
        shopGoodsListObj.setTemplate_id(saveTemplateId);

        this.saveTemplateId = saveTemplateId;

        ShopRestUsage.saveShopDecoration(SAVE_SHOP_GOODS_LIST_TASK_ID, getIdentification(), getActivity(), currShopDecorationInfo);
    }

    /**
     * Same copy-edit-send pattern as the cover save, changing only the navigation template id and
     * update time.
     */
    public void requestSaveShopNavTemplate(String saveTemplateId) {
        showProgressDialog();
        ShopDecorationInfo currShopDecorationInfo = cloneShopDecorationInfo();
        if (currShopDecorationInfo == null) {
            dismissProgressDialog();
            ToastUtil.showCenter(getActivity(), "数据克隆失败");
            return;
        }

        ShopNav shopNav = currShopDecorationInfo.getShop_nav();
        if (shopNav == null) {
            shopNav = new ShopNav();
            currShopDecorationInfo.setShop_nav(shopNav);
        }

        updateTime = DateUtil.getNowString();
        shopNav.setUpdate_time(updateTime);


        shopNav.setTemplate_id(saveTemplateId);

        this.saveTemplateId = saveTemplateId;

        ShopRestUsage.saveShopDecoration(SAVE_SHOP_NAV_TASK_ID, getIdentification(), getActivity(), currShopDecorationInfo);
    }

    /**
     * saveTemplateId must be non-null, because equals is called on it for every facade in the
     * copy.
     */
    public void requestSaveShopSignsTemplate(boolean isOnlyChangeSlideShow, boolean isSelected, String saveTemplateId, List<String> slideShowImgList) {
        showProgressDialog();
        ShopDecorationInfo currShopDecorationInfo = cloneShopDecorationInfo();
        if (currShopDecorationInfo == null) {
            dismissProgressDialog();
            ToastUtil.showCenter(getActivity(), "数据克隆失败");
            return;
        }

        List<ShopFacade> shopFacadeList = currShopDecorationInfo.getShop_facade();
        if (shopFacadeList == null) {
            shopFacadeList = new ArrayList<ShopFacade>();
            currShopDecorationInfo.setShop_facade(shopFacadeList);
        }

        ShopFacade targetShopFacade = null;
        // When selecting without isOnlyChangeSlideShow, every facade is reset to "0" first, so the
        // target ends as the only "1"; for example facades A "1" and B "0", saving B selected,
        // give A "0" and B "1".
        for (ShopFacade shopFacade : shopFacadeList) {//所有模板先置为不选中状态
            if (!isOnlyChangeSlideShow && isSelected) {//替换其他模板后原模板不选中
                shopFacade.setStatus("0");
            }

            if (saveTemplateId.equals(shopFacade.getTemplate_id())) {
                targetShopFacade = shopFacade;
            }
        }

        // A template not yet in the facade list is appended with status "0"; its final status is
        // set below unless only slides change.
        if (targetShopFacade == null) {
            targetShopFacade = new ShopFacade();
            targetShopFacade.setTemplate_id(saveTemplateId);
            targetShopFacade.setStatus("0");
            shopFacadeList.add(targetShopFacade);
        }

        updateTime = DateUtil.getNowString();
        targetShopFacade.setUpdate_time(updateTime);

        // With isOnlyChangeSlideShow true no status changes at all; only the image list and update
        // time of the target are written.
        if (!isOnlyChangeSlideShow) {
            targetShopFacade.setStatus(isSelected ? "1" : "0");
        }

        ShopDecorationValue value = targetShopFacade.getValue();
        if (value == null) {
            value = new ShopDecorationValue();
            targetShopFacade.setValue(value);
        }

        // The whole image list of the target facade is replaced, not merged.
        value.setImg_shop(slideShowImgList);


        // Stored for modifyShopSignsTemplate, which passes them to the host once refreshUI reports
        // success.
        this.isOnlyChangeSlideShow = isOnlyChangeSlideShow;
        this.isSelected = isSelected;
        this.saveTemplateId = saveTemplateId;
        this.slideShowImgList = slideShowImgList;

        ShopRestUsage.saveShopDecoration(SAVE_SHOP_SIGNS_TASK_ID, getIdentification(), getActivity(), currShopDecorationInfo);
    }


    private void modifyShopCover() {
        // Acts only when hosted by ShopDecorationV1_2Activity; under another host the local state
        // and adapter stay as they were. It uses the cover adapter, which exists only for the
        // cover type.
        if (getActivity() instanceof ShopDecorationV1_2Activity) {
            shopDecorationInfo = ((ShopDecorationV1_2Activity) getActivity()).modifyShopCover(saveTemplateId, saveImgCoverUrl, updateTime);

            frontCoverPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            frontCoverPagerAdapter.notifyDataSetChanged();
            switchViews();//控件状态变换
        }
    }

    private void modifyShopGoodsListTemplate() {
        // Same host handoff for the goods-list template, refreshing the list adapter and buttons
        // with the returned info.
        if (getActivity() instanceof ShopDecorationV1_2Activity) {
            shopDecorationInfo = ((ShopDecorationV1_2Activity) getActivity()).modifyShopGoodsListTemplate(saveTemplateId, updateTime);

            shopDecoGoodsListPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            shopDecoGoodsListPagerAdapter.notifyDataSetChanged();
            switchViews();//控件状态变换
        }
    }

    private void modifyShopNavTemplate() {
        // Same host handoff for the navigation template, refreshing the navigation adapter and
        // buttons.
        if (getActivity() instanceof ShopDecorationV1_2Activity) {
            shopDecorationInfo = ((ShopDecorationV1_2Activity) getActivity()).modifyShopNavTemplate(saveTemplateId, updateTime);

            shopNavPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            shopNavPagerAdapter.notifyDataSetChanged();
            switchViews();//控件状态变换
        }
    }

    private void modifyShopSignsTemplate() {
        if (getActivity() instanceof ShopDecorationV1_2Activity) {
            // Besides refreshing the facade adapter, it writes the updated info as JSON into the
            // application's shop object, something the other modify methods do not do.
            shopDecorationInfo = ((ShopDecorationV1_2Activity) getActivity()).modifyShopSignsTemplate(isOnlyChangeSlideShow, isSelected, saveTemplateId, slideShowImgList, updateTime);

            shopSignsPagerAdapter.setShopDecorationInfo(shopDecorationInfo);
            shopSignsPagerAdapter.notifyDataSetChanged();
            switchViews();//控件状态变换

            VkerApplication.getInstance().getShop().setDecoration_info((new Gson()).toJson(shopDecorationInfo));//模板数据
        }
    }

    /**
     * Deep copy by Gson serialization round trip; any exception is swallowed and null returned,
     * which every caller treats as a failed save.
     */
    private ShopDecorationInfo cloneShopDecorationInfo() {
        ShopDecorationInfo decorationInfo = null;

        try {
            Gson gson = new Gson();
            decorationInfo = gson.fromJson(gson.toJson(shopDecorationInfo), ShopDecorationInfo.class);
        } catch (Exception e) {

        }

        return decorationInfo;
    }


    private ShopDecorationTemplate getNoCoverTemplate() {
        // The "-1" image_sn is the marker that switchChangeBg and switchTopTxtBtn check to
        // recognize this appended page.
        ShopDecorationTemplate shopDecorationTemplate = new ShopDecorationTemplate();
        shopDecorationTemplate.setImage_sn("-1");
        return shopDecorationTemplate;
    }


    /**
     * Refreshes background, title button and confirm button in that order; call after a page
     * change or a data update.
     */
    final void switchViews() {
        switchChangeBg();
        switchTopTxtBtn();
        switchOkBtnState();
    }

    private void switchChangeBg() {

        if (typeDecoration == VKConstants.FRONT_COVER_GUIDE_MENU.getType()) {//封面

            // On the "-1" page the text-button row and background image are hidden; other pages
            // show them.
            if ("-1".equals(getCurrDecorationTemplate().getImage_sn())) {
                txtBtnLinLay.setVisibility(View.INVISIBLE);
                bgImgView.setVisibility(View.GONE);
            } else {
                txtBtnLinLay.setVisibility(View.VISIBLE);
                bgImgView.setVisibility(View.VISIBLE);
            }

            bgImgView.getLayoutParams().width = viewPagerWidth;
            bgImgView.getLayoutParams().height = viewPagerHeight;

            // Loads the cover image of the cover in use, not of the page shown, with memory and
            // disk caching; with no stored cover value the view keeps its previous image.
            if (shopDecorationInfo != null && shopDecorationInfo.getShop_cover() != null && shopDecorationInfo.getShop_cover().getValue() != null) {
                com.nostra13.universalimageloader.core.DisplayImageOptions option = new Builder().cacheInMemory(true).cacheOnDisk(true).build();
                ImageLoaderUtil.displayImage(getActivity(), shopDecorationInfo.getShop_cover().getValue().getImg_cover(), bgImgView, option);
            }


        } else if (typeDecoration == VKConstants.SHOP_SIGNS_GUIDE_MENU.getType()) {//背景
            bgImgView.setVisibility(View.GONE);
        } else if (typeDecoration == VKConstants.LIST_GUIDE_MENU.getType()) {//列表
            bgImgView.setVisibility(View.GONE);
        } else {//导航
            bgImgView.setVisibility(View.GONE);
        }
    }

    private void switchTopTxtBtn() {
        // Does nothing without a current template; the note icon is set first, and the list and
        // navigation branches remove it again and show the template title instead.
        ShopDecorationTemplate currTemplate = getCurrDecorationTemplate();
        if (currTemplate != null) {
            changeBgBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_note), null, null, null);
            changeBgBtn.setCompoundDrawablePadding(10);

            subTitleTxtView.setText(currTemplate.getImage_subtitle());

            if (typeDecoration == VKConstants.FRONT_COVER_GUIDE_MENU.getType()) {//封面
                changeBgBtn.setText("更换背景");
                // Cover pages get a background-change action, facade pages a slide-show action;
                // list and navigation pages keep whatever listener the button already had.
                changeBgBtn.setOnClickListener(new ChangeBgClickListener(this, currTemplate));

                if ("-1".equals(currTemplate.getImage_sn())) {
                    txtBtnLinLay.setVisibility(View.INVISIBLE);
                    bgImgView.setVisibility(View.GONE);
                } else {
                    txtBtnLinLay.setVisibility(View.VISIBLE);
                    bgImgView.setVisibility(View.VISIBLE);
                }
            } else if (typeDecoration == VKConstants.SHOP_SIGNS_GUIDE_MENU.getType()) {//背景
                bgImgView.setVisibility(View.GONE);

                changeBgBtn.setText("设置幻灯片");
                changeBgBtn.setOnClickListener(new SlideShowClickListener(this, currTemplate));
            } else if (typeDecoration == VKConstants.LIST_GUIDE_MENU.getType()) {//列表
                bgImgView.setVisibility(View.GONE);

                changeBgBtn.setText(currTemplate.getImage_title());
                changeBgBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                changeBgBtn.setCompoundDrawablePadding(0);
            } else {//导航
                bgImgView.setVisibility(View.GONE);

                changeBgBtn.setText(currTemplate.getImage_title());
                changeBgBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                changeBgBtn.setCompoundDrawablePadding(0);
            }
        }
    }

    public void switchOkBtnState() {
        // Starts from the not-used state with a click listener, then switches to the used state
        // when the current page's template is in use; removing the listener keeps an in-use
        // template from being saved again.
        okBtn.setText(noUsedTxt);
        okBtn.setBackgroundDrawable(noUsedDrawable);
        okBtn.setOnClickListener(new OkClickListener(this));

        ShopDecorationTemplate currTemplate = getCurrDecorationTemplate();
        if (currTemplate == null) {
            return;
        }

        if (typeDecoration == VKConstants.FRONT_COVER_GUIDE_MENU.getType()) {//封面
            // Cover, list and navigation compare the page template's image_sn with the stored
            // template_id; an empty image_sn never counts as in use.
            if (shopDecorationInfo != null && shopDecorationInfo.getShop_cover() != null && !Util.isEmpty(currTemplate.getImage_sn()) && currTemplate.getImage_sn().equals(shopDecorationInfo.getShop_cover().getTemplate_id())) {//当前封面为使用的封面
                okBtn.setText(usedTxt);
                okBtn.setBackgroundDrawable(usedDrawable);
                okBtn.setOnClickListener(null);
            }

        } else if (typeDecoration == VKConstants.SHOP_SIGNS_GUIDE_MENU.getType()) {//背景
            // Facades can hold several templates, so the in-use test looks up the facade for this
            // template and asks its own selected flag.
            ShopFacade shopFacade = getFacadeByTemplateId(currTemplate.getImage_sn());
            if (shopFacade != null && shopFacade.isSelected()) {
                okBtn.setText(usedTxt);
                okBtn.setBackgroundDrawable(usedDrawable);
                okBtn.setOnClickListener(null);
            }
        } else if (typeDecoration == VKConstants.LIST_GUIDE_MENU.getType()) {//列表
            if (shopDecorationInfo != null && shopDecorationInfo.getGoods_list() != null && !Util.isEmpty(currTemplate.getImage_sn()) && currTemplate.getImage_sn().equals(shopDecorationInfo.getGoods_list().getTemplate_id())) {//当前模板为使用中的模板
                okBtn.setText(usedTxt);
                okBtn.setBackgroundDrawable(usedDrawable);
                okBtn.setOnClickListener(null);
            }
        } else {//店招
            if (shopDecorationInfo != null && shopDecorationInfo.getShop_nav() != null && !Util.isEmpty(currTemplate.getImage_sn()) && currTemplate.getImage_sn().equals(shopDecorationInfo.getShop_nav().getTemplate_id())) {//当前模板为使用中的模板
                okBtn.setText(usedTxt);
                okBtn.setBackgroundDrawable(usedDrawable);
                okBtn.setOnClickListener(null);
            }
        }
    }

    /**
     * Maps the pager's current index into the adapter for this type; the adapter exists only after
     * initViewPager, so calling earlier fails.
     */
    final ShopDecorationTemplate getCurrDecorationTemplate() {
        ShopDecorationTemplate currTemplate;
        int index = viewPager.getCurrentItem();
        if (typeDecoration == VKConstants.FRONT_COVER_GUIDE_MENU.getType()) {//封面
            currTemplate = frontCoverPagerAdapter.getItem(index);
        } else if (typeDecoration == VKConstants.SHOP_SIGNS_GUIDE_MENU.getType()) {//背景
            currTemplate = shopSignsPagerAdapter.getItem(index);
        } else if (typeDecoration == VKConstants.LIST_GUIDE_MENU.getType()) {//列表
            currTemplate = shopDecoGoodsListPagerAdapter.getItem(index);
        } else {//导航
            currTemplate = shopNavPagerAdapter.getItem(index);
        }
        return currTemplate;
    }

    /**
     * Returns the first facade whose id matches; a null or empty templateId returns null without
     * scanning matches.
     */
    final ShopFacade getFacadeByTemplateId(String templateId) {
        if (shopDecorationInfo != null && shopDecorationInfo.getShop_facade() != null) {
            for (ShopFacade shopFacade : shopDecorationInfo.getShop_facade()) {
                if (!Util.isEmpty(templateId) && templateId.equals(shopFacade.getTemplate_id())) {
                    return shopFacade;
                }
            }
        }
        return null;
    }

    /**
     * Skips facades with an empty id; a null templateId matches nothing because equals(null) is
     * false.
     */
    final ShopFacade getHistroyShopFacade(String templateId) {
        if (shopDecorationInfo != null && shopDecorationInfo.getShop_facade() != null) {
            for (ShopFacade shopFacade : shopDecorationInfo.getShop_facade()) {
                if (!Util.isEmpty(shopFacade.getTemplate_id()) && shopFacade.getTemplate_id().equals(templateId)) {
                    return shopFacade;
                }
            }
        }
        return null;
    }


    /**
     * Arrows hide at the ends of the pager; for example with 4 pages, index 3 shows only the back
     * arrow and index 1 shows both.
     */
    final void switchPreNextBtnState() {
        if (viewPager.getAdapter() == null) {
            preImgVIew.setVisibility(View.INVISIBLE);
            nextImgVIew.setVisibility(View.INVISIBLE);
        } else if (viewPager.getCurrentItem() == 0) {
            preImgVIew.setVisibility(View.INVISIBLE);
            nextImgVIew.setVisibility(View.VISIBLE);
        } else if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
            preImgVIew.setVisibility(View.VISIBLE);
            nextImgVIew.setVisibility(View.INVISIBLE);
        } else {
            preImgVIew.setVisibility(View.VISIBLE);
            nextImgVIew.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Moves one page back with animation; does nothing on the first page or when no adapter is
     * set.
     */
    @Click
    public void preClick() {
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            switchPreNextBtnState();
        }
    }

    /**
     * Moves one page forward with animation; does nothing on the last page or when no adapter is
     * set.
     */
    @Click
    public void nextClick() {
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            switchPreNextBtnState();
        }
    }

}
