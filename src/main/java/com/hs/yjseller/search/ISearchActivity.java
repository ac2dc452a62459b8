/*
 * Full-screen search overlay with a fading backdrop and a top bar that holds a channel picker and
 * a search box. Below the bar sit a drop-down channel list, a drop-down history list and a
 * pull-to-refresh results list. onCreate binds the views; afterViews then builds two channels,
 * loads saved history, fades the overlay in and wires up the adapters. The layers stack by
 * visibility: back and backdrop taps close the channel list first, then the history list, then
 * slide the whole top bar away. Every drop-down animates with a nineoldandroids AnimatorSet, and
 * the end-of-animation work lives in small listener classes that use this class's package-visible
 * fields.
 */
package com.hs.yjseller.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CustomerManagerAdapter;
import com.hs.yjseller.adapters.ISearchChannelAdapter;
import com.hs.yjseller.adapters.ISearchHistoryAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.model.SearchHistoryObject;
import com.hs.yjseller.database.operation.SearchHistoryOperation;
import com.hs.yjseller.entities.ISearchChannelObject;
import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ISearchActivity extends BaseActivity {

    public static final String SEARCH_ACTION="com.hs.yjseller.action.ISEARCH_ACTION";
    /**
     * Intent extra read in afterViews; TYPE_SHOP_MOBILE and TYPE_SHOP_USER are the two values
     * defined for it.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_SHOP_MOBILE = 1;
    public static final int TYPE_SHOP_USER = 2;
    RelativeLayout topLayout;
    RelativeLayout translate_layout;
    private TextView channelLabel;
    private ImageView channelArrow;
    EditText searchEdit;
    RelativeLayout channelLayout;
    private ListView channelListview;
    RelativeLayout historyLayout;
    private ListView historyListview;
    private TextView dismissTxtView;
    private ImageView backImgView;
    private PullToRefreshListView listView;

    ISearchChannelAdapter channelAdapter;
    private ISearchHistoryAdapter historyAdapter;
    private CustomerManagerAdapter customerManagerAdapter;
    List<ISearchChannelObject> channelObjects = new ArrayList<ISearchChannelObject>();
    List<SearchHistoryObject> historys = new ArrayList<SearchHistoryObject>();
    private List<ShopUserObject> list = new ArrayList<ShopUserObject>();
    /**
     * afterViews replaces this default with the intent extra, which yields -1, not TYPE_SHOP_USER,
     * when the extra is absent.
     */
    int type = TYPE_SHOP_USER;

    /**
     * Milliseconds for every slide in this class. Only the opening fade in showTopLayout uses its
     * own 600 ms.
     */
    private static final int DEFAULT_ANIMATION_DURING = 300;


    private void isearch_dismiss() {
        dismissTopLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isearch);
        // Must run before afterViews, which reads searchEdit, channelLabel and the list views.
        findViewById();
        afterViews();
    }

    /**
     * Binds every view field and sends their clicks to onClick. It takes no argument, so it
     * overloads rather than overrides Activity.findViewById(int).
     */
    private void findViewById() {
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        translate_layout = (RelativeLayout) findViewById(R.id.translate_layout);
        channelLabel = (TextView) findViewById(R.id.channelLabel);
        channelArrow = (ImageView) findViewById(R.id.channelArrow);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        channelLayout = (RelativeLayout) findViewById(R.id.channelLayout);
        channelListview = (ListView) findViewById(R.id.channelListview);
        historyLayout = (RelativeLayout) findViewById(R.id.historyLayout);
        historyListview = (ListView) findViewById(R.id.historyListview);
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        dismissTxtView = (TextView) findViewById(R.id.dismissTxtView);
        backImgView = (ImageView) findViewById(R.id.backImgView);
        dismissTxtView.setOnClickListener(this);
        translate_layout.setOnClickListener(this);
        backImgView.setOnClickListener(this);
        channelLabel.setOnClickListener(this);
        channelArrow.setOnClickListener(this);
        topLayout.setOnClickListener(this);
    }

    private void afterViews() {
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        searchEdit.setOnFocusChangeListener(onFocusChangeListener);
        searchEdit.setOnEditorActionListener(onEditorActionListener);
        // Must run first, because refreshTopLayout reads channelObjects and initHistoryView shows
        // historys, and both are filled here. The listeners wired above are field initializers set
        // when the activity was constructed, so they are already non-null.
        initListString();
        refreshTopLayout();
        showTopLayout();
        initChannelView();
        initHistoryView();
        initShopUsersListView();
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first. Ids without a case fall through and do nothing
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.dismissTxtView:
                isearch_dismiss();
                break;
            case R.id.translate_layout:
                isearch_translate_layout();
                break;
            case R.id.backImgView:
                isearch_back();
                break;
            case R.id.topLayout:
                // Setting a listener makes the top bar clickable, so a tap on it is consumed here
                // and has no effect.
                nothing();
                break;
            case R.id.channelLabel:
                isearch_channel();
                break;
            case R.id.channelArrow:
                isearch_arrow();
                break;
        }
    }


    private void initShopUsersListView() {
        customerManagerAdapter = new CustomerManagerAdapter(this);
        listView.getRefreshableView().setAdapter(customerManagerAdapter);
        // BOTH allows pulling from both the top and the bottom of the results list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * Shows the title of the selected channel. If several are selected the last wins, and if none
     * is, the label is empty. After initListString only index 0 is selected, so the label reads
     * label_shop_user.
     */
    final void  refreshTopLayout(){
        String channelTitle = "";
        for (int i = 0; i < channelObjects.size(); i++) {
            if (channelObjects.get(i).isSelected()) {
                channelTitle = channelObjects.get(i).getTitle();
            }
        }
        channelLabel.setText(channelTitle);
    }

    /**
     * Stores the keyword with the current time in milliseconds and a fixed type of 1, whatever the
     * type field holds. Whether a repeated keyword is updated or added again is left to
     * addOrUpdateObj.
     */
    final void addHistory(String keyword) {
        L.d("addHistory");
        SearchHistoryObject historyObject = new SearchHistoryObject();
        historyObject.setType(1);
        historyObject.setTimestamp(Calendar.getInstance().getTimeInMillis());
        historyObject.setKeyword(keyword);
        new SearchHistoryOperation().addOrUpdateObj(historyObject);
        L.d("Create KeyWord");
    }



    /**
     * Copies the query result into a new list, so callers can change it without touching what
     * queryAll returned.
     */
    final List<SearchHistoryObject> listHistory(){
        List<SearchHistoryObject> list = new ArrayList<SearchHistoryObject>();
        List<SearchHistoryObject> listTemp = new SearchHistoryOperation().queryAll();
        list.addAll(listTemp) ;
        return list;
    }

    /**
     * Refills historys in place instead of replacing it, so the adapter keeps the same list object
     * it was given at init.
     */
    private void refreshHistoryAdapter() {
        if (historys.size() > 0) {
            historys.clear();
        }
        historys.addAll(listHistory());
        historyAdapter.setListAndNotifyDataSetChanged(historys);
    }

    private void initListString() {
        // Clearing first stops a repeated call from stacking duplicate channels.
        if (channelObjects.size() > 0) {
            channelObjects.clear();
        }
        ISearchChannelObject topicChannelObject = new ISearchChannelObject();
        ISearchChannelObject trendChannelObject = new ISearchChannelObject();
        topicChannelObject.setTitle(getString(R.string.label_shop_user));
        trendChannelObject.setTitle(getString(R.string.label_shop_mobile));
        // The shop-user channel starts selected at index 0; the mobile channel sits at index 1.
        topicChannelObject.setSelected(true);
        trendChannelObject.setSelected(false);
        channelObjects.add(topicChannelObject);
        channelObjects.add(trendChannelObject);
        // History is loaded here, before initHistoryView, so the adapter has data the first time
        // it is shown.
        if (historys.size() > 0) {
            historys.clear();
        }
        historys.addAll(listHistory());
    }


    private void initChannelView() {
        channelAdapter = new ISearchChannelAdapter(this);
        channelListview.setAdapter(channelAdapter);
        channelListview.setOnItemClickListener(channel_onItemClickListener);
        channelAdapter.setListAndNotifyDataSetChanged(channelObjects);
    }

    private void initHistoryView() {
        historyAdapter = new ISearchHistoryAdapter(this);
        historyListview.setAdapter(historyAdapter);
        historyListview.setOnItemClickListener(history_onItemClickListener);
        historyAdapter.setListAndNotifyDataSetChanged(historys);
    }

    private void showTopLayout() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Fades the backdrop from transparent to opaque over 600 ms; ShowTopLayoutListener handles
        // what comes after.
        animatorSet.playTogether(ObjectAnimator.ofFloat(translate_layout, "alpha", new float[]{0.0F, 1.0F}));
        animatorSet.setDuration(600L);
        animatorSet.addListener(new ShowTopLayoutListener(this));
        animatorSet.start();
    }


    private void dismissTopLayout() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the top bar up by its own measured height while the backdrop fades out; a 150 px
        // bar moves from 0 to -150. Before layout the measured height is 0, so only the fade
        // shows.
        animatorSet.playTogether(ObjectAnimator.ofFloat(topLayout, "translationY", new float[]{0.0F, -topLayout.getMeasuredHeight()}),
                ObjectAnimator.ofFloat(translate_layout, "alpha", new float[]{1.0F, 0.0F}));
        animatorSet.setDuration(DEFAULT_ANIMATION_DURING);
        animatorSet.addListener(new DismissTopLayoutListener(this));
        animatorSet.start();
    }


    /**
     * Each tap closes only the topmost open layer: the channel list, else the history list, else
     * the whole overlay. isearch_back uses the same order.
     */
    private void isearch_translate_layout() {
        if (channelLayout.getVisibility() == View.VISIBLE) {
            dismissChannelLayout();
        } else if (historyLayout.getVisibility() == View.VISIBLE) {
            dismissHistoryLayout();
        }else {
            dismissTopLayout();
        }
    }

    private void isearch_back() {
        if (channelLayout.getVisibility() == View.VISIBLE) {
            dismissChannelLayout();
        } else if (historyLayout.getVisibility() == View.VISIBLE) {
            dismissHistoryLayout();
        } else {
            dismissTopLayout();
        }
    }

    private void isearch_channel() {
        // Toggles the channel list. Tapping the label or the arrow has the same effect.
        if (channelLayout.getVisibility() == View.VISIBLE) {
            dismissChannelLayout();
        } else {
            showChannelLayout();
        }
    }

    private void isearch_arrow() {
        if (channelLayout.getVisibility() == View.VISIBLE) {
            dismissChannelLayout();
        } else {
            showChannelLayout();
        }
    }



    final void dismissSoftInput(){
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (this.getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }


    private void showChannelLayout() {
        // Closes history first, so at most one drop-down is open at a time.
        if (historyLayout.getVisibility() == View.VISIBLE) {
            dismissHistoryLayout();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the channel list down from one list-height above its resting place, and turns the
        // arrow from 0 to 180 degrees.
        animatorSet.playTogether(ObjectAnimator.ofFloat(channelListview, "translationY", new float[]{-channelListview.getMeasuredHeight(), 0.0F})
                , ObjectAnimator.ofFloat(channelArrow, "rotation", new float[]{0.0F, 180.0F}));
        animatorSet.setDuration(DEFAULT_ANIMATION_DURING);
        animatorSet.addListener(new ShowChannelLayoutListener(this));
        animatorSet.start();
    }

    final void dismissChannelLayout() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(channelListview, "translationY", new float[]{0.0F, -channelListview.getMeasuredHeight()})
                , ObjectAnimator.ofFloat(channelArrow, "rotation", new float[]{-180.0F, 0.0F}));
        animatorSet.setDuration(DEFAULT_ANIMATION_DURING);
        animatorSet.addListener(new DismissChannelLayoutListener(this));
        animatorSet.start();
    }


    private void nothing() {

    }

    final void thisFinish() {
        // Starts the close animation for any open drop-down, then calls finish at once without
        // waiting for the animations to end.
        if (channelLayout.getVisibility() == View.VISIBLE) {
            dismissChannelLayout();
        }
        if (historyLayout.getVisibility() == View.VISIBLE) {
            dismissHistoryLayout();
        }
        finish();
    }



    private AdapterView.OnItemClickListener onItemClickListener = new SearchItemClickListener(this);


    private TextView.OnEditorActionListener onEditorActionListener = new SearchEditorActionListener(this);

    final void  showHistoryLayout() {
        // Reloads history from the database on every show, so keywords added since the last show
        // appear.
        refreshHistoryAdapter();
        if (channelLayout.getVisibility() == View.VISIBLE) {
            dismissChannelLayout();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(historyListview, "translationY", new float[]{-historyListview.getMeasuredHeight(), 0.0F}));
        animatorSet.setDuration(DEFAULT_ANIMATION_DURING);
        animatorSet.addListener(new ShowHistoryLayoutListener(this));
        animatorSet.start();
    }

    final void dismissHistoryLayout() {
        // Focus leaves the search box before the list slides up. HistoryDismissAnimListener marks
        // historyLayout INVISIBLE when the slide ends.
        searchEdit.clearFocus();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(historyListview, "translationY", new float[]{0.0F, -historyListview.getMeasuredHeight()}));
        animatorSet.setDuration(DEFAULT_ANIMATION_DURING);
        animatorSet.addListener(new HistoryDismissAnimListener(this));
        animatorSet.start();
    }


    private View.OnFocusChangeListener onFocusChangeListener = new SearchFocusChangeListener(this);



    private AdapterView.OnItemClickListener channel_onItemClickListener = new ChannelItemClickListener(this);

    private AdapterView.OnItemClickListener history_onItemClickListener = new HistoryItemClickListener(this);
}
