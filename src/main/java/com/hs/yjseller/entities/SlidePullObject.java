package com.hs.yjseller.entities;

import com.hs.yjseller.view.SlideView;

/** A list item that remembers the slide row currently showing it. */
public class SlidePullObject extends BaseEntities {
    private transient SlideView slideView;

    public SlideView getSlideView() {
        return slideView;
    }

    public void setSlideView(SlideView slideView) {
        this.slideView = slideView;
    }
}
