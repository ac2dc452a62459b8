/*
 * menuViews keeps the tabs in the same order as menuNameList, so a tab's list index is the
 * position reported to the callback, and onCheckedChanged maps the checked id back to that index.
 * All custom drawing happens in dispatchDraw after the children: a 2 dp red underline under the
 * checked tab and, when set, the bubble. radioTextSize holds the tab text size in pixels and is
 * applied to every tab loadMenu builds.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (one RadioButton per menu name) with a line under the checked one; checking a tab calls the
 * SlideGuideClick with its index. A tab can carry a small bubble text at its top right. A layout
 * may give the tab names as android:entries (a string array); the tabs are then built at once.
 */
public class SlideGuideMenu extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    public interface SlideGuideClick {
        void onSlideGuideClick(int position);
    }

    /**
     * Adds nothing to SlideGuideClick; either type can be passed to setOnSlideGuideClick.
     */
    public interface OnSlideGuideClick extends SlideGuideClick {
    }

    private List<String> menuNameList = new ArrayList<String>();
    private final List<RadioButton> menuViews = new ArrayList<RadioButton>();
    private SlideGuideClick onSlideGuideClick;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A bubbleIndex of -1 means no bubble. The offset and the two paddings are in pixels and start
     * at 0.
     */
    private int bubbleIndex = -1, bubbleTipOffset, bubblePaddingLeft, bubblePaddingRight;
    private String bubbleText;
    private float radioTextSize;

    public SlideGuideMenu(Context context) {
        this(context, null);
    }

    public SlideGuideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(0xffff534c);
        // Sizes in sp are converted to pixels once, with the display metrics current at
        // construction.
        bubblePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        radioTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        setOnCheckedChangeListener(this);
        TypedArray names = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        // Index 0 is the only attribute requested, android:entries. getTextArray gives null when
        // the layout does not set it, and then no tabs are built until loadMenu is called.
        CharSequence[] entries = names.getTextArray(0);
        names.recycle();
        if (entries != null) {
            for (CharSequence entry : entries) {
                menuNameList.add(entry.toString());
            }
            loadMenu();
        }
    }

    public void setMenuNameList(List<String> menuNameList) {
        // Only the reference is stored: the tabs are not rebuilt until loadMenu runs, and that
        // call reads the list as it is at that time.
        this.menuNameList = menuNameList;
    }

    /** Builds one tab per menu name and checks the first. */
    public void loadMenu() {
        removeAllViews();
        menuViews.clear();
        for (String name : menuNameList) {
            RadioButton button = new RadioButton(getContext());
            // A transparent drawable replaces the radio circle, so each tab shows only its text.
            button.setButtonDrawable(new android.graphics.drawable.ColorDrawable(0));
            button.setGravity(Gravity.CENTER);
            button.setText(name);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize);
            // Ids run 1..n by position, which gives RadioGroup distinct ids to track the checked
            // tab.
            button.setId(menuViews.size() + 1);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            menuViews.add(button);
        }
        if (!menuViews.isEmpty()) {
            // Checking the first tab goes through onCheckedChanged, so a callback that is already
            // set receives position 0.
            menuViews.get(0).setChecked(true);
        }
    }

    public int getMenuCount() {
        return menuViews.size();
    }

    public RadioButton getMenuView(int index) {
        // Gives null at or past the tab count.
        return index < menuViews.size() ? menuViews.get(index) : null;
    }

    /** Shows the drawable resId at the right of the tab at index. */
    public void showRightView(int index, int resId) {
        // index must be a valid tab position; the drawable keeps its intrinsic size.
        menuViews.get(index).setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /** Checks the tab at index without calling the SlideGuideClick. */
    public void setSelected(int index) {
        if (index >= 0 && index < menuViews.size()) {
            // onCheckedChanged runs inside setChecked, so clearing the callback first keeps it
            // from reporting this change; the callback is restored right after. An index out of
            // range is ignored.
            SlideGuideClick click = onSlideGuideClick;
            onSlideGuideClick = null;
            menuViews.get(index).setChecked(true);
            onSlideGuideClick = click;
        }
    }

    public void setOnSlideGuideClick(SlideGuideClick onSlideGuideClick) {
        this.onSlideGuideClick = onSlideGuideClick;
    }

    public SlideGuideClick getOnSlideGuideClick() {
        return onSlideGuideClick;
    }

    public float getRadioTextSize() {
        return radioTextSize;
    }

    /** Text size of all tabs, in sp. */
    public void setAllTextSize(float textSize) {
        for (RadioButton button : menuViews) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (!menuViews.isEmpty()) {
            // The pixel size is read back from the first tab, so radioTextSize stays in pixels: 14
            // sp at a scale of 2 becomes 28 px. With no tabs it keeps its old value, and later
            // tabs ignore the new size.
            radioTextSize = menuViews.get(0).getTextSize();
        }
    }

    public void showBubbleTip(int index, String text) {
        // Only one bubble exists at a time; showing one on another index moves it there.
        bubbleIndex = index;
        bubbleText = text;
        invalidate();
    }

    public void hiddenBubbleTip(int index) {
        // Hiding works only for the index that currently has the bubble; bubbleText is kept.
        if (bubbleIndex == index) {
            bubbleIndex = -1;
            invalidate();
        }
    }

    public int getMenuLeft(int index) {
        // The value is only meaningful after layout; index must be a valid tab.
        return menuViews.get(index).getLeft();
    }

    public void setBubbleTipOffset(int offset) {
        bubbleTipOffset = offset;
    }

    public void setBubbleTipTxtPaddingLeft(int padding) {
        bubblePaddingLeft = padding;
    }

    public void setBubbleTipTxtPaddingRight(int padding) {
        bubblePaddingRight = padding;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checked = findViewById(checkedId);
        // An id that is not a tab gives index -1, so no callback runs; invalidate runs anyway so
        // the underline follows the check.
        int index = menuViews.indexOf(checked);
        invalidate();
        if (index >= 0 && onSlideGuideClick != null) {
            onSlideGuideClick.onSlideGuideClick(index);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With nothing checked the id is -1, for which findViewById returns null, so no underline
        // is drawn.
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked != null) {
            // Example: 2 dp at density 3 is a 6 px line along the bottom edge, from the tab's left
            // to its right.
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(checked.getLeft(), getHeight() - lineHeight, checked.getRight(), getHeight(), linePaint);
        }
        if (bubbleText != null && bubbleIndex >= 0 && bubbleIndex < menuViews.size()) {
            View tab = menuViews.get(bubbleIndex);
            // Example: a tab with left 200 and width 100 plus offset 10 puts the bubble's left
            // edge at 260.
            float x = tab.getLeft() + tab.getWidth() / 2 + bubbleTipOffset;
            float width = bubblePaint.measureText(bubbleText) + bubblePaddingLeft + bubblePaddingRight;
            bubblePaint.setColor(0xffff534c);
            // One paint draws the red box, 1.4 times the text size tall from the top, and is then
            // recoloured white for the text, whose baseline is at 1.1 times the text size: for 20
            // px text that gives a 28 px box with the baseline at 22.
            canvas.drawRect(x, 0, x + width, bubblePaint.getTextSize() * 1.4f, bubblePaint);
            bubblePaint.setColor(0xffffffff);
            canvas.drawText(bubbleText, x + bubblePaddingLeft, bubblePaint.getTextSize() * 1.1f, bubblePaint);
        }
    }
}
