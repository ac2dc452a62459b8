/*
 * Shows earnings statistics for one of two earning types, picked by the "earn" extra, as a line
 * chart, one or two rows of info cells and up to three review buttons. onCreate reads the extras,
 * builds the views and sends one request, and refreshUI stores the returned GraphicStatistic list
 * in graphic before refresh draws the entry at index. Picking another report from the drop-down
 * changes index, and refreshAllViews redraws the title, buttons, chart and cells for it. earnIndex
 * and index act as row and column into reportTitle, statisItems and the color tables, and index
 * also picks the graphic entry.
 */
package com.hs.yjseller.module.earn;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.fortune.FortuneListActivity;
import com.hs.yjseller.fortune.FortuneMainActivity;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.HermesServiceRestUsage;
import com.hs.yjseller.httpclient.StatisticsRestUsage;
import com.hs.yjseller.module.earn.sharedprofit.ShareTaskListActivity;
import com.hs.yjseller.ordermanager.OrderManagerActivity;
import com.hs.yjseller.shopmamager.ShopDecorationV1_2Activity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.UIComponent.DropDownView;
import com.hs.yjseller.view.UIComponent.DropDownView$OnDropDownViewClickListener;
import com.hs.yjseller.view.UIComponent.UIGraphicView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.Graphic.GraphicInfo;
import com.wellatra.library.net.bean.model.Graphic.GraphicStatistic;
import com.wellatra.library.net.bean.req.GetShareTaskReportStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StChartActivity extends BaseActivity implements DropDownView$OnDropDownViewClickListener{
    /**
     * Request code passed to both REST calls in doRequest and matched again in refreshUI to route
     * the response.
     */
    private final int REQ_ID_STATISTIC = 1000;
    private String earn = "shareEarn";
    /**
     * Report position within the earning type, used to pick from reportTitle, statisItems and
     * graphic; set by the extra, then by onClick.
     */
    int index = 0;
    /**
     * 0 when earn is the share key, 1 for any other non-empty earn value, proxyEarn included.
     */
    int earnIndex = 0;

    DropDownView dropDownView = null;
    
    RelativeLayout titleBar = null;
    private TextView leftBtn = null, title = null;
    private ImageView arrow = null;
    private ImageView rightBtn = null;
    UIGraphicView multiLineChart = null;
    List<GraphicStatistic> graphic = null;
    
    public static final String EXTRA_KEY_SHARE_EARN = "shareEarn", EXTRA_KEY_PROXY_EARN = "proxyEarn";
    
    /**
     * Row 0 holds the highlighted cells drawn over the themed bar, row 1 holds the second group;
     * each row is filled from the matching viewList entry.
     */
    private RelativeLayout[] layoutInfo = new RelativeLayout[2];
    private TextView tvItem[] = new TextView[3];
    View gapView = null;
    boolean descShow = false;
    /**
     * Filled by getBgColor: black text and the theme color without a title icon, white for both
     * with one.
     */
    private int hiliteColor[] = new int[2];
    TextView descript = null;
    ArrayList<View> viewList[] = null;

    /**
     * Each pair is a light and dark shade; index 0 of the outer arrays is the share theme and
     * index 1 the other type, matching earnIndex.
     */
    private final String[] LINEAR_ORANGE_COLOR = {"#fffd6d48", "#fff43629"};
    private final String[] LINEAR_ORANGE_BLUE = {"#ff1eddff", "#ff0184e9"};
    final String[][] LINEAR_COLOR_STR = {LINEAR_ORANGE_COLOR, LINEAR_ORANGE_BLUE};
    private final int[] LINEAR_ORANGE = {Color.parseColor(LINEAR_ORANGE_COLOR[0]), Color.parseColor(LINEAR_ORANGE_COLOR[1])};
    private final int[] LINEAR_BLUE = {Color.parseColor(LINEAR_ORANGE_BLUE[0]), Color.parseColor(LINEAR_ORANGE_BLUE[1])};
    final int[][] LINEAR_COLORS = {LINEAR_ORANGE, LINEAR_BLUE};
    final int[][] TICK = {{0, R.drawable.tick_2}, {0, R.drawable.tick}};

    private final String REVIEW_FORTUNE = "查看收入";
    private final String REVIEW_SHARE_HISTORY = "查看分享任务";
    private final String REVIEW_ORDER_DETAIL = "查看订单明细";
    private final String REVIEW_FORTUNELIST = "查看帐单";
    private final String REVIEW_DECORATE_SHOP = "装修我的店铺";

    /**
     * Indexed as reportTitle[earnIndex][index], so index must stay between 0 and 2.
     */
    String[][] reportTitle = {{"分享收入统计", "分享任务统计", "分享定价统计"},
            {"收入统计", "订单统计", "店铺统计"}};

    // labels of the middle buttons, per earn type and report
    private String[][][] statisItems = {
            {{REVIEW_FORTUNE, REVIEW_SHARE_HISTORY, REVIEW_ORDER_DETAIL},
                    {REVIEW_SHARE_HISTORY, REVIEW_ORDER_DETAIL},
                    {REVIEW_SHARE_HISTORY, REVIEW_ORDER_DETAIL}},
            {{REVIEW_FORTUNE, REVIEW_FORTUNELIST},
                    {REVIEW_ORDER_DETAIL},
                    {REVIEW_FORTUNE, REVIEW_DECORATE_SHOP}}};
    
	/**
	 * strType should be EXTRA_KEY_SHARE_EARN or EXTRA_KEY_PROXY_EARN so that doRequest sends a
	 * request; index picks the report first shown.
	 */
	public static void startActivity(Context context, String strType, int index){
		Intent intent = new Intent(context, StChartActivity.class);
		intent.putExtra("earn", strType);
		intent.putExtra("index", index);
		context.startActivity(intent);
	}

    @Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ui_statistic);
		// The extras use the keys "earn" and "index", not the EXTRA_KEY constants, matching
		// startActivity.
		earn = getIntent().getStringExtra("earn");
		index = getIntent().getIntExtra("index", 0);	
		
		// A missing or empty type closes the screen before any view is set up or request sent.
		if(Util.isEmpty(earn)) {
			finish();
		} else {
		  if (earn.equals(EXTRA_KEY_SHARE_EARN)) {
              earnIndex = 0;
          } else {
              earnIndex = 1;
          }
		  // Views are built before the request so that refreshUI always finds the chart and rows
		  // in place.
		  initView();
	      doRequest();
		}
	}
	
	private void initView() {
	    LinearLayout containerLayout = (LinearLayout) findViewById(R.id.rlStatistic);  //获取最外层 layout
	    // Touches anywhere on the outer layout go to DismissTipTouchListener, which is given this
	    // activity.
	    containerLayout.setOnTouchListener(new DismissTipTouchListener(this));
        initTitlebar();
        initDropDownView();
        initChart();
        initLayoutDesc();
        initLayoutItem();
	}
	
    private void initTitlebar() {
        arrow = (ImageView) findViewById(R.id.arrow_img);
        title = (TextView) findViewById(R.id.title);
        title.setText(reportTitle[earnIndex][index]);
        title.setOnClickListener(new DropDownClickListener(this));

        leftBtn = (TextView) findViewById(R.id.btn_left);
        leftBtn.setOnClickListener(new FinishClickListener(this));
        // The right button gets its icon and click handler only later, in refreshTitleBar, and
        // only when the statistic carries an action.
        rightBtn = (ImageView) findViewById(R.id.btn_right);
        
    }
    
    private void initDropDownView() {
        titleBar = (RelativeLayout) findViewById(R.id.info_view);
        dropDownView = new DropDownView(this);
    }

    private void initChart() {
        gapView = findViewById(R.id.gap_view);
        multiLineChart = (UIGraphicView) findViewById(R.id.multi_line_chart);
        // The chart takes the whole two-color pair of the current theme, not a single color.
        multiLineChart.setBackgroundColor(LINEAR_COLORS[earnIndex]);
    }

    private void initLayoutDesc() {
        for(int i = 0; i < layoutInfo.length; i++) {
            // getViewId resolves the ids named "layoutInfo0" and "layoutInfo1".
            layoutInfo[i] = (RelativeLayout) findViewById(getViewId("layoutInfo" + i));
        }
        descript = (TextView) findViewById(R.id.tv_hilite_desc);
        descript.setTag(0);
        
        // One list per cell row, kept parallel to layoutInfo and cleared on each addInfos.
        viewList = new ArrayList[2];
        for (int i = 0; i < viewList.length; i++) {
            viewList[i] = new ArrayList<View>();  // reset
        }
    }
    
    /**
     * Redraws everything that depends on index after a drop-down choice and turns the title arrow
     * back to its collapsed angle.
     */
    private void refreshAllViews() {
        title.setText(reportTitle[earnIndex][index]);
        initLayoutItem();
        multiLineChart.setGraphic(graphic.get(index));
        addInfos();
        animateArrow(false);
    }
    
    /**
     * Each call animates from a fixed start angle over 500 ms: 0 to -180 degrees to expand, -180
     * back to 0 to collapse.
     */
    final void animateArrow(boolean expand) {
        ObjectAnimator animator = expand ? ObjectAnimator.ofFloat(arrow, "rotation", 0F, -180F) :
                    ObjectAnimator.ofFloat(arrow, "rotation", -180F, 0F);
            animator.setDuration(500);
            animator.start();
    }
    
    @Override
    public void onClick(int whichItem) {
        // Negative values and the report already shown are ignored, so no redraw happens.
        if (whichItem >= 0 && index != whichItem) {
            index = whichItem;
            refreshAllViews();
        }
    }
    
    private void refreshTitleBar() {
        // Without an action, or with an empty icon URL, the right button keeps whatever it had
        // before.
        if (graphic != null && graphic.get(index).getAction() != null) {  //有action，设置按钮         
            Action action = graphic.get(index).getAction();
            
            if (!Util.isEmpty(action.getIconUrl())) {
                  ImageLoaderUtil.displayImage(StChartActivity.this, action.getIconUrl(), rightBtn);
            }
                
            rightBtn.setOnClickListener(new SegueClickListener(this));
        }
    }
    
    /**
     * Builds one cell per GraphicInfo of the current report and sorts the cells into the two rows,
     * then lays them out.
     */
    private void addInfos() {
        viewList[0].clear();
        viewList[1].clear();

        // When index is past the end of the list both rows stay empty and setLayoutInfo hides
        // them.
        if (index < graphic.size()) {
            int counter = 0;
            List<GraphicInfo> graphInfo = graphic.get(index).getGraphicInfo();
            if (graphInfo != null && graphInfo.size() > 0) {
                for(int i = 0; i < graphInfo.size(); i++) {                  
                    View mView = LayoutInflater.from(this).inflate(R.layout.view_pictureinfo_utils, null);
                    mView.setId(ViewUtils.generateViewId());
                    ViewHolder holder = new ViewHolder();
                    holder.title = (TextView) mView.findViewById(R.id.title);
                    holder.titleIconUrl = (ImageView) mView.findViewById(R.id.pictureInfo_iconUrl);
                    holder.subtitle = (TextView) mView.findViewById(R.id.pictureInfo_tvSubtitle);
                    holder.icon = (ImageView) mView.findViewById(R.id.pictureInfo_iconImg);
                    
                    mView.setTag(holder);
                    
                    GraphicInfo info = graphInfo.get(i);                    
                    if (info != null && info.getPictureInfo() != null) {
                        
                        holder.info = info.getPictureInfo();
                        // Titles and subtitles may carry HTML markup, which is rendered rather
                        // than shown as text.
                        holder.title.setText(Html.fromHtml(info.getPictureInfo().getTitle()));
                        holder.subtitle.setText(Html.fromHtml(info.getPictureInfo().getSubtitle()));
                        if (!Util.isEmpty(info.getPictureInfo().getTitleIconUrl())) {
                            holder.titleIconUrl.setVisibility(View.VISIBLE);
                            ImageLoaderUtil.displayImage(this, info.getPictureInfo().getTitleIconUrl(), holder.titleIconUrl);
                        } else {
                            holder.titleIconUrl.setVisibility(View.GONE);
                        }
                    }
                    
               
                    // A cell without a graphic element moves to row 1 only if row 0 already holds
                    // at least two cells and no element-less cell has gone to row 0; for E,E,N,N
                    // the two N cells land in row 1, while for N,E,E,N every cell stays in row 0.
                    if (info == null || info.getGraphicElement() == null) {
                        if (viewList[0].size() > 1 && counter == 0) {  //第二组，在色条外
                            viewList[1].add(mView);
                        } else {
                            counter++;
                            viewList[0].add(mView);
                        } 
                    } else {  //有数据
                        viewList[0].add(mView);
                    }
                }
            }
        }

        setLayoutInfo();
    }
    
    /**
     * Builds a 1 px wide, 40 dp tall vertical divider to the right of prev; white unless a color
     * string is given.
     */
    private View getSeperate(final View prev, final String color) {
        View view = new View(this);
        view.setId(ViewUtils.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, Util.dpToPx(getResources(), 40));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, prev.getId());
        view.setLayoutParams(params);
        view.setBackgroundColor(0xffffffff);
        if (!Util.isEmpty(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        }
        
        return view;
    }

    /**
     * Returns the dark theme shade as the row 0 background when the last cell of row 0 has a title
     * icon, otherwise -1, which as an int equals Color.WHITE, so that row shows white.
     */
    final int getBgColor() {
        int bgColor = -1;
        if (viewList[0].size() > 0) {  //突出区
            int last = viewList[0].size();
            String url = ((ViewHolder) viewList[0].get(last - 1).getTag()).info.getTitleIconUrl();  //title图片
            if (!Util.isEmpty(url)) {
                if (earn.equals(EXTRA_KEY_SHARE_EARN)) {
                    bgColor = LINEAR_ORANGE[1];
                } else if (earn.equals(EXTRA_KEY_PROXY_EARN)) {
                    bgColor = LINEAR_BLUE[1];
                }
            }
        }

        if (bgColor == -1) {
            hiliteColor[0] = Color.BLACK;
            if (earn.equals(EXTRA_KEY_SHARE_EARN)) {  //非突出区
                hiliteColor[1] = LINEAR_ORANGE[1];
            } else if (earn.equals(EXTRA_KEY_PROXY_EARN)) {
                hiliteColor[1] = LINEAR_BLUE[1];
            }
        } else {
            hiliteColor[0] = Color.WHITE;
            hiliteColor[1] = Color.WHITE;
        }

        return bgColor;
    }
    
    private void setLayoutInfo() {
        // Gray used for dividers in row 1 and, when there is no row 1, in row 0.
        final String COLOR = "#ffcecece";
        layoutInfo[0].removeAllViews();
        layoutInfo[0].setVisibility(View.GONE);
        layoutInfo[1].removeAllViews();
        layoutInfo[1].setVisibility(View.GONE);
        
        String color = null;
        // A null color makes getSeperate keep its white default, so row 0 gets white dividers only
        // when a second row exists.
        if (viewList[1].size() > 0) {
            color = null;  //白色
        } else {
            color = COLOR;
        }
        
        int bgColor = getBgColor();
        
        // This loop's index shadows the field index and here means the row number.
        for (int index = 0; index < viewList.length; index++) {
            if (viewList[index].size() > 0) {                  
                int size = viewList[index].size();
                int width = 0;


                // Each cell gets an equal share of the screen width, e.g. 1080 px over 3 cells
                // gives 360 px each; dividers take 1 px each on top of that.
                width = (getResources().getDisplayMetrics().widthPixels / size);
                for (int i = 0; i < size; i++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // From the second cell on, a divider is placed right of the previous cell and
                    // the cell right of the divider, chaining the row left to right.
                    if (i > 0) {
                        View view = getSeperate(viewList[index].get(i - 1), index == 0 ? color : COLOR);
                        layoutInfo[index].addView(view);
                        params.addRule(RelativeLayout.RIGHT_OF, view.getId());
                    }
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutInfo[index].addView(viewList[index].get(i), params);
                    layoutInfo[index].setVisibility(View.VISIBLE);
                    // Only row 0 gets the background and click handlers; row 1 cells are not
                    // clickable.
                    if (index == 0) {
                        layoutInfo[index].setBackgroundColor(bgColor);
                        viewClick(viewList[index].get(i));
                    }                      

                }
            }
        }
    }
    
    private void viewClick(View view) {
        view.setOnClickListener(new DescriptToggleClickListener(this));
    }

    /**
     * Replaces every "#" plus letters or digits in text with color, then renders the HTML; a
     * 9-character color drops its alpha pair, so "#fffd6d48" becomes "#fd6d48".
     */
    final Spanned getHiliteHtmlText(final String text, final String color) {
        final Pattern colorPattern = Pattern.compile("#[a-zA-Z0-9]+");
        String replace = color.length() == 9 ? "#" + color.substring(3, color.length()) : color;
        Matcher matcher = null;
        matcher = colorPattern.matcher(text);
            
        return Html.fromHtml(matcher.replaceAll(replace).trim());
    }
    
    /**
     * Hides all three buttons and resets their click handler, then shows as many as the current
     * report lists.
     */
    private void initLayoutItem() {  //中间按钮
        for (int i = 0; i < tvItem.length; i++) {
            tvItem[i] = (TextView) findViewById(getViewId("tvItem" + i));
            tvItem[i].setVisibility(View.GONE);
            tvItem[i].setOnClickListener(new ReviewClickListener(this));
        }
        
        // For example earnIndex 1 and index 1 give one entry, so only the first button is shown.
        String[] items = statisItems[earnIndex][index]; 
        switch (items.length) {
            case 1:                
                tvItem[0].setText(items[0]);
                tvItem[0].setVisibility(View.VISIBLE);
                break;
            case 2:             
                // Two items fill slots 1 and 2 rather than 0 and 1: items[1] goes into slot 2 and
                // items[0] into slot 1.
                for (int i = items.length; i > 0; i--) {
                    tvItem[i].setText(items[i - 1]);
                    tvItem[i].setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                for (int i = 0; i < items.length; i++) {
                    tvItem[i].setText(items[i]);
                    tvItem[i].setVisibility(View.VISIBLE);
                }
                break;
            default:
        }
    }
    
    final void reviewFurtune() {
        FortuneMainActivity.startActivity(this, false);
    }
    
    final void reviewShareList() {
        ShareTaskListActivity.startActivity(this);
    }
    
    /**
     * position is passed through to OrderManagerActivity unchanged.
     */
    final void reviewOrderDetail(int position) {
        OrderManagerActivity.startActivity(this, position);
    }
    
    final void reviewFortuneList() {
        FortuneListActivity.startActivity(this);
    }
    
    final void decorateShop() {
        ShopDecorationV1_2Activity.startActivity(this);
    }
    
    
	private void doRequest(){
	    // The share request needs both a logged-in user and a shop; without them nothing is sent
	    // and the screen stays empty.
	    if (earn.equals(EXTRA_KEY_SHARE_EARN)) {
	        if (GlobalHolder.getHolder().getUser() != null && VkerApplication.getInstance().getShop() != null) {
	            GetShareTaskReportStatistics getShareTaskReportStatistics = new GetShareTaskReportStatistics();
	            getShareTaskReportStatistics.setWid(GlobalHolder.getHolder().getUser().wid);
	            getShareTaskReportStatistics.setShopId(VkerApplication.getInstance().getShop().getShop_id());
	            HermesServiceRestUsage.getShareTaskReportStatistics(this, REQ_ID_STATISTIC, getIdentification(), getShareTaskReportStatistics);
	        }
	    } else if (earn.equals(EXTRA_KEY_PROXY_EARN)) {
	        StatisticsRestUsage.getReportConsignment(this, REQ_ID_STATISTIC, getIdentification());
	    }
	}
	
    @SuppressWarnings("unchecked")
	@Override
	public void refreshUI(int reqCode, MSG msg) {
		switch (reqCode) {
		case REQ_ID_STATISTIC:
			// On failure graphic keeps its earlier value, so a list loaded before is redrawn again
			// below.
			if (msg.getIsSuccess()) {
				graphic = (List<GraphicStatistic>) msg.getObj();
			}
			
			if (graphic != null && graphic.size() > 0) {
			    refresh();
			}
			break;
		default:
			break;
		}
		// The base class still handles every response after this screen has used it.
		super.refreshUI(reqCode, msg);
	}
	
	/**
	 * Draws the chart, cells and title-bar action for the current index; the title and buttons
	 * stay as set in initView.
	 */
	private void refresh() {
        if (graphic != null && graphic.get(index).getGraphicInfo() != null) {
            multiLineChart.setGraphic(graphic.get(index));
            addInfos();
            refreshTitleBar();
        }
    }

    /**
     * Attached as the tag of each cell so later code can reach its views and PictureInfo; info
     * stays null when the entry lacks one.
     */
    public class ViewHolder
    {
        public TextView title = null;
        public ImageView titleIconUrl = null;
        public TextView subtitle = null;
        public ImageView icon = null;
        public PictureInfo info = null;

        protected ViewHolder() {
            this.title = null;
            this.titleIconUrl = null;
            this.subtitle = null;
            this.icon = null;
            this.info = null;
        }
    }
}
