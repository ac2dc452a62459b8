/*
 * Runnable that calls GroupMessageSearchActivity's requestSearchMessage with the content set
 * through the chainable withContent and with false as the second argument. If run is called before
 * withContent, null is passed.
 */
package com.hs.yjseller.easemob.group;

class GroupMessageSearchRunnable implements Runnable {

    final GroupMessageSearchActivity activity;
    private String content;

    GroupMessageSearchRunnable(GroupMessageSearchActivity activity) {
        this.activity = activity;
    }

    public GroupMessageSearchRunnable withContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public void run() {
        activity.requestSearchMessage(content, false);
    }
}
