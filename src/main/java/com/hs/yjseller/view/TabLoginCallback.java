package com.hs.yjseller.view;

/**
 * Runs after the login gate lets the user through: selects the tab that asked for the login.
 */
class TabLoginCallback implements Runnable {

    final IMdNewTabview tabView;
    final int index;

    TabLoginCallback(IMdNewTabview tabView, int index) {
        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public void run() {
        tabView.tabChange(index);
    }
}
