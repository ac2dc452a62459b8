package com.hs.yjseller.view;

/**
 * Starts the automatic scrolling a moment after the layout is attached to its window.
 */
class AttachScrollStarter implements Runnable {
    final AutoVerticalScrollLayout layout;

    AttachScrollStarter(AutoVerticalScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.startAutoScroll();
    }
}
