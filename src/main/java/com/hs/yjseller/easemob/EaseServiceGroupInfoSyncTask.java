package com.hs.yjseller.easemob;


/**
 * Fetches the changes of a group in the background, then runs the follow-up given.
 */
class EaseServiceGroupInfoSyncTask implements Runnable {
    final EaseService service;
    final String groupImucUid;
    final String groupId;
    final Runnable runnable;

    EaseServiceGroupInfoSyncTask(EaseService service, String groupImucUid, String groupId, Runnable runnable) {
        this.service = service;
        this.groupImucUid = groupImucUid;
        this.groupId = groupId;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        service.requestSaveGroupInfoIncrements(groupImucUid, groupId);
        if (runnable != null) {
            runnable.run();
        }
    }
}
