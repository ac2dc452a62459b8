/*
 * Runs the shop decoration screen. It shows a pull-to-refresh list whose header holds the shop's
 * signboard carousel, logo, name and WeChat id, and whose rows hold hot products two at a time,
 * above a bottom pager for picking a template. Pulling down reloads the shop detail and product
 * page 0; pulling up asks for the page in pageNum, and every response comes back through
 * refreshUI, keyed by task id. The carousel auto-advances on a Timer that is cancelled on touch,
 * pause and destroy, and restarted on resume or 4 s after a touch ends. Back saves the chosen
 * template only if it changed, then closes the screen.
 */
package com.hs.yjseller.shopmamager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShopDecorBottomMenuPagerAdapter;
import com.hs.yjseller.adapters.ShopDecorationAdapter;
import com.hs.yjseller.adapters.ShopSignboardPagerAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.GoodStuffPage;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewPagerUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@Deprecated
@EActivity
public class ShopDecorationActivity extends BaseFragmentActivity implements View.OnTouchListener {

    /**
     * Task ids tag each request so refreshUI can tell the three kinds of response apart.
     */
    private final int SHOP_DETAIL_TASK_ID = 1001;
    private final int HOT_PRODUCT_TASK_ID = 1002;
    private final int EDIT_TEMPLATE_TASK_ID = 1003;
    @ViewById
    RelativeLayout bottomRelay;
    @ViewById
    ViewPager bottomMenuViewPager;
    @ViewById
    TextView preTxtView, nextTxtView;
    @ViewById
    TextView titleTxtView;
    @ViewById
    RelativeLayout topReLay;
    @ViewById
    Button rightBtn;
    @ViewById
    View titleBgView;
    @ViewById
    PullToRefreshListView pullToRefreshListView;


    ViewPager viewPager;     //上面海报viewPager
    /**
     * Created in code and bound only to the page indicator; it is given the same image list as
     * viewPager and follows its current item.
     */
    private ViewPager hiddenViewPager;
    /**
     * Image that slides in from the right while viewPager slides out in startSwitchAnim;
     * fillViewPagerData loads the first signboard image into it.
     */
    ImageView lastImgView;

