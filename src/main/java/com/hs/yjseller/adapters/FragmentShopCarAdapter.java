/*
 * Drives a shopping-cart list made of one flat sequence of rows: shop headers, goods, promotion
 * lines, two-product recommendation rows and blank spacers. Each row is drawn according to its
 * runtime class. Grouping lives in a TreeMap keyed by each header's row index. Each CarStatusMap
 * in it holds the shop's check flag, its goods children, an edit state and a promotion map.
 * setCheckMap must supply that map before rows are drawn, because most methods read it without a
 * null check. Check, edit and delete clicks change the map and redraw. They then call
 * getCheckboxStatusAndPrice for totals and calcPromotion for promotion requests, and both results
 * go out through OnItemClickListener.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.CartSelectedSku;
import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.entities.GoodsTagImage;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.ShopCart.ShopCar;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarAddOrEdit;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.shopmamager.shopcar.CarStatusMap;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.NumberCreaseView;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.view.UIComponent.GoodsWithLabelView;
import com.hs.yjseller.view.UIComponent.MoneyView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.CartGoodsOfShopVo;
import com.wellatra.library.net.bean.model.ShopGoodsVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class FragmentShopCarAdapter extends BaseAdapter<Object> {
  
  /**
   * Row index of each shop header mapped to that shop's grouping state. TreeMap ordering lets
   * getParentPos and the other loops walk shops from top to bottom. adjustNextMap replaces this
   * field with a new map after a delete instead of changing it in place.
   */
  TreeMap<Integer, CarStatusMap> map = null;
  
    /**
     * 精简购物车成员变量
     * */
    
    OnItemClickListener listener = null;
    
    private final int SLOT = 100;
    
    /**
     * Screen width in pixels, read once in the constructor. Half of it sizes each product image in
     * a recommendation row.
     */
    private int width = 0;
    
    public FragmentShopCarAdapter(Context context) {
        super(context);
        this.width = context.getResources().getDisplayMetrics().widthPixels;
    }
    
    /**
     * Callbacks through which the adapter hands results to its host: promotion requests, selection
     * totals, deletes and edits. Every call made in this class is skipped when no listener is set.
     */
    public interface OnItemClickListener {
        /**
         * Receives one CartGoodsOfShopVo per shop, as built by calcPromotion.
         */
        void calculate(ArrayList<CartGoodsOfShopVo> promotionList);
        
        /**
         * isFull is false whenever no goods are counted. totalNum counts checked goods lines, not
         * units bought.
         */
        void onCheckboxClick(boolean isFull, float totalPrice, int totalNum);
        
        /**
         * Receives the comma-separated cart_item_id values of the rows just removed, with no
         * trailing comma.
         */
        void onDeleteItem(String item_ids);
        
        /**
         * Carries one ShopCar for every goods line of a shop that is leaving edit mode.
         */
        void onEditItem(ShopCarAddOrEdit edit);

        void onSkuClick(int pos, List<ProductSku> list);
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    float[] positions = {0, 0};
    
    /**
     * The map is kept by reference and clicks change it in place. adjustNextMap swaps in a new
     * TreeMap after a delete, so callers should read it back through getCheckMap instead of
     * keeping their own reference.
     */
    public void setCheckMap(TreeMap<Integer, CarStatusMap> map) {
        this.map = map;
    }
    
    public TreeMap<Integer, CarStatusMap> getCheckMap() {
        return map;
    }
    
    private final int GRID_PICTURE_OFFSET = 0x1000;
    
    /**
     * When non-null, this is passed to the goods detail screen as a "scene" entry of the link
     * info.
     */
    private String scene = null;
    
    public void setScene(String scene) {
        this.scene = scene;
    }
    
    /**
     * 设置当前父节点下指定节点下的SKU
     * */
    public void setSelectSku(int pos, ProductSku sku) {
        // A null SKU leaves everything unchanged. For a distribution shop (type 1) the new SKU is
        // recorded by wp_sku_id, otherwise by wk_itemid, which matches how getSelectedSku later
        // looks it up.
        if (null != sku) {
            MarketProduct product = (MarketProduct) getItem(pos);
            CarStatusMap cellMap = map.get(getParentPos(pos));
            int type = getType((CartShop) getItem(cellMap.node.position));
            if (type == 1) {
                product.getSelect_sku().setGood_sku_id(sku.getWp_sku_id());
            } else {
                product.getSelect_sku().setGood_sku_id(sku.getWk_itemid());
            }
            // The child's id is rebuilt as goods_id^good_sku_id so that it follows the newly
            // chosen SKU. For example, goods 12 with SKU 34 gives "12^34".
            String goods_id = getGoodsId(product);
            
            for (int i = 0; i < cellMap.node.children.size(); i++) {
                if (cellMap.node.children.get(i).position == pos) {
                    cellMap.node.children.get(i).id = goods_id;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }
    
    private String getGoodsId(MarketProduct product) {
        return null != product ? String.format(Locale.getDefault(),
                "%s^%s", product.getSelect_sku().getGoods_id(), product.getSelect_sku()
                        .getGood_sku_id()) : null;
    }
    
    /**
     * 获得选中的购物车信息
     * **/
    public ArrayList<CartShop> getValidList() {
        // Shops are visited in row order. Reaching a group with neither shop_id nor aid ends the
        // walk and returns what has been collected so far.
        ArrayList<CartShop> data = new ArrayList<CartShop>();
        for (int key : map.keySet()) {
            CarStatusMap cellMap = map.get(key);
            CartShop shop = (CartShop) getItem(cellMap.node.position);
            if (Util.isEmpty(shop.getShop_id()) && Util.isEmpty(shop.getAid())) {
                // 到无效数据后退出此函数
                return data;
            }
            // Only checked goods are gathered, and the CartShop row object receives that subset
            // through setGoods, so its goods list is overwritten in place. Shops with nothing
            // checked are left out.
            ArrayList<MarketProduct> goods = new ArrayList<MarketProduct>();
            for (int i = 0; i < cellMap.node.children.size(); i++) {
                CarStatusMap.LinkCartItem item = cellMap.node.children.get(i);
                if (item.checked) {
                    goods.add((MarketProduct) getItem(item.getRealPosition()));
                }
            }
            if (goods.size() > 0) {
                shop.setGoods(goods);
                data.add(shop);
            }
        }
        return data;
    }
    
    /**
     * 获得全部购物车信息
     * **/
    public ArrayList<CartShop> getAllValidList() {
        // Follows the same walk as getValidList but keeps every goods line. A null map yields an
        // empty list.
        ArrayList<CartShop> data = new ArrayList<CartShop>();
        if(map != null){
        	for (int key : map.keySet()) {
                CarStatusMap cellMap = map.get(key);
                CartShop shop = (CartShop) getItem(cellMap.node.position);
                if (Util.isEmpty(shop.getShop_id()) && Util.isEmpty(shop.getAid())) {
                    // 到无效数据后退出此函数
                    return data;
                }
                ArrayList<MarketProduct> goods = new ArrayList<MarketProduct>();
                for (int i = 0; i < cellMap.node.children.size(); i++) {
                    CarStatusMap.LinkCartItem item = cellMap.node.children.get(i);
                    goods.add((MarketProduct) getItem(item.getRealPosition()));
                }
                if (goods.size() > 0) {
                    shop.setGoods(goods);
                    data.add(shop);
                }
            }
        }
        
        return data;
    }
    
    /**
     * 获得失效
     * **/
    public CartShop getInvalidData() {
        // Collects the group whose shop has neither shop_id nor aid and fills its goods from all
        // its children. If several such groups exist, the last one that has goods is returned; if
        // there are none, the result is null.
        CartShop shop = null;
        if(map != null){
        	for (int key : map.keySet()) {
                CarStatusMap cellMap = map.get(key);
                CartShop item = (CartShop) getItem(cellMap.node.position);
                if (Util.isEmpty(item.getShop_id()) && Util.isEmpty(item.getAid())) {
                    ArrayList<MarketProduct> goods = new ArrayList<MarketProduct>();
                    for (int i = 0; i < cellMap.node.children.size(); i++) {
                        CarStatusMap.LinkCartItem linkItem = cellMap.node.children.get(i);
                        goods.add((MarketProduct) getItem(linkItem.getRealPosition()));
                    }
                    if (goods.size() > 0) {
                        item.setGoods(goods);
                        shop = item;
                    }
                }
            }
        }
        
        return shop;
    }
    
    /**
     * 设置全选按钮状态
     * **/
    public void setAllCheckStatus(boolean status) {
        // Stops at the first shop with an empty shop_id, a looser test than getValidList, which
        // also needs aid to be empty. Each valid shop and all its goods take the new state. The
        // rows then redraw, totals are recomputed and promotions are requested only for the shops
        // touched.
        if(map != null){
	        ArrayList<CarStatusMap> list = new ArrayList<CarStatusMap>();
	        for (int key : map.keySet()) {
	            CarStatusMap cellMap = map.get(key);
	            CartShop shop = (CartShop) getItem(cellMap.node.position);
	            if (Util.isEmpty(shop.getShop_id())){
	                break;
	            }
	            list.add(cellMap);
	            cellMap.node.checked = status;
	            setCheckByShop(cellMap);
	        }
	        
	        notifyDataSetChanged();
	        this.getCheckboxStatusAndPrice();
	        calcPromotion(list);
        }
    }
    
    /**
     * Copies the shop's flag to every goods child, so the shop flag must be set before this call.
     */
    public void setCheckByShop(CarStatusMap cellMap) {
        for (int i = 0; i < cellMap.node.children.size(); i++) {
            CarStatusMap.LinkCartItem item = cellMap.node.children
                    .get(i);
            item.checked = cellMap.node.checked;
        }
    }
    
    /**
     * 删除选中的购物车
     * */
    public void deleteBat() {
        // Each checked row is inserted at the front of the list, so with shops and children held
        // in ascending row order the array ends up descending. For example, checked rows 3, 5 and
        // 8 give [8, 5, 3]. confirmDelete removes rows one at a time in that order, and working
        // from the bottom up keeps the indexes still waiting valid.
        if(map != null){
	        Integer[] intList;
	        ArrayList<Integer> arrayInts = new ArrayList<Integer>();
	        for (int key : map.keySet()) {
	            CarStatusMap cellMap = map.get(key);
	            CartShop shop = (CartShop) getItem(cellMap.node.position);
	            if (Util.isEmpty(shop.getShop_id()) && Util.isEmpty(shop.getAid())) {
	                // 到无效数据后退出循环
	                break;
	            }
	            for (int i = 0; i < cellMap.node.children.size(); i++) {
	                CarStatusMap.LinkCartItem item = cellMap.node.children
	                        .get(i);
	                if (item.checked) {
	                    arrayInts.add(0, item.getRealPosition());
	                }
	            }
	        }
	        // When no goods are checked, a toast is shown instead of the dialog. The context must
	        // be an Activity for the cast used there.
	        if (arrayInts.size() > 0) {
	            intList = new Integer[arrayInts.size()];
	            intList = arrayInts.toArray(intList);
	            popDeleteDlg(intList);
	        } else
	            ToastUtil.showCenterForBusiness((Activity) context, "请选择商品");
        }
    }
    
    // 0店铺
    // 1商品
    // 2满减活动
    // 3热门推广商品
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof CartShop) {
            return 0;
        } else if (object instanceof MarketProduct) {
            return 1;
        } else if (object instanceof ActionItem) {
            return 2;
        } else if (null != object && object instanceof ArrayList) {
            ArrayList<MarketProduct> objs = (ArrayList<MarketProduct>) object;
            if (null != objs && objs.get(0) instanceof MarketProduct) {
                return 3;
            }
        }
        // Anything else falls through to 4, a blank spacer row. That includes null and a list
        // whose first element is not a MarketProduct.
        return 4;
    }
    
    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of codes getItemViewType can return (0 to 4), so ListView
        // recycling keeps a separate pool for each.
        return 5;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        Object cellData = getItem(position);
        // Views are inflated and looked up only when no recycled view is offered. The second
        // switch below rebinds the row on every call.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.layout_shop_title, null);
                    holder.iv_checkbox = (ImageView) convertView.findViewById(R.id.iv_checkbox);
                    holder.tv_shop_title = (TextView) convertView.findViewById(R.id.tv_shop_title);
                    holder.shopWithLabelView = (ShopWithLabelView) convertView.findViewById(R.id.swl_shop);
                    holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                    holder.tv_btn = (TextView) convertView.findViewById(R.id.tv_btn);
                    holder.seperate = convertView.findViewById(R.id.seperate);
                    holder.get_coupon = (TextView) convertView.findViewById(R.id.get_coupon);
                    holder.rl_title = (RelativeLayout) convertView.findViewById(R.id.rl_title);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.layout_shop_goods, null);
                    holder.goodsWithLabelView = (GoodsWithLabelView) convertView.findViewById(R.id.goods_view);
                    holder.tv_checkbox = (TextView) convertView.findViewById(R.id.tv_checkbox);
                    holder.tv_over = (TextView) convertView.findViewById(R.id.tv_over);
                    holder.layout_goods = (RelativeLayout) convertView.findViewById(R.id.layout_goods);
                    holder.layout_img_list = (LinearLayout) convertView.findViewById(R.id.layout_img_list);
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_attr = (TextView) convertView.findViewById(R.id.tv_attr);
                    holder.tv_goods_price = (MoneyView) convertView.findViewById(R.id.tv_goods_price);
                    holder.tv_goods_quantity = (TextView) convertView.findViewById(R.id.tv_goods_quantity);
                    holder.layout_quantity = (RelativeLayout) convertView.findViewById(R.id.layout_quantity);
                    holder.view_number = (NumberCreaseView) convertView.findViewById(R.id.view_number);
                    holder.btn_attr = (TextView) convertView.findViewById(R.id.btn_attr);
                    holder.specification_attr = (RelativeLayout) convertView.findViewById(R.id.rl_spec_attr);
                    holder.btn_delete = (TextView) convertView.findViewById(R.id.btn_delete);
                    holder.split_half = convertView.findViewById(R.id.split_half);
                    holder.split_all = convertView.findViewById(R.id.split_all);
                    break;
                case 2:// 满减活动
                    convertView = inflater.inflate(R.layout.item_shopcar_actionitem, null);
                    holder.rl_itemlayout = (RelativeLayout) convertView.findViewById(R.id.rl_itemlayout);
                    holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_next = (ImageView) convertView.findViewById(R.id.nextArrawId);
                    holder.seperate = convertView.findViewById(R.id.seperate);
                    break;
                case 3:// 热门推广商品
                    convertView = inflater.inflate(R.layout.item_shopcart_grid_goods, null);
                    holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.layoutGridGoods = (LinearLayout) convertView.findViewById(R.id.layout_cart_recommend);
                    // Two equally weighted cells split the row, and each keeps 1dp of margin on
                    // its inner side. Images are sized from half the screen width with ratio 1f.
                    for (int i = 0; i < 2; i++) {// 每行2个
                        VerticalGoodsInfoView goodsInfoView = new VerticalGoodsInfoView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                        if (i == 0) {
                            params.setMargins(0, 0, Util.dpToPx(context.getResources(), 1), 0);//重新设置间距
                        } else {
                            params.setMargins(Util.dpToPx(context.getResources(), 1), 0, 0, 0);
                        }
                        goodsInfoView.setLayoutParams(params);
                        goodsInfoView.setGoodsNameMaxLines(2).setLayoutsLines(2).needShowSeperate(true);
                        goodsInfoView.setGoodsImageRatioByWidth(this.width / 2, 1f);
                        // Cells start invisible rather than gone, so an unfilled slot still takes
                        // its half of the row.
                        goodsInfoView.setVisibility(View.INVISIBLE);
                        holder.layoutGridGoods.addView(goodsInfoView);
                    }
                    break;
                case 4:// 展示不占位置 占领空行 补齐间距
                    // Spacer rows are a plain view 8dp high, with no holder fields and no binding.
                    convertView = new View(context);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(context.getResources(), 8)));
                    break;
            }
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        switch (type) {
            case 0:
                setTitleBtn(holder, position);
                setGetCoupon(holder, (CartShop) cellData);
                setShopTitle((CartShop) cellData, holder, position);
                break;
            case 1:
                // Each goods binder looks up the row's shop through getParentPos. The map must
                // therefore already hold a header at or above this position.
                setLine(position, holder);
                setCellCheckbox(holder, position);
                setGoodsWithLabelView((MarketProduct) cellData, holder, position);
                setPicList((MarketProduct) cellData, holder);
                layoutStatus(holder, position);
                setGoodInfo((MarketProduct) cellData, holder, position);
                setEditLayout((MarketProduct) cellData, holder, position);
                setDelete(holder, position);
                break;
            case 2:
                setActivityItem((ActionItem) cellData, holder, position);
                break;
            case 3:
                setGridGoods((ArrayList<MarketProduct>) cellData, position, holder);
                break;
        }
        return convertView;
    }
    
    /**
     * One holder type serves all row kinds. Only the fields looked up for the row's view type are
     * set; the rest stay null.
     */
    public class ViewHolder {
        public ImageView iv_checkbox = null;
        public TextView tv_shop_title = null;
        public ShopWithLabelView shopWithLabelView = null;
        public ImageView iv_arrow = null;
        public TextView tv_btn = null;
        public TextView get_coupon = null;
        public RelativeLayout rl_title = null;

        public GoodsWithLabelView goodsWithLabelView = null;
        public TextView tv_checkbox = null;
        public TextView tv_over = null;
        public RelativeLayout layout_goods = null;
        public LinearLayout layout_img_list = null;
        public TextView tv_name = null;
        public TextView tv_attr = null;
        public MoneyView tv_goods_price = null;
        public TextView tv_goods_quantity = null;
        public RelativeLayout layout_quantity = null;
        public NumberCreaseView view_number = null;
        public TextView btn_attr = null;
        public TextView btn_delete = null;
        public RelativeLayout specification_attr = null;

        public ImageView iv_icon = null;
        public ImageView tv_next = null;
        public RelativeLayout rl_itemlayout = null;
        public View seperate = null;

        public View split_half = null;
        public View split_all = null;

        public TextView tvTitle = null;
        public LinearLayout layoutGridGoods = null;
    }

    /**
     * Walks keys in ascending order and keeps the largest header index not greater than pos, or -1
     * if pos lies above the first header. With headers {0, 4, 9}, pos 6 gives 4 and pos 9 gives 9.
     */
    final int getParentPos(int pos) {
        int parent_pos = -1;
        for (int i : map.keySet()) {
            if (pos > i) {
                parent_pos = i;
            } else if (pos == i) {
                parent_pos = i;
                break;
            } else {
                break;
            }
        }
        return parent_pos;
    }
    
    /**
     * 获得下一个管理组的起始序号
     * **/
    private int getNextParentPos(int pos) {
        // Returns the first header after pos only when pos is itself a header key; otherwise it
        // returns -1. With headers {0, 4, 9}, pos 4 gives 9 and pos 9 gives -1 because it is the
        // last group. Pos 6 also gives -1, because mark is never set.
        int parent_pos = -1;
        boolean mark = false;
        for (int i : map.keySet()) {
            if (mark && i > pos) {
                return i;
            }
            mark = pos == i ? true : mark;
        }
        return parent_pos;
    }

    /**
     * pos must be a header row key.
     */
    private boolean getTitleCheckbox(int pos) {
        return map.get(pos).node.checked;
    }

    final int getBtnState(int pos) {
        return map.get(pos).parentStatus;
    }

    /**
     * The same object is stored back under the same key, so the map's layout does not change.
     */
    final void setBtnState(int pos, int value) {
        CarStatusMap cellMap = map.get(pos);
        cellMap.parentStatus = value;
        map.put(pos, cellMap);
    }

    /**
     * Returns false when the row is not among its shop's children or the shop has no children.
     */
    private boolean getCellCheckbox(int pos) {
        CarStatusMap cellMap = map.get(getParentPos(pos));
        if (null != cellMap.node && null != cellMap.node.children
                && cellMap.node.children.size() > 0) {
            for (int i = 0; i < cellMap.node.children.size(); i++) {
                CarStatusMap.LinkCartItem item = cellMap.node.children.get(i);
                if (null != item && item.getRealPosition() == pos) {
                    return item.checked;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 点击商品选中
     * 
     * */
    final void setCellCheckbox(int pos) {
        // Flips the matching child's flag, then works out the shop flag again from all of its
        // children.
        CarStatusMap cellMap = map.get(getParentPos(pos));
        if (null != cellMap.node && null != cellMap.node.children
                && cellMap.node.children.size() > 0) {
            for (int i = 0; i < cellMap.node.children.size(); i++) {
                CarStatusMap.LinkCartItem item = cellMap.node.children.get(i);
                if (null != item && item.getRealPosition() == pos) {
                    item.checked = !item.checked ? true : false;
                    break;
                }
            }
        }
        updateShopCheckboxByCell(pos);
    }

    /**
     * 更新店铺的选中状态
     * 
     * */
    private void updateShopCheckboxByCell(int pos) {
        // The shop is checked only if every child is. The AND starts at true, so a shop with no
        // children counts as checked.
        CarStatusMap cellMap = map.get(getParentPos(pos));
        boolean isCheck = true;
        for (int i = 0; i < cellMap.node.children.size(); i++) {
            CarStatusMap.LinkCartItem item = cellMap.node.children.get(i);
            isCheck &= item.checked;
        }
        cellMap.node.checked = isCheck;
    }

    /***
     * 设置购物车抬头
     * 
     * */
    private void setShopTitle(CartShop shop, ViewHolder holder, int pos) {
        // Only the very first row hides the top separator.
        if (pos == 0) {
            holder.seperate.setVisibility(View.GONE);
        } else {
            holder.seperate.setVisibility(View.VISIBLE);
        }
        // The row index is kept in each clickable view's tag so the shared listeners can find the
        // shop when clicked.
        holder.iv_checkbox.setTag(pos);
        holder.tv_shop_title.setTag(pos);
        holder.iv_arrow.setTag(pos);

        holder.shopWithLabelView.setTag(pos);
        holder.shopWithLabelView.setVisibility(View.VISIBLE);
        
        holder.iv_checkbox.setVisibility(View.VISIBLE);
        holder.iv_arrow.setVisibility(View.VISIBLE);
        
        // An empty shop_id marks the invalid-goods group. It gets a fixed heading and no label,
        // arrow or checkbox, and no click listeners are attached here.
        if (Util.isEmpty(shop.getShop_id())) {
            holder.shopWithLabelView.setVisibility(View.GONE);
            measureTitleWidth(holder);
            holder.tv_shop_title.setText("已经失效的商品");
            holder.iv_arrow.setVisibility(View.GONE);
            holder.iv_checkbox.setVisibility(View.GONE);
        } else {
            holder.shopWithLabelView.setShopLabel(shop.getShop_type(), shop.getShopTypeTxt());
            measureTitleWidth(holder);
            holder.tv_shop_title.setText(shop.getShop_title());
            holder.tv_shop_title.setOnClickListener(gotoShopOnClick);
            holder.shopWithLabelView.setOnClickListener(gotoShopOnClick);
            holder.iv_arrow.setOnClickListener(gotoShopOnClick);
            holder.iv_checkbox.setImageResource(getTitleCheckbox(pos) ? R.drawable.icon_sm_selected : R.drawable.icon_sm_unchecked);
            holder.iv_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on the invalid group are ignored. Otherwise the shop and all its
                    // goods flip together, totals are recomputed and a promotion request is built
                    // for this shop alone.
                    int pos = (Integer) v.getTag();
                    CarStatusMap cellMap = map.get(pos);
                    if (Util.isEmpty(((CartShop) getItem(cellMap.node.position)).getShop_id()))
                        return;
                    cellMap.node.checked = !cellMap.node.checked;
                    /** 精简购物车 */
                    setCheckByShop(cellMap);
                    notifyDataSetChanged();
                    FragmentShopCarAdapter.this.getCheckboxStatusAndPrice();
                    ArrayList<CarStatusMap> list = new ArrayList<CarStatusMap>();
                    list.add(cellMap);
                    calcPromotion(list);
                }
            });
        }
    }
    
    private View.OnClickListener gotoShopOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            gotoShop(pos);
        }
    };
    
    /**
     * The shop type decides the target. Type 1 opens the native shop home with the aid. Type 2
     * opens a web view on a buyer home page built from the configured base URL plus shop_id. Type
     * 0 does nothing.
     */
    final void gotoShop(int pos) {
        CartShop shop = (CartShop) getItem(pos);
        int type = getType(shop);
        if (type == 1) {
            BaseSegueParams params = new BaseSegueParams();
            params.setAid(shop.getAid());
            BaseActivity.startActivity(context, ShopHomeActivity.class, params);
        } else if (type == 2) {
            String shop_home_url = VkerApplication.getInstance().getConfig().getHbase_url() + "/buyer/home?vid=" + shop.getShop_id();
            
            Intent intent = new Intent(context, BaseWebViewActivity.class);
            intent.putExtra("url", shop_home_url);
            context.startActivity(intent);
        }
    }

    /**
     * Applies one edit state to every valid shop and stops at the invalid group. A shop leaving
     * edit mode (1 to 0) first submits its edits and requests promotions again. parentStatus is
     * written only afterwards, so that check still sees the old state.
     */
    public void editAll(int btnState) {
        if(map != null){
	        for (int key : map.keySet()) {
	            CarStatusMap cellMap = map.get(key);
	            if (Util.isEmpty(((CartShop) getItem(cellMap.node.position)).getShop_id()))
	                break;
	            if (btnState == 0 && cellMap.parentStatus == 1) {// 编辑 转变到码商 完成
	                itemEidtFinish(key);
	                reCalcPromotion(key);// 重新计算活动价格
	            }
	            cellMap.parentStatus = btnState;
	        }
	        notifyDataSetChanged();
        }
    }

    private void setTitleBtn(ViewHolder holder, int pos) {
        // parentStatus indexes CarStatusMap.BtnRes directly, so its value must stay within that
        // array.
        holder.tv_btn.setText(CarStatusMap.BtnRes[map.get(pos).parentStatus]);
        holder.tv_btn.setTag(pos);
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A negative tag or an invalid group ignores the click. From state 1 the edits are
                // submitted and the shop returns to 0. From any other state the shop enters edit
                // mode 1.
                int pos = (Integer) v.getTag();
                if (pos < 0)
                    return;
                CarStatusMap cellMap = map.get(pos);
                if (TextUtils.isEmpty(((CartShop) getItem(cellMap.node.position)).getShop_id())) {
                    return;//失效商品不能编辑、保存
                }
                if (cellMap.parentStatus == 1) {
                    itemEidtFinish(pos);
                    cellMap.parentStatus = 0;
                    reCalcPromotion(pos);//重新计算活动价格
                } else {
                    cellMap.parentStatus = 1;
                    positions = positions == null ? new float[] {
                            0, 0
                    }
                            : positions;
                }
                FragmentShopCarAdapter.this.notifyDataSetChanged();
            }
        });
    }
    
    /**
     * pos may be any row of the group. Its shop is found through getParentPos and sent alone to
     * calcPromotion.
     */
    final void reCalcPromotion(int pos) {
        ArrayList<CarStatusMap> list = new ArrayList<CarStatusMap>();
        list.add(map.get(getParentPos(pos)));
        calcPromotion(list);
    }
    
    private void setCellCheckbox(ViewHolder holder, int pos) {
        holder.tv_checkbox.setTag(pos);
        // In state 2 the checkbox is replaced by the tv_over label and gets no listener.
        if (map.get(getParentPos(pos)).parentStatus == 2) {
            holder.tv_over.setVisibility(View.VISIBLE);
            holder.tv_checkbox.setVisibility(View.GONE);
        } else {
            holder.tv_over.setVisibility(View.GONE);
            holder.tv_checkbox.setVisibility(View.VISIBLE);
            setTextViewCheckbox(holder.tv_checkbox, getCellCheckbox(pos));
            holder.tv_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the line, then recomputes totals and promotions for this row's shop.
                    int pos = (Integer) v.getTag();
                    setCellCheckbox(pos);
                    getCheckboxStatusAndPrice();
                    
                    reCalcPromotion(pos);//重新计算活动价格
                }
            });
        }
    }
    
    private void setGoodsWithLabelView(MarketProduct marketProduct, ViewHolder holder, int pos) {
        holder.goodsWithLabelView.setGoods(marketProduct);
        holder.goodsWithLabelView.setActiveLabel(0.4f, marketProduct.getDoubleEleven());
        holder.goodsWithLabelView.setTag(pos);
        holder.goodsWithLabelView.setOnClickListener(new ItemClickListener(this));
    }
    
    private void setPicList(MarketProduct goods, ViewHolder holder) {
        // Icons are cleared first because a recycled row may still hold the previous goods' icons.
        // The strip stays hidden when there are none.
        holder.layout_img_list.removeAllViews();
        holder.layout_img_list.setVisibility(View.GONE);
        if (goods.getTagImageList() == null || goods.getTagImageList().size() <= 0) {
            return;
        }
        holder.layout_img_list.setVisibility(View.VISIBLE);
        
        for (GoodsTagImage t : goods.getTagImageList()) {
            // Entries without an icon URL are skipped, so the strip can be visible yet hold fewer
            // icons than the tag list.
            if (t.getIcon_url() == null || TextUtils.isEmpty(t.getIcon_url()))
                continue;
            ImageView img = new ImageView(context);
            img.setLayoutParams(new ViewGroup.LayoutParams(Util.dpToPx(context.getResources(),20),
                    Util.dpToPx(context.getResources(), 20)));
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.displayImage(context, t.getIcon_url(), img);
            img.setPadding(0, 0, Util.dpToPx(context.getResources(), 1), 0);
            holder.layout_img_list.addView(img);
        }
    }
    
    private void layoutStatus(ViewHolder holder, int pos) {
        CarStatusMap cellMap = map.get(getParentPos(pos));
        // States 0 and 2 show the read-only goods block; state 1 shows the quantity editor.
        if (cellMap.parentStatus == 0 || cellMap.parentStatus == 2) {
            holder.layout_goods.setVisibility(View.VISIBLE);
            holder.layout_quantity.setVisibility(View.GONE);
        } else {
            holder.layout_goods.setVisibility(View.GONE);
            holder.layout_quantity.setVisibility(View.VISIBLE);
        }
        holder.layout_goods.setTag(pos);
        holder.layout_goods.setOnClickListener(new GoodsLayoutClickListener(this));
        holder.layout_goods.setOnTouchListener(new SwipeTouchListener(this));
    }
    
    /**
     * 跳转商品详情
     */
    void gotoGoodsDetail(int pos) {
        CarStatusMap cellMap = map.get(getParentPos(pos));
        CartShop shop = (CartShop) getItem(cellMap.node.position);
        MarketProduct product = (MarketProduct) getItem(pos);
        // The shop's type decides which id pair is used. A shop with neither id falls back to the
        // goods' own aid or shop_id. Type 1 opens by aid and wp_goods_id; any other type opens by
        // shop_id and wk_itemid.
        int type = getType(shop);
        if (type == 0)
            type = getType(product);
        BaseSegueParams params = new BaseSegueParams();
        if (null != this.scene) {
            HashMap<String, Object> linkInfo = new HashMap<>();
            linkInfo.put("scene", this.scene);
            params.setLinkInfo(linkInfo);
        }
        params.setPid(product.getActivityId());
        if (type == 1) {
            params.setAid(product.getAid());
            params.setGoods(new GoodsDetail(product.getSellTypeInt(), null, product.getWp_goods_id(), product.getGoodsType(), product.getTopic()));
        } else {
            params.setShop_id(product.getShop_id());
            params.setGoods(new GoodsDetail(product.getSellTypeInt(), product.getWk_itemid(), null, product.getGoodsType(), product.getTopic()));
        }
        // The visit is logged after the screen starts, using the same params.
        BaseActivity.startActivity(context, GoodsDetailActivity.class, params);
        IStatistics.getInstance(context).pageStatisticWithSegue("cart",
                "normal", "tap", params);
    }
    
    /**
     * 跳转商品详情
     */
    void gotoGoodsDetail(MarketProduct product) {
        if (product != null) {
            BaseSegueParams params = new BaseSegueParams();
            if (null != this.scene) {
                HashMap<String, Object> linkInfo = new HashMap<>();
                linkInfo.put("scene", this.scene);
                params.setLinkInfo(linkInfo);
            }
            params.setPid(product.getActivityId());
            // Used for recommended goods, which have no shop row. Distribution goods with no
            // master shop open by aid. Goods with a master shop open under that shop. All other
            // goods open under their own shop_id.
            if (product.isWpDistributionGoods() && Util.isEmpty(product.getMaster_shop_id())) {
                params.setAid(product.getAid());
                params.setGoods(new GoodsDetail(product.getSellTypeInt(), null, product.getWp_goods_id(), product.getGoodsType(), product.getTopic()));
            } else if (!product.isMasterShopIdEmpty()) {
                params.setShop_id(product.getMaster_shop_id());
                params.setGoods(new GoodsDetail(product.getSellTypeInt(), product.getWk_itemid(), null, product.getGoodsType(), product.getTopic()));
            } else{
                params.setShop_id(product.getShop_id());
                params.setGoods(new GoodsDetail(product.getSellTypeInt(), product.getWk_itemid(), null, product.getGoodsType(), product.getTopic()));
            }
            BaseActivity.startActivity(context, GoodsDetailActivity.class, params);
            // Logged with the product's recommendation list id, unlike the path for cart rows.
            IStatistics.getInstance(context).pageStatisticWithRecommand("cart",
                    "recommend", "tap", params, product.getRecomListId());
        }
    }
    
    private void setGoodInfo(MarketProduct product, ViewHolder holder, int pos) {
        holder.tv_name.setText(product.getTitle());
        // The quantity is shown as "x" followed by goods_num, for example "x3".
        holder.tv_goods_quantity.setText("x" + product.getSelect_sku().getGoods_num());
        CarStatusMap cellSetMap = this.map.get(getParentPos(pos));
        int type = getType((CartShop) getItem(cellSetMap.node.position));
        ProductSku sku = getSelectedSku(product, pos);
        // Attribute text and price are written only when the chosen SKU is found among the goods'
        // SKUs.
        if (null != sku) {
	         if (type == 1) {
	             holder.tv_attr.setText(getWpSkuInfo(sku));
	         } else {
	             holder.tv_attr.setText(sku.getSku_name());
	         }
            holder.tv_goods_price.setText(sku.getSale_price());
        }
    }
    
    /** 获取已关联的SKU的信息
     * @param product{@link MarketProduct}
     * @param pos
     * @return
     */
    private ProductSku getSelectedSku(MarketProduct product, int pos) {
        ProductSku selected_product_sku = null;
        // 父节点的位置
        CarStatusMap cellSetMap = this.map.get(getParentPos(pos));
        // 父节点的数据，即商铺
        CartShop cartShop = (CartShop) getItem(cellSetMap.node.position);
        // Finds the SKU whose id equals select_sku.good_sku_id, comparing wp_sku_id for type 1 and
        // wk_itemid for type 2. When the shop has neither id, the goods' numeric id is used as the
        // type; for example, id "2" compares wk_itemid. Any other value matches nothing, and null
        // is returned.
        if (product.getSku() != null && product.getSku().size() > 0) {
            // 获得选持中的SKU
            CartSelectedSku selected_sku = product.getSelect_sku();
            for (int i = 0; i < product.getSku().size(); i++) {
                ProductSku sku = product.getSku().get(i);
                if (null != sku) {
                    int type = getType(cartShop);
                    if (type == 0 && !Util.isEmpty(product.getId()) && !product.getId().equals("0")) {
                        type = Integer.parseInt(product.getId());
                    }
                    if (type == 1) {
                        if (sku.getWp_sku_id().equals(selected_sku.getGood_sku_id())) {
                            selected_product_sku = sku;
                            break;
                        }
                    } else if (type == 2) {
                        if (sku.getWk_itemid().equals(selected_sku.getGood_sku_id())) {
                            selected_product_sku = sku;
                            break;
                        }
                     }
                }
            }
        }
        
        // 若没找到SKU，则返回null
        return selected_product_sku;
    }
    
    // 0用自身 1其次aid 2,shop_id
    private int getType(CartShop product) {
        // aid wins over shop_id, and "0" counts as absent. For example, aid "0" with shop_id "15"
        // gives 2, and both ids absent gives 0.
        int type = 0;
        if (!Util.isEmpty(product.getAid()) && !product.getAid().equals("0")) // 分销商品
            type = 1;
        else if (!Util.isEmpty(product.getShop_id()) && !product.getShop_id().equals("0")) // 码商商品
            type = 2;
        return type;
    }
    
    // 0用自身 1其次aid 2,shop_id
    private int getType(MarketProduct product) {
        // Applies the same rule as the shop version to a goods line's own ids.
        int type = 0;
        if (!Util.isEmpty(product.getAid()) && !product.getAid().equals("0")) // 分销商品
            type = 1;
        else if (!Util.isEmpty(product.getShop_id()) && !product.getShop_id().equals("0")) // 码商商品
            type = 2;
        return type;
    }
    
    private String getWpSkuInfo(ProductSku product) {
        if (!Util.isEmpty(product.getGoods_sku_info()))
            return product.getWpGoodsSkuInfo();
        else
            return product.getSku_name();
        
    }
    
    private void setEditLayout(MarketProduct product, ViewHolder holder, int pos) {
        holder.btn_attr.setTag(pos);
        holder.view_number.setTag(pos);
        int type = getType((CartShop) getItem(map.get(getParentPos(pos)).node.position));
        ProductSku sku = getSelectedSku(product, pos);
        if (null != sku) {
             if (type == 1) {
                 holder.btn_attr.setText(getWpSkuInfo(sku));
             } else {
                 holder.btn_attr.setText(sku.getSku_name());
             }
            // The stepper is set to the current quantity and capped at the SKU's stock count, both
            // parsed from strings.
            if (null != product.getSelect_sku()
                    && null != product.getSelect_sku().getGoods_num()) {
                holder.view_number.setCurrentValue(Integer.parseInt(product
                        .getSelect_sku().getGoods_num()));
            }
            if (sku.getSku_num() != null)
                holder.view_number.setMaxValue(Integer.parseInt(sku.getSku_num()));
        }
        holder.view_number.setOnChangedListener(new QuantityChangeListener(this, pos, product));
        
        //sku click action
        if (((MarketProduct)getItem(pos)).getSku() != null && ((MarketProduct)getItem(pos)).getSku().size() > 1) {
            // The SKU picker row appears only when there is more than one SKU to choose from.
            holder.specification_attr.setVisibility(View.VISIBLE);
            holder.btn_attr.setOnClickListener(new SkuClickListener(this));
        } else {
            holder.specification_attr.setVisibility(View.GONE);
        }
        
    }
    
    /**
     * 设置Check Box状态
     * */
    private void setTextViewCheckbox(TextView v, boolean isCheck) {
        Drawable drawable = null;
        // API 21 added the getDrawable overload that takes a theme; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = isCheck ? context.getResources().getDrawable(R.drawable.icon_sm_selected) : context.getResources().getDrawable(R.drawable.icon_sm_unchecked);
        } else {
            drawable = isCheck ? context.getResources().getDrawable(R.drawable.icon_sm_selected, null) : context.getResources().getDrawable(R.drawable.icon_sm_unchecked, null);
        }
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(drawable, null, null, null);
    }
    
    private void setDelete(ViewHolder holder, int pos) {
        holder.btn_delete.setTag(pos);
        holder.btn_delete.setOnClickListener(new DeleteClickListener(this));
    }
    
    private void setActivityItem(ActionItem cellData, ViewHolder holder, int pos) {
        if (!Util.isEmpty(cellData.getIconUrl())) {
            holder.iv_icon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(context, cellData.getIconUrl(), holder.iv_icon);
        } else {
            holder.iv_icon.setVisibility(View.GONE);
        }
        if (!Util.isEmpty(cellData.getText())) {
            // The promotion text is parsed as HTML before display.
            holder.tv_name.setText(Html.fromHtml(cellData.getText()));
        }
        // Only promotion rows with an action become clickable, with the row index stored in the
        // tag.
        if (cellData.getAction() != null) {
            holder.tv_next.setVisibility(View.VISIBLE);
            if (!Util.isEmpty(cellData.getAction().getIconUrl()))
                ImageLoaderUtil.displayImage(context, cellData.getAction().getIconUrl(), holder.tv_next);
            holder.rl_itemlayout.setTag(pos);
            holder.rl_itemlayout.setOnClickListener(new DiscountClickListener(this));
        } else {
            holder.tv_next.setVisibility(View.GONE);
        }
        // The bottom separator appears only under the last promotion line of a group, and only
        // when goods follow it.
        if (isLastActionItem(cellData, pos)) {
            holder.seperate.setVisibility(View.VISIBLE);
        } else {
            holder.seperate.setVisibility(View.GONE);
        }
    }
    
    /***
     * 获得促销活动商品信息
     * */
    final ArrayList<CartSelectedSku> getCheckedGoodsByPromotionId(int pos) {
        // 父节点的位置
        CarStatusMap cellSetMap = this.map.get(getParentPos(pos));
        String promotionDetailId = null;
        ArrayList<CartSelectedSku> promotionGoodsList = new ArrayList<CartSelectedSku>();
        // Walks upward from the row above pos and skips rows that are not goods. The first goods
        // row met sets the promotion id, and once a non-empty id is set the walk stops at the
        // first goods row carrying a different id. Row 0 is never examined. For example, pos 10
        // with goods at rows 9 and 8 under promotion A and row 7 under B collects the checked ones
        // of rows 9 and 8.
        for (int i = pos - 1; i > 0; i--) {
            Object obj = getItem(i);
            if (obj instanceof MarketProduct) // 满足条件的为商品
            {
                MarketProduct cellProduct = (MarketProduct) obj;
                if (!Util.isEmpty(promotionDetailId)
                        && !promotionDetailId.equals(cellProduct.getPromotionDetailId()))
                    break;
                promotionDetailId = cellProduct.getPromotionDetailId();
                for (int j = 0; j < cellSetMap.node.children.size(); j++) {
                    CarStatusMap.LinkCartItem item = cellSetMap.node.children
                            .get(j);
                    // Only checked lines of this shop count. Before each one is added, its
                    // select_sku gets goods_price from the matched SKU's sale price.
                    if (item.getRealPosition() == i && item.checked) {
                        CartSelectedSku sku = cellProduct.getSelect_sku();
                         ProductSku psku = getSelectedSku(cellProduct,
                         item.getRealPosition());
                         if (null != psku) {
                         sku.setGoods_price(psku.getSale_price());
                         }
                        promotionGoodsList.add(sku);
                        break;
                    }
                }
            }
        }
        return promotionGoodsList;
    }
    
    /**
     * 是否为促销区最后一项且下一条是商品
     * **/
    private boolean isLastActionItem(ActionItem actionItem, int pos) {
        // Returns true when actionItem is the last entry of any promotion list of its shop and the
        // next row is goods.
        CarStatusMap cellSetMap = this.map.get(getParentPos(pos));
        boolean result = false;
        for (String key : cellSetMap.promotionMap.keySet()) {
            ArrayList<ActionItem> promotionGoodsList = cellSetMap.promotionMap
                    .get(key);
            for (int i = 0; i < promotionGoodsList.size(); i++) {
                if (promotionGoodsList.get(i).equals(actionItem)
                        && i == promotionGoodsList.size() - 1)
                    result = true;
            }
        }
        if (result) {
            int current = pos + 1;
            result = current < getCount() && getItemViewType(current) == 1;
        }
        return result;
    }
    
    /**
     * 热门商品推广
     */
    private void setGridGoods(ArrayList<MarketProduct> hotGoodsList, int pos,
                              final ViewHolder holder) {
        // The heading shows only when the row above is not another recommendation row, so
        // consecutive recommendation rows share one heading.
        if (pos > 0) {
            int typeTop = getItemViewType(pos - 1);
            if (typeTop == 3) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
            }
        }
        if (null != hotGoodsList && hotGoodsList.size() > 0) {
            for (int i = 0; i < hotGoodsList.size(); i++) {
                final MarketProduct product = hotGoodsList.get(i);
                VerticalGoodsInfoView goodsView = (VerticalGoodsInfoView) holder.layoutGridGoods.getChildAt(i);
                goodsView.setVisibility(View.VISIBLE);
                goodsView.setGoodsInfo(product);
                goodsView.setTag(product);
                goodsView.setOnClickListener(new ProductTagClickListener(this));

            }
            // Slots beyond the list are hidden but keep their space.
            for (int i = hotGoodsList.size(); i < holder.layoutGridGoods.getChildCount(); i++) {
                holder.layoutGridGoods.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    public void getCheckboxStatusAndPrice() {
        float price = 0;
        int good_num = 0;
        boolean isFull = true;
	    for (int key : map.keySet()) {
	        CarStatusMap cellMap = map.get(key);
	        CartShop shop = (CartShop) getItem(cellMap.node.position);
	        if (Util.isEmpty(shop.getShop_id()))
	            break;
	        isFull &= cellMap.node.checked;
	        for (int i = 0; i < cellMap.node.children.size(); i++) {
	            CarStatusMap.LinkCartItem item = cellMap.node.children
	                    .get(i);
	            if (item.checked) {
	                MarketProduct product = (MarketProduct) getItem(item
	                        .getRealPosition());
	                 ProductSku sku = getSelectedSku(product,
	                 item.getRealPosition());
	                 if (null != sku) {
	                 float goods_price = Float.parseFloat(sku.getSale_price());
	                 price += goods_price * Integer.parseInt(product.getSelect_sku().getGoods_num());
	                 good_num++;
	                 }
	            }
	        }
	        //减去各店铺折扣金额
	        price -= cellMap.node.totalDiscountAmount;
	    }
	    // When nothing is counted, the select-all state is reported as false even if every shop
	    // flag is set.
	    isFull = good_num == 0 ? false : isFull;
	    if (null != listener)
	        listener.onCheckboxClick(isFull, price, good_num);
    }
    
    public void calcPromotion(ArrayList<CarStatusMap> cellMapList) {
        if (null == cellMapList || cellMapList.size() == 0)
            return;
        ArrayList<CartGoodsOfShopVo> promotionList = new ArrayList<>();
        for (int i = 0; i < cellMapList.size(); i++) {
            CartGoodsOfShopVo promotion = new CartGoodsOfShopVo();
            CarStatusMap cellMap = cellMapList.get(i);// 店铺级数据
            CartShop shop = (CartShop) getItem(cellMap.node.position);
            promotion.setAid(shop.getAid());
            promotion.setShopId(shop.getShop_id());
            
            // promotionIds starts with every promotion of the shop and drops each one referenced
            // by a checked line. The list sent therefore holds the shop's promotions that have
            // none of their goods checked.
            ArrayList<String> promotionIds = new ArrayList<>();
            for (String key : cellMap.promotionMap.keySet()) {
                promotionIds.add(key);
            }
            ArrayList<ShopGoodsVo> list = new ArrayList<ShopGoodsVo>();
            for (int j = 0; j < cellMap.node.children.size(); j++) {
                CarStatusMap.LinkCartItem item = cellMap.node.children.get(j);// 商品级数据
                if (item.checked) {
                    MarketProduct product = (MarketProduct) getItem(item.getRealPosition());
                    ProductSku sku = getSelectedSku(product, item.getRealPosition());
                    if (promotionIds.contains(product.getPromotionDetailId()))
                        promotionIds.remove(product.getPromotionDetailId());
                    
                    ShopGoodsVo cellGood = new ShopGoodsVo();
                    // The index is the line's place among the shop's children, not its row index.
                    cellGood.setIndex(j);
                    if (!Util.isEmpty(product.getAid()))
                        cellGood.setAid(product.getAid());
                    else
                        cellGood.setShopId(product.getShop_id());
                    
                    cellGood.setProductId(product.getSelect_sku().getGood_sku_id());
                    cellGood.setGoodsId(product.getWk_itemid());
                    cellGood.setAidGoodsId(product.getWp_goods_id());
                    if (null != sku)
                        cellGood.setUnitPrice(Float.parseFloat(sku.getSale_price()));
                    cellGood.setBuyNumber(Integer.parseInt(product.getSelect_sku()
                            .getGoods_num()));
                    cellGood.setPromotionDetailId(product.getPromotionDetailId());
                    
                    list.add(cellGood);
                }
            }
            // A shop with no checked goods is still sent, without a goods list but with all its
            // promotion ids.
            if (list.size() > 0) {
                promotion.setShopGoodsList(list);
            }
            promotion.setPromotionIdList(promotionIds);
            promotionList.add(promotion);
        }
        if (promotionList.size() > 0 && null != listener)
            listener.calculate(promotionList);
    }

    /**
     * 删除弹出对话框
     * */
    final void popDeleteDlg(Integer[] item_ids) {
        String msg;
        // A header row as the first position means an invalid-group delete, which gets its own
        // message. Otherwise del_single_item is filled with an empty string for one line, or with
        // the count (for example "3") for several lines.
        if (item_ids[0] == getParentPos(item_ids[0])) {
            msg = context.getResources().getString(R.string.del_invalid);
        } else {
            msg = item_ids.length == 1 ?
                    String.format(Locale.getDefault(), context.getResources().getString(R.string.del_single_item),
                            "") :
                    String.format(Locale.getDefault(), context.getResources().getString(R.string.del_single_item),
                            String.valueOf(item_ids.length));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.hint)
                .setMessage(msg)
                .setPositiveButton(R.string.ensure,
                        new DeleteConfirmListener(this, item_ids))
                .setNegativeButton(R.string.cancel,
                        new DialogCancelListener(this)).create();
        dialog.show();
    }
    
    public void confirmDelete(Integer[] positions) {
        if (null == positions)
            return;
        // A header position removes the whole invalid group. Otherwise each row is removed as soon
        // as its id is read, and each removal shifts later rows up. The positions must therefore
        // arrive in descending order, as deleteBat builds them.
        int parentPos = getParentPos(positions[0]);
        if (parentPos == positions[0]) {// 删除失效
            deleteInvalidGoods(parentPos);
        } else {
            String delIds = "";
            for (Integer z : positions) {
                delIds += ((MarketProduct) getItem(z)).getSelect_sku().getCart_item_id();
                delIds += ",";
                deleteValidGoods(z);
            }
            if (!Util.isEmpty(delIds)) {
                // The trailing comma is cut, so rows with ids 11 and 12 send "11,12".
                deleteItems(delIds.substring(0, delIds.length() - 1));
            }
        }
        
        notifyDataSetChanged();
    }
    
    /**
     * 删除无效购物项
     * */
    private void deleteInvalidGoods(int position) {
        // Sends every child's cart_item_id and drops the group's key. It then removes the header
        // and the children.size() rows after it, working from the bottom up. For example, a header
        // at 20 with 3 children removes rows 23, 22, 21 and 20.
        CarStatusMap cellMap = map.get(position);
        String delIds = "";
        for (int i = 0; i < cellMap.node.children.size(); i++) {
            CarStatusMap.LinkCartItem item = cellMap.node.children.get(i);
            delIds += ((MarketProduct) getItem(item.getRealPosition()))
                    .getSelect_sku().getCart_item_id();
            delIds += ",";
        }
        // 不再对商品进行无效性验证
        deleteItems(delIds.substring(0, delIds.length() - 1));
        
        map.remove(cellMap.node.position);
        for (int i = cellMap.node.children.size(); i >= 0; i--) {
            list.remove(position + i);
        }
    }
    
    /**
     * 删除有效购物项
     * */
    private void deleteValidGoods(int position) {
        // Drops the line from its shop's children, then moves each later sibling's position up by
        // one to match its row moving up.
        int parentPos = getParentPos(position);
        CarStatusMap cellMap = map.get(parentPos);
        int itemPosition = 0;
        for (int i = 0; i < cellMap.node.children.size(); i++) {
            CarStatusMap.LinkCartItem item = cellMap.node.children.get(i);
            if (item.getRealPosition() == position) {
                itemPosition = i;
                break;
            }
        }
        cellMap.node.children.remove(itemPosition);
        for (int i = itemPosition; i < cellMap.node.children.size(); i++) {
            cellMap.node.children.get(i).position--;
        }
        int length = 1;
        // A shop left empty loses every row from its header up to the next header, or past its
        // last goods or promotion row, including its promotion rows. Example: header 5 with next header 9 removes
        // rows 5..8, so length is 4.
        if (cellMap.node.children.size() == 0) {
            int next_parent_position = getNextParentPos(cellMap.node.position);
            if(next_parent_position > -1){
            	length = next_parent_position - cellMap.node.position;
            } else{
            	// With no later header, the group ends at the first row that is neither goods nor
            	// promotion, so recommendation and spacer rows after it stay. For example, header
            	// 30 with goods at 31, a promotion at 32 and a grid row at 33 gives length 3.
            	int end = cellMap.node.position + 1;
            	while (end < list.size() && (getItemViewType(end) == 1 || getItemViewType(end) == 2))
            	    end++;
            	length = end - cellMap.node.position;
            }
          
            // Rows are removed from the last index back so the earlier indexes stay valid.
            for (int i = length - 1; i >= 0; i--)
                list.remove(parentPos + i);
            
            map.remove(cellMap.node.position);
        } else {
            list.remove(position);
        }
        // Later groups move up by the number of rows removed: 1 for a single line, or length for a
        // shop left empty.
        adjustNextMap(parentPos, length);
    }
    
    /**
     * 删除店铺下的一件商品之后
     * 修改下一个商铺的显示顺序
     * */
    private void adjustNextMap(int start, int length) {
        
        // Headers at or above start keep their keys. Later headers move up by length, and their
        // children's parent is set to the new header index; for example, start 4 and length 1
        // moves header 9 to 8. The field then points at the rebuilt TreeMap.
        TreeMap<Integer, CarStatusMap> tmp = new TreeMap<Integer, CarStatusMap>();
        for (int key : map.keySet()) {
            if (key <= start)
                tmp.put(key, map.get(key));
            else {
                CarStatusMap cMap = map.get(key);
                cMap.node.position = cMap.node.position - length;
                for (int i = 0; i < cMap.node.children.size(); i++) {
                    cMap.node.children.get(i).parent = cMap.node.position;
                }
                tmp.put(cMap.node.position, cMap);
            }
        }
        map = tmp;
    }
    
    private void deleteItems(String item_ids) {
        if (null != listener)
            listener.onDeleteItem(item_ids);
    }
    
    /*****
     * 单品编辑结束
     * */
    final void itemEidtFinish(int pos) {
        // Builds one ShopCar per goods line of the shop, checked or not, from each line's current
        // select_sku. A distribution shop sends its aid with shop_id "0"; any other shop sends its
        // shop_id with aid "0".
        ShopCarAddOrEdit edit = new ShopCarAddOrEdit();
        ArrayList<ShopCar> list = new ArrayList<>();
        CarStatusMap cellMap = map.get(pos);
        CartShop shop = (CartShop) getItem(cellMap.node.position);
        int type = getType(shop);
        for (int j = 0; j < cellMap.node.children.size(); j++) {
            CarStatusMap.LinkCartItem item = cellMap.node.children.get(j);
            MarketProduct product = (MarketProduct) getItem(item.getRealPosition());
            CartSelectedSku selected_sku = product.getSelect_sku();
            ShopCar cellProduct = new ShopCar();
            if (type == 1) {
                cellProduct.setAid(shop.getAid());
                cellProduct.setShop_id("0");
            } else {
                cellProduct.setAid("0");
                cellProduct.setShop_id(shop.getShop_id());
            }
            cellProduct.setGood_sku_id(selected_sku.getGood_sku_id());
            cellProduct.setGoods_id(selected_sku.getGoods_id());
            cellProduct.setGoods_num(selected_sku.getGoods_num());
            cellProduct.setCart_item_id(selected_sku.getCart_item_id());
            cellProduct.setSellType(product.getSellType());

            list.add(cellProduct);
        }
        edit.setCart_data(list);
        if (null != listener)
            listener.onEditItem(edit);
    }
    
    private void setLine(int pos, ViewHolder holder) {
        // The divider depends on the row above. There is none under a header or recommendation
        // row, and a half-width one under goods or promotion rows. The full-width divider is
        // always hidden here.
        if (getItemViewType(pos - 1) == 0) {
            holder.split_half.setVisibility(View.GONE);
            holder.split_all.setVisibility(View.GONE);
        } else if (getItemViewType(pos - 1) == 1) {
            holder.split_half.setVisibility(View.VISIBLE);
            holder.split_all.setVisibility(View.GONE);
        } else if (getItemViewType(pos - 1) == 2) {
            holder.split_half.setVisibility(View.VISIBLE);
            holder.split_all.setVisibility(View.GONE);
        } else {// 热门推广
            holder.split_half.setVisibility(View.GONE);
            holder.split_all.setVisibility(View.GONE);
        }
    }
    
    private void setGetCoupon(ViewHolder holder, CartShop cellData) {
        // The coupon title shows only when the shop has a card, but the click listener is attached
        // either way.
        if (cellData.is_has_card()) {
            holder.get_coupon.setText(cellData.getShopCoupon().getTitle());
            holder.get_coupon.setVisibility(View.VISIBLE);
        } else {
            holder.get_coupon.setText("");
            holder.get_coupon.setVisibility(View.GONE);
        }
        holder.get_coupon.setOnClickListener(new CouponClickListener2(this, cellData));
    }
    
    /**
     * 抬头和底部计算
     * 
     * */
    private void measureTitleWidth(ViewHolder holder) {
        // The work is deferred to a global-layout callback because view sizes are final only after
        // layout. A new listener is registered on each call.
        ViewTreeObserver vto = holder.rl_title.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new TitleWidthLayoutListener(this, holder));
    }
}
