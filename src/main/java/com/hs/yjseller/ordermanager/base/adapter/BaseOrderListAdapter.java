/*
 * Binds order rows for a list of OrderInfo items. getView inflates a row or takes a recycled one,
 * keeps its child views in a ViewHolder and keeps three click listeners in keyed view tags. It
 * then calls switchOrderStatus, addProductView and initTxt in that order. Subclasses supply the
 * status handling, the product views, the text fields and the list of BottomBtnObj descriptors.
 * The base class lays those descriptors out as rows of fixed-width buttons, adds optional
 * remind-tip badges and animated red-packet icons, and sends each click to bottomClick. Badges
 * added to a row are tracked per row layout in cachePopViewMap, so the next bind can remove them
 * before adding new ones.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.LogisticsInfoActivity;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.ShopWithLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract adapter over OrderInfo items. Subclasses implement the four abstract hooks and may
 * override the empty click hooks and getButtonColumn. Every size and color field below is filled
 * once in init, from the context set up by CustomBaseAdapter.
 */
@SuppressWarnings("deprecation")
public abstract class BaseOrderListAdapter extends
        CustomBaseAdapter<OrderInfo> {

    /**
     * Text sizes in sp, computed in init by converting 15dp and 14dp to pixels and then back to sp
     * through DensityUtil.px2sp.
     */
    protected float productNameTxtSize;
    protected float productInfoTxtSize;
    /**
     * The dp amount behind each of these pixel fields is the argument passed in init, not the
     * number in the field name. For instance, dp12px holds the pixels for 15dp and dp110px the
     * pixels for 102dp.
     */
    protected int dp7px;
    @Deprecated
    protected int dp10px;
    /**
     * Pixel offset of the dp10 dimension resource. init uses it to compute button4Width.
     */
    protected int dp10pxRes;
    protected int dp12px;
    protected int dp35px;
    protected int dp110px;
    /**
     * Pixel value that addBottomBtnView applies as the raw-pixel text size of every bottom button.
     */
    protected int btnTxtSizeSmall;
    /**
     * Set in init from 94dp and 74dp for subclass use. The bottom buttons built in this class are
     * sized by button4Width instead.
     */
    protected int buttonWidth;
    protected int buttonWidthSmall;
    /**
     * Width of one bottom button when four share a row. See the formula in init.
     */
    protected int button4Width;

    /**
     * Colors resolved once from R.color in init, so subclasses do not look them up on every bind.
     */
    protected int grey2;
    protected int red2;
    protected int commonLineColor;

    /**
     * Chinese label texts for the online-consult, call-phone and cancel choices.
     */
    protected final String ONLINE_ADVISORY_TXT = "在线咨询";
    protected final String CALL_PHONE_TXT = "拨打电话";
    protected final String CANCEL_TXT = "取消";

    /**
     * String keys naming bottom-button actions. They have the form a subclass can pass as the
     * clickMethodName of a BottomBtnObj and compare against in bottomClick.
     */
    protected final String CLOSE_ORDER="closeOrder";
    protected final String MODIFY_SHIPPING="modifyShipping";
    protected final String MODIFY_CONSIGNEE_INFO="modifyConsigneeInfo";
    protected final String MODIFY_PRICE="modifyPrice";
    protected final String DELIVERY="delivery";
    protected final String CONTACT_VENDOR="contactVendor";
    protected final String CONTACT_CUSTOMER_SERVICE="contactCustomerService";
    protected final String LOGISTICS="logistics";
    protected final String WITHOUT_LOGISTICS="withoutLogistics";
    protected final String DELETE_ORDER="deleteOrder";
    protected final String REJECT_APPLICATIONS="rejectApplications";
    protected final String CONFIRM_REFUND="confirmRefund";
    protected final String AGREE_REFUND="agreeRefund";
    protected final String TIP_RETURN="tipReturn";
    protected final String TIP_SHIPMENT="tipShipment";
    protected final String CANCEL_ORDER="cancelOrder";
    protected final String PAYMENT="payment";
    protected final String UPLOAD_ID_INFO="uploadIdInfo";
    protected final String EVALUATION="evaluation";
    protected final String FILL_BASK="fillBask";
    protected final String EXTEND_RECEIPT="extendReceipt";
    protected final String CONFIRM_RECEIPT="confirmReceipt";
    protected final String CANCEL_REFUND="cancelRefund";
    protected final String REFUND_RETURN="refundReturn";
    protected final String DELETE_REFUND="deleteRefund";
    protected final String GROUPBUY_DETAILS="groupbuyDetails";
    protected final String APPEND_COMMENT="appendComment";
    protected final String THE_WINNERS = "theWinners";
    protected final String COMPLAINT_MERCHANT = "complaintMerchant";
    protected final String MODIFY_APPLY = "modifyApply";
    /**
     * Maps each row's orderItemReLay to the remind-tip badges added to it on the last bind.
     * switchOrderStatus removes and clears these before drawing the row again, and a recycled row
     * keeps the same key.
     */
    private ArrayMap<RelativeLayout,List<View>> cachePopViewMap = new ArrayMap<RelativeLayout,List<View>>();
    /**
     * Screen width in pixels. addBottomBtnView uses it to place red-packet icons measured from the
     * left edge.
     */
    protected int screenWidth;

    /**
     * Both constructors pass the host to CustomBaseAdapter first and only then call init, because
     * init needs the context that the base class provides.
     */
    public BaseOrderListAdapter(Fragment fragment) {
        super(fragment);
        init();
    }

    public BaseOrderListAdapter(Activity activity) {
        super(activity);
        init();
    }

	/**
	 * Resolves every density-dependent size and every color once per adapter, so getView does not
	 * repeat these conversions for each row.
	 */
	private void init(){
        screenWidth = Util.getScreenWidth(context);
        dp35px = DensityUtil.dpTopx(context,35);
        dp110px = DensityUtil.dp2px(context,102);
        dp12px = DensityUtil.dp2px(context,15);
        btnTxtSizeSmall = DensityUtil.dp2px(context,14);
        dp10px = DensityUtil.dp2px(context,5);
        dp7px = DensityUtil.dp2px(context,7);
        buttonWidth = DensityUtil.dp2px(context, 94);
        buttonWidthSmall = DensityUtil.dp2px(context,74);
        productNameTxtSize = DensityUtil.px2sp(context, DensityUtil.dp2px(context,15));
        productInfoTxtSize = DensityUtil.px2sp(context, DensityUtil.dp2px(context,14));
        grey2 = context.getResources().getColor(R.color.grey2);
        red2 = context.getResources().getColor(R.color.red2);
        commonLineColor = context.getResources().getColor(R.color.commonLineColor);
        dp10pxRes = context.getResources().getDimensionPixelOffset(R.dimen.dp10);
        // Four equal shares of the screen width after subtracting 30px and two dp10 margins. For
        // example, on a 1080px screen where dp10 resolves to 30px: (1080 - 30 - 60) / 4 = 247px
        // per button.
        button4Width = (Util.getScreenWidth(context) - 30 - (dp10pxRes*2)) / 4;
    }

	/**
	 * On first use it inflates lay_item_order_list, fills a ViewHolder and creates the three
	 * listeners. It stores the holder as the plain tag and each listener as a tag keyed by its
	 * target view's id. A recycled view gets all four back from those tags. The listeners are then
	 * pointed at the current position before the row content is filled.
	 */
	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
        final ViewHolder holder;
        OrderInfo itemData ;
        final ReceiverClickListener receiverClickListener;
        final OrderDetailClickListener orderDetailClickListener;
        final GoodsAreaClickListener goodsAreaClickListener;
        if(convertView == null){
            holder = new ViewHolder();
            receiverClickListener = new ReceiverClickListener();
            orderDetailClickListener = new OrderDetailClickListener();
            goodsAreaClickListener = new GoodsAreaClickListener();
            // Inflated with a null parent, so the inflater does not apply the root's XML layout
            // params.
            convertView = inflater.inflate(R.layout.lay_item_order_list,null);
            holder.buyerArrowImgView = (ImageView) convertView.findViewById(R.id.buyerArrowImgView);
            holder.buyersLabelTxtView = (TextView) convertView.findViewById(R.id.buyersLabelTxtView);
            holder.receiverNameTxtView = (TextView) convertView.findViewById(R.id.receiverNameTxtView);
            holder.orderStatusTxtView = (TextView) convertView.findViewById(R.id.orderStatusTxtView);
            holder.actuallyPaidLabelTxtView = (TextView) convertView.findViewById(R.id.actuallyPaidLabelTxtView);
            holder.actuallyPaidTxtView = (TextView) convertView.findViewById(R.id.actuallyPaidTxtView);
            holder.freightTxtView = (TextView) convertView.findViewById(R.id.freightTxtView);
            holder.totalLabelTxtView = (TextView) convertView.findViewById(R.id.totalLabelTxtView);
            holder.totalTxtView = (TextView) convertView.findViewById(R.id.totalTxtView);


            holder.totalGoodsNumTxtView = (TextView) convertView.findViewById(R.id.totalGoodsNumTxtView);
            holder.shipmentMoneyTxtView = (MoneyTextView) convertView.findViewById(R.id.shipmentMoneyTxtView);
            holder.buyerTotalMoneyTxtView = (MoneyTextView) convertView.findViewById(R.id.buyerTotalMoneyTxtView);
            holder.buyerAmountMoneyTxtView = (MoneyTextView) convertView.findViewById(R.id.buyerAmountMoneyTxtView);
            holder.refundAmountMoneyTxtView = (MoneyTextView) convertView.findViewById(R.id.refundAmountMoneyTxtView);
            holder.productLinLay = (LinearLayout) convertView.findViewById(R.id.productLinLay);
            holder.bottomBtnLinLay = (LinearLayout) convertView.findViewById(R.id.bottomBtnLinLay);
            holder.bottomBtnFrameLay = (FrameLayout) convertView.findViewById(R.id.bottomBtnFrameLay);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            holder.refundInfoRelay = (RelativeLayout) convertView.findViewById(R.id.refundInfoRelay);
            holder.orderItemReLay = (RelativeLayout) convertView.findViewById(R.id.orderItemReLay);
            holder.buyerRelayout = (RelativeLayout) convertView.findViewById(R.id.buyerRelayout);
            holder.actuallyRelay = (RelativeLayout) convertView.findViewById(R.id.actuallyRelay);
            holder.buyeOrderTxtReLay = (RelativeLayout) convertView.findViewById(R.id.buyeOrderTxtReLay);
            holder.buyerRefundOrderTxtReLay = (RelativeLayout) convertView.findViewById(R.id.buyerRefundOrderTxtReLay);
            holder.amountTxtView = (TextView) convertView.findViewById(R.id.amountTxtView);
            holder.refundBalanceTxtView = (TextView) convertView.findViewById(R.id.refundBalanceTxtView);
            holder.shopWithLabelView = (ShopWithLabelView) convertView.findViewById(R.id.shop_label_view);
            holder.buyerLineView = convertView.findViewById(R.id.buyerLineView);
            holder.redPacketImage = (ImageView) convertView.findViewById(R.id.red_packet_image);
            holder.buyerRelayout.setOnClickListener(receiverClickListener);
            holder.productLinLay.setOnClickListener(goodsAreaClickListener);
            //订单头点击事件
            convertView.setOnClickListener(orderDetailClickListener);
            // Keyed tags use view ids, which are resource ids as View.setTag(int, Object)
            // requires. The same three ids read the listeners back in the recycle branch.
            convertView.setTag(holder);
            convertView.setTag(holder.buyerRelayout.getId(),receiverClickListener);
            convertView.setTag(holder.orderItemReLay.getId(),orderDetailClickListener);
            convertView.setTag(holder.productLinLay.getId(),goodsAreaClickListener);
        } else{
            holder = (ViewHolder) convertView.getTag();
            receiverClickListener = (ReceiverClickListener) convertView.getTag(holder.buyerRelayout.getId());
            orderDetailClickListener = (OrderDetailClickListener) convertView.getTag(holder.orderItemReLay.getId());
            goodsAreaClickListener = (GoodsAreaClickListener) convertView.getTag(holder.productLinLay.getId());
        }

        itemData = dataList.get(position);
        // Shows the spinner while this order has a request in progress. INVISIBLE keeps the
        // spinner's space in the layout, so the row does not shift.
        if(itemData.isRequesting()){
            holder.progressBar.setVisibility(View.VISIBLE);
        } else{
            holder.progressBar.setVisibility(View.INVISIBLE);
        }

        // The margin is set on every bind because a recycled row may carry the margin of another
        // position. Row 0 gets 0 and every other row gets dp38. It is applied only when the params
        // are LinearLayout params.
        if(position==0){
            if(holder.orderItemReLay.getLayoutParams()!=null && holder.orderItemReLay.getLayoutParams() instanceof LinearLayout.LayoutParams){
                ((LinearLayout.LayoutParams)holder.orderItemReLay.getLayoutParams()).topMargin=0;
            }
        } else{
            if(holder.orderItemReLay.getLayoutParams()!=null && holder.orderItemReLay.getLayoutParams() instanceof LinearLayout.LayoutParams){
                ((LinearLayout.LayoutParams)holder.orderItemReLay.getLayoutParams()).topMargin= context.getResources().getDimensionPixelSize(R.dimen.dp38);
            }
        }

//      商品布局（productLinLay）点击事件
        holder.productLinLay.setOnClickListener(goodsAreaClickListener);

        // Listeners travel with the recycled view, so their position must be updated here.
        // Otherwise taps would report the row's previous position.
        receiverClickListener.setPosition(position);
        orderDetailClickListener.setPosition(position);
        goodsAreaClickListener.setPosition(position);

		//1.底部按钮
        switchOrderStatus(holder,position);
        //2.商品
		addProductView(holder.productLinLay,itemData,position);
		//3.文本
        initTxt(holder,itemData,position);
		return convertView;
	}


    /**
     * 切换订单信息的状态
     * @param orderStatusTxtView 基本订单状态文本控件，如果为null则新建个临时的TextView返回数据确保不为空
     * @param progressBar 载入中等待框
     * @param bottomBtnFrameLay 底部按钮布局
     * @param bottomBtnLinLay 底部按钮linearLayout布局，在bottomBtnFrameLay里面
     */
    public void switchOrderStatus(TextView orderStatusTxtView, ProgressBar progressBar,
                                  FrameLayout bottomBtnFrameLay, LinearLayout bottomBtnLinLay){
        // Lets code outside the list reuse the status and button logic. It wraps the given views
        // in a temporary ViewHolder and runs the protected overload with position 0. A null status
        // view is replaced by a detached TextView so the hooks always have one to write to.
        // orderItemReLay stays null here, so the padding step is skipped.
        if(orderStatusTxtView==null){
            orderStatusTxtView = new TextView(context);
        }
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.orderStatusTxtView=orderStatusTxtView;
        viewHolder.progressBar=progressBar;
        viewHolder.bottomBtnFrameLay=bottomBtnFrameLay;
        viewHolder.bottomBtnLinLay=bottomBtnLinLay;
        switchOrderStatus(viewHolder,0);
    }


    /**
     * 切换订单信息的状态
     * @param orderStatusTxtView 基本订单状态文本控件，如果为null则新建个临时的TextView返回数据确保不为空
     * @param progressBar 载入中等待框
     * @param bottomBtnFrameLay 底部按钮布局
     * @param bottomBtnLinLay 底部按钮linearLayout布局，在bottomBtnFrameLay里面
     * @param orderItemReLay 订单布局
     */
    public void switchOrderStatus(TextView orderStatusTxtView, ProgressBar progressBar,
                                  FrameLayout bottomBtnFrameLay, LinearLayout bottomBtnLinLay,
                                  RelativeLayout orderItemReLay){
        // Same as the four-view overload, but it also passes orderItemReLay. That lets padding and
        // remind-tip badges be applied to it.
        if(orderStatusTxtView==null){
            orderStatusTxtView = new TextView(context);
        }
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.orderStatusTxtView=orderStatusTxtView;
        viewHolder.progressBar=progressBar;
        viewHolder.bottomBtnFrameLay=bottomBtnFrameLay;
        viewHolder.bottomBtnLinLay=bottomBtnLinLay;
        viewHolder.orderItemReLay=orderItemReLay;
        switchOrderStatus(viewHolder,0);
    }



    /***
     *
     * @param viewHolder 订单列表中的控件封装集合
     * @param position 该订单的位置数
     */
    protected void switchOrderStatus(final ViewHolder viewHolder,final int position) {

        // Rebuilds the bottom area for one order. It clears the old buttons and badges, then gets
        // the descriptors from getBottomBtnObjAndSwitchStatus, which also lets the subclass update
        // the status views. With no descriptors it hides the area; otherwise it shows and fills
        // it. Old buttons must go first because the row is recycled.
        viewHolder.bottomBtnLinLay.removeAllViews();

        //先移除后面增加的View防止重复添加
        List<View> popViews = cachePopViewMap.remove(viewHolder.orderItemReLay);
        // remove returns null when this layout has no cached badges, including when orderItemReLay
        // is null, so nothing is removed then.
        if(popViews!=null&&popViews.size()!=0){
            for (View view : popViews) {
                viewHolder.orderItemReLay.removeView(view);
            }
        }

        // Emptying the frame drops the red-packet icons added on the previous bind.
        // bottomBtnLinLay is then put back with the FrameLayout params it already had.
        if (viewHolder.bottomBtnFrameLay != null) {
            FrameLayout.LayoutParams layoutParams = null;
            if (viewHolder.bottomBtnLinLay.getLayoutParams() != null && viewHolder.bottomBtnLinLay.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                layoutParams = (FrameLayout.LayoutParams) viewHolder.bottomBtnLinLay.getLayoutParams();
            }
            viewHolder.bottomBtnFrameLay.removeAllViews();
            viewHolder.bottomBtnFrameLay.addView(viewHolder.bottomBtnLinLay, layoutParams);
        }
        //1.订单信息与按钮状态切换，与按钮名字
        final List<BottomBtnObj> bottomBtnList = getBottomBtnObjAndSwitchStatus(viewHolder,position);
        // A null or empty list hides the whole button area, clears the bottom padding of
        // orderItemReLay and returns before any button is built.
        if (bottomBtnList == null || bottomBtnList.size() == 0) {
            viewHolder.bottomBtnLinLay.setVisibility(View.GONE);
            if (viewHolder.bottomBtnFrameLay != null) {
                viewHolder.bottomBtnFrameLay.setVisibility(View.GONE);
            }
            if(viewHolder.orderItemReLay != null){
                viewHolder.orderItemReLay.setPadding(0,0,0,0);
            }
            return;
        } else{
            viewHolder.bottomBtnLinLay.setVisibility(View.VISIBLE);
            if (viewHolder.bottomBtnFrameLay != null) {
                viewHolder.bottomBtnFrameLay.setVisibility(View.VISIBLE);
            }
            if(viewHolder.orderItemReLay != null){
                // The dp10 bottom padding is added only when buttons are shown. It is set again on
                // every bind, so a recycled row never keeps a stale value.
                viewHolder.orderItemReLay.setPadding(0,0,0, context.getResources().getDimensionPixelSize(R.dimen.dp10));
            }
        }

        //2.底部按钮
        addBottomBtnView(viewHolder.progressBar, viewHolder.bottomBtnFrameLay, viewHolder.bottomBtnLinLay, bottomBtnList,position,viewHolder.orderItemReLay);

    }

    /**
     * Overload for callers outside the list. The abstract version receives position 0.
     */
    public void addProductView(LinearLayout productLinLay, OrderInfo itemData){
        addProductView(productLinLay,itemData,0);
    }

    /**
     * Opens the dialer through PhoneUtil only when Util.isEmpty reports the number as non-empty;
     * otherwise it does nothing.
     */
    public void callPhone(String phone){
        if(!Util.isEmpty(phone)){
            PhoneUtil.callPhoneDial(context,phone);
        }
    }

    /**
     * Hands the text to PhoneUtil.sendSms only when Util.isEmpty reports it as non-empty.
     */
    public void sendSms(String messageContent){
        if(!Util.isEmpty(messageContent)){
            PhoneUtil.sendSms(context, messageContent);
        }
    }

    /**
     * Empty hook reached through OrderDetailClickListener when the row itself is tapped.
     * Subclasses override it to react.
     */
    protected void orderDetailClick(int position){

    }

    /**
     * Empty hook reached through ReceiverClickListener from buyerRelayout.
     */
    protected void receiverClick(int position){

    }

    /**
     * Empty hook reached through GoodsAreaClickListener from productLinLay.
     */
    protected void goodsAreaClick(int position){

    }

    /**
     * Opens the logistics screen for the order at position. It starts from the fragment when the
     * adapter holds one and from context otherwise.
     */
    protected void logistics(final int position){
        if(fragment!=null){
            LogisticsInfoActivity.startActivityFromBuyer(fragment,dataList.get(position));
        } else{
            LogisticsInfoActivity.startActivityFromBuyer(context,dataList.get(position));
        }
    }

    /**
     * Returns true as soon as any order detail has refund info reporting isBeReturned or
     * isBeConfirmed. Null or empty details give false.
     */
    protected boolean isContainRefundingGoods(final int position){
        OrderInfo itemData = dataList.get(position);
        if(itemData.getOrder_details()!=null&&itemData.getOrder_details().size()!=0){
            for (OrderDetail orderDetail : itemData.getOrder_details()) {
                if(orderDetail.getRefund_info()!=null&&(orderDetail.getRefund_info().isBeReturned()||orderDetail.getRefund_info().isBeConfirmed())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化TextView的基本信息（根据不同的情况显示不同的数据）
     * @param viewHolder
     * @param itemData
     * @param position
     */
    protected abstract void initTxt(ViewHolder viewHolder, OrderInfo itemData, int position);

    /**
     * Fills productLinLay with the order's product views. It is called on every bind with a
     * possibly recycled layout, whose earlier children are not cleared by this class.
     */
    protected abstract void addProductView(LinearLayout productLinLay, OrderInfo itemData,int position);

    /**
     * 设置底部按钮同时切换状态
     * @param viewHolder
     * @param position
     * @return
     */
    protected abstract List<BottomBtnObj> getBottomBtnObjAndSwitchStatus(ViewHolder viewHolder,int position);

    /**
     * 底部按钮的点击监听
     * @param bottomBtnObj
     * @param position
     * @param progressBar
     */
    protected abstract void bottomClick(BottomBtnObj bottomBtnObj, final int position, ProgressBar progressBar);


    /**
     * Buttons per row. The default is 4, which matches button4Width. A subclass returning another
     * count still gets button4Width-wide buttons.
     */
    protected int getButtonColumn() {
        return 4;
    }
	/**
	 * Lays the descriptors out in right-aligned rows of getButtonColumn() buttons. Each button is
	 * button4Width by dp35px with a 10px left margin, and rows after the first get a 10px top
	 * margin. Each button may also get a remind-tip badge on orderItemReLay and an animated
	 * red-packet icon on bottomBtnFrameLay.
	 */
	private void addBottomBtnView(ProgressBar progressBar,FrameLayout bottomBtnFrameLay, LinearLayout bottomBtnLinlay,
                                  List<BottomBtnObj> bottomBtnList, final int position, RelativeLayout orderItemReLay) {
		if (bottomBtnList != null) {
            int buttonWidth1 = button4Width;
            int btnTxtSize = btnTxtSizeSmall;
            int BUTTON_COLUMN = getButtonColumn();

            // The row count is the ceiling of size / columns. For example, 5 buttons and 4 columns
            // give ceil(1.25) = 2 rows: indices 0 to 3, then index 4 alone.
            int totalLineCount = (int) Math.ceil(bottomBtnList.size()/(BUTTON_COLUMN*1.0f));//总行数
            for(int i =0;i<totalLineCount;i++){
                //分行显示，控制单行个数与自动换行
                int startIndex = i*BUTTON_COLUMN;
                int endIndex = startIndex+BUTTON_COLUMN;
                if(startIndex>=bottomBtnList.size()){
                    break;
                }
                // endIndex is clamped to the list size so the last row's subList stays in range.
                // With 5 buttons, row 1 is subList(4, 5).
                if(endIndex>=bottomBtnList.size()){
                    endIndex= bottomBtnList.size();
                }
                List<BottomBtnObj> linePageList = bottomBtnList.subList(startIndex,endIndex);
                if(linePageList ==null || linePageList.size()==0 ){break;}
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                linearLayout.setWeightSum(BUTTON_COLUMN);//设置权重总和
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if(i!=0){
                    layoutParams.topMargin = 10;
                }
                bottomBtnLinlay.addView(linearLayout,layoutParams);

                int listSize = linePageList.size();
                for(int j=0;j<listSize;j++){
                    final BottomBtnObj bottomBtnObj = linePageList.get(j);
                    Button button = new Button(context);
                    button.setPadding(5,0,5,0);
                    button.setGravity(Gravity.CENTER);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTxtSize);
                    button.setMinWidth(buttonWidth1);
                    // A textColor of -1 means plain black. Any other value is loaded as a color
                    // state list resource id, so it has to name an existing resource.
                    if(bottomBtnObj.textColor == -1){
                        button.setTextColor(Color.BLACK);
                    } else{
                        button.setTextColor(context.getResources().getColorStateList(bottomBtnObj.textColor));
                    }
                    button.setBackgroundResource(bottomBtnObj.backgroundResId);
                    button.setText(bottomBtnObj.btnName);

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonWidth1,dp35px);
                    lp.leftMargin = 10;
                    button.setLayoutParams(lp);
                    linearLayout.addView(button);
                    // Each button gets its own listener holding its descriptor, position and the
                    // row's progress bar, which it passes to bottomClick on tap.
                    button.setOnClickListener(new BottomBtnClickListener(bottomBtnObj,position,progressBar));

                    // The badge lives in orderItemReLay rather than in the button row, so it is
                    // placed from the right edge. rightMargin skips the buttons to its right,
                    // their 10px gaps and 10dp. For example, listSize 3 and j 0 give 2 * lp.width
                    // + 10dp + 20px. The -19dp top margin lifts the badge above the frame's top.
                    if(bottomBtnObj.isShowRemindTip){
                        final RelativeLayout relativeLayout = new RelativeLayout(context);
                        RelativeLayout.LayoutParams relativeLayoutlp = new RelativeLayout.
                                LayoutParams(DensityUtil.dp2px(context,82),DensityUtil.dp2px(context,28));
                        relativeLayoutlp.rightMargin = ((listSize - j - 1) *lp.width + DensityUtil.dp2px(context,10)+ (listSize - j - 1)*10);
                        relativeLayoutlp.topMargin = DensityUtil.dp2px(context,-19);
                        relativeLayoutlp.addRule(RelativeLayout.ALIGN_TOP, bottomBtnFrameLay.getId());
                        relativeLayoutlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        relativeLayout.setLayoutParams(relativeLayoutlp);
                        relativeLayout.setBackgroundResource(R.drawable.remind_tip_labl_bg);

                        final TextView tipTextView = new TextView(context);
                        RelativeLayout.LayoutParams textviewlp = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        tipTextView.setText("确认收货有礼");
                        tipTextView.setTextSize(12);
                        tipTextView.setTextColor(Color.parseColor("#ffffff"));
                        textviewlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        textviewlp.topMargin = DensityUtil.dp2px(context,4);
                        tipTextView.setLayoutParams(textviewlp);
                        relativeLayout.addView(tipTextView);

                        // The badge is recorded in cachePopViewMap under this layout right after
                        // it is added, so the next switchOrderStatus on the same row removes it.
                        orderItemReLay.addView(relativeLayout);

                        //缓存新添加到orderItemReLay的view，以便下次刷新时移除
                        List<View> popViews = cachePopViewMap.get(orderItemReLay);
                        if(popViews == null){
                            popViews = new ArrayList<View>();
                            cachePopViewMap.put(orderItemReLay,popViews);
                        }
                        popViews.add(relativeLayout);
                    }

                    if(bottomBtnFrameLay!=null){
                        if(bottomBtnObj.isShowRedCoupon){
                            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(context,30),DensityUtil.dp2px(context,30));
                            // Converts the button's right-aligned place into a left margin. It
                            // subtracts from screenWidth the width of this button and those to its
                            // right, their 10px gaps, the row's right padding and 6dp. For
                            // example: screen 1080, width 247, listSize 2, j 0, padding 0 and 6dp
                            // = 18 give 1080 - (494 + 10 + 0 + 18) = 558.
                            int leftMErgin = screenWidth-(((listSize-j)*lp.width  + (listSize - j - 1)*10 + bottomBtnLinlay.getPaddingRight())+DensityUtil.dp2px(context,6));
                            // Vertical offset for row i: each earlier row adds one button height
                            // plus the 10px row gap. Row 0 yields 0 because i is 0.
                            imageParams.topMargin = (lp.height+ layoutParams.topMargin)*i;
                            imageParams.leftMargin = leftMErgin;
                            ImageView cartAddBtnIvInPackege = new ImageView(context);
                            cartAddBtnIvInPackege.setBackgroundResource(R.drawable.red_packet_loop);
                            bottomBtnFrameLay.addView(cartAddBtnIvInPackege,imageParams);
                            // Starts the frame animation when the background is an
                            // AnimationDrawable. Any exception, including a failed cast, is
                            // swallowed and the icon stays static.
                            try {
                                ((AnimationDrawable)cartAddBtnIvInPackege.getBackground()).start();
                            } catch (Exception e){

                            }
                        }
                    }
                }
            }
		}
	}

    /**
     * Child views of one row, looked up once at inflation. The public switchOrderStatus overloads
     * fill only the four or five fields they need and leave the rest null.
     */
    protected class ViewHolder{
        TextView buyersLabelTxtView;
        ImageView buyerArrowImgView;
        RelativeLayout buyerRelayout;
        View buyerLineView;
        RelativeLayout orderItemReLay;
        TextView receiverNameTxtView;
        FrameLayout bottomBtnFrameLay;
        ProgressBar progressBar;
        MoneyTextView shipmentMoneyTxtView;
        MoneyTextView buyerTotalMoneyTxtView;
        MoneyTextView buyerAmountMoneyTxtView;
        MoneyTextView refundAmountMoneyTxtView;
        TextView orderStatusTxtView;
        TextView actuallyPaidLabelTxtView;
        TextView actuallyPaidTxtView;
        RelativeLayout actuallyRelay;
        TextView freightTxtView;
        TextView totalLabelTxtView;
        TextView totalTxtView;
        TextView totalGoodsNumTxtView;
        TextView amountTxtView;
        TextView refundBalanceTxtView;
        RelativeLayout buyeOrderTxtReLay;
        RelativeLayout buyerRefundOrderTxtReLay;
        LinearLayout productLinLay;
        LinearLayout bottomBtnLinLay;
        RelativeLayout refundInfoRelay;
        ShopWithLabelView shopWithLabelView;
        ImageView  redPacketImage;

    }

    /**
     * Descriptor of one bottom button: label, background drawable id, text color and action key.
     * The two setters return this so the flags can be chained after construction.
     */
    protected class BottomBtnObj{
        BottomBtnObj(String btnName,int backgroundResId,int textColor,String clickMethodName) {
            this.btnName=btnName;
            this.backgroundResId = backgroundResId;
            this.textColor=textColor;
            this.clickMethodName=clickMethodName;
        }
        /**
         * Delegates to the four-argument constructor. The adapter argument is not stored.
         */
        BottomBtnObj(BaseOrderListAdapter adapter,String btnName,int backgroundResId,int textColor,String clickMethodName) {
            this(btnName,backgroundResId,textColor,clickMethodName);
        }
        public String btnName;
        public int backgroundResId;
        public int textColor;
        public String clickMethodName;
        /**
         * When set and a frame layout exists, addBottomBtnView overlays an animated red-packet
         * icon on this button.
         */
        public boolean isShowRedCoupon;
        /**
         * When set, a badge with fixed Chinese text is placed above this button inside
         * orderItemReLay.
         */
        public boolean isShowRemindTip;
        public BottomBtnObj setShowRedCoupon(boolean isShowRedCoupon){
            this.isShowRedCoupon = isShowRedCoupon;
            return this;
        }

        public BottomBtnObj setShowRemindTip(boolean isShowRemindTip) {
            this.isShowRemindTip = isShowRemindTip;
            return this;
        }
    }

    /**
     * Fixed per button when it is created. Its descriptor, position and progress bar go straight
     * to bottomClick.
     */
    private class BottomBtnClickListener implements View.OnClickListener{
        public BottomBtnObj bottomBtnObj;
        public int position;
        public ProgressBar progressBar;
        public BottomBtnClickListener(BottomBtnObj bottomBtnObj, int position,ProgressBar progressBar){
            this.bottomBtnObj = bottomBtnObj;
            this.position = position;
            this.progressBar = progressBar;
        }
        @Override
        public void onClick(View v) {
            bottomClick(bottomBtnObj,position,progressBar);
        }
    }

    /**
     * Reused across binds with the recycled row. getView updates position before each use, and
     * taps go to orderDetailClick.
     */
    private class OrderDetailClickListener implements View.OnClickListener{
        public int position;
        @Override
        public void onClick(View view) {
            orderDetailClick(position);
        }
        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Attached to buyerRelayout. Position is refreshed on each bind, and taps go to receiverClick.
     */
    private class ReceiverClickListener implements View.OnClickListener{
        public int position;
        @Override
        public void onClick(View view) {
            receiverClick(position);
        }
        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Attached to productLinLay. Position is refreshed on each bind, and taps go to
     * goodsAreaClick.
     */
    private class GoodsAreaClickListener implements View.OnClickListener {
        public int position;
        @Override
        public void onClick(View view) {
            goodsAreaClick(position);
        }
        public void setPosition(int position) {
            this.position = position;
        }

    }

}
