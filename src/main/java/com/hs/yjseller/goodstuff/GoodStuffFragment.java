/*
 * Shows a pull-to-refresh list of recommended goods under a banner header that pages itself.
 * Network replies arrive in refreshUI keyed by task id. A successful banner reply fills the pager
 * and then chains the recommend request, whose products are grouped two per row into GoodStuffPage
 * items. Banner auto-paging runs on a Timer that starts on resume, stops on pause, destroy or
 * touch, and restarts four seconds after the finger lifts. A broadcast receiver, registered in
 * initUI and unregistered in onDestroy, patches list items when a product is deleted or changes
 * shelf state.
 */
package com.hs.yjseller.goodstuff;

import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodStuffListAdapter;
import com.hs.yjseller.adapters.GoodStuffPagerAadapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.GoodStuffPage;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.SlideShow;
import com.hs.yjseller.entities.SlideShowImage;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.utils.HomeAnimUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ViewPagerUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GoodStuffFragment extends BaseFragment implements View.OnTouchListener {
	@ViewById
	PullToRefreshListView goodStuffListView;
	private View headSlideshowView;
	ImageView lastImgView;
	ViewPager slideshowViewPager;
	public final static int PRODUCT_DETAIL_RESULT_CODE = 101;
	/**
	 * Held so onDestroy can unregister the same instance that initUI registered.
	 */
	private GoodStuffFragment$GoodsStateReceiver goodsStateReceiver;

	public static GoodStuffFragment newInstance() {
		GoodStuffFragment fragment = new GoodStuffFragment_();
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		startAutoSwitch();
	}

	@Override
	public void onPause() {
		super.onPause();
		cancelAutoSwitch();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelAutoSwitch();
		if (goodsStateReceiver != null) {
			getActivity().unregisterReceiver(goodsStateReceiver);
		}
	}

	@Override
	public void initUI() {
		initReceiver();
		// The header is added before the adapter is set, as ListView requires on older Android
		// releases; this is also why the list's adapter is a HeaderViewListAdapter.
		initHeaderView();
		goodStuffListView.getRefreshableView().setSelector(
				new ColorDrawable(0x00000000));
		goodStuffListView.getRefreshableView().setCacheColorHint(0);
		goodStuffListView.getRefreshableView().setDivider(
				new ColorDrawable(0x00000000));
		// BOTH enables pull-down refresh and pull-up loading.
		goodStuffListView.setMode(PullToRefreshBase.Mode.BOTH);
		goodStuffListView.getRefreshableView().setAdapter(
				new GoodStuffListAdapter(GoodStuffFragment.this));
		goodStuffListView.setOnRefreshListener(new GoodStuffRefreshListener(
				GoodStuffFragment.this));
		HomeAnimUtil.setHomeListViewAnim(GoodStuffFragment.this,
				goodStuffListView.getRefreshableView());
		// When early init was flagged through setInInitUI, the list refreshes now and isInit is
		// cleared, so showByViewPager does not refresh a second time.
		if (isInInitUI) {
			isInInitUI = false;
			this.isInit = false;
			goodStuffListView.setTopRefreshing();
		}
	}

	@Override
	public void refreshUI(int id, MSG msg) {
		super.refreshUI(id, msg);
		switch (id) {
		case MULTIIMAGES_TASK_ID:
			// The spare image used by the switch animation stays hidden until the animation shows
			// it.
			lastImgView.setVisibility(View.INVISIBLE);
			if (msg.getIsSuccess()) {
				SlideShow obj = (SlideShow) msg.getObj();
				if (obj != null && obj.getImage_text() != null) {
					headSlideshowView.setVisibility(View.VISIBLE);
					GoodStuffPagerAadapter pagerAadapter = (GoodStuffPagerAadapter) slideshowViewPager
							.getAdapter();
					pagerAadapter.getDataList().clear();
					pagerAadapter.getDataList().addAll(obj.getImage_text());
					pagerAadapter.notifyDataSetChanged();
					// With two or more banners, the spare image holds the first one; otherwise it
					// is cleared.
					if (obj.getImage_text().size() >= 2) {
						initLastImgView(obj.getImage_text().get(0));
					} else {
						initLastImgView(null);
					}
					startAutoSwitch();
				} else {
					headSlideshowView.setVisibility(View.GONE);
				}
				// Goods are requested after any successful banner reply, even one with no images.
				// A failed banner reply ends the refresh without requesting goods.
				requestDailyRecommend();
			} else {
				headSlideshowView.setVisibility(View.GONE);
				goodStuffListView.onRefreshComplete();
			}
			break;

		case DAILYRECOMMEND_TASK_ID:
			if (msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) msg.getObj();
				HeaderViewListAdapter mAdapter = (HeaderViewListAdapter) goodStuffListView
						.getRefreshableView().getAdapter();
				GoodStuffListAdapter adapter = (GoodStuffListAdapter) mAdapter
						.getWrappedAdapter();
				// A pull-down replaces the list, while a pull-up appends to it.
				if (isPullDownToRefresh) {
					adapter.getDataList().clear();
				}
				if (obj != null && obj.getGoods_lists() != null) {
					List<MarketProduct> lists = obj.getGoods_lists();
					List<GoodStuffPage> pages = new ArrayList<GoodStuffPage>();
					// Products are paired into rows, so five products give pages [0,1], [2,3] and
					// [4].
					for (int i = 0; i < obj.getGoods_lists().size(); i += 2) {
						List<MarketProduct> subList = new ArrayList<MarketProduct>();
						subList.add(lists.get(i));
						if (i + 1 < obj.getGoods_lists().size()) {
							subList.add(lists.get(i + 1));
						}
						GoodStuffPage page = new GoodStuffPage(subList);
						pages.add(page);
					}
					adapter.getDataList().addAll(pages);
				}
				adapter.notifyDataSetChanged();
			}
			// The refresh indicator is stopped whether or not the request succeeded.
			goodStuffListView.onRefreshComplete();
			break;

		default:
			break;
		}
	}

	private void initReceiver() {
		goodsStateReceiver = new GoodStuffFragment$GoodsStateReceiver(this);
		IntentFilter timeFilter = new IntentFilter();
		timeFilter.addAction("com.hs.yjseller.market.del.goods");
		timeFilter.addAction("com.hs.yjseller.market.downupshelves.goods");
		// Registered on the activity, so it has to be unregistered in onDestroy or the activity
		// keeps a reference to this receiver.
		getActivity().registerReceiver(goodsStateReceiver, timeFilter);
	}

	private void initHeaderView() {
		headSlideshowView = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_dbdetail_slideshow, null);
		lastImgView = (ImageView) headSlideshowView
				.findViewById(R.id.slide_img_last);
		slideshowViewPager = (ViewPager) headSlideshowView
				.findViewById(R.id.slideshow_view_pager);
		CirclePageIndicator circlePageIndicator = (CirclePageIndicator) headSlideshowView
				.findViewById(R.id.slideshow_point);
		slideshowViewPager.setAdapter(new GoodStuffPagerAadapter(
				GoodStuffFragment.this));
		circlePageIndicator.setViewPager(slideshowViewPager);
		// 430 ms matches the duration used by startSwitchAnim.
		ViewPagerUtil.setAnimDuration(slideshowViewPager, 430);
		slideshowViewPager.setOnTouchListener(this);
		// The header stays hidden until a banner reply with images arrives.
		headSlideshowView.setVisibility(View.GONE);
		goodStuffListView.getRefreshableView().addHeaderView(
				headSlideshowView);
	}

	/**
	 * lastImgView
	 * 
	 * @param image
	 */
	final void initLastImgView(SlideShowImage image) {
		lastImgView.setImageBitmap(null);
		if (image != null) {
			// The spare image is sized only once, to the pager's measured size, so it covers the
			// pager exactly during the animation.
			if (lastImgView.getLayoutParams().width == 0) {
				lastImgView.getLayoutParams().width = slideshowViewPager
						.getMeasuredWidth();
				lastImgView.getLayoutParams().height = slideshowViewPager
						.getMeasuredHeight();
			}
			ImageLoaderUtil.display(getActivity(), image.getImage(),
					lastImgView);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			cancelAutoSwitch();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Auto-paging resumes through a runnable four seconds after the touch ends.
			slideshowViewPager.postDelayed(
					new AutoSwitchRestartRunnable(GoodStuffFragment.this),
					4000);
			break;
		}
		// Returning false lets the pager still handle the touch.
		return false;
	}

	private Timer timer;

	/**
	 * 开始自动向下一页切换
	 */
	final void startAutoSwitch() {
		// Cancelling first keeps at most one timer running.
		cancelAutoSwitch();
		// There is nothing to page with fewer than two banners.
		if (slideshowViewPager == null
				|| slideshowViewPager.getAdapter() == null
				|| slideshowViewPager.getAdapter().getCount() <= 1) {
			return;
		}
		timer = new Timer();
		// The first tick comes after one second, then every four seconds.
		timer.schedule(new BannerSwitchTimerTask(GoodStuffFragment.this),
				1000, 4000);
	}

	/**
	 * 取消自动向下一页切换
	 */
	final void cancelAutoSwitch() {
		// A cancelled Timer cannot be rescheduled, so the field is cleared and startAutoSwitch
		// builds a new one.
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
	}

	/**
	 * 开始显示动画
	 */
	final void startSwitchAnim() {
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
		animatorSet.setDuration(430);
		// The pager slides left by its full width while the spare image slides in from the right
		// over the same 430 ms.
		com.nineoldandroids.animation.ObjectAnimator first = com.nineoldandroids.animation.ObjectAnimator.ofFloat(
				slideshowViewPager, "translationX", 0f,
				-slideshowViewPager.getMeasuredWidth());
		com.nineoldandroids.animation.ObjectAnimator second = com.nineoldandroids.animation.ObjectAnimator.ofFloat(lastImgView,
				"translationX", lastImgView.getMeasuredWidth(), 0f);
		animatorSet.playTogether(first, second);
		animatorSet.addListener(new BannerSwitchAnimListener(GoodStuffFragment.this));
		animatorSet.start();
	}

	private boolean isInit = true;
	boolean isPullDownToRefresh = true;// 是否下拉刷新

	/**
	 * 滑动到本页
	 */
	public void showByViewPager() {
		// Only the first time the page is shown triggers a refresh.
		if (isInit) {
			isInit = false;
			goodStuffListView.setTopRefreshing();
		}
	}

	private final int MULTIIMAGES_TASK_ID = 1001;
	private final int DAILYRECOMMEND_TASK_ID = 1002;

	/**
	 * 获取顶部广告
	 */
	final void requestMultiimages() {
		InfoRestUsage.multiimages(MULTIIMAGES_TASK_ID, getIdentification(),
				getActivity());
	}

	/**
	 * 获取推荐商品
	 */
	final void requestDailyRecommend() {
		// pageNum is sent as a string.
		FoundRestUsage.recommendGoodsList(DAILYRECOMMEND_TASK_ID,
				getIdentification(), getActivity(), pageNum + "");
	}

	private boolean isInInitUI = false;

	public void setInInitUI(boolean isInInitUI) {
		this.isInInitUI = isInInitUI;
	}

}
