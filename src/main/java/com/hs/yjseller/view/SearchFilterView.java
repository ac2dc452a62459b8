/*
 * Builds and runs a drop-down search filter panel with a price range, service tags, shipment-area
 * tags grouped by region with a location line, and goods-attribute rows. loadData and
 * addGoodsBrandLayout fill the panel, and taps toggle tag styles and selection lists. The OK
 * button normalises the prices and passes the prices, selected payloads and attribute tags to an
 * OnButtonClickListener. The values confirmed at OK are kept in the currOk fields, and
 * showFilterAnim restores them each time the panel slides in, so edits that were not confirmed are
 * discarded. Attribute choices live separately in map and tagList and are reported to
 * IAttributeListener on every change.
 */
package com.hs.yjseller.view;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.hs.yjseller.R;
import com.hs.yjseller.module.search.AttrInfo;
import com.hs.yjseller.module.search.PropertyTag;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.FloatRoute;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.LocationUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MultiExpandView.FilterArea;
import com.hs.yjseller.view.MultiExpandView.FilterConfig;
import com.hs.yjseller.view.MultiExpandView.FilterDomestic;
import com.hs.yjseller.view.MultiExpandView.FilterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：搜索过滤层
 */
public class SearchFilterView extends RelativeLayout implements View.OnClickListener {

    private EditText priceLowEditTxt, priceMaxEditTxt;
    private ImageView deliveryPlaceArrowImgView;
    private AutoWrapView serviceAutoWrapView;
    /**
     * Services currently highlighted; cleared when the service tags are rebuilt or reset, and
     * refilled from currOkServiceList when the panel is shown.
     */
    List<FilterItemData> selectedServiceList = new ArrayList<>();
    /**
     * Area tags currently highlighted; setGpsLocationData leaves at most one entry here, and
     * getShipMentAreaList turns their payloads into the OK result.
     */
    List<TextView> selectedDeliveryPlaceTxtViewList = new ArrayList<>();
    /**
     * Text shown in the location line when no address is set; loadData replaces it only with a
     * non-empty default area name from the config.
     */
    private String defaultAreaName = "全部地区";
    RelativeLayout noGpsTipReLay;
    private LinearLayout deliveryPlaceAreaLinLay;
    private OnButtonClickListener onButtonClickListener;
    /**
     * Slide distance for the show and hide animations, read from the measured height on first use
     * and read again while it is still 0.
     */
    private int searchFilterViewHeight;
    private FloatRoute floatRoute = new FloatRoute();
    private TextView locationTxtView;
    /**
     * Every area tag built by addDeliveryPlaceView; payloads are matched against these by
     * reference when a location arrives or a saved area is restored.
     */
    private List<TextView> allDeliveryPlaceTxtViewList = new ArrayList<>();

    /**
     * Snapshot of the last confirmed OK; reset() nulls it and isLastOkAllDefaultData inspects it.
     */
    private String currOkLowPrice, currOkMaxPrice;
    private List<Object> currOkServiceList, currOkShipMentAreaList;
    /**
     * Location choice at OK time, used on the next show when no area tag matches the saved area.
     */
    private FilterItemData currOkGpsSearchFilterItemData;
    private List<PropertyTag> currTagList;
    private LinearLayout goodsBrandLayout;
    private View topLine;
    /**
     * Location-based area in effect; cleared by switchLocationTxtStatus with an empty address and
     * by getShipMentAreaList when a tag is selected, so a tag selection wins over location.
     */
    FilterItemData gpsSearchFilterItemData;


    /**
     * Both constructors end in init(), which builds the view tree and leaves the panel invisible.
     */
    public SearchFilterView(Context context) {
        super(context);
        init();
    }


