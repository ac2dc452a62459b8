package com.hs.yjseller.view.percent;

import android.content.Context;
import android.util.AttributeSet;

import com.hs.yjseller.view.UIComponent.Graphics.CircleSector.GraphicCircleSector;

/** Ring chart of the wallet's assets: each part takes the share of the circle its value has of the total. */
public class PercentCircleView extends GraphicCircleSector {

    public PercentCircleView(Context context) {
        super(context);
    }

    public PercentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
