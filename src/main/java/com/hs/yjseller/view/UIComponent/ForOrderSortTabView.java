/*
 * Shows promotion titles as a horizontal tab strip that is built lazily on the first `setData`
 * with a non-empty promotion list. The strip is a `ForOrderSortMenuView`, with a pull-to-more
 * arrow, a change-row text and a gray block beside it. A `ForOrderSortGridPopupWindow` lists the
 * same titles when there are more than `minShowPullViewCount` of them. The configuration setters
 * must be called before `setData`, because their values are only read while building. Strip
 * clicks, strip scrolls and arrow clicks reach outside listeners through inner handler classes.
 * `cleanDatas` removes the built views and the held data, so the next `setData` builds everything
 * again.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.PromotionInfo;
import com.hs.yjseller.utils.ForOrderSortGridPopupWindow;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ForOrderSortTabView extends LinearLayout {

	ForOrderSortMenuView menuView;
	
	
	private View anchorView = null;
	/**
	 * Kept for the column count but not read by any code here.
	 */
	private int DEFAULT_COLUMN_COUNT = 5;
	private Context context;
	private ForOrderSortGridPopupWindow sortGridPopupWindow;
	int selectPosition=0;
	private ImageView pullToMore;
	private LinearLayout pullToMoreLin;
	private View gray_block;
	private boolean showPullView=true;
	/**
	 * Passed to the menu on every `setData` as the number of items it should fit in view.
	 */
	private Float visibleItemCount=5.0f;
	private int pullToMoreBackgroundColor;
	private String pullToMoreTxt;
	/**
	 * Titles above this count show the pull-to-more control and fill the popup: with 5, six titles
	 * show it and five do not.
	 */
	private int minShowPullViewCount=5;
	private int pullToMoreLineCount=5;
	private boolean isShowPullToMoreTextLine;
	TextView tv_change_row;
	/**
	 * Non-null only between a successful `setData` and `cleanDatas`, and it gates whether
	 * `setData` does anything.
	 */
	private PromotionInfo promotionInfo;
   public ForOrderSortTabView(Context context) {
      this(context, null);
   }
   
   public ForOrderSortTabView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public ForOrderSortTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.context = context;

      init(context);
   }
   
   public ForOrderSortTabView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.context = context;

      init(context);
   }

   /**
    * Nothing is built here; the child views are inflated in `refreshAllViews` once `setData`
    * receives titles.
    */
   private void init(Context context) {

   }
   
   /**
    * Each call adds a new inflated child, so it runs only when `promotionInfo` was null, and
    * `cleanDatas` must remove the old one first.
    */
   private void refreshAllViews() {
   
      View v = inflate(context, R.layout.view_fororderproductsort, null);
      addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // The popup is created before the menu is wired, so the popup handlers exist before any
      // title click or arrow click can reach them.
      initSortGridPopWindow();
      menuView = (ForOrderSortMenuView) v.findViewById(R.id.ForOrderSortMenuView);
      menuView.initCurIndex();
      menuView.setOnItemClickListener(new MenuItemClickHandler());
      menuView.setOnScrollChangedListener(new MenuScrollHandler());
      pullToMore = (ImageView) v.findViewById(R.id.pullToMore);
      pullToMoreLin = (LinearLayout) v.findViewById(R.id.pullToMoreLin);
      tv_change_row=(TextView) v.findViewById(R.id.tv_change_row);
      // The layout's own text stays unless a non-empty text was set through `setPulltoMoreTxt`.
      if(!Util.isEmpty(pullToMoreTxt)){
    	  tv_change_row.setText(pullToMoreTxt);
      }
      pullToMore.setOnClickListener(new PullToMoreClickHandler());
      gray_block=v.findViewById(R.id.gray_block);
   }
   private void initSortGridPopWindow() {
	   sortGridPopupWindow=new ForOrderSortGridPopupWindow(context);
	   sortGridPopupWindow.setOnDismissListener(new PopupDismissHandler());
	   sortGridPopupWindow.setOnItemClickListener(new PopupItemClickHandler());
   }

   public void setShowPullView(boolean showPullView) {
	   this.showPullView = showPullView;
   }
   public void setMinShowPullViewCount(int minShowPullViewCount) {
	   this.minShowPullViewCount = minShowPullViewCount;
   }
  public void setPulltoMoreTxt(String pullToMoreTxt) {
	  this.pullToMoreTxt = pullToMoreTxt;
  }
   

   public void setData(PromotionInfo pinfo) {
	   // Later calls are ignored while data is held; only `cleanDatas` lets new data in.
	   if(promotionInfo==null) {
		   // A null promotion, a null list or an empty list leaves `promotionInfo` null, so the
		   // branch below hides the whole view.
		   if(pinfo!=null&&pinfo.getPromotionInfos()!=null&&pinfo.getPromotionInfos().size()>0){
			   promotionInfo=pinfo;
			   refreshAllViews();
		   }
		   if(promotionInfo==null||(promotionInfo.getPromotionInfos()==null&&promotionInfo.getPromotionInfos().size()==0)){
			   setVisibility(GONE);
		   }else{
			   setVisibility(VISIBLE);
			   List<String> names=new ArrayList<String>();
			   for (PromotionInfo p : pinfo.getPromotionInfos()) {
				   names.add(p.getPromotionTitle());
			   }
			   if(showPullView){
				   // With more titles than the minimum, the arrow and gray block show and the
				   // popup is filled. The last menu argument is 40 dp here and 0 otherwise, with
				   // 35 dp passed alike in every case.
				   if (names.size()>minShowPullViewCount) {
					   pullToMoreLin.setVisibility(VISIBLE);
					   gray_block.setVisibility(VISIBLE);
					   menuView.setDataOnlyTxt2(names, visibleItemCount, Util.dpToPx(getResources(), 35), Util.dpToPx(getResources(), 40));
					   // The popup's line count, color and bottom line must be set before
					   // `initPopWindow`, which receives the titles and the starting selection.
					   sortGridPopupWindow.setPullToMoreLineCount(pullToMoreLineCount);
					   sortGridPopupWindow.setBackgroundColorInt(pullToMoreBackgroundColor);
					   sortGridPopupWindow.setShowTextViewBottomLine(isShowPullToMoreTextLine);
					   sortGridPopupWindow.initPopWindow(names,selectPosition);
				   } else {
					   pullToMoreLin.setVisibility(GONE);
					   gray_block.setVisibility(GONE);
					   menuView.setDataOnlyTxt2(names, visibleItemCount, Util.dpToPx(getResources(), 35), 0);
				   }
			   }else{
				   pullToMoreLin.setVisibility(GONE);
				   gray_block.setVisibility(GONE);
				   menuView.setDataOnlyTxt2(names, visibleItemCount, Util.dpToPx(getResources(), 35), 0);
			   }
		   }
	   }
   }

   
  public void showPopupWindow() {
	  // Anchors to `anchorView` when one was set, and to this view otherwise. It passes the
	  // current strip index so the popup can mark it. It needs a prior successful `setData`, since
	  // the popup and menu are created there.
	  sortGridPopupWindow.showDrawDownMenu((anchorView!=null)?(anchorView):this, pullToMore, 0, 0, menuView.getCurIndex());
	  // The strip hides while the popup is open; `PopupDismissHandler` shows it again and hides
	  // the change-row text.
	  menuView.setVisibility(GONE);
	  tv_change_row.setVisibility(VISIBLE);
  }
  public void cleanDatas(){
	  // The fields still point at the removed views, so strip methods should not be called until
	  // `setData` rebuilds them.
	  removeAllViews();
	  promotionInfo=null;
  }
   /**
    * Needs the menu built by `setData`; `scroll` is handed to the menu together with the position.
    */
   public void scrollToPosition(int position, boolean scroll) {
	   menuView.setOnSelectItem(position,scroll);
   }
   
   public void setVisibleItemCount(Float visibleItemCount) {
	   this.visibleItemCount = visibleItemCount;
   }

