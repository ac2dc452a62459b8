/*
 * Shows a list of LabelInfo entries as toggleable tags inside an AutoWrapView. setData reuses the
 * TextViews cached by position in cacheTxtViewArray, creates only the missing ones and hides any
 * extras. Each view's tag holds its LabelInfo, so toggle flips the caller's own LabelInfo objects.
 * The getChecked methods read the tags of the visible views. Styling swaps background drawables
 * when both are set, and otherwise changes the border color. The color and drawable setters take
 * effect only at the next setData or toggle.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持选中,可多选,及获取选中的值
 */
public class WMLabelView extends RelativeLayout {

    /**
     * Used for new label views until setFontSizeSP changes it. It is converted to pixels in sp2px.
     */
    private final float DEFAULT_FONT_SIZE_SP = 12;

    private AutoWrapView autoWrapView;
    private float fontSizeSP = DEFAULT_FONT_SIZE_SP;

    private int checkedTxtColor = Color.parseColor("#FF534C"); //  选中字体颜色
    private int unCheckedTxtColor = Color.parseColor("#999999"); //  未选中字体颜色
    private Drawable checkedBgDrawable = null; //  选中背景
    private Drawable unCheckedBgDrawable = null; //  未选中背景
    private int checkedBorderColor = Color.parseColor("#ff534c"); //  选中边框
    private int unCheckedBorderColor = Color.parseColor("#999999"); //  末选择边框
    /**
     * Keys run from 0 to size-1 with no gaps, because setData only puts views at index i while
     * walking from 0. As a result, get(i) for any i below size() is non-null.
     */
    private SparseArray<TextView> cacheTxtViewArray = new SparseArray<TextView>();

    boolean isDisable = false;

    public WMLabelView(Context context) {
        super(context);
        init();
    }