    public SearchFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                floatRoute.setDown(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                floatRoute.setCurrent(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float deltaY = floatRoute.getTotalDeltaY();
                if (Math.abs(deltaY) >= 0 && Math.abs(deltaY) <= 5)
                    hiddenSoftInput();

                floatRoute.reset();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void init() {

        // In the layout editor nothing is inflated, so all view fields stay null there.
        if (!isInEditMode()) {
            // Both layouts become children of this RelativeLayout, so the findViewById calls below
            // can reach views from either one.
            inflate(getContext(), R.layout.search_filter_service_autowrap_layout, this);
            inflate(getContext(), R.layout.search_filter_view_layout, this);
            // The panel starts hidden; showFilterAnim makes it visible and slides it in.
            setVisibility(INVISIBLE);
            noGpsTipReLay = (RelativeLayout) findViewById(R.id.nogpstip_relay);
            noGpsTipReLay.setVisibility(INVISIBLE);
            priceLowEditTxt = (EditText) findViewById(R.id.price_low_edit_txt);
            priceMaxEditTxt = (EditText) findViewById(R.id.price_high_edit_txt);
            topLine = findViewById(R.id.line);
            priceLowEditTxt.setOnFocusChangeListener(new SearchFilterPriceFocusListener(this));
            priceMaxEditTxt.setOnFocusChangeListener(new SearchFilterPriceFocusChangeListener(this));

            deliveryPlaceArrowImgView = (ImageView) findViewById(R.id.delivery_place_arrow_img_view);
            TextView deliveryPlaceTxtView = (TextView) findViewById(R.id.delivery_place_txt_view);
            deliveryPlaceAreaLinLay = (LinearLayout) findViewById(R.id.delivery_place_area_lin_lay);

            locationTxtView = (TextView) findViewById(R.id.location_txtview);

            Button hideTipButton = (Button) findViewById(R.id.hide_tip_button);
            Button resetButton = (Button) findViewById(R.id.reset_button);
            Button okButton = (Button) findViewById(R.id.ok_button);

            hideTipButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            okButton.setOnClickListener(this);
            // Tapping the area label starts location and tapping the arrow toggles the area list;
            // both go through onClick.
            deliveryPlaceTxtView.setOnClickListener(this);
            deliveryPlaceArrowImgView.setOnClickListener(this);

            serviceAutoWrapView = (AutoWrapView) findViewById(R.id.service_autoarapview);
            goodsBrandLayout = (LinearLayout) findViewById(R.id.goodsBrand_adddView);
            // The attribute section stays hidden until addGoodsBrandLayout receives a non-empty
            // list.
            goodsBrandLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 开始定位
     */
    private void startLBS() {
        // With GPS off, no location request is made and the no-GPS tip slides in instead; with it
        // on, results go to a SearchFilterLocationListener bound to this view.
        if (LocationUtil.isOpenGPS(getContext()))
            LocationUtil.getInstace(getContext()).startLocation(new SearchFilterLocationListener(this));
        else
            showNoGpsTipAnim();
    }

    /**
     * Builds one TextView per service, each carrying its FilterItemData as its view tag so that a
     * selection maps back to its payload. A null or empty list returns before anything is cleared.
     */
    private void addServiceView(List<FilterItemData> serviceList) {
        if (serviceList == null || serviceList.size() == 0)
            return;

        selectedServiceList.clear();
        serviceAutoWrapView.removeAllViews();

        final int itemPadding = getResources().getDimensionPixelOffset(R.dimen.view_common_item_padding);
        final int itemPaddingTopAndBottom = getResources().getDimensionPixelOffset(R.dimen.view_r10_padding);
        // Gaps are 10 dp between tags in a row and 16 dp between rows, converted to pixels.
        serviceAutoWrapView.setHorizontalSpaceMargin(DensityUtil.dp2px(getContext(), 10));
        serviceAutoWrapView.setVerticalSpaceMargin(DensityUtil.dp2px(getContext(), 16));

        // The size is read in pixels and applied with COMPLEX_UNIT_PX, so the dimension is not
        // scaled a second time.
        float fontSize = (float) getResources().getDimensionPixelSize(R.dimen.smallTextSize);

        for (FilterItemData itemData : serviceList) {
            TextView txtView = new TextView(getContext());
            txtView.setTag(itemData);
            txtView.setPadding(itemPadding, itemPaddingTopAndBottom, itemPadding, itemPaddingTopAndBottom);
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            txtView.setGravity(Gravity.CENTER);
            // Passing true gives the unselected look; see switchTxtStyle.
            switchTxtStyle(txtView, true);
            txtView.setText(itemData.name);
            txtView.setOnClickListener(new SearchFilterServiceClickListener(this, itemData));
            serviceAutoWrapView.addView(txtView);
        }

    }

    /**
     * For each region this adds a title TextView followed by rows of up to four equally weighted
     * area tags. The location line is reset first, even for a null or empty map, but old tags and
     * the selection are cleared only when there is something new to build.
     */
    private void addDeliveryPlaceView(ArrayMap<String, List<FilterItemData>> arrList) {

        switchLocationTxtStatus(null);
        if (arrList == null || arrList.size() == 0)
            return;

        // Any previous location choice is dropped because the tags it could match are being
        // replaced.
        gpsSearchFilterItemData = null;
        allDeliveryPlaceTxtViewList.clear();
        selectedDeliveryPlaceTxtViewList.clear();
        deliveryPlaceAreaLinLay.removeAllViews();

        final int itemMagin = getResources().getDimensionPixelSize(R.dimen.view_common_item_padding);
        final int itemFirstTopMargin = getResources().getDimensionPixelSize(R.dimen.view_common_text_padding);
        final int columnCount = 4;

        for (Map.Entry<String, List<FilterItemData>> entry : arrList.entrySet()) {
            String type = entry.getKey();
            List<FilterItemData> dataList = entry.getValue();
            TextView txtView = new TextView(getContext());
            txtView.setPadding(0, itemMagin, 0, 0);
            txtView.setTextColor(Color.BLACK);
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.view_mianTextSize));
            txtView.setText(type);
            deliveryPlaceAreaLinLay.addView(txtView);
            // Rows needed for four columns; for example, 9 areas give ceil(9 / 4.0) = 3 rows
            // holding 4, 4 and 1 tags.
            int rowCount = (int) Math.ceil(dataList.size() / ((columnCount * 1.0f)));
            for (int i = 0; i < rowCount; i++) {
                // Row i covers [i*4, i*4+4), clipped to the list size; for the third row of 9
                // items that is [8, 9).
                int start = i * columnCount;
                int end = start + columnCount;

                if (start >= dataList.size())
                    continue;

                if (end >= dataList.size())
                    end = dataList.size();

                List<FilterItemData> rowDataList = dataList.subList(start, end);

                if (rowDataList == null || rowDataList.size() == 0)
                    continue;

                LinearLayout lin = new LinearLayout(getContext());
                lin.setOrientation(LinearLayout.HORIZONTAL);
                // A weight sum of 4 with weight 1 per tag gives each tag a quarter of the row
                // width.
                lin.setWeightSum(columnCount);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only the first row under a region title gets the extra top margin.
                if (i == 0)
                    p.topMargin = itemFirstTopMargin;

                p.bottomMargin = itemMagin;
                deliveryPlaceAreaLinLay.addView(lin, p);

                final int lastIndex = rowDataList.size() - 1;
                for (int x = 0; x < rowDataList.size(); x++) {
                    FilterItemData itemData = rowDataList.get(x);
                    TextView tipView = new TextView(getContext());
                    tipView.setTag(itemData);
                    switchTxtStyle(tipView, true);
                    tipView.setPadding(getResources().getDimensionPixelOffset(R.dimen.view_common_padding), getResources().getDimensionPixelOffset(R.dimen.view_r5_padding), getResources().getDimensionPixelOffset(R.dimen.view_common_padding), getResources().getDimensionPixelOffset(R.dimen.view_r5_padding));
                    tipView.setGravity(Gravity.CENTER);
                    tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.smallTextSize));
                    tipView.setText(itemData.name);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    // Every tag except the last in its row gets a right margin, which makes the
                    // gap between neighbours.
                    if (x != lastIndex)
                        lp.rightMargin = itemMagin;

                    allDeliveryPlaceTxtViewList.add(tipView);
                    lin.addView(tipView, lp);
                    // A short last row is padded with an empty view of weight 4 minus the tag
                    // count, so its tags keep quarter width instead of stretching. For a row of 1
                    // tag the filler weighs 3 and gets a right margin of 3 gaps, matching the
                    // three gaps a full row has.
                    if (x == lastIndex && rowDataList.size() < 4) {
                        final View emptyView = new View(getContext());
                        final int weight = columnCount - rowDataList.size();
                        LinearLayout.LayoutParams emptyViewlp = new LinearLayout.LayoutParams(0, 10, weight);
                        final int margin = weight * itemMagin;
                        if (margin > 0)
                            emptyViewlp.rightMargin = margin;
                        lin.addView(emptyView, emptyViewlp);
                    }
                    tipView.setOnClickListener(new SearchFilterDeliveryPlaceClickListener(this));
                }
            }
        }
    }


