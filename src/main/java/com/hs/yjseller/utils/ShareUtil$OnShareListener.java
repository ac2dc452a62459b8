package com.hs.yjseller.utils;

/**
 * Called at most once per share through ShareUtil.onResult, after which it is cleared.
 */
public interface ShareUtil$OnShareListener{
        //0 is normal finish, 1 is cancel
    public void onResult(int result);
}
