/*
 * Plain holder for a timestamp string, a millisecond count and a nickname, inherited from the
 * model BaseObject. millisecond is a primitive long, so it reads 0 until set, while the strings
 * read null.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

/**
 * @Title: Calculate.java
 * @Package com.wellatra.library.net.bean.model
 * @Description: 计算结果
* */
public class Calculate extends BaseObject {
    private String timeStamp;
    private long millisecond;
    private String nickname;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