    /**
     * Applies a location result. If an area tag's payload is the same object as gpsData, that tag
     * becomes the only selected tag and its text fills the location line. Otherwise areaName is
     * shown and all tag selection is cleared. A null gpsData changes nothing.
     */
    public void setGpsLocationData(Object gpsData, String areaName) {
        if (gpsData == null)
            return;

        gpsSearchFilterItemData = new FilterItemData(this, areaName, gpsData);
        boolean b = false;
        for (TextView txt : allDeliveryPlaceTxtViewList) {
            // Every tag in this list was built with a FilterItemData view tag, so the cast holds.
            FilterItemData itemData = (FilterItemData) txt.getTag();

            if (itemData.data == gpsData) {
                for (TextView selectedTxt : selectedDeliveryPlaceTxtViewList) {
                    switchTxtStyle(selectedTxt, true);
                }

                selectedDeliveryPlaceTxtViewList.clear();
                selectedDeliveryPlaceTxtViewList.add(txt);
                switchTxtStyle(txt, false);
                switchLocationTxtStatus(txt.getText().toString());
                b = true;
                break;
            }
        }

        if (!b) {
            switchLocationTxtStatus(areaName);
            resetDeliveryPlaceView();
        }

    }

    /**
     * Fills the service and area sections from a config; a null config returns without touching
     * anything. Services are cleared first, so a config without services leaves that section
     * empty, while the area section is rebuilt only when the config has a domestic list.
     */
    public void loadData(FilterConfig config) {
        if (config == null)
            return;

        selectedServiceList.clear();
        serviceAutoWrapView.removeAllViews();

        if (config.getService() != null && config.getService().size() != 0) {
            List<FilterItemData> arrList = new ArrayList<>();
            for (FilterService service : config.getService())
                arrList.add(new FilterItemData(this, service.getServerName(), service));

            addServiceView(arrList);
        }
        if (config.getShipmentArea() != null && config.getShipmentArea().getDomestic() != null) {

            // The default area name is replaced only by a non-empty value; otherwise the earlier
            // or built-in name stays.
            if (config.getShipmentArea().getDefaultArea() != null && !Util.isEmpty(config.getShipmentArea().getDefaultArea().getName()))
                defaultAreaName = config.getShipmentArea().getDefaultArea().getName();

            ArrayMap<String, List<FilterItemData>> itemData = new ArrayMap<>();
            List<FilterDomestic> domesticList = config.getShipmentArea().getDomestic();
            if (config.getShipmentArea().getDomestic() != null && config.getShipmentArea().getDomestic().size() != 0) {
                for (FilterDomestic domestic : domesticList) {
                    // Regions without areas are skipped, so they get no title either.
                    if (domestic.getArea() == null || domestic.getArea().size() == 0)
                        continue;

                    List<FilterItemData> list = new ArrayList<>();
                    for (FilterArea area : domestic.getArea()) {
                        // Each area is given its region's type before being wrapped, so the
                        // payload handed out on OK carries that type.
                        area.setType(domestic.getType());
                        list.add(new FilterItemData(this, area.getName(), area));
                    }

                    // A missing region name becomes an empty key, and two regions with the same
                    // name share one key, the later list replacing the earlier one.
                    itemData.put(Util.isEmpty(domestic.getName()) ? "" : domestic.getName(), list);
                }
            }

            addDeliveryPlaceView(itemData);
        }

    }


