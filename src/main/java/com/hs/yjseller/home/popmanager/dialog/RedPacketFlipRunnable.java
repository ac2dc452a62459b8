/*
 * Posted by the open-button listener. When it runs, it calls switchLayout on that listener's
 * dialog.
 */
package com.hs.yjseller.home.popmanager.dialog;

class RedPacketFlipRunnable implements Runnable {
    final RedPacketOpenClickListener listener;

    RedPacketFlipRunnable(RedPacketOpenClickListener redpacketopenclicklistener)
    {
        listener = redpacketopenclicklistener;
    }

    @Override
    public void run()
    {
        listener.dialog.switchLayout();
    }
}
