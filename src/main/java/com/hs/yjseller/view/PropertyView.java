/*
 * Renders one filter attribute from an AttrInfo as a name label plus a grid of value cells.
 * initData drives the build: it colors the label by whether any value ids are selected, then puts
 * the first three values into the checkedDefault row through addShowProperty. When there are more
 * than three, it puts the rest into property_hidden_row through addHideProperty, three per row.
 * Each cell is styled by switchBackground according to whether its AttrValue id is in the selected
 * list, carries that AttrValue as its tag, and hands clicks to a listener built with this view and
 * the attribute id and name. showOrHidePropertyList toggles the hidden rows and the arrow;
 * pickUpProperty only collapses them.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.search.AttrInfo;
import com.hs.yjseller.module.search.AttrValue;
import com.hs.yjseller.utils.DensityUtil;

import java.util.List;

public class PropertyView extends RelativeLayout {


    TextView property;
    LinearLayout checkedDefault;
    LinearLayout checkedProperty;
    private Button checkedName;
    /**
     * Callback stored by setButtonClick; package-private, so classes in this package can read it.
     */
    PropertyView$ButtonClick buttonClick;
    private ImageView propertyArrow;
    private TextView propertyArrowAll;
    private LinearLayout property_hidden_row;
    private RelativeLayout property_show_row;
    private View buttonLine;

    /**
     * Context from the constructor, used to create the value cells and to convert dp margins.
     */
    private Context context;

    public PropertyView(Context context) {
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view itself, so the lookups below search its children. The
     * arrow, the "all" label and the checked-property row start hidden; initData shows the arrow
     * and the label only when there are more than three values.
     */
    private void initView() {
        inflate(getContext(), R.layout.item_property_view, this);
        property = (TextView) this.findViewById(R.id.property);//属性名
        propertyArrow = (ImageView) this.findViewById(R.id.property_arrow);//展开箭头
        property_show_row = (RelativeLayout) this.findViewById(R.id.property_show_row);//显示部分
        property_hidden_row = (LinearLayout) this.findViewById(R.id.property_hidden_row);//隐藏的列
        checkedProperty = (LinearLayout) this.findViewById(R.id.checked_property);
        checkedName = (Button) this.findViewById(R.id.property_button);//选中后的值
        checkedDefault = (LinearLayout) this.findViewById(R.id.property_default_item);//默认的
        propertyArrowAll = (TextView) this.findViewById(R.id.property_arrow_all);
        buttonLine = this.findViewById(R.id.property_button_line);
        propertyArrowAll.setVisibility(GONE);
        checkedProperty.setVisibility(GONE);
        propertyArrow.setVisibility(GONE);
        // Taps on the selected-value button go to a listener that holds this view.
        checkedName.setOnClickListener(new PropertyCheckedNameClickListener(this));
    }

    /**
     * 显示或者隐藏属性列表
     *
     * @param arrowAll
     */
    final void showOrHidePropertyList(TextView arrowAll) {
        // The hidden grid's visibility is the toggle state. When open, it closes, grays the "all"
        // label and turns the arrow back to 0°. When closed, it opens, colors the label red and
        // rotates the arrow 180°.
        if (property_hidden_row.getVisibility() == VISIBLE) {
            arrowAll.setTextColor(Color.parseColor("#666666"));
            propertyArrow.setRotation(0);
            property_hidden_row.setVisibility(GONE);
        } else {
            arrowAll.setTextColor(Color.parseColor("#ff534c"));
            propertyArrow.setRotation(180);
            property_hidden_row.setVisibility(VISIBLE);
        }
    }

    /**
     * Always builds exactly three equal-weight cells (width 0, weight 1), so the row splits into
     * thirds even with fewer values. Example: two values give three cells, and the third has no
     * text, tag, listener or background style.
     */
    private void addShowProperty(List<AttrValue> showValues, List<String> selectedId, String attrId, String attrName) {
        for (int i = 0; i < 3; i++) {
            checkedDefault.setVisibility(VISIBLE);
            int bottomPadding = this.getResources().getDimensionPixelSize(R.dimen.item_property_button_padding);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, bottomPadding, 0, bottomPadding);
            button.setSingleLine(true);
            button.setEllipsize(TextUtils.TruncateAt.END);
            // Only the first two cells get a 15dp right margin, so the row ends flush with no
            // trailing gap.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (i != 2) {
                buttonParams.rightMargin = DensityUtil.dp2px(context, 15);
            }
            checkedDefault.addView(button, buttonParams);
            // A filled cell whose value is among the selected ids is drawn in the checked style;
            // the others are drawn normal.
            if (i < showValues.size()) {
                if (null != selectedId && selectedId.contains(showValues.get(i).getId()))
                    switchBackground(button, false);
                else
                    switchBackground(button, true);
            }
            if (i < showValues.size()) {
                button.setText(showValues.get(i).getName());
                // The AttrValue itself becomes the tag, so the tapped view carries the value it
                // shows.
                button.setTag(showValues.get(i));
                button.setOnClickListener(new PropertyValueClickListener(this, attrId, attrName));
            }
        }
    }

    /**
     * Lays the remaining values into rows of three inside property_hidden_row. Example: 7 values
     * give rowCount = ceil(7 / 3.0) = 3, and the rows cover indices [0,3), [3,6) and [6,7). Unlike
     * addShowProperty, it creates only as many cells as the row has values. weightSum 3 keeps each
     * cell one-third wide, so a short last row stays aligned with the full rows above it.
     */
    private void addHideProperty(List<AttrValue> restValues, List<String> selectedId, String attrId, String attrName) {
        //每行有几个
        int singleRowNum = 3;
        //一共多少行
        int rowCount = (int) Math.ceil(restValues.size() / (singleRowNum * 1.0f));
        Log.e("PropertyView", rowCount + "=====");
        //对行做遍历，每行添加LinearLayoutButton
        for (int i = 0; i < rowCount; i++) {
            int startIndex;
            int endIndex;
            //起始角标
            startIndex = singleRowNum * i;
            // 如果起始已经大于等于数组长度，则跳过本行
            if (startIndex >= restValues.size()) {
                continue;
            }
            // 结束角标
            endIndex = singleRowNum * i + singleRowNum;
            // 如果结束角标大于数组长度，则将结束角标对准数组长度
            if (endIndex >= restValues.size()) {
                endIndex = restValues.size();
            }
            // 根据起始角标和终止角标对数据列表进行截取，创建button与之一一对应， 每一行一个LinearlayoutButton
            List<AttrValue> subNameLists = restValues.subList(startIndex, endIndex);
            if (subNameLists == null || subNameLists.size() == 0) {
                continue;
            }
            int bottomMargin = this.getResources().getDimensionPixelSize(R.dimen.item_property_button_margin_bottom);
            int bottomMargin24 = this.getResources().getDimensionPixelSize(R.dimen.item_property_button_margin_24);
            LinearLayout rowLinearlayout = new LinearLayout(context);
            // 表示给LinearLayoutButton的子view进行设置的一个宽度比重的总数（该总数值应>=每个子Button中设置的宽度比重的总和）
            rowLinearlayout.setWeightSum(3);
            LinearLayout.LayoutParams rowLinearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            property_hidden_row.addView(rowLinearlayout, rowLinearParams);
            int subNum;
            // Rows before the last hold three values and use the normal bottom margin. The last
            // row holds the remainder, e.g. 7 - 3 * 2 = 1, and takes the
            // item_property_button_margin_24 spacing.
            if (i < rowCount - 1) {
                subNum = 3;
                rowLinearParams.bottomMargin = bottomMargin;
            } else {
                subNum = restValues.size() - 3 * (rowCount - 1);
                rowLinearParams.bottomMargin = bottomMargin24;
            }
            int bottomPadding = this.getResources().getDimensionPixelSize(R.dimen.item_property_button_padding);
            for (int j = 0; j < subNameLists.size(); j++) {
                // button赋值
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setPadding(0, bottomPadding, 0, bottomPadding);
                button.setSingleLine(true);
                button.setEllipsize(TextUtils.TruncateAt.END);
                // Normal style when nothing is selected or this value's id is not in the selected
                // list; checked style otherwise.
                switchBackground(button, null == selectedId || !selectedId.contains(subNameLists.get(j).getId()));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                if (j != 2) {
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 15);
                }
                if (j < subNum) {
                    // i * 3 + j equals startIndex + j, so this is the same AttrValue as
                    // subNameLists.get(j).
                    button.setTag(restValues.get(i * singleRowNum + j));
                    button.setText(restValues.get(i * singleRowNum + j).getName());
                    button.setOnClickListener(new PropertyHiddenValueClickListener(this, attrId, attrName));
                }

                rowLinearlayout.addView(button, layoutParams);
            }
        }
    }

    /**
     * 改变属性文本的颜色
     *
     * @param textView
     */
    public void switchBackground(TextView textView, boolean isNormal) {
        // true draws dark text on the normal background; false draws white text on the checked
        // background.
        if (isNormal) {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.bg_grid_view_normal_item);
        } else {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.bg_grid_view_checked_item);
        }
    }

    /**
     * With a null or empty value list, it returns before setting the label and leaves the view
     * blank. With more than three values, e.g. five, the first three go in the visible row, the
     * other two go in one hidden row, and the arrow and "all" label are shown. Otherwise all
     * values go in the visible row and both stay hidden. Both lists are subList views of
     * allValues.
     */
    public void initData(AttrInfo attrInfo) {
        List<AttrValue> allValues = attrInfo.getAttr_value();
        if (allValues == null || allValues.size() <= 0) {
            return;
        }
        List<String> selectedId = attrInfo.getSelected();
        String attrId = attrInfo.getId();
        property.setText(attrInfo.getName());
        property.setTextSize(13);
        // The label turns red when at least one value id is selected, and gray otherwise.
        if (null != selectedId && selectedId.size() > 0) {
            property.setTextColor(Color.parseColor("#ff534c"));
        } else {
            property.setTextColor(Color.parseColor("#666666"));
        }
        // The arrow gets its listener even in the case where it stays hidden below.
        propertyArrow.setOnClickListener(new PropertyArrowClickListener(this));
        if (allValues.size() > 3) {
            propertyArrowAll.setVisibility(VISIBLE);
            propertyArrow.setVisibility(VISIBLE);
            List<AttrValue> showValues = allValues.subList(0, 3);
            addShowProperty(showValues, selectedId, attrId, attrInfo.getName());
            List<AttrValue> restValues = allValues.subList(3, allValues.size());
            addHideProperty(restValues, selectedId, attrId, attrInfo.getName());

        } else {
            propertyArrowAll.setVisibility(GONE);
            propertyArrow.setVisibility(GONE);
            List<AttrValue> showValues = allValues;
            addShowProperty(showValues, selectedId, attrId, attrInfo.getName());

        }
    }

    private void setCheckedName(String name) {
        checkedName.setText(name);
    }

    public void changeTextColor(TextView button) {
    }

    /**
     * 收起属性列表
     */
    public void pickUpProperty() {
        // Collapses only: it does nothing when the grid is already hidden, and it leaves the "all"
        // label's color unchanged.
        if (property_hidden_row.getVisibility() == VISIBLE) {
            property_hidden_row.setVisibility(GONE);
            propertyArrow.setRotation(0);
        }
    }

    /**
     * 增加属性值点击事件回调
     *
     * @param buttonClick
     */
    public void setButtonClick(PropertyView$ButtonClick buttonClick) {
        // Replaces any earlier callback; passing null clears it.
        this.buttonClick = buttonClick;
    }
}