    /**
     * An address that Util.isEmpty treats as empty clears the location choice and shows the
     * default name with no click handler. Otherwise the address is shown and the line becomes
     * clickable through SearchFilterResetDeliveryClickListener.
     */
    final void switchLocationTxtStatus(String address) {
        if (Util.isEmpty(address)) {
            gpsSearchFilterItemData = null;
            locationTxtView.setText(defaultAreaName);
            locationTxtView.setOnClickListener(null);
        } else {
            locationTxtView.setText(address);
            locationTxtView.setOnClickListener(new SearchFilterResetDeliveryClickListener(this));
        }
    }


    /**
     * Passing true gives black text on not_checked_shape and false gives white text on checked_bg;
     * the reset paths pass true to clear a tag and the highlight paths pass false.
     */
    final void switchTxtStyle(TextView txtView, boolean selected) {
        if (selected) {
            txtView.setTextColor(Color.BLACK);
            txtView.setBackgroundResource(R.drawable.not_checked_shape);
        } else {
            txtView.setTextColor(Color.WHITE);
            txtView.setBackgroundResource(R.drawable.checked_bg);
        }
    }

    /**
     * Clears the selection list and repaints every TextView child with the true style; the tags
     * themselves stay.
     */
    private void resetServiceView() {
        selectedServiceList.clear();
        for (int i = 0; i < serviceAutoWrapView.getChildCount(); i++) {
            View view = serviceAutoWrapView.getChildAt(i);
            if (view != null && view instanceof TextView)
                switchTxtStyle((TextView) view, true);
        }
    }

    /**
     * Repaints only the tags in the selection list, then empties it; the location state is left
     * alone.
     */
    final void resetDeliveryPlaceView() {
        for (TextView txtView : selectedDeliveryPlaceTxtViewList) {
            switchTxtStyle(txtView, true);
        }

        selectedDeliveryPlaceTxtViewList.clear();
    }

    private void resetLocationView() {
        switchLocationTxtStatus(null);
    }

    /**
     * Clears the inputs and forgets the last confirmed values, so the next show starts blank and
     * isLastOkAllDefaultData returns true.
     */
    public void reset() {
        resetView();
        currOkLowPrice = null;
        currOkMaxPrice = null;
        currOkServiceList = null;
        currOkShipMentAreaList = null;
        currOkGpsSearchFilterItemData = null;
        currTagList = null;
    }

    /**
     * Clears what is on screen, including the attribute map, which notifies the attribute listener
     * with mayReset true. The currOk snapshot is kept, so reopening the panel restores it.
     */
    private void resetView() {
        priceLowEditTxt.setText("");
        priceMaxEditTxt.setText("");
        resetServiceView();
        resetDeliveryPlaceView();
        resetLocationView();
        resetAttrInfo();
    }

