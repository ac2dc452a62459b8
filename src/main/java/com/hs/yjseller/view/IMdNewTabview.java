/*
 * Builds a bottom tab bar at run time from stored navigation data, with one equal-width item per
 * entry, each holding an icon, a title and a badge. Message and Cart items get count badges tied
 * to receivers, which are registered while building and unregistered on detach; other items show
 * an optional bubble image. activeTabChange, goWithPriority, goHomePage and attachment all select
 * through tabChange. tabChange asks for sign-in on tabs that need it, reports the new and previous
 * kind to the listener, and swaps focused and normal styling. With no stored entries, the bar
 * stays empty and mTabManager null.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class IMdNewTabview
  extends LinearLayout
{
  public static final String TAB_CONTAIN_BUY = "BuyerHome";
  public static final String TAB_CONTAIN_CART = "Cart";
  public static final String TAB_CONTAIN_ClASSITY = "CategoryBrandHome";
  public static final String TAB_CONTAIN_HTML = "Html";
  public static final String TAB_CONTAIN_MD = "SellerHome";
  public static final String TAB_CONTAIN_MESSAGE = "Message";
  public static final String TAB_CONTAIN_MY = "My";
  public static final String TAB_CONTAIN_OPTIMIZATION = "Optimization";
  private UnReadMsgCountReceiver cartCountReceiver;
  private final String defaultFontColor = "#767676";
  private final String defaultSelectedFontColor = "#F95538";
  /**
   * Width in pixels of each item, set before any item is created and also used to place badges.
   */
  private int itemWidth = 0;
  private String mLastTabContain;
  /**
   * One entry per stored navigation item, in stored order; null when nothing is stored.
   */
  private IMdNewTabview$TabManager[] mTabManager;
  private Context context;
  /**
   * Index of the selected tab, or -1 until the first successful tabChange.
   */
  private int mLastIndex = -1;
  private IMdNewTabview$OnTabChangeListener onTabChangeListener;
  private UnReadMsgCountReceiver unReadMsgCountReceiver;
  
  public IMdNewTabview(Context context)
  {
    this(context, null);
  }
  
  public IMdNewTabview(Context context, AttributeSet attributeSet)
  {
    this(context, attributeSet, 0);
  }
  
  public IMdNewTabview(Context context, AttributeSet attributeSet, int defStyleAttr)
  {
    super(context, attributeSet, defStyleAttr);
    this.context = context;
    init();
  }
  
  @TargetApi(21)
  public IMdNewTabview(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
  {
    super(context, attributeSet, defStyleAttr, defStyleRes);
    this.context = context;
    init();
  }
  
  private void init()
  {
    setOrientation(HORIZONTAL);
    setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    setGravity(Gravity.CENTER);
    initItemView();
  }
  
  private void initItemView()
  {
    HomeBottomNav homeBottomNav = GlobalSimpleDB.getHomeBottomNavData(this.context, false);
    if ((homeBottomNav != null) && (homeBottomNav.getNavList() != null) && (homeBottomNav.getNavList().size() > 0))
    {
      // Tabs share the screen width equally
      this.itemWidth = (Util.getScreenWidth((Activity)this.context) / homeBottomNav.getNavList().size());
      this.mTabManager = new IMdNewTabview$TabManager[homeBottomNav.getNavList().size()];
      for (int i = 0; i < homeBottomNav.getNavList().size(); i++)
      {
        HomeBottomNav nav = homeBottomNav.getNavList().get(i);
        // An empty priority or log defaults to 0; a non-numeric value makes Integer.parseInt
        // throw.
        IMdNewTabview$TabManager tabManager = new IMdNewTabview$TabManager(this, nav.getTabContain(), nav.getTitle(), nav.getFontColor(), nav.getFocusFontColor(), nav.getTitleIconUrl(), nav.getFocusTitleIconUrl(), nav.getBubble(), nav.getWebUrl(), Util.isEmpty(nav.getPriority()) ? 0 : Integer.parseInt(nav.getPriority()), Util.isEmpty(nav.getLog()) ? 0 : Integer.parseInt(nav.getLog()));
        this.mTabManager[i] = tabManager;
        // createItemView stores its views into mTabManager[i], so the manager must be in place
        // first.
        View itemView = createItemView(i, nav);
        if (itemView != null) {
          addView(itemView);
        }
      }
      // No listener can be set during construction, so this call changes nothing; initClick
      // repeats it once the view is attached.
      tabChange(0);
    }
  }
  
  private View createItemView(int index, HomeBottomNav nav)
  {
    RelativeLayout itemLayout = new RelativeLayout(this.context);
    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(this.itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
    itemLayout.setGravity(Gravity.CENTER_VERTICAL);
    itemLayout.setLayoutParams(itemParams);
    BadgeView badgeView = new BadgeView(this.context);
    ImageView iconView = new ImageView(this.context);
    badgeView.setId(ViewUtils.generateViewId());
    iconView.setId(ViewUtils.generateViewId());
    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(Util.dpToPx(this.context.getResources(), 25.0F), Util.dpToPx(this.context.getResources(), 25.0F));
    RelativeLayout.LayoutParams badgeParams;
    if ((!Util.isEmpty(nav.getTabContain())) && ("Message".equals(nav.getTabContain())))
    {
      // Unread message counter
      badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
      badgeView.setGravity(Gravity.CENTER);
      badgeView.setBackgroundResource(R.drawable.home_fragment_badge2);
      badgeView.hide(false);
      badgeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Example: a 270-pixel item puts the badge's left edge at 135 px plus 5 dp from the item's
      // left, just right of the icon's center, and raises it 5 dp.
      badgeParams.leftMargin = (this.itemWidth / 2 + Util.dpToPx(this.context.getResources(), 5.0F));
      badgeParams.topMargin = Util.dpToPx(this.context.getResources(), -5.0F);
      // The receiver is kept so that onDetachedFromWindow can unregister it.
      this.unReadMsgCountReceiver = UnReadMsgCountReceiver.registerUnReadMsgCountReceiver(getContext(), badgeView);
      // Rule 9 aligns the badge to the parent's left edge, which is where leftMargin is measured
      // from.
      badgeParams.addRule(9);
    }
    else if ((!Util.isEmpty(nav.getTabContain())) && ("Cart".equals(nav.getTabContain())))
    {
      // Shopping cart counter
      badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
      badgeView.setGravity(Gravity.CENTER);
      badgeView.setBackgroundResource(R.drawable.home_fragment_badge2);
      badgeView.hide(false);
      badgeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      badgeParams.leftMargin = (this.itemWidth / 2 + Util.dpToPx(this.context.getResources(), 5.0F));
      badgeParams.topMargin = Util.dpToPx(this.context.getResources(), -5.0F);
      // Same layout as the Message badge; this receiver is kept in cartCountReceiver for
      // unregistering.
      this.cartCountReceiver = UnReadMsgCountReceiver.registerShopCartCountReceiver(getContext(), badgeView);
      badgeParams.addRule(9);
    }
    else
    {
      // Optional bubble image configured for the tab
      badgeView.setText("");
      badgeParams = new RelativeLayout.LayoutParams(Util.dpToPx(this.context.getResources(), 9.0F), Util.dpToPx(this.context.getResources(), 9.0F));
      // The 9 dp dot is aligned right by rule 11, with a right margin of half the item width minus
      // 45 pixels.
      badgeParams.rightMargin = (this.itemWidth / 2 - 45);
      if (Util.isEmpty(nav.getBubble()))
      {
        if (badgeView.isBadgeViewShow()) {
          badgeView.hide(true);
        }
      }
      else
      {
        // With a bubble URL, the fixed 9 dp size becomes WRAP_CONTENT (-2) in both directions.
        badgeParams.height = -2;
        badgeParams.width = -2;
        badgeView.setBackgroudWithUrl(nav.getBubble());
        badgeView.show(true);
      }
      badgeParams.addRule(11);
    }
    // Rule 10 aligns every badge to the parent's top.
    badgeParams.addRule(10);
    // Rule 14 centers the 25 dp icon horizontally; the title is placed below it with rule 3 and
    // centered the same way.
    iconParams.addRule(14);
    iconView.setLayoutParams(iconParams);
    badgeView.setLayoutParams(badgeParams);
    this.mTabManager[index].tipView = badgeView;
    this.mTabManager[index].iconView = iconView;
    setImage(iconView, nav.getTitleIconUrl());
    itemLayout.addView(iconView);
    itemLayout.addView(badgeView);
    TextView titleView = new TextView(this.context);
    titleView.setGravity(Gravity.CENTER_HORIZONTAL);
    titleView.setTextSize(12.0F);
    String fontColor = nav.getFontColor();
    // An empty color falls back to grey, and getColor catches an invalid one, which
    // Color.parseColor alone would not.
    titleView.setTextColor(getColor(Util.isEmpty(fontColor) ? "#767676" : fontColor));
    titleView.setText(Util.isEmpty(nav.getTitle()) ? "" : nav.getTitle());
    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    titleParams.addRule(3, iconView.getId());
    titleParams.addRule(14);
    titleView.setLayoutParams(titleParams);
    this.mTabManager[index].titleView = titleView;
    itemLayout.addView(titleView);
    this.mTabManager[index].tabContain = nav.getTabContain();
    itemLayout.setTag(Integer.valueOf(index));
    itemLayout.setOnClickListener(new TabItemClickListener(this));
    return itemLayout;
  }
  
  final void tabChange(int index)
  {
    // Does nothing when no tabs were built.
    if ((this.mTabManager != null) && (index <= this.mTabManager.length))
    {
      String tabContain = this.mTabManager[index].tabContain;
      // Nothing happens without a listener, for a tab with an empty kind, or when the tab is
      // already selected.
      if ((this.onTabChangeListener != null) && (!Util.isEmpty(tabContain)) && (this.mLastIndex != index))
      {
        String focusFontColor = Util.isEmpty(this.mTabManager[index].focusFontColor) ? "#F95538" : this.mTabManager[index].focusFontColor;
        String focusTitleIconUrl = Util.isEmpty(this.mTabManager[index].focusTitleIconUrl) ? "" : this.mTabManager[index].focusTitleIconUrl;
        // A tab with a nonzero log opens the login flow while signed out; selection and styling
        // stay unchanged, and TabLoginCallback receives the index.
        if ((this.mTabManager[index].log != 0) && (!GlobalHolder.getHolder().hasSignIn()))
        {
          // Tab requires a signed-in user
          CheckLoginTool.startActivity(this.context, new TabLoginCallback(this, index));
        }
        else
        {
          // Html tabs pass their webUrl as the extra; every other kind passes null.
          if (tabContain.equals("Html")) {
            this.onTabChangeListener.onTabClick(tabContain, this.mLastTabContain, this.mTabManager[index].webUrl);
          } else {
            this.onTabChangeListener.onTabClick(tabContain, this.mLastTabContain, null);
          }
          this.mTabManager[index].titleView.setTextColor(getColor(focusFontColor));
          // An empty focus icon URL leaves the current icon in place, since setImage skips empty
          // URIs.
          setImage(this.mTabManager[index].iconView, focusTitleIconUrl);
          if (this.mLastIndex > -1)
          {
            String fontColor = Util.isEmpty(this.mTabManager[this.mLastIndex].fontColor) ? "#767676" : this.mTabManager[this.mLastIndex].fontColor;
            String titleIconUrl = Util.isEmpty(this.mTabManager[this.mLastIndex].titleIconUrl) ? "" : this.mTabManager[this.mLastIndex].titleIconUrl;
            this.mTabManager[this.mLastIndex].titleView.setTextColor(getColor(fontColor));
            setImage(this.mTabManager[this.mLastIndex].iconView, titleIconUrl);
          }
          // Updated only after the callback, so the listener received the previous kind as
          // lastTabContain.
          this.mLastIndex = index;
          this.mLastTabContain = tabContain;
        }
      }
    }
  }
  
  private void initClick()
  {
    // Seeds the previous kind with the first tab's, so the first callback reports tab 0's kind as
    // both current and previous; if tab 0 is already selected, tabChange(0) does nothing.
    if ((this.mTabManager != null) && (this.mTabManager[0] != null) && (!Util.isEmpty(this.mTabManager[0].tabContain))) {
      this.mLastTabContain = this.mTabManager[0].tabContain;
    }
    tabChange(0);
  }
  
  private void setImage(ImageView imageView, String uri)
  {
    if (!Util.isEmpty(uri))
    {
      // Drawable URIs carry a local resource id, others are loaded remotely
      if (ImageDownloader.Scheme.ofUri(uri).equals(ImageDownloader.Scheme.DRAWABLE)) {
        // A drawable URI whose cropped remainder is a resource id number is set directly; a
        // non-numeric remainder throws NumberFormatException.
        imageView.setImageResource(Integer.parseInt(ImageDownloader.Scheme.DRAWABLE.crop(uri)));
      } else {
        ImageLoaderUtil.displayImage(this.context, uri, imageView);
      }
    }
  }
  
  private int getColor(String color)
  {
    // Preset to the default grey so that an unparseable color still yields a value.
    int parsedColor = Color.parseColor("#767676");
    try
    {
      parsedColor = Color.parseColor(color);
    }
    catch (IllegalArgumentException e)
    {
      L.e("======color= >:  " + e.getMessage());
    }
    return parsedColor;
  }
  
  // Index of the tab with the lowest priority value
  private int getHighestPriorityIndex()
  {
    int highestIndex = 0;
    int highestPriority = 0;
    // Ties keep the earliest tab: priorities 3, 1, 1 give index 1.
    for (int i = 0; i < this.mTabManager.length; i++)
    {
      if (i == 0)
      {
        highestPriority = this.mTabManager[i].priority;
      }
      else if (this.mTabManager[i].priority < highestPriority)
      {
        highestPriority = this.mTabManager[i].priority;
        highestIndex = i;
      }
    }
    return highestIndex;
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Selection happens here rather than in the constructor because a listener can only be set
    // after construction.
    initClick();
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Unregisters each receiver that createItemView registered.
    if (this.unReadMsgCountReceiver != null) {
      UnReadMsgCountReceiver.unRegisterNewMsgReceiver(getContext(), this.unReadMsgCountReceiver);
    }
    if (this.cartCountReceiver != null) {
      UnReadMsgCountReceiver.unRegisterNewMsgReceiver(getContext(), this.cartCountReceiver);
    }
  }
  
  /**
   * Selects the first tab whose kind equals tabContain; an empty or unmatched kind falls back to
   * goHomePage.
   */
  public void activeTabChange(String tabContain)
  {
    if (!Util.isEmpty(tabContain))
    {
      for (int i = 0; i < this.mTabManager.length; i++) {
        if (this.mTabManager[i].tabContain.equals(tabContain))
        {
          tabChange(i);
          return;
        }
      }
      goHomePage();
      return;
    }
    goHomePage();
  }
  
  public void goHomePage()
  {
    tabChange(getHighestPriorityIndex());
  }
  
  /**
   * Selects the first tab with exactly this priority, otherwise the home tab.
   */
  public void goWithPriority(int priority)
  {
    for (int i = 0;; i++) {
      if (i >= this.mTabManager.length)
      {
        goHomePage();
        return;
      }
      if (this.mTabManager[i].priority == priority)
      {
        tabChange(i);
        return;
      }
    }
  }
  
  public void setOnTabChangeListener(IMdNewTabview$OnTabChangeListener onTabChangeListener)
  {
    this.onTabChangeListener = onTabChangeListener;
  }
  
  /**
   * Hides the bubble of the first tab with this kind if it is shown; empty or unknown kinds do
   * nothing.
   */
  public void dismissBubble(String tabContain)
  {
    if (!Util.isEmpty(tabContain))
    {
      for (int i = 0; i < this.mTabManager.length; i++) {
        if (this.mTabManager[i].tabContain.equals(tabContain))
        {
          // Counter badges of message and cart tabs stay visible
          if ((this.mTabManager[i].tipView.isBadgeViewShow()) && (!"Message".equals(tabContain)) && (!"Cart".equals(tabContain))) {
            this.mTabManager[i].tipView.hide(true);
          }
          return;
        }
      }
    }
  }
}
