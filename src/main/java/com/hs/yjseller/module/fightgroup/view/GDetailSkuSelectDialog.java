/*
 * A bottom-sheet dialog for choosing a goods SKU and quantity, then adding it to the cart, opening
 * the buy-now order confirmation, or handing the choice to a promotion listener. initSkuData must
 * run first: it builds tagsMap from either the attribute list or the flat SKU list, passes it to
 * the tag view, and calls showSkuData. Every tag click calls showSkuData again, which joins the
 * checked tags into a SKU key, resolves productSkuId, and refreshes the tip, price, stock, image
 * and quantity cap. showDialog then either shows the sheet for multi-spec goods or fires the
 * chosen action at once for single-spec goods. Cart requests carry getIdentification(), and a
 * tag-1 result in refreshUI is shown as a toast.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.ShopCart.ShopCar;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarAddOrEdit;
import com.hs.yjseller.entities.SkuName;
import com.hs.yjseller.entities.SkuValue;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.CartRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.fightgroup.entity.GoodsSkuInfo;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomDialog;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.NumberIncreaseView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GDetailSkuSelectDialog extends CustomDialog implements IUIController {

    private ImageButton btnClose;
    TextView tvGoodsTips;
    private TextView tvGoodsStock;
    private MoneyTextView tvGoodsPrice;
    private Button select_btn_left;
    private Button select_btn_right;
    private Button select_btn_bottom;
    private View select_btn_bottom_line;

    private ImageView imgGoodsCover;
    private RelativeLayout select_filter_number_layout;
    private SkuTagListView filter_tag_view;
    NumberIncreaseView numberView;
    private TextView tvMaxNum; // 限购数
    private LinearLayout select_btn_top_layout; // 按钮的布局
    private FrameLayout layoutBg; // 背景
    private List<GoodsSkuInfo> skuList; // <sku>列表，单规格也从这个取
    private List<SkuName> sku_name_list; // <属性:属性值列表>列表， 多规格从这个取
    private String defaultSkuPrice; // sku商品默认价格
    private int defaultSkuStock; // sku商品默认库存
    private int buyLimit; // 限购数
    private String defaultImg; // 默认图片,需要显示的
    /**
     * A LinkedHashMap keeps attributes in insertion order, which is the order of sku_name_list.
     * showSkuData joins the selected ids in this order, so the key it builds can only match
     * getSkuKeyList when the two orders agree.
     */
    private Map<String, List<FilterTag>> tagsMap = new LinkedHashMap<>();    // 存放多规格的数据   key:属性 ;  value: 属性值列表

    // 作为参数进来的
    private String bizActivityId;    // 促销活动id
    private String productGoodsID; // 选规格商品ID
    /**
     * Stays "" until showSkuData matches a complete selection to a SKU. initSkuData and each
     * showSkuData call reset it first, and buyNow refuses multi-spec goods while it is empty.
     */
    String productSkuId; //多规格的值需要
    private int[] shopCarEndLocation; // 购物车的坐标
    private PromtionEditCartListener promtionEditCartListener;
    private String scene;
    private BaseSegueParams segue;
    /**
     * Ends up true only when there is no attribute list and the flat SKU list is null, empty or
     * has one entry; both branches of initSkuData can clear it.
     */
    private boolean isSingleSku; // 是否是单规格
    /**
     * Selects the match rule in showSkuData: the joined key against getSkuKeyList when true, the
     * single tag id against getSkuId when false.
     */
    private boolean isDataFormSkuNameList; // 1、用sku_name_list取数据的  2、用sku取数据的
    private boolean isWp;

    /**
     * 加入购物车 购买   购买分享
     */
    public final static int STYLE_ONE_BTN_LEFT = 0;

    /**
     * 立即购买   提交订单 单一商品购买
     */
    public final static int STYLE_ONE_BTN_RIGHT = 1;

    /**
     * 多规格 统一显示规则
     */
    public final static int STYLE_TWO_BTN = 2;

    /**
     * 拼团组团 弹出的
     */
    public final static int STYLE_ONE_BTN_GROUP_BUYING = 3;

    /**
     * 促销--新人专享  拼团等 加入购物车
     */
    public final static int STYLE_ONE_BTN_PROMOTION_ADD_CART = 4;

    // 记录执行哪种动作
    int currentType; // 记录加入购物车或者立即购买

    /**
     * Starts in two-button mode until showDialog picks a style.
     */
    public GDetailSkuSelectDialog(Context context) {
        super(context);
        currentType = STYLE_TWO_BTN;
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_goods, null);
        setContentView(view);
        // requestCartAddWpAndMd reads this page name back when it logs the add-to-cart tap.
        VkerApplication.getInstance().setPageName("BaseGoodsDetActivityOld");
        // Registers the dialog as a UI controller, so requests tagged with getIdentification() can
        // report back through refreshUI.
        TaskManager.getInstance().registerUIController(this);
        findViews(view);
        setListener();
    }

    @Override
    public String getIdentification() {
        // Object.toString of this appends the identity hash, so in practice two dialogs get
        // different identifiers.
        return getClass().toString() + this;
    }


    private void findViews(View view) {
        layoutBg = (FrameLayout) view.findViewById(R.id.rl_goods_bg);
        tvGoodsPrice = (MoneyTextView) view.findViewById(R.id.price);
        tvGoodsStock = (TextView) view.findViewById(R.id.tvGoodsStock);
        tvGoodsTips = (TextView) view.findViewById(R.id.tvGoodsTips);
        imgGoodsCover = (ImageView) view.findViewById(R.id.imgGoodsCover);

        btnClose = (ImageButton) view.findViewById(R.id.btnClose);

        filter_tag_view = (SkuTagListView) view.findViewById(R.id.filter_tag_view);

        tvMaxNum = (TextView) view.findViewById(R.id.txt_choose_amount_tip);
        numberView = (NumberIncreaseView) view.findViewById(R.id.select_goods_numberview);

        select_filter_number_layout = (RelativeLayout) view.findViewById(R.id.select_filter_number_layout);
        select_btn_bottom_line = view.findViewById(R.id.view_bottom_line);
        select_btn_top_layout = (LinearLayout) view.findViewById(R.id.select_btn_top_layout);
        select_btn_left = (Button) view.findViewById(R.id.select_btn_left);
        select_btn_right = (Button) view.findViewById(R.id.select_btn_right);
        select_btn_bottom = (Button) view.findViewById(R.id.select_btn_bottom);

        select_btn_left.setVisibility(View.GONE);
    }


    private void setListener() {

        // Tapping the dimmed background or the close button only dismisses; no selection state is
        // cleared.
        layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        select_btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加入购物车 访问接口
                requestCartAddWpAndMd();
            }
        });

        select_btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNow(0);
            }
        });

        // The action depends on the currentType stored by showDialog. STYLE_ONE_BTN_LEFT and
        // STYLE_TWO_BTN have no case here, so a tap in those modes does nothing; in two-button
        // mode this button is hidden anyway.
        select_btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (currentType) {
                    case GDetailSkuSelectDialog.STYLE_ONE_BTN_RIGHT:// 立即购买
                        buyNow(0);
                        break;
                    case GDetailSkuSelectDialog.STYLE_ONE_BTN_GROUP_BUYING:
                        // 拼团调用立即购买接口
                        buyNow(1);
                        break;
                    case GDetailSkuSelectDialog.STYLE_ONE_BTN_PROMOTION_ADD_CART:// 加入购物车
                        getGoodSkuInfo();
                        break;
                }
            }
        });

        // showSkuData re-reads the checked flags in tagsMap, so the tag view must already have
        // written the new selection into those shared FilterTag objects when this callback fires.
        filter_tag_view.setOnTagClickListener(new SkuTagListView.OnTagClickListener() {
            @Override
            public void onTagClick(com.hs.yjseller.view.tagView.TagView tagView, FilterTag tag) {
                showSkuData(); // 选择规格后更新界面上的值
            }
        });

    }

    /**
     * 点击立即购买   或者  点击加入购物车后   走到确认订单页
     *
     * @param type 0 正常订单     1 拼团
     */
    final void buyNow(int type) {
        // Multi-spec goods need every attribute chosen; until then the tip names what is missing.
        if (!isSingleSku && Util.isEmpty(productSkuId)) {
            // The tip usually reads "请选择 …" with the missing attributes. If every attribute is
            // chosen but no SKU matched, it shows the "已选" text instead.
            ToastUtil.showCenterForBusiness(getContext(), tvGoodsTips.getText().toString());
            return;
        }
        // Dismisses before starting the order page, so the sheet is not left behind it.
        dismiss();
        // A missing aid or shop id becomes "0", and the goods id prefers the wp goods id, falling
        // back to the plain goods id.
        String aid = Util.isEmpty(segue.getAid()) ? "0" : segue.getAid();
        String shop_id = Util.isEmpty(segue.getShop_id()) ? "0" : segue.getShop_id();
        String goods_id = Util.isEmpty(segue.getGoods().getWp_goods_id()) ? segue.getGoods().getGoods_id() : segue.getGoods().getWp_goods_id();
        // The activity id is sent only for group buying (type 1); a normal order sends "".
        String activityID = type == 0 ? "" : bizActivityId;
        String goodsNumber;
        String goodsNum = "" + numberView.getCurrentValue();
        // A counter at 0 is sent as quantity "1"; for example 0 becomes "1" and 3 stays "3".
        if (goodsNum.equals("0")) {
            goodsNumber = "1";
        } else {
            goodsNumber = goodsNum;
        }
        ConfirmOrderTransferActivity.startActivityBuyNow(getContext(), shop_id, aid, productSkuId, goods_id, goodsNumber, scene, String.valueOf(type), activityID, String.valueOf(segue.getGoods().getSellType()));
    }


    /**
     * 加入购物车接口
     */
    final void requestCartAddWpAndMd() {

        // Dismisses first. The quantity is sent exactly as the counter shows, without buyNow's
        // 0-to-1 substitution, and productSkuId is not checked here.
        dismiss();
        // 埋点
        IStatistics.getInstance(getContext()).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "tocart", "tap", segue);
        String aid = Util.isEmpty(segue.getAid()) ? "0" : segue.getAid();
        String shop_id = Util.isEmpty(segue.getShop_id()) ? "0" : segue.getShop_id();
        String goods_id = Util.isEmpty(segue.getGoods().getWp_goods_id()) ? segue.getGoods().getGoods_id() : segue.getGoods().getWp_goods_id();
        ShopCarAddOrEdit shopCarAddOrEdit = new ShopCarAddOrEdit();
        ShopCar shopCar = new ShopCar();
        shopCar.setShop_id(shop_id);
        shopCar.setAid(aid);
        shopCar.setGoods_id(goods_id);
        shopCar.setGood_sku_id(productSkuId);
        shopCar.setGoods_num(numberView.getCurrentValue() + "");
        shopCar.setSellType(segue.getGoods().getSellType() + "");

        // The cart request is tied to the current global user's wid.
        shopCarAddOrEdit.setWid(GlobalHolder.getHolder().getUser().wid);
        shopCarAddOrEdit.addShopCar(shopCar);

        // 请求接口
        CartRestUsage.cartAdd(getContext(), 1, getIdentification(), shopCarAddOrEdit);
    }

    /**
     * 根据不同type显示不同样式
     *
     * @param currentType 0代表加入购物车
     *                    1代表 立即购买
     *                    2代表 两个按钮      3代表 拼团      4代表 促销--新人专享
     */
    public void showDialog(int currentType) {

        // Does nothing while skuList is null, for example before initSkuData or when the goods
        // came without a SKU list.
        if (skuList != null) { // 刚进来的时候  网络还没请求到数据

            this.currentType = currentType;
            // Two-button mode shows the add-to-cart and buy-now pair. Every other style uses the
            // single bottom button, which dispatches on currentType.
            if (currentType == STYLE_TWO_BTN) {
                select_btn_top_layout.setVisibility(View.VISIBLE);
                select_btn_bottom.setVisibility(View.GONE);
            } else {
                select_btn_top_layout.setVisibility(View.GONE);
                select_btn_bottom.setVisibility(View.VISIBLE);
            }

            // Only multi-spec goods open the sheet. Single-spec goods have nothing to choose, so
            // the action runs directly.
            if (!isSingleSku) { // 多规格
                // The promotion add-cart flow always passes quantity 1 in getGoodSkuInfo, so the
                // counter is hidden.
                if (currentType == STYLE_ONE_BTN_PROMOTION_ADD_CART) { // 隐藏数量选择
                    select_filter_number_layout.setVisibility(View.GONE);
                    select_btn_bottom_line.setVisibility(View.GONE);
                } else {
                    select_filter_number_layout.setVisibility(View.VISIBLE);
                    select_btn_bottom_line.setVisibility(View.VISIBLE);
                }
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                // Shows the sheet bottom-anchored at full width, then sets its height to the
                // screen minus 25dp, for example 1920px minus about 75px at 3x density.
                show(Gravity.BOTTOM, displayMetrics.widthPixels);
                int height = displayMetrics.heightPixels;
                height = height - DisplayUtil.dip2px(getContext(), 25);
                setLayout(displayMetrics.widthPixels, height);
            } else { // 单规格
                if (currentType == STYLE_ONE_BTN_LEFT) { // 点了加入购物车，直接发请求
                    requestCartAddWpAndMd();
                } else if (currentType == STYLE_ONE_BTN_RIGHT) {
                    buyNow(0); // 这个是普通商品的立即购买
                } else if (currentType == STYLE_ONE_BTN_GROUP_BUYING) {
                    buyNow(1); // 这个是普通商品的拼团购买
                } else if (currentType == STYLE_ONE_BTN_PROMOTION_ADD_CART) {
                    getGoodSkuInfo();
                } else {
                    // Single-spec goods in two-button mode, or with an unknown style, go straight
                    // to a normal buy-now.
                    buyNow(0); // 其它情况都走到 立即购买
                }
            }
        }
    }


    /***
     * 初始化规格数据
     * @param baseGoodsInfo  商品参数信息
     */
    public void initSkuData(BaseGoodsInfo baseGoodsInfo, String bizActivityID, String scene, BaseSegueParams segue) {

        // Every call replaces the previous goods data and clears the selection, so the dialog can
        // be reused for another product.
        this.segue = segue;
        this.scene = scene;
        this.buyLimit = baseGoodsInfo.getBuyLimit();
        this.bizActivityId = bizActivityID;
        this.productSkuId = "";
        defaultSkuPrice = baseGoodsInfo.getSkuDefaultPrice();
        defaultSkuStock = baseGoodsInfo.getDefaultStock();
        defaultImg = baseGoodsInfo.getDefaultImg();
        skuList = baseGoodsInfo.getSku();
        sku_name_list = baseGoodsInfo.getSkuNameList();
        tagsMap.clear();
        // Assumed single-spec until one of the branches below proves otherwise.
        isSingleSku = true;

        // Attribute path: each attribute that has values becomes one tag group, in list order.
        if (sku_name_list != null && sku_name_list.size() > 0) { // 多规格,并且有值需要显示
            isDataFormSkuNameList = true;
            isSingleSku = false;
            for (SkuName skuName : sku_name_list) {
                List<FilterTag> tags1 = new ArrayList<>();
                List<SkuValue> skuValList = skuName.getListVal();
                // A skipped attribute never enters tagsMap, so it is neither required nor part of
                // the joined key.
                if (skuValList == null || skuValList.size() <= 0) // 过滤无值的属性
                    continue;

                tagsMap.put(skuName.getName(), tags1);
                for (int i = 0; i < skuValList.size(); i++) {
                    SkuValue skuValue = skuValList.get(i);
                    FilterTag filterTag = new FilterTag();
                    // The tag id is the value's val. showSkuData joins these ids with ":" and
                    // compares the result to getSkuKeyList.
                    filterTag.setId(skuValue.getVal());

                    // An attribute with a single value is pre-checked, so the user needs no tap
                    // for it.
                    if (skuValList.size() == 1) // 只有1个，就默认选中
                        filterTag.setChecked(true);
                    else
                        filterTag.setChecked(false);
                    filterTag.setTitle(skuValue.getName());
                    filterTag.setParentName(skuName.getName());
                    tags1.add(filterTag);
                }
            }
        } else if (skuList != null && skuList.size() > 0) { // 单规格 数据需要从skulist去拿
            isDataFormSkuNameList = false;
            List<FilterTag> filterTagList = new ArrayList<>();
            tagsMap.put("规格", filterTagList);
            for (int i = 0; i < skuList.size(); i++) {
                GoodsSkuInfo item = skuList.get(i);
                FilterTag filterTag = new FilterTag();
                filterTag.setId(item.getSkuId());
                if (skuList.size() == 1) { // 只有1个，就默认选中
                    filterTag.setChecked(true);
                } else {
                    filterTag.setChecked(false);
                    // A second SKU makes the goods multi-spec, so showDialog opens the sheet for
                    // them.
                    isSingleSku = false;
                }
                filterTag.setTitle(item.getSkuName());
                filterTag.setSkuNum(item.getSkuNum() + "");
                filterTag.setParentName("规格");
                filterTagList.add(filterTag);
            }
        }
        // The tag view receives the same FilterTag objects, so its checks are visible here.
        filter_tag_view.addTags(tagsMap, skuList, isDataFormSkuNameList);
        // Refreshes at once so the tip, price, stock and cap reflect the defaults and any
        // pre-checked tags.
        showSkuData();
    }

    /**
     * 显示SKU数据
     */
    final void showSkuData() {

        // Each group adds at most its first checked tag (the inner loop breaks). sb collects the
        // names of unchosen attributes, sb1 the titles of chosen ones, and skuKeyStrbuilder the
        // chosen ids.
        Map<String, List<FilterTag>> tagsMap = this.tagsMap;
        Set<String> keys = tagsMap.keySet();// 得到全部的key（属性名）
        StringBuilder sb = new StringBuilder();
        StringBuilder skuKeyStrbuilder = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        Iterator iters = keys.iterator();
        while (iters.hasNext()) {
            boolean isChecked = false;
            String key = (String) iters.next(); // 每个属性名
            List<FilterTag> values = tagsMap.get(key); // 每个key的属性值
            Iterator<FilterTag> it = values.iterator();
            while (it.hasNext()) {
                FilterTag filterTag = it.next();
                if (filterTag.isChecked()) { // 属性值是否选中
                    String title = filterTag.getTitle();
                    sb1.append(" " + title + " ");
                    isChecked = true;
                    // Builds the key in group order, for example ids "12" and "7" give "12:7".
                    if (Util.isEmpty(skuKeyStrbuilder)) {// 拼接sku
                        skuKeyStrbuilder.append(filterTag.getId());
                    } else {
                        skuKeyStrbuilder.append(":" + filterTag.getId());
                    }
                    break;
                }
            }
            if (!isChecked) { // 某个属性没有值被选中
                sb.append(key + " ");
            }
        }
        // With no groups at all, the tip is blank.
        if (tagsMap.size() == 0) {
            tvGoodsTips.setText("");
        } else {
            // When every group has a choice, the tip quotes the spaced titles, for example titles
            // 红 and M give 已选 " 红  M ".
            if (Util.isEmpty(sb.toString().trim())) {
                tvGoodsTips.setText("已选 \"" + sb1.toString() + "\"");
            } else {
                // Each missing name ends with a space, and only the trailing one is removed, for
                // example "颜色 尺码 " becomes "颜色 尺码".
                if (sb.length() > 1) {
                    // 删除最后的空格
                    sb.deleteCharAt(sb.length() - 1);
                }
                tvGoodsTips.setText("请选择 \"" + sb.toString() + "\"");
            }
        }

        filter_tag_view.setVisibility(View.VISIBLE);
        // 单规格不用显示属性
        if (sku_name_list == null || sku_name_list.size() == 0) {
            if (skuList != null && skuList.size() < 2) {
                filter_tag_view.setVisibility(View.INVISIBLE);
                tvGoodsTips.setText("");
            }
        }

        // When nothing is chosen or no SKU matches, productSkuId stays "" and the default price
        // and stock are shown.
        productSkuId = "";
        String skuImg = null;
        String skuPrice = this.defaultSkuPrice;
        int skuStock = this.defaultSkuStock;
        if (!Util.isEmpty(skuKeyStrbuilder)) {// 选了
            String skuKey = skuKeyStrbuilder.toString();
            if (skuList != null && skuList.size() > 0) {
                for (GoodsSkuInfo goodsSkuInfo : skuList) {
                    // The attribute path matches the joined key against getSkuKeyList. The flat
                    // path's key is a single SKU id and is matched against getSkuId.
                    if (isDataFormSkuNameList) {
                        if (skuKey.equals(goodsSkuInfo.getSkuKeyList())) {
                            productSkuId = goodsSkuInfo.getSkuId();
                            skuImg = goodsSkuInfo.getSkuImg();
                            skuPrice = goodsSkuInfo.getSalePrice();
                            skuStock = goodsSkuInfo.getSkuNum();
                            break;
                        }
                    } else {
                        if (skuKey.equals(goodsSkuInfo.getSkuId())) {
                            productSkuId = skuKey;
                            skuImg = goodsSkuInfo.getSkuImg();
                            skuPrice = goodsSkuInfo.getSalePrice();
                            skuStock = goodsSkuInfo.getSkuNum();
                            break;
                        }
                    }
                }
            }
        }
        // 显示价格
        tvGoodsPrice.setShowMoney(skuPrice);
        // 显示库存
        tvGoodsStock.setText("库存: " + skuStock);

        // 显示图片
        String imgStr = skuImg;
        // Falls back to the default image when the matched SKU has none or nothing matched.
        if (Util.isEmpty(imgStr))
            imgStr = defaultImg;
        ImageLoaderUtil.displayImage(getContext(), imgStr, imgGoodsCover);

        // 显示最大值
        int max = skuStock;
        // The cap is the stock, lowered to buyLimit when a nonzero limit is smaller. For example,
        // stock 50 with limit 5 gives 5; limit 0 gives 50; stock 3 with limit 5 gives 3.
        if (buyLimit != 0 && skuStock > buyLimit)
            max = buyLimit;
        numberView.setMaxValue(max);
        // The label shows the cap even when stock, not the purchase limit, set it.
        tvMaxNum.setText("(限购" + max + "件)");
    }

    public void setShopCarEndlocation(int[] shopCarEndlocationt) {
        this.shopCarEndLocation = shopCarEndlocationt;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void refreshUI(int tag, MSG msg) {
        // Only tag 1, the cart-add request tag, is handled; any other tag is ignored.
        switch (tag) {
            case 1:// 失败
                ToastUtil.showCenterForBusiness(getContext(), msg.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Returns the counter as text, unlike buyNow, which turns 0 into 1.
     */
    public String getCurrentValue() {
        return "" + numberView.getCurrentValue();
    }

    private final long SHOW_ANIM_DURATION = 500;//加入购物车弹出动画时间
    private final long HIDE_ANIM_DURATION = 400;//加入购物车弹入动画时间
    private final long SHOW_SHOP_CAR_ANIM_TRANSLATION_DURATION = 1000;//加入购物车抛物线动画时间
    private final long SHOW_SHOP_CAR_ANIM_RORATION_DURATION = 800;//加入购物车旋转动画时间

    /**
     * 获取规格信息
     */
    final void getGoodSkuInfo() {
        // Makes no request itself. It passes only the SKU id and a fixed quantity "1" to the
        // listener, and without a listener the selection is dropped. productSkuId can be "" for
        // goods that have no SKU list.
        dismiss();
        ShopCar shopCar = new ShopCar();
        shopCar.setGood_sku_id(productSkuId);
        shopCar.setGoods_num("1");
        if (promtionEditCartListener != null)
            promtionEditCartListener.onClick(shopCar);
    }

    public void setOnPromtionEditCartListener(PromtionEditCartListener listener) {
        this.promtionEditCartListener = listener;
    }

    /**
     * Receives a ShopCar in which only the SKU id and the quantity are set.
     */
    public interface PromtionEditCartListener {

        void onClick(ShopCar car);
    }

}