    /**
     * Rewrites each non-empty price field as a plain int. For example, "007" becomes "7", while
     * text that Integer.parseInt rejects, such as "12.5" or a number beyond int range, becomes
     * "0". Empty fields stay empty.
     */
    final void formatPrice() {
        String oldPriceLow = priceLowEditTxt.getText().toString(),
                oldPriceMax = priceMaxEditTxt.getText().toString();

        if ("".equals(oldPriceLow))
            oldPriceLow = null;

        if ("".equals(oldPriceMax))
            oldPriceMax = null;

        if (oldPriceLow != null) {
            int low = 0;
            try {

                low = Integer.parseInt(oldPriceLow);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String s = String.valueOf(low);
            priceLowEditTxt.setText(s);
        }

        if (oldPriceMax != null) {
            int high = 0;
            try {
                high = Integer.parseInt(oldPriceMax);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String s = String.valueOf(high);
            priceMaxEditTxt.setText(s);
        }

    }

    /**
     * Orders the two prices so that low is not above high; for example, 200 and 50 become 50 and
     * 200. It does nothing unless both fields have text, and unparsable text counts as 0.
     */
    private void switchPriceTxt() {
        String oldPriceLow = priceLowEditTxt.getText().toString(),
                oldPriceMax = priceMaxEditTxt.getText().toString();

        if ("".equals(oldPriceLow))
            oldPriceLow = null;
        if ("".equals(oldPriceMax))
            oldPriceMax = null;

        if (oldPriceLow == null || oldPriceMax == null)
            return;

        int low = 0, high = 0;

        try {
            low = Integer.parseInt(oldPriceLow);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            high = Integer.parseInt(oldPriceMax);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int fixLow = Math.min(low, high);
        int fixHigh = Math.max(low, high);

        priceLowEditTxt.setText(String.valueOf(fixLow));
        priceMaxEditTxt.setText(String.valueOf(fixHigh));

    }


    /**
     * Without a listener nothing is normalised or saved. formatPrice runs first so that
     * switchPriceTxt compares clean ints, and then the fields are read back as the confirmed
     * prices, with empty text stored as null.
     */
    private void okClick() {
        if (onButtonClickListener == null)
            return;

        formatPrice();
        switchPriceTxt();
        String oldPriceLow = priceLowEditTxt.getText().toString(),
                oldPriceMax = priceMaxEditTxt.getText().toString();

        if ("".equals(oldPriceLow))
            oldPriceLow = null;

        if ("".equals(oldPriceMax))
            oldPriceMax = null;

        currOkLowPrice = oldPriceLow;
        currOkMaxPrice = oldPriceMax;
        currOkServiceList = getSelectedService();

        currOkShipMentAreaList = getShipMentAreaList();

        // Copied after getShipMentAreaList, which drops the location when a tag is selected, so a
        // confirmed tag choice is never paired with an older location.
        currOkGpsSearchFilterItemData = gpsSearchFilterItemData;
        currTagList = getSelectedProperty();
        onButtonClickListener.ok(currOkLowPrice, currOkMaxPrice, currOkServiceList, currOkShipMentAreaList, tagList);
    }

    /**
     * Builds a new PropertyTag with the id and value_id of each entry in tagList; an empty tagList
     * gives an empty list.
     */
    private List<PropertyTag> getSelectedProperty() {
        List<PropertyTag> propertyList = new ArrayList<>();
        for (PropertyTag p : tagList) {
            PropertyTag propertyTag = new PropertyTag();
            propertyTag.setId(p.getId());
            propertyTag.setValue_id(p.getValue_id());
            propertyList.add(propertyTag);
        }
        return propertyList;
    }

    /**
     * Payloads of the selected services, skipping items without one; the result is never null and
     * may be empty.
     */
    private List<Object> getSelectedService() {
        List<Object> arrList = new ArrayList<>();
        for (FilterItemData data : selectedServiceList) {
            if (data.data != null)
                arrList.add(data.data);
        }

        return arrList;
    }

    /**
     * Selected area tags win: their payloads are returned and the location choice is dropped. With
     * no tag selected, the location payload is returned alone if present, so the list may also be
     * empty.
     */
    private List<Object> getShipMentAreaList() {
        List<Object> arrList = new ArrayList<>();
        if (selectedDeliveryPlaceTxtViewList.size() != 0) {
            for (TextView view : selectedDeliveryPlaceTxtViewList) {

                FilterItemData data = (FilterItemData) view.getTag();
                if (data != null && data.data != null) {
                    arrList.add(data.data);
                }
            }
            gpsSearchFilterItemData = null;
        } else if (gpsSearchFilterItemData != null && gpsSearchFilterItemData.data != null) {
            arrList.add(gpsSearchFilterItemData.data);
        }
        return arrList;
    }

    /**
     * True when the last confirmed OK had no price, service, area or attribute tags. It is also
     * true before any OK and after reset(), because the snapshot is null then. Empty price strings
     * count as unset.
     */
    public boolean isLastOkAllDefaultData() {

        boolean b = true;

        String oldPriceLow = currOkLowPrice,
                oldPriceMax = currOkMaxPrice;
        if ("".equals(oldPriceLow))
            oldPriceLow = null;

        if ("".equals(oldPriceMax))
            oldPriceMax = null;

        if (oldPriceLow != null || oldPriceMax != null) {
            b = false;
        } else if (currOkServiceList != null && currOkServiceList.size() != 0) {
            b = false;
        } else if (currOkShipMentAreaList != null && currOkShipMentAreaList.size() != 0) {
            b = false;
        } else if (currTagList != null && currTagList.size() != 0) {
            b = false;
        }

        return b;
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Slides the tip from one tip-height above its place down to 0 over 300 ms. Nothing happens if
     * it is already visible, so repeated taps with GPS off do not restart the animation.
     */
    private void showNoGpsTipAnim() {
        if (noGpsTipReLay.getVisibility() != View.VISIBLE) {
            noGpsTipReLay.setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(noGpsTipReLay, "translationY", -noGpsTipReLay.getMeasuredHeight(), 0);
            anim.setDuration(300);
            anim.start();
        }
    }

    /**
     * Slides the tip up by its own height over 300 ms, with SearchFilterNoGpsTipHideListener
     * receiving the animation events; it runs only when the tip is not INVISIBLE.
     */
    private void hiddenNoGpsTipAnim() {
        if (noGpsTipReLay.getVisibility() != View.INVISIBLE) {
            noGpsTipReLay.setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(noGpsTipReLay, "translationY", 0, -noGpsTipReLay.getMeasuredHeight());
            anim.setDuration(300);
            anim.addListener(new SearchFilterNoGpsTipHideListener(this));
            anim.start();
        }
    }

    /**
     * Rebuilds the screen from the currOk snapshot: the price text first, then the service tags,
     * then the first saved area or the saved location.
     */
    private void initLastOkDataView() {

        priceLowEditTxt.setText(currOkLowPrice);
        priceMaxEditTxt.setText(currOkMaxPrice);

        resetServiceView();
        if (currOkServiceList != null && currOkServiceList.size() != 0) {
            for (Object itemData : currOkServiceList) {
                // Each saved payload is matched by identity against the tag payloads; the first
                // match is selected and the inner loop stops. A payload with no matching tag, for
                // example after loadData created new objects, selects nothing.
                for (int i = 0; i < serviceAutoWrapView.getChildCount(); i++) {
                    View view = serviceAutoWrapView.getChildAt(i);
                    if (view == null || !(view instanceof TextView))
                        continue;

                    TextView txtView = (TextView) view;
                    if (txtView.getTag() == null || !(txtView.getTag() instanceof FilterItemData))
                        continue;

                    FilterItemData data = (FilterItemData) txtView.getTag();
                    if (data.data == null || data.data != itemData)
                        continue;

                    selectedServiceList.add(data);
                    switchTxtStyle(txtView, false);
                    break;
                }
            }
        }

        // Area selection and location are cleared first, so only the snapshot's choice remains
        // afterwards.
        resetDeliveryPlaceView();
        resetLocationView();

        if (currOkShipMentAreaList != null && currOkShipMentAreaList.size() != 0) {
            boolean b = false;
            // only the first saved area is restored
            Object area = currOkShipMentAreaList.get(0);
            for (TextView view : allDeliveryPlaceTxtViewList) {
                if (view.getTag() == null || !(view.getTag() instanceof FilterItemData))
                    continue;

                FilterItemData data = (FilterItemData) view.getTag();

                if (data.data != area)
                    continue;

                b = true;
                // performClick replays a user tap, so whatever
                // SearchFilterDeliveryPlaceClickListener does for a tap is applied to this tag.
                view.performClick();
                break;
            }

            // Falls back to the saved location only when no tag payload matches the first saved
            // area, for example when the confirmed area came from location.
            if (!b && currOkGpsSearchFilterItemData != null && currOkGpsSearchFilterItemData.data != null) {
                gpsSearchFilterItemData = currOkGpsSearchFilterItemData;
                switchLocationTxtStatus(currOkGpsSearchFilterItemData.name);
            }
        }
    }

    /**
     * Acts only when the panel is not VISIBLE and returns whether it started the animation. It
     * restores the last confirmed state, collapses the area list, hides the no-GPS tip, then
     * slides the panel down from one panel-height above and turns arrowImgView from 0 to 180
     * degrees over 300 ms.
     */
    public boolean showFilterAnim(ImageView arrowImgView) {
        boolean b = false;
        if (searchFilterViewHeight == 0)
            searchFilterViewHeight = getMeasuredHeight();

        if (getVisibility() != VISIBLE) {
            initLastOkDataView();
            // Toggling an open list also resets the area arrow to 0; the GONE below keeps the list
            // collapsed in every case.
            if (deliveryPlaceAreaLinLay.getVisibility() == VISIBLE)
                showOrHiddenDeliveryPlaceView();

            noGpsTipReLay.setVisibility(View.INVISIBLE);
            deliveryPlaceAreaLinLay.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            AnimatorSet.Builder build = set.play(ObjectAnimator.ofFloat(this, "translationY", -searchFilterViewHeight, 0));
            if (arrowImgView != null)
                build.with(ObjectAnimator.ofFloat(arrowImgView, "rotation", 0, 180));

            set.setDuration(300);

            set.addListener(new SearchFilterShowAnimatorListener(this));

            set.start();

            b = true;
        }

        return b;
    }

    /**
     * Needs an Activity context; with any other context the keyboard is left as it is.
     */
    private void hiddenSoftInput() {
        if (getContext() instanceof Activity) {
            InputMethodUtil.hiddenSoftInput((Activity) getContext(), priceLowEditTxt);
        }

    }

    public boolean hiddenFilterAnim(ImageView arrowImgView) {
        return hiddenFilterAnim(arrowImgView, null);
    }


    /**
     * Hides the keyboard, then acts unless the panel is already INVISIBLE and returns whether it
     * started. It slides the panel up by its height over 200 ms and turns the arrow from 180 back
     * to 0. SearchFilterHideAnimatorListener receives outlistener, which may be null.
     */
    public boolean hiddenFilterAnim(ImageView arrowImgView, AnimatorListenerAdapter outlistener) {
        boolean b = false;
        hiddenSoftInput();
        if (searchFilterViewHeight == 0)
            searchFilterViewHeight = getMeasuredHeight();

        if (getVisibility() != INVISIBLE) {
            // A GONE panel counts as shown here, so it is made visible before the slide.
            setVisibility(VISIBLE);
            AnimatorSet set = new AnimatorSet();
            AnimatorSet.Builder build = set.play(ObjectAnimator.ofFloat(this, "translationY", 0, -searchFilterViewHeight));
            if (arrowImgView != null)
                build.with(ObjectAnimator.ofFloat(arrowImgView, "rotation", 180, 0));

            set.setDuration(200);
            set.addListener(new SearchFilterHideAnimatorListener(this,outlistener));
            set.start();
            b = true;
        }

        return b;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending post of runnable so it cannot run after the view is detached.
        removeCallbacks(runnable);
    }

    /**
     * Toggles the area list, turning its arrow to 180 when the list opens and back to 0 when it
     * closes.
     */
    private void showOrHiddenDeliveryPlaceView() {
        if (deliveryPlaceAreaLinLay.getVisibility() == VISIBLE) {
            deliveryPlaceArrowImgView.setRotation(0);
            deliveryPlaceAreaLinLay.setVisibility(GONE);
        } else {
            deliveryPlaceArrowImgView.setRotation(180);
            deliveryPlaceAreaLinLay.setVisibility(VISIBLE);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        switch (vID) {
            case R.id.hide_tip_button:
                hiddenNoGpsTipAnim();
                break;
            // Reset notifies the listener first and then clears the inputs. The confirmed snapshot
            // is untouched, so reopening the panel brings it back unless the owner also calls
            // reset().
            case R.id.reset_button:
                if (onButtonClickListener != null)
                    onButtonClickListener.reset();

                resetView();
                break;
            case R.id.ok_button:
                okClick();
                break;
            // Tapping the area label starts location, or shows the no-GPS tip when GPS is off.
            case R.id.delivery_place_txt_view:
                startLBS();
                break;
            case R.id.delivery_place_arrow_img_view:
                showOrHiddenDeliveryPlaceView();
                break;
        }
    }

    public ILocationListener getLocationListener() {
        return locationListener;
    }

    public void setLocationListener(ILocationListener locationListener) {
        this.locationListener = locationListener;
    }

    ILocationListener locationListener;

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    IAttributeListener iAttributeListener;
    /**
     * Current attribute selection as PropertyTag objects, rebuilt from map after every change.
     */
    List<PropertyTag> tagList = new ArrayList<>();
    /**
     * Attribute id mapped to its selected value ids; an id whose list becomes empty is removed.
     */
    Map<String, List<String>> map = new HashMap<>();
    List<String> serviceCheckList = new ArrayList<>();

    /**
     * Replaces the attribute rows. A non-empty list shows the divider and one PropertyView per
     * AttrInfo, after seeding the selection from each AttrInfo's preselected values. A null or
     * empty list hides the section and the divider.
     */
    public void addGoodsBrandLayout(List<AttrInfo> attrInfoList) {
        topLine.setVisibility(View.GONE);
        goodsBrandLayout.removeAllViews();
        goodsBrandLayout.setVisibility(View.VISIBLE);
        if (attrInfoList != null && attrInfoList.size() > 0) {
            topLine.setVisibility(View.VISIBLE);
            initChecked(attrInfoList);
            for (int i = 0; i < attrInfoList.size(); i++) {
                PropertyView propertyView = new PropertyView(getContext());
                propertyView.initData(attrInfoList.get(i));
                propertyView.setButtonClick(new SearchFilterButtonClickListener(this));
                goodsBrandLayout.addView(propertyView);
            }
        } else {
            goodsBrandLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化已选中的商品属性列表
     */
    private void initChecked(List<AttrInfo> attrInfos) {
        map.clear();
        tagList.clear();

        for (int i = 0; i < attrInfos.size(); i++) {
            if (attrInfos.get(i) != null) {
                List<String> selectedValue_id = attrInfos.get(i).getSelected();
                String selectedId = attrInfos.get(i).getId();
                // Only attributes with a non-empty id and at least one selected value enter the
                // map; a repeated id replaces the earlier entry.
                if (selectedValue_id != null && selectedValue_id.size() > 0 && !TextUtils.isEmpty(selectedId)) {
                    map.put(selectedId, selectedValue_id);
                }
            }
        }

        if (tagList != null) {
            // tagList then gets one PropertyTag per map entry in HashMap iteration order, so tag
            // order does not follow attribute order.
            Iterator iterator = map.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                List<String> value = map.get(key);
                if (value != null && value.size() > 0) {
                    PropertyTag tag = new PropertyTag();
                    tag.setId(key);
                    tag.setValue_id(value);
                    tagList.add(tag);
                }
            }


        }
    }

    /**
     * Empties the attribute selection and notifies the listener with mayReset true and empty
     * strings for the click text and pid.
     */
    private void resetAttrInfo() {
        map.clear();
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        tagList.clear();

        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            List<String> value = map.get(key);
            if (value != null && value.size() > 0) {
                PropertyTag tag = new PropertyTag();
                tag.setId(key);
                tag.setValue_id(value);
                tagList.add(tag);
            }
        }
        if (iAttributeListener != null) {
            iAttributeListener.requestAttribute(tagList, true, "", "");
        }
    }

    //选中某一属性值
    final void setRequestParam(String value_id, String clickString, String id, String pid) {
        // Handles a tap on value_id within attribute id. Tapping the selected value deselects it
        // and drops the attribute, and tapping another value replaces it, so each attribute holds
        // at most one value from taps. With map {color=[red]}, tapping red leaves {} and tapping
        // blue gives {color=[blue]}. A new attribute is added only when both id and value_id are
        // non-empty.
        if (map.containsKey(id)) {//如果包含list它至少不为null
            List<String> list = map.get(id);
            if (list != null) {
                if (list.contains(value_id)) {
                    list.remove(value_id);
                } else {
                    //单选
                    list.clear();
                    list.add(value_id);
                }
                if (list.size() <= 0) {
                    map.remove(id);
                } else {
                    map.put(id, list);
                }
            }

        } else {
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(value_id)) {
                List<String> list = new ArrayList<>();
                list.add(value_id);
                map.put(id, list);
            }
        }

        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        tagList.clear();

        // tagList is rebuilt from the whole map, so after this call it mirrors map.
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            List<String> value = map.get(key);
            if (value != null && value.size() > 0) {
                PropertyTag tag = new PropertyTag();
                tag.setId(key);
                tag.setValue_id(value);
                tagList.add(tag);
            }
        }
        // mayReset false separates a single tap from the call in resetAttrInfo, which passes true;
        // the tapped text and pid go along with it.
        if (iAttributeListener != null) {
            iAttributeListener.requestAttribute(tagList, false, clickString, pid);
        }
    }

    public void setAttributeListener(IAttributeListener listener) {
        this.iAttributeListener = listener;
    }

    public interface IAttributeListener {
        //点击商品属性
        void requestAttribute(List<PropertyTag> tagList, boolean mayReset, String mayClickString, String maypid);

        //点击交运地区
        void deliverAreaClick(List<TextView> arealist);
        //点击服务/规格
        void serviceClick(List<String> serviceNames);
    }

    /**
     * 描述：定位监听
     */
    public interface ILocationListener {

        void locationEnd(AMapLocation aMapLocation);
    }

    public interface OnButtonClickListener {
        /**
         * Prices arrive as int strings or null, and the service and area lists are never null but
         * may be empty.
         */
        void ok(String priceLow, String priceMax, List<Object> selectedService, List<Object> shipMentAreaList, List<PropertyTag> tags);
        /**
         * Called by the reset button before the panel's inputs are cleared.
         */
        void reset();
    }
}
