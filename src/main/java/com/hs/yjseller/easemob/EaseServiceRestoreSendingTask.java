package com.hs.yjseller.easemob;


/**
 * Messages left "sending" ("1") when the service last stopped can no longer finish: they become failed ("4") and can be resent.
 */
class EaseServiceRestoreSendingTask implements Runnable {
    final EaseService service;

    EaseServiceRestoreSendingTask(EaseService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.easeMessageOperation.executeRaw("update " + service.easeMessageOperation.getTableName() + " set status = ? where status = ?", "4", "1");
    }
}
