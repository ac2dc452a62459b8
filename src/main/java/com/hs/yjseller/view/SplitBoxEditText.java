/*
 * Keeps the typed characters in a StringBuilder that append caps at boxCount characters. Every
 * input path (setText, append, the soft keyboard's commitText and hardware number or delete keys)
 * ends in append or backSpace, and both call changed() to redraw and report the whole text. onDraw
 * splits the width into boxCount equal boxes and centres one character, or a dot in password mode,
 * in each filled box. Unless the system keyboard is disabled, a finger lifting off focuses the
 * view and shows the soft keyboard, and onCheckIsTextEditor lets the input method connect.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * A row of boxes (a code or password field) with one character in each box. Characters come from
 * append/appendTxt (a custom keyboard) or, unless the system keyboard is disabled, from the soft
 * keyboard; every change is reported to the TextWatcherListener.
 */
public class SplitBoxEditText extends View {
    private final StringBuilder text = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int boxCount = 6;
    private boolean passWord;
    private boolean disableSystemKeyboard;
    /**
     * Drawable resource drawn in each box; 0 means plain light grey outlines are drawn instead.
     */
    private int resourceId;
    private TextWatcherListener textWatcherListener;

    public interface TextWatcherListener {
        void onNewText(String text);
    }

    public SplitBoxEditText(Context context) {
        this(context, null);
    }

    public SplitBoxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
        invalidate();
    }

    public int getBoxCount() {
        return boxCount;
    }

    /**
     * Same as boxCount, the limit that append enforces.
     */
    public int getMaxCharacter() {
        return boxCount;
    }

    public void setPassWord(boolean passWord) {
        this.passWord = passWord;
        invalidate();
    }

    public void setDisableSystemKeyboard(boolean disableSystemKeyboard) {
        this.disableSystemKeyboard = disableSystemKeyboard;
    }

    /**
     * Passing false leaves the current background as it is.
     */
    public void setHideBackground(boolean hide) {
        if (hide) {
            setBackgroundDrawable(null);
        }
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
        invalidate();
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public void setTextColor(int colorResId) {
        paint.setColor(getResources().getColor(colorResId));
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setOnTextWatcherListener(TextWatcherListener textWatcherListener) {
        this.textWatcherListener = textWatcherListener;
    }

    public String getText() {
        return text.toString();
    }

    /**
     * Clears before appending, so a value longer than boxCount is cut; setText(null) empties the
     * text and still notifies the listener.
     */
    public void setText(String value) {
        text.setLength(0);
        append(value);
    }

    public void append(String value) {
        // Stops at the end of value or when the boxes are full: boxCount 6, text "1234", append
        // "5678" gives "123456"; changed() runs even when nothing was added.
        for (int i = 0; value != null && i < value.length() && text.length() < boxCount; i++) {
            text.append(value.charAt(i));
        }
        changed();
    }

    public void appendTxt(String value) {
        append(value);
    }

    public void backSpace() {
        // On empty text nothing is removed, but the listener is still called.
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
        }
        changed();
    }

    public void delLastChar() {
        backSpace();
    }

    private void changed() {
        invalidate();
        if (textWatcherListener != null) {
            // The listener always gets the full current text, not just what changed.
            textWatcherListener.onNewText(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. width 600 with 6 boxes gives 100 px boxes, with characters centred at x 50, 150,
        // 250 and so on.
        float boxWidth = (float) getWidth() / boxCount;
        Drawable box = resourceId != 0 ? getResources().getDrawable(resourceId) : null;
        Paint line = new Paint();
        line.setColor(Color.LTGRAY);
        line.setStyle(Paint.Style.STROKE);
        // ascent is negative and descent positive, so this centres the glyphs vertically: height
        // 100, ascent -20, descent 5 gives baseline 57.5.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < boxCount; i++) {
            if (box != null) {
                box.setBounds((int) (i * boxWidth), 0, (int) ((i + 1) * boxWidth), getHeight());
                box.draw(canvas);
            } else {
                // Subtracting 1 keeps the right and bottom strokes inside the view.
                canvas.drawRect(i * boxWidth, 0, (i + 1) * boxWidth - 1, getHeight() - 1, line);
            }
            if (i < text.length()) {
                canvas.drawText(passWord ? "●" : String.valueOf(text.charAt(i)), (i + 0.5f) * boxWidth, baseline, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !disableSystemKeyboard) {
            requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
        }
        // Always returns true, so this view consumes every touch sequence.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return !disableSystemKeyboard;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the input method for a numeric keyboard.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence value, int newCursorPosition) {
                // Whatever the keyboard commits goes through append, so the box limit still
                // applies.
                append(value.toString());
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            backSpace();
            return true;
        }
        // getNumber() returns 0 for keys that have no number, so only number keys are appended
        // here, and only while the system keyboard is enabled.
        if (event.getNumber() != 0 && !disableSystemKeyboard) {
            append(String.valueOf(event.getNumber()));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
