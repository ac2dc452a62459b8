/*
 * Pages through shop sign templates, each page showing a template's title image, a nested
 * slideshow pager of sign images, two layered content images and a button that shows whether the
 * template is in use. Callers set the decoration info, the template response, the shop detail and
 * both image sizes before pages are built, because instantiateItem, loadSlideShow and
 * loadOtherTemplate all read them. Loading of the title image is handed to a
 * ShopSignsImageLoadListener, which receives the same pager, template and image views that
 * loadSlideShow and loadOtherTemplate take. One adapter-wide Timer drives a ShopSignsSlideTask.
 * Removed page views are kept in mCachedItemViews for reuse after their bitmaps and nested adapter
 * are released.
 */
package com.hs.yjseller.adapters;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.entities.ShopFacade;
import com.hs.yjseller.utils.BitmapCropBottomPreProcessor;
import com.hs.yjseller.utils.BitmapCropTopPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ShopSignsPagerAdapter extends CustomPagerAdapter<ShopDecorationTemplate>{
	/**
	 * Button labels for the two states set by switchOkBtnState; the not-used label breaks across
	 * two lines.
	 */
	private String usedTxt="使用中",noUsedTxt="确认\n使用";
	/**
	 * Loaded once in the constructor and shared by the button of every page.
	 */
	private Drawable usedDrawable,noUsedDrawable;
	private ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj;
	private Shop shopDetail;
	private ShopDecorationInfo shopDecorationInfo;

	/**
	 * Written only by loadSlideShow, right before startTimer, so it holds the last slideshow pager
	 * that had more than one image.
	 */
	ViewPager slideShowViewPager;
	/**
	 * At most one Timer exists, because startTimer cancels the previous one before creating
	 * another.
	 */
	private Timer timer;
	private int imgWidth,contentImgHeight;
	/**
	 * Countdown for getItemPosition, set to getCount() by notifyDataSetChanged so that many
	 * following position queries return POSITION_NONE.
	 */
	private int mChildCount = 0;


	public ShopSignsPagerAdapter(Fragment fragment) {
		super(fragment);

		usedDrawable=context.getResources().getDrawable(
				R.drawable.ico_shop_item_used_bg);
		noUsedDrawable=context.getResources().getDrawable(
				R.drawable.ico_shop_item_no_used_bg);
	}

	public void setShopDecorationInfo(ShopDecorationInfo shopDecorationInfo) {
		this.shopDecorationInfo = shopDecorationInfo;
	}
	

	public void setShopDecorationTemplateResponseObj(
			ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj) {
		this.shopDecorationTemplateResponseObj = shopDecorationTemplateResponseObj;
	}

	public void setShopDetail(Shop shopDetail) {
		this.shopDetail = shopDetail;
	}

	/**
	 * The first task runs after 1000 ms and then every 3000 ms; cancelling first keeps two timers
	 * from sliding at once.
	 */
	private void startTimer(){
		endTimer();
		timer=new Timer();
		timer.schedule(new ShopSignsSlideTask(ShopSignsPagerAdapter.this), 1000, 3000);
	}

	/**
	 * Can be called repeatedly; the field is nulled because a cancelled java.util.Timer cannot
	 * schedule again, so the next start needs a new one.
	 */
	public void endTimer(){
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
	}

	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}

	public void setContentImgHeight(int contentImgHeight) {
		this.contentImgHeight = contentImgHeight;
	}

	/**
	 * Releases the bitmaps of a page's three image views and destroys its nested slideshow
	 * adapter; views without a ShopSignsViewHolder tag are skipped.
	 */
	private void recyleChildView(View view){
		if(view!=null){
			ShopSignsViewHolder holder=(ShopSignsViewHolder) view.getTag();
			if(holder!=null){
				ImageUtils.recyleImageViewBitmap(holder.imageOne);
				ImageUtils.recyleImageViewBitmap(holder.imageThree);
				ImageUtils.recyleImageViewBitmap(holder.imageTwo);
				if(holder.pager!=null){
					SlideShowPagerAdapter adapter=(SlideShowPagerAdapter) holder.pager.getAdapter();
					if(adapter!=null){
						adapter.destroy();
					}
				}
			}
		}
	}

	/**
	 * Tears down every page in the container and clears both viewMap and the recycle cache, so any
	 * later page must be inflated again.
	 */
	public void destroy(){
		if(container!=null){
			int childCount=container.getChildCount();
			for(int i=0;i<childCount;i++){
				View view=container.getChildAt(i);
				if(view!=null){
					recyleChildView(view);
				}
			}
			container.removeAllViews();
		}
		viewMap.clear();
		mCachedItemViews.clear();
	}

	@Override
	public void notifyDataSetChanged() {
		// The count is recorded before the super call, because that call queries getItemPosition
		// for each current page.
		mChildCount = getCount();
		// Pages holding the slideshow pager are about to be rebuilt, so sliding stops until a
		// slideshow is loaded again.
		endTimer();
		super.notifyDataSetChanged();
	}
	@Override
	public int getItemPosition(Object object) {
		// force existing pages to be recreated after a data change
		int index=POSITION_NONE;
		// Example: with 3 items, notifyDataSetChanged sets 3; the next three calls count down 3→0
		// and return POSITION_NONE, and later calls defer to super.
		if (mChildCount > 0) {
			mChildCount--;
		}else {
			index=super.getItemPosition(object);
		}
		return index;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view=(View) object;
		recyleChildView(view);
		container.removeView(view);   
		// Kept for getCachedView in instantiateItem; the view's tag still holds its holder.
		mCachedItemViews.add(view); 
	}

	@Override
	public Object instantiateItem(ViewGroup parent, int position) {
		// A recycled page skips inflation and reuses the holder stored in its tag.
		View view=getCachedView();
		ShopSignsViewHolder shopSignsViewHolder = null;
		if(view==null){
			shopSignsViewHolder=new ShopSignsViewHolder(ShopSignsPagerAdapter.this);
			view= inflater.inflate(R.layout.fragment_shop_signs_item, null);
			shopSignsViewHolder.pager=(ViewPager) view.findViewById(R.id.slideShow);
			// Each new page gets its own SlideShowPagerAdapter, which loadSlideShow refills and
			// recyleChildView destroys.
			shopSignsViewHolder.pager.setAdapter(new SlideShowPagerAdapter(context));
			shopSignsViewHolder.leftButton=(Button) view.findViewById(R.id.btn_shop_title_left);
			
			shopSignsViewHolder.titleText=(TextView) view.findViewById(R.id.txt_shop_title);
			shopSignsViewHolder.imageOne=(CustomImageView) view.findViewById(R.id.img_shop_title_bg);
			shopSignsViewHolder.imageTwo=(CustomImageView) view.findViewById(R.id.img_shop_content_one);
			shopSignsViewHolder.imageThree=(CustomImageView) view.findViewById(R.id.img_shop_content_two);
			shopSignsViewHolder.rightButton=(Button) view.findViewById(R.id.btn_shop_title_right);
			shopSignsViewHolder.layerView=view.findViewById(R.id.view_layer);
			shopSignsViewHolder.bottomView=view.findViewById(R.id.view_layer);
			view.setTag(shopSignsViewHolder);

			// Widths are set only when a page is inflated, so setImgWidth must be called before
			// the first page is built; recycled pages keep their old width.
			shopSignsViewHolder.pager.getLayoutParams().width = imgWidth;
			shopSignsViewHolder.bottomView.getLayoutParams().width = imgWidth;
			shopSignsViewHolder.imageOne.getLayoutParams().width = imgWidth;
		}else {
			shopSignsViewHolder=(ShopSignsViewHolder) view.getTag();
		}

		ShopDecorationTemplate shopDecorationTemplate=dataList.get(position);
		// Set on every bind because a recycled page still carries the previous template's label,
		// background and listener.
		switchOkBtnState(shopSignsViewHolder.rightButton, shopDecorationTemplate);

		// The title image is cropped by BitmapCropBottomPreProcessor at imgWidth, cached on disk,
		// and shows a placeholder while loading or when the URL is empty.
		DisplayImageOptions displayImageOptions=new Builder()
		.preProcessor(new BitmapCropBottomPreProcessor(imgWidth, -1))
		.cacheOnDisk(true)
		.showImageOnLoading(R.drawable.image_squre)
		.showImageForEmptyUri(R.drawable.image_squre).build();

		// ImageLoaderUtil.init runs when ImageLoader.getInstance().isInited() is false, before the ImageLoader.getInstance() display call
		// below.
		if(!ImageLoader.getInstance().isInited()){
			ImageLoaderUtil.init(context);
		}

		// Cleared so that a recycled page does not show the previous template's pictures while the
		// new ones load.
		shopSignsViewHolder.imageTwo.setImageBitmap(null);
		shopSignsViewHolder.imageThree.setImageBitmap(null);
		shopSignsViewHolder.imageOne.setImageBitmap(null);
		CustomImageView customImageViewBottom = shopSignsViewHolder.imageTwo;
		CustomImageView customImageViewTop = shopSignsViewHolder.imageThree;
		ViewPager slideShowPager = shopSignsViewHolder.pager;
		ImageLoader.getInstance().displayImage(shopDecorationTemplate.getImage_url(), shopSignsViewHolder.imageOne, displayImageOptions, new ShopSignsImageLoadListener(ShopSignsPagerAdapter.this, slideShowPager, shopDecorationTemplate, customImageViewBottom, customImageViewTop));

		// A recycled view lost its parent in destroyItem and is added again; a view that already
		// has a parent is not added twice, which Android would reject.
		if(view.getParent()==null){
			parent.addView(view);
		}
		return view;
	}

	/**
	 * Returns the first saved facade whose non-empty template id equals templateId, or null when
	 * there is no decoration info or no match.
	 */
	private ShopFacade getHistroyShopFacade(String templateId){
		if(shopDecorationInfo!=null&&shopDecorationInfo.getShop_facade()!=null){
			for(ShopFacade shopFacade:shopDecorationInfo.getShop_facade()){
				if(!Util.isEmpty(shopFacade.getTemplate_id())&&shopFacade.getTemplate_id().equals(templateId)){
					return shopFacade;
				}
			}
		}
		return null;
	}

	/**
	 * Sets the pager height, empties and refreshes the slideshow, then fills it and refreshes it
	 * again.
	 */
	final void loadSlideShow(int contentImgHeight, ViewPager  slideShowPager,ShopDecorationTemplate shopDecorationTemplate){
		if(slideShowPager.getLayoutParams()!=null){
			slideShowPager.getLayoutParams().height =contentImgHeight;
		}

		SlideShowPagerAdapter slideShowPagerAdapter=(SlideShowPagerAdapter) slideShowPager.getAdapter();
		slideShowPagerAdapter.setImgHeight(contentImgHeight);
		// Emptying and notifying first drops the old pages before the new list arrives.
		slideShowPagerAdapter.getDataList().clear();
		slideShowPagerAdapter.notifyDataSetChanged();

		List<String> imgs=new ArrayList<String>();

		// Source order: the history facade's img_shop list when it is non-empty, otherwise the
		// shop's default sign when that is non-empty, otherwise no images at all.
		ShopFacade histroyShopFacade=getHistroyShopFacade(shopDecorationTemplate.getImage_sn());
		if(histroyShopFacade!=null&&histroyShopFacade.getValue()!=null&&histroyShopFacade.getValue().getImg_shop()!=null&&histroyShopFacade.getValue().getImg_shop().size()!=0){
			if(histroyShopFacade!=null&&histroyShopFacade.getValue()!=null&&histroyShopFacade.getValue().getImg_shop()!=null){
				imgs.addAll(histroyShopFacade.getValue().getImg_shop());
			}
		}else if(shopDetail!=null&&!Util.isEmpty(shopDetail.getDefault_shop_signs())){
			imgs.add(shopDetail.getDefault_shop_signs());
		}
		slideShowPagerAdapter.getDataList().addAll(imgs);
		slideShowPagerAdapter.notifyDataSetChanged();

		// Example: two history images give a count of 2 and start the timer; a single default sign
		// ends it, even if another page started it, since the timer is adapter-wide.
		if(slideShowPagerAdapter.getCount()>1){
			slideShowViewPager=slideShowPager;
			startTimer();
		}else {
			endTimer();
		}
	}

	/**
	 * Two independent steps: the bottom view gets the goods-list template's image and the top view
	 * the navigation template's image, each only when its list and its non-empty template id are
	 * present.
	 */
	final void loadOtherTemplate(int bottomStateHeight, ImageView customImageViewBottom, ImageView customImageViewTop){
		if(shopDecorationTemplateResponseObj!=null&&shopDecorationTemplateResponseObj.getLists()!=null&&shopDecorationInfo!=null&&shopDecorationInfo.getGoods_list()!=null&&!Util.isEmpty(shopDecorationInfo.getGoods_list().getTemplate_id())){
			// Stays empty when no template's image_sn matches, and the empty string is still
			// passed to the loader.
			String backImageUrl="";
			for(ShopDecorationTemplate template:shopDecorationTemplateResponseObj.getLists()){
				if(shopDecorationInfo.getGoods_list().getTemplate_id().equals(template.getImage_sn())){
					backImageUrl=template.getImage_url();
					break;
				}
			}

			// Example: contentImgHeight 600 and bottomStateHeight 80 give a bottom image cropped
			// to 520 pixels tall at imgWidth wide.
			int height=this.contentImgHeight-bottomStateHeight;
			DisplayImageOptions displayImageOptions=new Builder()
			.preProcessor(new BitmapCropBottomPreProcessor(imgWidth,height))
			.displayer(new FadeInBitmapDisplayer(200, true, true, false))
			.cacheOnDisk(true)
			.showImageOnLoading(R.drawable.image_squre)
			.showImageForEmptyUri(R.drawable.image_squre).build();
			ImageLoaderUtil.displayImage(context, backImageUrl, customImageViewBottom, displayImageOptions);
		}

		if(shopDecorationTemplateResponseObj!=null&&shopDecorationTemplateResponseObj.getNavigatelist()!=null&&shopDecorationInfo!=null&&shopDecorationInfo.getShop_nav()!=null&&!Util.isEmpty(shopDecorationInfo.getShop_nav().getTemplate_id())){
			String frontImageUrl="";
			for(ShopDecorationTemplate template:shopDecorationTemplateResponseObj.getNavigatelist()){
				if(shopDecorationInfo.getShop_nav().getTemplate_id().equals(template.getImage_sn())){
					frontImageUrl=template.getImage_url();
					break;
				}
			}

			// The top image is cropped from the top to the full contentImgHeight, with no
			// bottomStateHeight subtracted.
			DisplayImageOptions displayImageOptionsTop=new Builder()
			.preProcessor(new BitmapCropTopPreProcessor(imgWidth, contentImgHeight))
			.displayer(new FadeInBitmapDisplayer(200, true, true, false))
			.cacheOnDisk(true)
			.showImageOnLoading(R.drawable.image_squre)
			.showImageForEmptyUri(R.drawable.image_squre).build();
			ImageLoaderUtil.displayImage(context, frontImageUrl, customImageViewTop, displayImageOptionsTop);
		}
	}


	/**
	 * Starts every button in the not-used state with a click listener, then switches to the in-use
	 * label and removes the listener when the facade matching the template's image_sn is selected.
	 */
	private void switchOkBtnState(Button boButton, ShopDecorationTemplate shopDecorationTemplate){
		boButton.setText(noUsedTxt);
		boButton.setBackgroundDrawable(noUsedDrawable);
		boButton.setOnClickListener(new ShopSignsTemplateClickListener(
				ShopSignsPagerAdapter.this, shopDecorationTemplate));
		ShopFacade shopFacade=getFacadeByTemplateId(shopDecorationTemplate.getImage_sn());
		if(shopFacade!=null&&shopFacade.isSelected()){
			boButton.setText(usedTxt);
			boButton.setBackgroundDrawable(usedDrawable);
			boButton.setOnClickListener(null);
		}
	}


	/**
	 * Returns the first facade whose template id equals localImageId; an empty localImageId always
	 * gives null.
	 */
	final ShopFacade getFacadeByTemplateId(String localImageId){
		if(shopDecorationInfo!=null&&shopDecorationInfo.getShop_facade()!=null){
			for(ShopFacade shopFacade:shopDecorationInfo.getShop_facade()){
				if(!Util.isEmpty(localImageId)&&localImageId.equals(shopFacade.getTemplate_id())){
					return shopFacade;
				}
			}
		}
		return null;
	}
}
