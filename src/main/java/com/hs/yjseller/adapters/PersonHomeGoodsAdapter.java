/*
 * Shows a two-column grid of MarketProduct goods cells. Each cell shows the image, price,
 * commission, title, and either a self-goods tag or an overseas layout. Row views are recycled
 * through a GoodsViewHolder and two click listeners, which are kept as view tags and re-bound to
 * the current product on every getView. The shelves button lists or unlists a product through
 * GoodsRestUsage, and the product's requesting flag swaps the button for a progress bar and blocks
 * repeat taps. Cell spacing is computed once from the parent's measured width and reused for every
 * later row.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonHomeGoodsAdapter extends CustomBaseAdapter<MarketProduct> {


    /**
     * Gap in pixels between and around cells; 0 means the parent had not been measured yet, so
     * getView keeps trying to compute it.
     */
    private int space;
    /**
     * Parent width left after two image widths; odd-column padding is derived from it.
     */
    private int spaceTotal;
    private Drawable upShelvesDrawable;
    private Drawable downShelvesDrawable;
    /**
     * When false, the shelves layout is hidden on every row, whatever the product allows.
     */
    private boolean isShowShelvesBtn;
    /**
     * Sent only when taking a product that has no agent status, through upShelvesMasterGoods.
     */
    private String masterShopId;
    Shop.ShopRelations shopRelations;
    /**
     * Pending product and holder pair that reRequestShelves replays once; clearRequest drops it.
     */
    MarketProduct currMarketProduct;
    GoodsViewHolder currViewHolder;
    public PersonHomeGoodsAdapter(Activity context) {
        super(context);
        upShelvesDrawable = context.getResources().getDrawable(R.drawable.shelves_selle_goods_btn_normal_bg);
        downShelvesDrawable = context.getResources().getDrawable(R.drawable.shelves_selle_goods_btn_cancel_bg);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	GoodsViewHolder holder;
    	final ShelvesClickListener shelvesListener;
    	final ItemClickListener itemListener;
    	// A new row inflates the layout and creates one listener of each kind. The listeners are
    	// also stored under the button and item view ids, so a recycled row gets the same objects
    	// back and only re-binds them. setTag with an int key needs an app resource id, which
    	// these ids are.
    	if (convertView == null){
    		holder = new GoodsViewHolder();
    		shelvesListener = new ShelvesClickListener();
        	itemListener = new ItemClickListener();
    		convertView = inflater.inflate(R.layout.listitem_personal_home_goods, null);
    		holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout_item);
    		holder.shelvesLayout = (RelativeLayout) convertView.findViewById(R.id.layout_goods_shelves);
            holder.overseasLayout = (LinearLayout) convertView.findViewById(R.id.overseas_admin_advice_lay);
            holder.goodsImage = (ImageView)convertView.findViewById(R.id.goods_image);
            holder.selfGoodsTag = (ImageView)convertView.findViewById(R.id.self_goods_tag);
            holder.shelvesButton = (ImageView)convertView.findViewById(R.id.shelves_title_txt);
            holder.shopAvatar = (CircleImageView) convertView.findViewById(R.id.face_image);
            holder.titleText = (TextView)convertView.findViewById(R.id.title_txt);
            holder.overseasNameText = (TextView) convertView.findViewById(R.id.overseas_admin_advice_txt);
            holder.priceText = (TextView)convertView.findViewById(R.id.goods_sale_txt);
            holder.commissionText = (TextView)convertView.findViewById(R.id.goods_commission_txt);
            holder.commissionLabel = (TextView)convertView.findViewById(R.id.commission_txt);
            holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progress_bar);

            holder.itemLayout.setOnClickListener(itemListener);
            holder.shelvesButton.setOnClickListener(shelvesListener);
            convertView.setTag(holder);
            convertView.setTag(holder.shelvesButton.getId(), shelvesListener);
            convertView.setTag(holder.itemLayout.getId(), itemListener);
        }
    	else{
    		holder = (GoodsViewHolder) convertView.getTag();
    		shelvesListener = (ShelvesClickListener) convertView.getTag(holder.shelvesButton.getId());
    		itemListener = (ItemClickListener) convertView.getTag(holder.itemLayout.getId());
    	}
    	// Runs once, on the first call after the parent has a width; before layout the width is 0
    	// and padding stays 0. Example: parent 720 and image width 330 give spaceTotal 60 and
    	// space 20.
    	if(space == 0 && parent.getMeasuredWidth() > 0){
            spaceTotal = (parent.getMeasuredWidth() - holder.goodsImage.getLayoutParams().width * 2);
    		space = spaceTotal / 3;
    	}
    	// Even positions are the left column and get left padding space; odd ones get space -
    	// (spaceTotal/2 - space). With the numbers above that is 20 and 20 - (30 - 20) = 10, and
    	// both get bottom padding 20.
    	if(position % 2 == 0){
    		holder.itemLayout.setPadding(space, 0, 0, space);
    	}else{
    		holder.itemLayout.setPadding(space - (spaceTotal / 2 - space), 0, 0, space);
    	}
    	MarketProduct product = dataList.get(position);
        // Both states are reapplied on every bind, because a recycled view still shows the
        // previous product's button and progress state.
        switchShelvesState(product, holder);
        switchRequestState(product, holder);

        // Re-binding makes clicks on a recycled row act on the product now at this position.
        itemListener.bind(product);
        shelvesListener.bind(holder, product);

    	//设置图
    	ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.goodsImage,getDisplayImageOptions());

    	holder.priceText.setText("￥ " + product.getFormatGoodsSalePrice());
        holder.commissionLabel.setText("佣金");
        holder.commissionText.setText("￥ "+product.getFormatGoodsCommission());

        // Each branch sets both the self tag and the overseas layout, so a recycled view never
        // keeps a tag from an earlier product.
        if (product.isSelfGoods()) {
            holder.selfGoodsTag.setVisibility(View.VISIBLE);
            holder.overseasLayout.setVisibility(View.GONE);
        }
        else if (product.isGlobalBuysGoodsType()) {
            ImageLoaderUtil.displayGoodsForeignLay(context, product.isGlobalBuysGoodsType(),holder.overseasLayout, holder.overseasNameText, holder.shopAvatar, product.getOverseasTagName(),product.getOverseasTagUrl(), getDisplayImageOptions());
            holder.selfGoodsTag.setVisibility(View.GONE);
            holder.overseasLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.overseasLayout.setVisibility(View.GONE);
            holder.selfGoodsTag.setVisibility(View.GONE);
        }
        holder.titleText.setText(product.getTitle());
        ImageLoaderUtil.displayGoodsTagImage(context,holder.titleText,product.getTitle(),product.getTagImgUrlList());

        // The shelves area is visible only when the flag is on and the product allows
        // distribution.
        if (isShowShelvesBtn) {
            if (!product.isCanDistributor()) {
                holder.shelvesLayout.setVisibility(View.GONE);
            }else{
                holder.shelvesLayout.setVisibility(View.VISIBLE);
            }
        }else{
            holder.shelvesLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setShopRelations(Shop.ShopRelations shopRelations) {
        this.shopRelations = shopRelations;
    }

    /**
     * Returns the adapter so calls can be chained.
     */
    public PersonHomeGoodsAdapter setShowShelvesBtn(boolean showShelvesBtn) {
        isShowShelvesBtn = showShelvesBtn;
        return this;
    }

    class GoodsViewHolder {
    	private RelativeLayout itemLayout;
    	private RelativeLayout shelvesLayout;
        private LinearLayout overseasLayout;
    	private ImageView goodsImage;
        private ImageView selfGoodsTag;
    	private ImageView shelvesButton;
    	private TextView titleText;
        private TextView overseasNameText;
        private CircleImageView shopAvatar;
    	private TextView priceText;
    	private TextView commissionText;
        private TextView commissionLabel;
        private ProgressBar progressBar;
    }
    
    /**
     * Opens goods detail using the ids of the product bound last, not the one first shown in the
     * row.
     */
    private class ItemClickListener implements View.OnClickListener{
    	MarketProduct product;
    	@Override
    	public void onClick(View view) {
    		GoodsDetailActivity.startActivityGoods(context, product.getShop_id(), product.getWk_itemid(), product.getScene(), product.getActivityId());
    	}
    	public void bind(MarketProduct product){
    		this.product = product;
    	}
    }

    /**
     * The down drawable shows when the product is both agent and shelved, which is the case
     * goodsShelves sends to downShelves; every other case shows the up drawable.
     */
    final void switchShelvesState(MarketProduct goods, GoodsViewHolder holder) {
        if (goods.isAgentStatus() && goods.isShelvesStatus()){
            holder.shelvesButton.setImageDrawable(downShelvesDrawable);
        } else {
            holder.shelvesButton.setImageDrawable(upShelvesDrawable);
        }
    }

    public void clearRequest() {
        currMarketProduct = null;
        currViewHolder = null;
    }
    
    private class ShelvesClickListener implements View.OnClickListener{
    	MarketProduct product;
        GoodsViewHolder viewHolder;
    	@Override
    	public void onClick(View view) {
    	   goodsShelves(product, viewHolder);
    	}
    	public void bind(GoodsViewHolder viewHolder, MarketProduct product){
    		this.viewHolder = viewHolder;
    		this.product = product;
    	}
    }

    /**
     * INVISIBLE, not GONE, keeps the button's space so the progress bar shows without the cell
     * layout shifting.
     */
    final void switchRequestState(MarketProduct p, GoodsViewHolder viewHolder) {
        if (p.isRequesting()) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.shelvesButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.shelvesButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The requesting flag is set before any request, so a second tap returns at the guard. The
     * branch is chosen as follows: agent and not shelved calls upShelves, agent and shelved calls
     * downShelves, and anything without agent status calls upShelvesMasterGoods with masterShopId.
     * Each callback gets this adapter, the product and the holder.
     */
    final void goodsShelves(final MarketProduct currProduct, final GoodsViewHolder viewHolder){
        if (currProduct.isRequesting()) {
            return;
        }
        currProduct.setRequesting(true);
        switchRequestState(currProduct, viewHolder);
        if (currProduct.isAgentStatus() && !currProduct.isShelvesStatus()) {
            GoodsRestUsage.upShelves(context, currProduct.getWk_itemid(), "normal", "1", new UpShelvesCallback(this, currProduct, MarketProduct.class, viewHolder));
        } else if (currProduct.isAgentStatus() && currProduct.isShelvesStatus()) {
            GoodsRestUsage.downShelves(currProduct.getWk_itemid(), context, new DownShelvesCallback(this, currProduct, new PersonHomeGoodsStringListTypeToken(this).getType(), viewHolder));
        } else {
            GoodsRestUsage.upShelvesMasterGoods(context, masterShopId, currProduct.getWk_itemid(), new UpMasterShelvesCallback(this, currProduct, MarketProduct.class, viewHolder, currProduct));
        }
    }

    public void setMasterShopId(String masterShopId){
    	this.masterShopId = masterShopId;
    }
    
    /**
     * Returns true only when both pending fields were set and the request was started. The pair is
     * cleared in every case, so a replay happens at most once.
     */
    public boolean reRequestShelves(){
        boolean isRequesting;
        if (currViewHolder == null || currMarketProduct == null) {
            isRequesting = false;
        } else {
            goodsShelves(currMarketProduct, currViewHolder);
            isRequesting = true;
        }
        this.currMarketProduct = null;
        this.currViewHolder = null;
        return isRequesting;
    }
}