    CircleImageView logoCircleImgView;
    private TextView shopNameTxtView, weChatTxtView, hotProductLabelTxtView;
    private View weChatLinLay;
    /**
     * Null whenever auto-switching is stopped; cancelAutoSwitch always sets it to null, and
     * startAutoSwitch cancels the old timer before making a new one.
     */
    private Timer timer;
    private Shop shop;
    /**
     * Kept as one instance so that onPause can remove, with removeCallbacks, a restart that
     * onTouch posted.
     */
    private final Runnable restartAutoSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            startAutoSwitch();
        }
    };

    View topView;
    /**
     * Request code for SlideshowManagerActivity; its OK result carries the updated Shop under the
     * "shop" extra.
     */
    private final int MANAGER_SLIDE_SHOW_REQUEST_CODE = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MANAGER_SLIDE_SHOW_REQUEST_CODE:
                // On RESULT_OK the old timer is stopped before the carousel is rebuilt;
                // fillViewPagerData starts a new timer only when the new list is not empty.
                if (resultCode == RESULT_OK) {
                    this.shop = (Shop) data.getSerializableExtra("shop");
                    cancelAutoSwitch();
                    fillViewPagerData();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAutoSwitch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a restart still pending from a recent touch, which would otherwise start the timer
        // again while the screen is paused.
        if (viewPager != null) {
            viewPager.removeCallbacks(restartAutoSwitchRunnable);
        }
        cancelAutoSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAutoSwitch();
    }

    /**
     * The header is added inside initHeaderView before setAdapter is called, an order that older
     * ListView versions require.
     */
    @Override
    public void initUI() {
        titleTxtView.setText("店铺装饰");
        topReLay.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("预览");
        bottomMenuViewPager.setAdapter(new ShopDecorBottomMenuPagerAdapter(this));
        initHeaderView();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.getRefreshableView().setSelector(new ColorDrawable(0));
        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(0));
        pullToRefreshListView.getRefreshableView().setCacheColorHint(0);
        // Because of the header, the ListView wraps this adapter in a HeaderViewListAdapter, and
        // refreshUI unwraps it to reach the data list.
        pullToRefreshListView.getRefreshableView().setAdapter(new ShopDecorationAdapter(this));
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull down starts paging again from 0 and also reloads the shop, so the header
                // and the template pick are refreshed too.
                isPullDownToRefresh = true;
                pageNum = 0;
                requestShopDetail();
                requestHotProduct();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull up keeps pageNum, which refreshUI advances after each successful product response.
                isPullDownToRefresh = false;
                requestHotProduct();
            }
        });
        pullToRefreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at 0, so the title background only fades when the first visible row changes:
            // for example, scrolling from row 0 to 1 hides it, and scrolling back to 0 shows it.
            int oldFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (oldFirstVisibleItem == firstVisibleItem) {
                    return;
                }
                oldFirstVisibleItem = firstVisibleItem;
                if (oldFirstVisibleItem == 0) {
                    showTitleBgView();
                } else {
                    hiddenTitleBgView();
                }
            }
        });

        pullToRefreshListView.setTopRefreshing();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case SHOP_DETAIL_TASK_ID:
                // On failure the screen closes, because the header, the carousel and saving the
                // template all need a shop.
                if (msg.getIsSuccess()) {
                    this.shop = (Shop) msg.getObj();
                    // An empty logo URI shows the default circular avatar; the image is cached in
                    // memory and on disk.
                    com.nostra13.universalimageloader.core.DisplayImageOptions options = new Builder().showImageForEmptyUri(R.drawable.default_avatar_circle).cacheInMemory(true).cacheOnDisk(true).build();
                    ImageLoader.getInstance().displayImage(shop.getLogo(), logoCircleImgView, options);
                    shopNameTxtView.setText(shop.getTitle());
                    if (Util.isEmpty(shop.getWechat_id())) {
                        // INVISIBLE rather than GONE, so the WeChat row keeps its space in the
                        // header.
                        weChatLinLay.setVisibility(View.INVISIBLE);
                    } else {
                        weChatLinLay.setVisibility(View.VISIBLE);
                        weChatTxtView.setText(shop.getWechat_id());
                    }
                    // The carousel is filled before the bottom pager is moved to the shop's
                    // current template.
                    fillViewPagerData();
                    initTemplate();
                } else {
                    ToastUtil.show(this, "获取店铺信息失败");
                    finish();
                }
                break;
            case HOT_PRODUCT_TASK_ID: {
                if (msg.getIsSuccess()) {
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    ShopDecorationAdapter adapter = (ShopDecorationAdapter) ((HeaderViewListAdapter) pullToRefreshListView
                            .getRefreshableView().getAdapter()).getWrappedAdapter();
                    // With null data the list is left unchanged, yet pageNum still advances below
                    // because the response succeeded.
                    if (obj != null && obj.getData_lists() != null) {
                        hotProductLabelTxtView.setText("热卖商品(" + obj.getTotal_results() + ")");
                        // Pull down, or the first page, replaces the rows; a later pull-up page
                        // appends to them.
                        if (isPullDownToRefresh || pageNum == 0) {
                            adapter.getDataList().clear();
                        }
                        List data_lists = obj.getData_lists();
                        List<GoodStuffPage> dataList = new ArrayList<GoodStuffPage>();
                        // Groups the products in pairs, one row each: for 5 items, indexes [0,1],
                        // [2,3] and [4] give 3 GoodStuffPage rows, the last holding one item.
                        for (int x = 0; x < obj.getData_lists().size(); x = x + 2) {
                            List list = new ArrayList();
                            list.add(data_lists.get(x));
                            if (x + 1 < obj.getData_lists().size()) {
                                list.add(data_lists.get(x + 1));
                            }
                            dataList.add(new GoodStuffPage(list));
                        }
                        adapter.getDataList().addAll(dataList);
                        adapter.notifyDataSetChanged();
                    }
                    pageNum++;
                }
                // Runs whatever the outcome, including failure or empty data, so the spinner
                // always stops.
                pullToRefreshListView.onRefreshComplete();
            }
            break;
            case EDIT_TEMPLATE_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.show(this, "模板保存成功");
                } else {
                    ToastUtil.show(this, "模板保存失败");
                }
                // The progress dialog shown by requestSaveTemplate is closed and the screen
                // finishes on success or failure, since saving only happens on the way out.
                DialogUtil.dismissProgress();
                finish();
                break;
        }
    }

    /**
     * Inflates the list header and binds its views; clicks on manageSlideShowTxtView go to
     * onClick. The visible pager and the hidden pager use separate ShopSignboardPagerAdapter
     * instances, with flags true and false.
     */
    private void initHeaderView() {
        topView = inflater.inflate(R.layout.shopdecor_header_layout, null);
        topView.findViewById(R.id.manageSlideShowTxtView).setOnClickListener(this);
        lastImgView = (ImageView) topView.findViewById(R.id.lastImgView);
        viewPager = (ViewPager) topView.findViewById(R.id.viewPager);
        final CirclePageIndicator circlePageIndicator = (CirclePageIndicator) topView.findViewById(R.id.indicator);
        logoCircleImgView = (CircleImageView) topView.findViewById(R.id.logoCircleImgView);
        shopNameTxtView = (TextView) topView.findViewById(R.id.shopNameTxtView);
        weChatTxtView = (TextView) topView.findViewById(R.id.weChatTxtView);
        weChatLinLay = topView.findViewById(R.id.weChatLinLay);
        hotProductLabelTxtView = (TextView) topView.findViewById(R.id.hot_product_label_txtView);

        hiddenViewPager = new ViewPager(this);
        hiddenViewPager.setAdapter(new ShopSignboardPagerAdapter(this, false));
        circlePageIndicator.setViewPager(hiddenViewPager);

        viewPager.setAdapter(new ShopSignboardPagerAdapter(this, true));
        viewPager.setOnTouchListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors each selected page of the visible pager onto the indicator.
                circlePageIndicator.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Moves the hidden pager to the visible pager's page on each scroll-state change,
                // so the indicator stays in step even after programmatic page changes.
                hiddenViewPager.setCurrentItem(viewPager.getCurrentItem());
            }
        });
        // 430 ms, the same duration startSwitchAnim uses.
        ViewPagerUtil.setAnimDuration(viewPager, 430);
        pullToRefreshListView.getRefreshableView().addHeaderView(topView);
    }

    final void requestShopDetail() {
        ShopRestUsage.detail(SHOP_DETAIL_TASK_ID, getIdentification(), this);
    }

    final void requestHotProduct() {
        // Sends pageNum as a string; the null argument is passed through unchanged.
        GoodsRestUsage.queryWeiCustomerShelvesProduct(HOT_PRODUCT_TASK_ID, getIdentification(), this, null, pageNum + "");
    }

    private void requestSaveTemplate() {
        DialogUtil.showProgress(this, "正在保存模板设置...");
        // Template ids are 1-based page numbers: bottom page index 2 is saved as "3".
        ShopRestUsage.edit(EDIT_TEMPLATE_TASK_ID, getIdentification(), this, (bottomMenuViewPager.getCurrentItem() + 1) + "");
    }

    /**
     * 填充viewPager
     */
    private void fillViewPagerData() {
        // Does nothing without a shop. An empty sign list only clears lastImgView and leaves
        // auto-switching stopped.
        if (shop != null) {
            List<String> imgList = shop.getShopSigns();
            if (imgList.size() != 0) {
                ShopSignboardPagerAdapter viewPagerAdapter = (ShopSignboardPagerAdapter) viewPager.getAdapter();
                viewPagerAdapter.clear();
                viewPagerAdapter.getDataList().addAll(imgList);
                // Setting the same adapter again makes the pager rebuild its pages from the
                // refilled list.
                viewPager.setAdapter(viewPagerAdapter);
                viewPager.setCurrentItem(0, true);

                ShopSignboardPagerAdapter viewPagerAdapter1 = (ShopSignboardPagerAdapter) hiddenViewPager.getAdapter();
                viewPagerAdapter1.clear();
                viewPagerAdapter1.getDataList().addAll(imgList);
                hiddenViewPager.setAdapter(viewPagerAdapter1);

                initLastImgView(imgList.get(0));
                startAutoSwitch();
            } else {
                initLastImgView(null);
            }
        }
    }

    /**
     * A null URL only clears the image. The size is copied from viewPager only while the width is
     * still 0, so it is set once.
     */
    private void initLastImgView(String imgUrl) {
        lastImgView.setImageBitmap(null);
        if (imgUrl != null) {
            if (lastImgView.getLayoutParams().width == 0) {
                lastImgView.getLayoutParams().width = viewPager.getMeasuredWidth();
                lastImgView.getLayoutParams().height = viewPager.getMeasuredHeight();
            }
            ImageLoaderUtil.display(this, imgUrl, lastImgView);
        }
    }

    private void initTemplate() {
        if (shop != null) {
            bottomRelay.setVisibility(View.VISIBLE);
            // A numeric 1-based template id picks the page, for example "2" selects index 1; a
            // non-numeric id leaves the pager where it is.
            if (MathUtil.isNumber(shop.getTemplate_id())) {
                int absolutePoisiton = Integer.parseInt(shop.getTemplate_id()) - 1;
                bottomMenuViewPager.setCurrentItem(absolutePoisiton);
            }
        }
    }

    /**
     * 自动滑动任务
     */
    final void startAutoSwitch() {
        // Runs only with more than one page: the first switch comes after 1000 ms, then one every
        // 4000 ms. The TimerTask runs on the timer's own thread, so the animation is posted to the
        // UI thread.
        cancelAutoSwitch();
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    ShopDecorationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startSwitchAnim();
                        }
                    });
                }
            }, 1000, 4000);
        }
    }

    private void cancelAutoSwitch() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Over 430 ms it slides viewPager left by its own width while lastImgView slides in from the
     * right edge to 0; SwitchAnimListener handles the end of the animation.
     */
    final void startSwitchAnim() {
        com.nineoldandroids.animation.AnimatorSet as = new com.nineoldandroids.animation.AnimatorSet();
        as.setDuration(430L);

        com.nineoldandroids.animation.ObjectAnimator animator1 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(viewPager, "translationX", new float[]{0.0F, -viewPager.getMeasuredWidth()});
        com.nineoldandroids.animation.ObjectAnimator animator2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(lastImgView, "translationX", new float[]{lastImgView.getMeasuredWidth(), 0.0F});
        as.playTogether(animator1, animator2);

        //动画监听
        as.addListener(new SwitchAnimListener(this));
        as.start();
    }

    /**
     * Set when a title fade starts; showTitleBgView and hiddenTitleBgView return early while it is
     * true. isPullDownToRefresh starts true, so the first product response replaces the list.
     */
    boolean isAniming = false;
    boolean isPullDownToRefresh = true;

    final void showTitleBgView() {
        // Skips the fade when one is running or the view is already fully opaque.
        if (isAniming || titleBgView.getAlpha() == 1f) {
            return;
        }
        isAniming = true;
        com.nineoldandroids.animation.ObjectAnimator animator1 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(titleBgView, "alpha", new float[]{0.0F, 1.0F});
        animator1.setDuration(400L);
        animator1.addListener(new TitleBgShowListener(this));
        animator1.start();
    }

    final void hiddenTitleBgView() {
        // Skips the fade when one is running or the view is already fully transparent.
        if (isAniming || titleBgView.getAlpha() == 0l) {
            return;
        }
        isAniming = true;
        com.nineoldandroids.animation.ObjectAnimator animator1 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(titleBgView, "alpha", new float[]{1.0F, 0.0F});
        animator1.setDuration(400L);
        animator1.addListener(new TitleBgHideListener(this));
        animator1.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A finger down stops auto-switching; lifting or cancelling posts a restart 4000 ms later.
        // Returning false lets the pager still handle the swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelAutoSwitch();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                viewPager.postDelayed(restartAutoSwitchRunnable, 4000);
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manageSlideShowTxtView:
                // Opens the slideshow manager only once the shop has loaded; the result comes back
                // in onActivityResult.
                if (shop != null) {
                    SlideshowManagerActivity.startActivityForResult(this, shop, MANAGER_SLIDE_SHOW_REQUEST_CODE);
                }
                break;
        }
    }

    @Click
    public void preClick() {
        // Wraps from the first page to the last: with 4 pages, index 0 goes to 3.
        int i = bottomMenuViewPager.getCurrentItem() - 1;
        if (i < 0) {
            i = bottomMenuViewPager.getAdapter().getCount() - 1;
        }
        bottomMenuViewPager.setCurrentItem(i);
    }

    @Click
    public void nextClick() {
        // Wraps from the last page to the first: with 4 pages, index 3 goes to 0.
        int i = bottomMenuViewPager.getCurrentItem() + 1;
        if (i > bottomMenuViewPager.getAdapter().getCount() - 1) {
            i = 0;
        }
        bottomMenuViewPager.setCurrentItem(i);
    }

    @Click
    public void preViewClick() {
        // Preview needs a loaded shop; the title, location URL and the whole shop are passed as
        // extras.
        if (shop != null) {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("title", shop.getTitle());
            intent.putExtra("url", shop.getLocation());
            intent.putExtra("shop", shop);
            startActivity(intent);
        }
    }

    private void saveTemplate() {
        if (shop != null) {
            // Compares the 1-based page number with the stored id as strings: on page 1, "2"
            // equals "2" and the screen just closes; otherwise the save runs and refreshUI closes
            // the screen afterwards.
            String nowTemplateId = (bottomMenuViewPager.getCurrentItem() + 1) + "";
            if (!nowTemplateId.equals(shop.getTemplate_id())) {
                requestSaveTemplate();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void backClick(View v) {
        saveTemplate();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes the back key-down so the activity is not closed before saveTemplate has decided
        // what to do.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            saveTemplate();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
