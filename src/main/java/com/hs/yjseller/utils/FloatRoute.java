package com.hs.yjseller.utils;

/**
 * The route of one touch gesture: the down point, the previous point and the current point.
 * getDeltaX/Y measure from the previous point, getTotalDeltaX/Y from the down point; all are 0 before a down.
 */
public class FloatRoute {
    private boolean down;
    private float downX, downY;
    private float lastX, lastY;
    private float currentX, currentY;

    public void setDown(float x, float y) {
        down = true;
        downX = lastX = currentX = x;
        downY = lastY = currentY = y;
    }

    public void setCurrent(float x, float y) {
        if (!down) {
            setDown(x, y);
            return;
        }
        lastX = currentX;
        lastY = currentY;
        currentX = x;
        currentY = y;
    }

    public float getDeltaX() {
        return currentX - lastX;
    }

    public float getDeltaY() {
        return currentY - lastY;
    }

    public float getTotalDeltaX() {
        return currentX - downX;
    }

    public float getTotalDeltaY() {
        return currentY - downY;
    }

    public void reset() {
        down = false;
        downX = downY = lastX = lastY = currentX = currentY = 0;
    }
}