public void setPullToMoreBackgroundColor(int pullToMoreBackgroundColor) {
	this.pullToMoreBackgroundColor = pullToMoreBackgroundColor;
}
public void setPullToMoreLineCount(int pullToMoreLineCount) {
	this.pullToMoreLineCount = pullToMoreLineCount;
}

public void setShowPullToMoreTextLine(boolean isShowPullToMoreTextLine) {
	this.isShowPullToMoreTextLine = isShowPullToMoreTextLine;
}

public int getCurrMenuIndex() {
	   // Returns 0 before any views are built, unlike the getters below, which need the menu to
	   // exist.
	   return menuView != null ? menuView.getCurIndex() : 0;
	  }
	  public String getForOrderSortTabCurrentTitle() {
	     return menuView.getCurrentTitle();
	  }
	  public int getMenuViewScrollX() {
	  return menuView.getScrollX();
	   }
	  
	         /**
	          * These hold the outside listeners and are null until set; every handler checks for
	          * null before forwarding.
	          */
	         OnItemClickListener listener;
	         OnScrollChangedListener scrollLister;
	         OnPullToMoveClickListener onPullToMoreClickListener;
	         public void setOnItemClickListener(OnItemClickListener listener) {
	             this.listener = listener;
	         } 
	         public void setOnMenuViewScrollLister(OnScrollChangedListener listener) {
	         this.scrollLister = listener;
	         } 
	   
	 	  public void setOnPullToMoveClickListener(OnPullToMoveClickListener listener) {
	 		  this.onPullToMoreClickListener = listener;
	 	   }
	  public void setAnchorView(View v) {
	      this.anchorView = v;
	   }
	   public void setMenuViewScrollOffsetX(int offset) {
	      // Restores a horizontal offset, for example one read earlier from `getMenuViewScrollX`;
	      // the vertical offset is always 0.
	      menuView.scrollTo(offset, 0);
	   }

	   /**
	    * Forwards strip clicks with the clicked child view found by index. While the title count
	    * exceeds the minimum and the pull view is enabled, it shows the arrow row again. Nothing
	    * happens unless an outside listener is set.
	    */
	   class MenuItemClickHandler implements OnItemClickListener {
	      @Override
            public void setOnItemClickListener(int index, Object v) {
               if (listener != null) {
                  if (showPullView && promotionInfo != null && promotionInfo.getPromotionInfos().size() > minShowPullViewCount) {
                     pullToMoreLin.setVisibility(VISIBLE);
                  }
                  listener.setOnItemClickListener(index,menuView.getChildAt(index));
               }
            }
         
	      
         }

	   /**
	    * Swaps the strip for the change-row text and tells the outside listener. It does not open
	    * the popup itself; `showPopupWindow` is public for that. With no listener set, the click
	    * does nothing.
	    */
	   class PullToMoreClickHandler implements View.OnClickListener {
	      @Override
            public void onClick(View v) {
               if (onPullToMoreClickListener != null) {
            	   menuView.setVisibility(GONE);
            	   tv_change_row.setVisibility(VISIBLE);
            	   onPullToMoreClickListener.setOnPullToMoveClickListener();
               }
            }
         
	      
         }


      /**
       * Undoes the visibility swap made when the popup or arrow was used.
       */
      class PopupDismissHandler implements PopupWindow.OnDismissListener{
		@Override
		public void onDismiss() {
			com.hs.yjseller.utils.L.d("dismiss");
			menuView.setVisibility(VISIBLE);
			tv_change_row.setVisibility(GONE);
		}
    	  
      }
      
      /**
       * A grid pick dismisses the popup, then selects the same position in the strip with
       * scrolling on.
       */
      class PopupItemClickHandler implements com.hs.yjseller.utils.ForOrderSortGridPopupWindow$OnItemClickListener{
    	  public void onItemClick(com.hs.yjseller.view.UIComponent.sortbean.MenuItems menuItem, int position){
    		  sortGridPopupWindow.dismissPopWin();
    		  scrollToPosition(position,true);
    		  menuView.setOnSelectItem(position, true);
    	  }
      }
      
      
	   /**
	    * Registered as the menu's scroll listener; passes the scroll X on.
	    */
	   class MenuScrollHandler implements OnScrollChangedListener {
         public void onScrollChanged(int scrollX) {
            if (scrollLister != null) {
               scrollLister.onScrollChanged(scrollX);
            }
         }
      }

	   /**
	    * Called with the clicked strip position and its child view.
	    */
	   public interface OnItemClickListener
	   {
	      void setOnItemClickListener(int position, Object v);
	   }

	   /**
	    * Called when the pull-to-more arrow is tapped.
	    */
	   public interface OnPullToMoveClickListener
	   {
	      void setOnPullToMoveClickListener();
	   }

	   /**
	    * Receives the strip's horizontal scroll offset.
	    */
	   public interface OnScrollChangedListener
	   {
	      void onScrollChanged(int scrollX);
	   }
}
