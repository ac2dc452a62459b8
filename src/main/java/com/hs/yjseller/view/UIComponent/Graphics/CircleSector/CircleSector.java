/*
 * A plain holder read by GraphicCircleSector, which sizes the segment as value over the total and
 * parses color with Color.parseColor.
 */
package com.hs.yjseller.view.UIComponent.Graphics.CircleSector;

/**
 * 环形图的一段: 数值和颜色
 */
public class CircleSector {

    private float value;
    private String color;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
