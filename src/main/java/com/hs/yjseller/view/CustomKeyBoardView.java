/*
 * Number pad laid out as one horizontal row for each inner array of labels, each key an
 * equal-width white cell on a grey background, so the margins show as grid lines. Each key's label
 * is stored as its tag; onClick reads the tag back and passes it to whichever of the two listeners
 * are set, an empty label meaning delete. Calling setNumbels again throws away the old keys and
 * builds new ones.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad built from rows of key labels (setNumbels). A key with an empty label is the delete
 * key. Presses go to a ClickKeyBoardListener (changeVaule) or an IKeyBoardTouchListener.
 */
public class CustomKeyBoardView extends LinearLayout implements View.OnClickListener {
    /**
     * The blank " " at the bottom left only fills the slot, while the empty "" at the bottom right
     * is the delete key.
     */
    private static final String[][] DEFAULT_NUMBELS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {" ", "0", ""}};
    private ClickKeyBoardListener clickKeyBoardListener;
    private IKeyBoardTouchListener keyBoardTouchListener;

    public interface ClickKeyBoardListener {
        void changeVaule(String currentVaule, boolean isDel);
    }

    public CustomKeyBoardView(Context context) {
        this(context, null);
    }

    public CustomKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD2D5DB);
        setNumbels(DEFAULT_NUMBELS);
    }

    public void setNumbels(String[][] numbels) {
        removeAllViews();
        // A margin of one dp on every side, so neighbouring keys sit two dp apart, and a key
        // height of 50 dp.
        int gap = (int) getResources().getDisplayMetrics().density;
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        for (String[] row : numbels) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            for (String key : row) {
                TextView keyView = new TextView(getContext());
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextSize(22);
                keyView.setTextColor(Color.BLACK);
                keyView.setBackgroundColor(Color.WHITE);
                keyView.setText(key.length() == 0 ? "删除" : key);
                keyView.setTag(key);
                // Only keys with visible text and the empty delete key get a click listener, so a
                // label made only of spaces, such as " ", does nothing when tapped.
                if (key.trim().length() > 0 || key.length() == 0) {
                    keyView.setOnClickListener(this);
                }
                LayoutParams params = new LayoutParams(0, height, 1);
                params.setMargins(gap, gap, gap, gap);
                rowLayout.addView(keyView, params);
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setClickKeyBoardListener(ClickKeyBoardListener clickKeyBoardListener) {
        this.clickKeyBoardListener = clickKeyBoardListener;
    }

    /**
     * It has the same name as the other setter but takes the touch listener; a bare null argument
     * matches both overloads and needs a cast.
     */
    public void setClickKeyBoardListener(IKeyBoardTouchListener keyBoardTouchListener) {
        this.keyBoardTouchListener = keyBoardTouchListener;
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        // The key string is passed on as it is, so a delete press hands changeVaule an empty
        // string together with isDel true.
        boolean isDel = key.length() == 0;
        if (clickKeyBoardListener != null) {
            clickKeyBoardListener.changeVaule(key, isDel);
        }
        if (keyBoardTouchListener != null) {
            if (isDel) {
                keyBoardTouchListener.onDeleteClick();
            } else {
                keyBoardTouchListener.onNumberClick(key);
            }
        }
    }
}
