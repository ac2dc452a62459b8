/*
 * Runs on its own thread, waits three seconds, then stops the notifier's ringtone if it is still
 * playing.
 */
package com.hs.yjseller.easemob.v219;

class RingtoneStopThread extends Thread {
    final HXNotifier notifier;
    RingtoneStopThread(HXNotifier notifier){
        this.notifier = notifier;
    }
    @Override
    public void run() {

        // Any exception, including an interrupt during the sleep, is swallowed, and the ringtone
        // is then left as it is.
        try {
            Thread.sleep(3000);
            // stop play ringtone
            if (notifier.ringtone.isPlaying()) {
                notifier.ringtone.stop();
            }
        } catch (Exception e) {
        }
    }
}
