/*
 * Draws a small fraction-style counter: a numerator text, a one-pixel divider and a denominator
 * text stacked vertically on a badge background, all built in code. The texts are set and styled
 * through plain setters. The badge is shown or hidden with 400 ms alpha fades. The isAniming flag
 * blocks starting a fade while it is set, and forceHideCounterView clears it so a fade-out can
 * start even while a fade-in is running.
 */
package com.hs.yjseller.view.UIComponent;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

public class ListCounterView extends LinearLayout {


    private Context context ;

    private TextView molecularView; //分子
    private TextView denominatorView; //分母

    /**
     * Length of both the show and the hide fade, in milliseconds.
     */
    public static final int DURATION = 400;

    private ObjectAnimator showAlphaAnim;
    private ObjectAnimator hiddenAlphaAnim;
    boolean isAniming = false;

    public ListCounterView(Context context) {
        this(context, null);
    }

    public ListCounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListCounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init(){

        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearlayoutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
        setLayoutParams(linearlayoutLayoutParams);

        Drawable drawableBg = context.getResources().getDrawable(R.drawable.icon_list_counter_bg);
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable
        // instead.
        if (Build.VERSION.SDK_INT >= 16)
            setBackground(drawableBg);
        else
            setBackgroundDrawable(drawableBg);

        //TextView
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        molecularView = new TextView(context);
        // Both texts share this one params object, so the weight set here and again below, or any
        // later change to it, applies to both.
        textViewLayoutParams.weight = 1f;
        molecularView.setLayoutParams(textViewLayoutParams);
        molecularView.setPadding(Util.dpToPx(context.getResources(),2.0f),0,Util.dpToPx(context.getResources(),2.0f),0);
        molecularView.setTextColor(context.getResources().getColor(R.color.color_22222222));
        molecularView.setGravity(Gravity.CENTER);
        molecularView.setTextSize(14);

        denominatorView = new TextView(context);
        textViewLayoutParams.weight = 1f;
        denominatorView.setLayoutParams(textViewLayoutParams);
        denominatorView.setPadding(Util.dpToPx(context.getResources(),2.0f),0,Util.dpToPx(context.getResources(),2.0f),0);
        denominatorView.setTextColor(context.getResources().getColor(R.color.color_22222222));
        denominatorView.setGravity(Gravity.CENTER);
        denominatorView.setTextSize(14);

        //View - line
        View line = new View(context);
        // The divider is exactly 1 px tall at any density, inset 4 dp on each side.
        LinearLayout.LayoutParams layoutParamsline = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        layoutParamsline.setMargins(Util.dpToPx(context.getResources(),4.0f),0,Util.dpToPx(context.getResources(),4.0f),0);
        line.setLayoutParams(layoutParamsline);
        line.setBackgroundColor(context.getResources().getColor(R.color.color_22222222));

        addView(molecularView);
        addView(line);
        addView(denominatorView);
    }

    public void setMolecularTxt(String txt){
        molecularView.setText(txt);
    }

    public void setDenominatorTxt(String txt){
        denominatorView.setText(txt);
    }

    public String getDenominatorTxt(){
        return denominatorView.getText().toString();
    }

    /**
     * Returns the denominator as a number, so "12" gives 12. Empty or non-integer text falls back
     * to 0 after the stack trace is printed.
     */
    public int getDenominatorInt(){
        int count = 0;
        try{
            count = Integer.parseInt(denominatorView.getText().toString());
        }catch (Exception e)
        {e.printStackTrace();}
        return count;
    }

    public void setMolecularTxtSize(float size){
        molecularView.setTextSize(size);
    }

    public void setDenominatorTxtSize(float size){
        denominatorView.setTextSize(size);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read; the same
     * applies to the denominator colour below.
     */
    public void setMolecularTxtColor(String color){
        molecularView.setTextColor(Color.parseColor(color));
    }

    public void setDenominatorTxtColor(String color){
        denominatorView.setTextColor(Color.parseColor(color));
    }

    public void showCounterView(){
        // The view is made visible before the fade from alpha 0 to 1 so the fade can be seen.
        // Calls while the view is already visible, or while isAniming is set, do nothing.
        if(!isAniming && getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);

            showAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
            showAlphaAnim.setDuration(DURATION);
            showAlphaAnim.addListener(new ShowCounterAnimatorListener(this));
            showAlphaAnim.start();
        }
    }

    public void hideCounterView(){
        // Starts the fade from alpha 1 to 0 only when the view is VISIBLE and isAniming is not
        // set; this method itself never changes visibility.
        if(!isAniming && getVisibility() != View.GONE  && getVisibility() != View.INVISIBLE) {
            hiddenAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            hiddenAlphaAnim.setDuration(DURATION);
            hiddenAlphaAnim.addListener(new HideCounterAnimatorListener(this));
            hiddenAlphaAnim.start();
        }
    }

    public void forceHideCounterView(){
        if(getVisibility() != View.GONE  && getVisibility() != View.INVISIBLE) {
            // end jumps an unfinished fade-in to full alpha. isAniming is then cleared so the
            // guarded hideCounterView below is not skipped, and the hide still takes the full fade
            // duration.
            if(showAlphaAnim != null){
                showAlphaAnim.end();
            }
            isAniming = false;
            hideCounterView();
        }
    }


}