    public WMLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WMLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        autoWrapView = new AutoWrapView(getContext());
        autoWrapView.setHorizontalSpaceMargin(12);
        autoWrapView.setVerticalSpaceMargin(12);
        autoWrapView.setDrawBorder(true);
        // Fills the width and wraps its height around the tags.
        autoWrapView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(autoWrapView);
    }

    public void setData(List<WMLabelView$LabelInfo> labelInfoList) {
        // A null or empty list hides the whole view but leaves the cached views and their tags as
        // they were. The getChecked methods keep reporting the previous labels.
        if (labelInfoList == null || labelInfoList.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Equal counts: every cached view is rebound in place, and no views are created.
            if (cacheTxtViewArray.size() == labelInfoList.size()) { // 对应
                for (int i = 0, len = cacheTxtViewArray.size(); i < len; i++) {
                    TextView view = cacheTxtViewArray.get(i);
                    view.setVisibility(VISIBLE);
                    WMLabelView$LabelInfo labelInfo = labelInfoList.get(i);
                    view.setText(labelInfo.txt);
                    view.setTag(labelInfo);
                    switchTextViewStatus(view, labelInfo.isChecked);
                }
            } else {
                // More cached views than labels. For example, with 5 cached and 3 labels, indices
                // 0 to 2 are rebound and 3 to 4 are set to GONE, which the getChecked methods then
                // skip.
                if (cacheTxtViewArray.size() > labelInfoList.size()) { // 不够 隐藏多余的
                    for (int i = 0, len = cacheTxtViewArray.size(); i < len; i++) {
                        TextView view = cacheTxtViewArray.get(i);
                        if (i >= labelInfoList.size()) {
                            view.setVisibility(View.GONE);
                        } else {
                            WMLabelView$LabelInfo labelInfo = labelInfoList.get(i);
                            view.setVisibility(View.VISIBLE);
                            view.setText(labelInfo.txt);
                            view.setTag(labelInfo);
                            switchTextViewStatus(view, labelInfo.isChecked);
                        }
                    }
                } else {
                    // Reuses the cached views and creates the missing ones; only new views take
                    // the font size passed here.
                    for (int i = 0, len = labelInfoList.size(); i < len; i++) {
                        WMLabelView$LabelInfo labelInfo = labelInfoList.get(i);
                        TextView txtView = cacheTxtViewArray.get(i);
                        if (txtView == null) {
                            // A new view takes its text and border colors from these arguments
                            // rather than from switchTextViewStatus.
                            txtView = autoWrapView.addDefaultTxtView(-1, labelInfo, labelInfo.txt, sp2px(fontSizeSP),
                                    labelInfo.isChecked ? checkedTxtColor : unCheckedTxtColor,
                                    null, labelInfo.isChecked ? checkedBorderColor : unCheckedBorderColor);
                            // Cached at the same index, so a later setData can reuse the view.
                            cacheTxtViewArray.put(i, txtView);
                        } else {
                            txtView.setVisibility(View.VISIBLE);
                            txtView.setText(labelInfo.txt);
                            txtView.setTag(labelInfo);
                            switchTextViewStatus(txtView, labelInfo.isChecked);
                        }
                    }
                    // Installed only on this branch. The cache starts empty, so the first
                    // non-empty setData always lands here (0 cached, at least 1 label) before
                    // either branch above can run.
                    autoWrapView.setOnItemClickListener(new WMLabelViewItemClickListener(this));
                }
            }
        }
    }

    /**
     * 翻转
     */
    final void toggle(TextView txtView) {
        if (txtView != null) {
            WMLabelView$LabelInfo relatedLabelInfo = (WMLabelView$LabelInfo) txtView.getTag();
            relatedLabelInfo.isChecked = !relatedLabelInfo.isChecked;
            switchTextViewStatus(txtView, relatedLabelInfo.isChecked);
        }
    }

    /**
     * 切换样式
     */
    private void switchTextViewStatus(TextView txtView, boolean isChecked) {
        if (txtView != null) {
            if (isChecked) {
                txtView.setTextColor(checkedTxtColor);
                if (checkedBgDrawable != null && unCheckedBgDrawable != null) { // drawable切换
                    // setBackground exists from API 16; older systems use setBackgroundDrawable
                    // instead.
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        txtView.setBackground(checkedBgDrawable);
                    } else {
                        txtView.setBackgroundDrawable(checkedBgDrawable);
                    }
                } else { // 改变边框颜色
                    autoWrapView.changeBorderColor(txtView, checkedBorderColor);
                }
            } else {
                txtView.setTextColor(unCheckedTxtColor);
                if (checkedBgDrawable != null && unCheckedBgDrawable != null) { // drawable切换
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        txtView.setBackground(unCheckedBgDrawable);
                    } else {
                        txtView.setBackgroundDrawable(unCheckedBgDrawable);
                    }
                } else { // 改变边框颜色
                    autoWrapView.changeBorderColor(txtView, unCheckedBorderColor);
                }
            }
        }
    }

    /**
     * 获取设置的 对象目标
     */
    public List<Object> getCheckedListValue() {
        List<Object> checkedObjList = new ArrayList<Object>();
        for (int i = 0, size = cacheTxtViewArray.size(); i < size; i++) {
            TextView txtView = cacheTxtViewArray.get(i);
            if (txtView != null && txtView.getVisibility() == View.VISIBLE) {
                WMLabelView$LabelInfo labelInfo = (WMLabelView$LabelInfo) txtView.getTag();
                if (labelInfo.isChecked && labelInfo.targetObj != null) {
                    checkedObjList.add(labelInfo.targetObj);
                }
            }
        }
        return checkedObjList;
    }

    /**
     * 获取设置的 对象目标
     */
    public List<String> getCheckedListStringValue() {
        List<String> checkedObjList = new ArrayList<String>();
        for (int i = 0, size = cacheTxtViewArray.size(); i < size; i++) {
            TextView txtView = cacheTxtViewArray.get(i);
            if (txtView != null && txtView.getVisibility() == View.VISIBLE) {
                WMLabelView$LabelInfo labelInfo = (WMLabelView$LabelInfo) txtView.getTag();
                // Also drops targets whose String.valueOf gives the literal text "null", for
                // example a String target holding those four letters.
                if (labelInfo.isChecked && labelInfo.targetObj != null && !"null".equals(String.valueOf(labelInfo.targetObj))) {
                    checkedObjList.add(String.valueOf(labelInfo.targetObj));
                }
            }
        }
        return checkedObjList;
    }

    private int sp2px(float sp) {
        // Scales by density, not scaledDensity, so the system font-size setting has no effect
        // here. Adding 0.5 rounds to the nearest pixel: 13 sp at density 1.5 gives 19.5 + 0.5 =
        // 20.
        return (int) (getContext().getResources().getDisplayMetrics().density * sp + 0.5f);
    }

    public float getFontSizeSP() {
        return fontSizeSP;
    }

    /**
     * Only views created afterwards use the new size. To affect the first labels, call this before
     * the first setData.
     */
    public void setFontSizeSP(float fontSizeSP) {
        this.fontSizeSP = fontSizeSP;
    }

    public int getCheckedTxtColor() {
        return checkedTxtColor;
    }

    public void setCheckedTxtColor(int checkedTxtColor) {
        this.checkedTxtColor = checkedTxtColor;
    }

    public int getUnCheckedTxtColor() {
        return unCheckedTxtColor;
    }

    public void setUnCheckedTxtColor(int unCheckedTxtColor) {
        this.unCheckedTxtColor = unCheckedTxtColor;
    }

    public Drawable getCheckedBgDrawable() {
        return checkedBgDrawable;
    }

    /**
     * Has an effect only once the unchecked drawable is also set; see switchTextViewStatus.
     */
    public void setCheckedBgDrawable(Drawable checkedBgDrawable) {
        this.checkedBgDrawable = checkedBgDrawable;
    }

    public Drawable getUnCheckedBgDrawable() {
        return unCheckedBgDrawable;
    }

    public void setUnCheckedBgDrawable(Drawable unCheckedBgDrawable) {
        this.unCheckedBgDrawable = unCheckedBgDrawable;
    }

    public int getCheckedBorderColor() {
        return checkedBorderColor;
    }

    public void setCheckedBorderColor(int checkedBorderColor) {
        this.checkedBorderColor = checkedBorderColor;
    }

    public int getUnCheckedBorderColor() {
        return unCheckedBorderColor;
    }

    public void setUnCheckedBorderColor(int unCheckedBorderColor) {
        this.unCheckedBorderColor = unCheckedBorderColor;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean isDisable) {
        this.isDisable = isDisable;
    }
}
