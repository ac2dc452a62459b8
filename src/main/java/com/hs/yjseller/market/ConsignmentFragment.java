/*
 * Shows a tabbed market screen: a SlideGuideMenu whose entries are two fixed tabs plus one per
 * fetched category, paired with a ViewPager of child fragments in the same order. initUI reads the
 * arguments, configures the back button and a count badge on the storehouse icon, then requestData
 * sends two requests whose results come back through refreshUI, told apart by task id. A category
 * result rebuilds the menu and pager. A shelves-count result is stored in the global
 * VKConstants.SHELVES_GOODS_COUNT, and the static refreshTip shows it through the static
 * badgeView. The bottom bar slides out and back with 300 ms animations that are guarded by
 * isAniming.
 */
package com.hs.yjseller.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ConsignmentFragmentPagerAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.goodstuff.GoodStuffFragment;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.SlideGuideMenu;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ConsignmentFragment extends BaseFragment {
    /**
     * Task ids that refreshUI switches on to tell the category response from the shelves-count
     * response.
     */
    private final int                 CATEGORY_LIST_TASK_ID  = 1001;
    private final int                 SHELVES_COUNT_TASK_ID  = 1002;
    private static final String EXTRA_MENU_INDEX_KEY = "menuIndex";
    private static final String IS_SHOW_BACK_BTN_KEY = "isShowBackBtn";
    private static final String IS_FROM_FOUND_KEY = "isFromFound";
    
    /**
     * Static and shared by every instance; -1 means no override. Otherwise initSlideMenuPager uses
     * it as the starting tab when isFromFound is true.
     */
    public static int MENU_FOUND_INDEX = -1;
    public static final  int DEAULT_MENU_INDEX= 1;
    private List<Category> categorieList          = new ArrayList<Category>();

    @ViewById
    SlideGuideMenu            slideGuideMenu;
    @ViewById
    LinearLayout              bottomLinLay;
    @ViewById
    ProgressBar               progressBar;
    @ViewById
    ImageView                 backImgView;
    @ViewById
    HorizontalScrollView      horizonScrollView;
    @ViewById
    RelativeLayout            topViewReLay;
    @ViewById
    ImageView                 storeHouseImgView;


    /**
     * Created in initViewPager and only once categories have loaded, so it stays null until the
     * first category response.
     */
    ViewPager                 viewPager;
    /**
     * Static so that refreshTip can update the badge without an instance; set in initUI and
     * cleared when the view or fragment is destroyed.
     */
    private static BadgeView badgeView;
    int defaultIndex = DEAULT_MENU_INDEX;
    /**
     * Stays true only when the fragment has no arguments, because initUI reads it with a default
     * of false.
     */
    boolean isFromFound = true;
    boolean isAniming = false;

    /**
     * Stores isFromFound as false, so a MENU_FOUND_INDEX override is ignored for this instance.
     */
    public static ConsignmentFragment_ newInstance(boolean isShowBackBtn){
        ConsignmentFragment_ fragment = new ConsignmentFragment_();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SHOW_BACK_BTN_KEY,isShowBackBtn);
        bundle.putBoolean(IS_FROM_FOUND_KEY,false);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Does not store isFromFound, but initUI's default of false gives the same result. menuIndex
     * becomes defaultIndex.
     */
    public static ConsignmentFragment_ newInstance(boolean isShowBackBtn,int menuIndex){
        ConsignmentFragment_ fragment = new ConsignmentFragment_();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SHOW_BACK_BTN_KEY,isShowBackBtn);
        bundle.putInt(EXTRA_MENU_INDEX_KEY, menuIndex);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it refetches only if no categories are held, for
        // example after a failed or empty category response cleared the list.
        if(!hidden){
            if(categorieList == null || categorieList.size() == 0){
                requestData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static badge so refreshTip does nothing while no view exists.
        badgeView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        badgeView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the child fragment at the pager's current item, then lets the
        // base class handle it as well.
        if (viewPager != null && viewPager.getAdapter() != null) {
            ConsignmentFragmentPagerAdapter adapter = (ConsignmentFragmentPagerAdapter) viewPager.getAdapter();
            Fragment fragment = adapter.getItemFragment(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initUI() {
        if (getArguments() != null && getArguments().getBoolean(IS_SHOW_BACK_BTN_KEY, false)) {
            if (bottomLinLay.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLinLay.getLayoutParams();
                // Layout margins are in pixels, so this is 10 px, not 10 dp.
                params.bottomMargin = 10;
            }
            backImgView.setOnClickListener(new ConsignmentCloseListener(this));
        } else {
            backImgView.setVisibility(View.GONE);
        }
        if (getArguments() != null) {
            // Without a menu index the default of 1 selects the second tab, the GoodStuffFragment
            // page.
            defaultIndex = getArguments().getInt(EXTRA_MENU_INDEX_KEY, DEAULT_MENU_INDEX);
            isFromFound = getArguments().getBoolean(IS_FROM_FOUND_KEY, false);
        }

        // The badge anchors to storeHouseImgView and starts empty; refreshTip fills in the number
        // once the count response arrives.
        badgeView = new BadgeView(getActivity(), storeHouseImgView);
        badgeView.setBadgePosition(2);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setBackgroundResource(R.drawable.circleshape_red);
        badgeView.setGravity(Gravity.CENTER);
        requestData();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
        case CATEGORY_LIST_TASK_ID:
            // Cleared before the success check so that a failure leaves an empty list.
            // initSlideMenuPager still runs in that case, giving only the two fixed menu names and
            // a pager with no pages.
            categorieList.clear();
            if (msg.getIsSuccess()) {
                ResponseObj obj = (ResponseObj) msg.getObj();
                if (obj.getCategory_lists() != null) {
                    // Replaces the list reference with the response's own list instead of copying
                    // its elements into the old one.
                    categorieList = obj.getCategory_lists();
                }
            }
            initSlideMenuPager();
            progressBar.setVisibility(View.GONE);
            break;
        case SHELVES_COUNT_TASK_ID:
            if (msg.getIsSuccess()) {
                MarketProduct product = (MarketProduct) msg.getObj();
                // Only a numeric count overwrites the global, so a missing or non-numeric value
                // keeps the previous count.
                if (product != null && MathUtil.isNumber(product.getCount())) {
                    VKConstants.SHELVES_GOODS_COUNT = Integer.parseInt(product.getCount());
                }
            }
            // Runs even when the request fails, so the badge shows whatever count the global
            // already held.
            refreshTip();
            break;

        default:
            break;
        }
    }

    private void requestData() {
        requestCategroy();
        requestShelvesCount();
    }

    private void requestShelvesCount() {
        GoodsRestUsage.shopGoodsShelvesCount(SHELVES_COUNT_TASK_ID, getIdentification(), getActivity());
    }

    private void requestCategroy() {
        // Hidden again in refreshUI once the category response arrives, whether it succeeded or
        // failed.
        progressBar.setVisibility(View.VISIBLE);
        FoundRestUsage.category(CATEGORY_LIST_TASK_ID, getIdentification(), getActivity(), null);
    }

    private void initSlideMenuPager() {
        // The menu has to be loaded before initViewPager, because getFragmentList sizes its page
        // list from slideGuideMenu.getMenuCount().
        slideGuideMenu.setMenuNameList(getMenuNameList());
        slideGuideMenu.loadMenu();
        initViewPager();
        slideGuideMenu.setOnSlideGuideClick(new ConsignmentSlideGuideListener(this));
        if(isFromFound && MENU_FOUND_INDEX != -1){
            defaultIndex = MENU_FOUND_INDEX;
        }
        ConsignmentFragmentPagerAdapter adapter = (ConsignmentFragmentPagerAdapter) viewPager.getAdapter();
        // Flags the page at the starting tab so that it loads during its own initUI. The count
        // check keeps an out-of-range index from being looked up.
        if(categorieList != null && categorieList.size() != 0 && adapter.getCount() > defaultIndex){
            if(adapter.getFragmentList().get(defaultIndex) instanceof CategoryProductFragment){
                ((CategoryProductFragment)adapter.getFragmentList().get(defaultIndex)).setInInitUI(true);
            }else  if(adapter.getFragmentList().get(defaultIndex) instanceof GoodStuffFragment){
                ((GoodStuffFragment)adapter.getFragmentList().get(defaultIndex)).setInInitUI(true);
            }
        }
        // Starts on the page given by getLargePagePosition for the starting tab, then runs a
        // layout task after a 250 ms delay.
        viewPager.setCurrentItem(getLargePagePosition(defaultIndex));
         slideGuideMenu.postDelayed(new ConsignmentLayoutRunnable(this),250L);
    }

    private void initViewPager() {
        // Removes the previous pager so that a repeated category load replaces it rather than
        // stacking another one.
        topViewReLay.removeAllViews();
        viewPager = new ViewPager(getActivity());
        topViewReLay.addView(viewPager);
        ConsignmentFragmentPagerAdapter adapter = new ConsignmentFragmentPagerAdapter(getChildFragmentManager(), getFragmentList(), viewPager);
        viewPager.setAdapter(adapter);
        adapter.setOnPageChangeListener(new ConsignmentPageChangeListener(this));
    }

	/**
	 * Builds pages in menu order: position 0 is ProsperousPuFragment, position 1 is
	 * GoodStuffFragment, and position i from 2 up is the category at i - 2. For example, 3
	 * categories give 5 menu entries and pages for categories 0, 1 and 2. An empty category list
	 * gives no pages.
	 */
	private List<Fragment> getFragmentList() {
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		if (categorieList != null && categorieList.size() != 0) {
			for (int i = 0; i < slideGuideMenu.getMenuCount(); i++) {
				if (i == 0) {
					ProsperousPuFragment puFragment = ProsperousPuFragment.newInstance();
					fragmentList.add(puFragment);
				} else if (i == 1) {
					GoodStuffFragment goodStuffFragment = GoodStuffFragment.newInstance();
					fragmentList.add(goodStuffFragment);
				} else {
					int categoryIndex = i - 2;
					if (categoryIndex <= categorieList.size() && categoryIndex >= 0) {
						CategoryProductFragment fragment = CategoryProductFragment.newInstance(categorieList.get(categoryIndex));
						fragmentList.add(fragment);
					}
				}
			}
		}
		return fragmentList;
	}

    /**
     * Division runs before multiplication. With an offset of 1001, 5 menu entries and menuIndex 1,
     * the result is 1001/2 = 500, then 500*5 + 1 = 2501.
     */
    final int getLargePagePosition(int menuIndex) {
        return ((ConsignmentFragmentPagerAdapter) viewPager.getAdapter()).getPageIndexOffset() / 2 * slideGuideMenu.getMenuCount() + menuIndex;
    }

    /**
     * The two fixed names come first so that each name's position matches its page in
     * getFragmentList.
     */
    private List<String> getMenuNameList() {
        List<String> nameList = new ArrayList<String>();
        nameList.add("旺铺");
        nameList.add("推荐");
        for (Category category : categorieList) {
            nameList.add(category.getName());
        }
        return nameList;
    }

    public void hiddenDownBottomView(int moveDistance) {
        // Starts only when no animation is flagged and the bar sits at translationY 0, then slides
        // it from 0 to moveDistance over 300 ms.
        if(!isAniming){
            if(ViewHelper.getTranslationY(bottomLinLay) == 0){
                ObjectAnimator objAnim = ObjectAnimator.ofFloat(bottomLinLay, "translationY", 0, moveDistance).setDuration(300);
                objAnim.addListener(new ConsignmentAnimListener(this));
                objAnim.start();
            }
        }
        
    }

    public void showUpBottomView(int moveDistance) {
        if(!isAniming){
            // The reverse of hiddenDownBottomView: it runs only when the bar is displaced, and
            // slides it from moveDistance back to 0.
            if(ViewHelper.getTranslationY(bottomLinLay) != 0){
                ObjectAnimator objAnim = ObjectAnimator.ofFloat(bottomLinLay, "translationY", moveDistance, 0).setDuration(300);
                objAnim.addListener(new ConsignmentAnimListenerAlt(this));
                objAnim.start();
            }   
        }
       
    }

    @Click
    public void searchImgViewClick() {
        SearchActivity_.intent(this).start();
        // Passes the same still_show animation for both enter and exit.
        getActivity().overridePendingTransition(R.anim.still_show, R.anim.still_show);
    }

    /**
     * Synchronized on the class because it is static. A negative global count is clamped to 0
     * first. The badge is hidden at 0 and shown otherwise, toggling only when its visible state
     * has to change; for example, a count of 3 on a hidden badge shows it with the text 3.
     */
    synchronized public static void refreshTip() {
        if (badgeView != null) {
            if(VKConstants.SHELVES_GOODS_COUNT < 0){
                VKConstants.SHELVES_GOODS_COUNT = 0;
            }
            int count = VKConstants.SHELVES_GOODS_COUNT;
            badgeView.setText(count + "");
            if (count == 0 && badgeView.isBadgeViewShow()) {
                badgeView.hide(true);
            } else if (count != 0 && !badgeView.isBadgeViewShow()) {
                badgeView.show(true);
            }
        }
    }
    
    @Click
    public void cloudClick(){
        // Bound to storeHouseImgView clicks by ConsignmentFragment_.
        GoodsManagerActivity.startActivity(getActivity());
    }
}
