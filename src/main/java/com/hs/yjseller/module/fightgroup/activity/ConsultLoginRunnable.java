package com.hs.yjseller.module.fightgroup.activity;

/**
 * Runs after the login check: the same consult as the service button of the detail page.
 */
class ConsultLoginRunnable implements Runnable {

    final LoginConsultClickListener listener;

    ConsultLoginRunnable(LoginConsultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new ServiceConsultRunnable(new ServiceClickListener(listener.activity)).run();
    }
}
