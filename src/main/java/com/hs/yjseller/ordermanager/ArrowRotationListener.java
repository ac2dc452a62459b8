package com.hs.yjseller.ordermanager;

/**
 * Rotates the arrow with the animation's current value.
 */
class ArrowRotationListener implements com.c.a.aw {
    final LogisticsInfoActivity activity;

    ArrowRotationListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void a(com.c.a.ap animation) {
        // The animated value must be a Float or this cast throws; the angle is in degrees.
        Float angle = (Float) animation.l();
        activity.arrowLinLay.setRotation(angle.floatValue());
    }
}
