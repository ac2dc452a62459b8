/*
 * Plain data holder that pairs a string id with an EaseMessageObject. Both fields are public, so
 * the getters and setters are just another way to reach the same values.
 */
package com.hs.yjseller.httpclient;

import com.hs.yjseller.entities.EaseMessageObject;

public class IHttpEntity {
    public String id;
    public EaseMessageObject object;

    /**
     * 获取id
     *
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * 设置id
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取EaseMessageObject
     *
     * @return
     */
    public EaseMessageObject getObject() {
        return object;
    }

    /**
     * 设置EaseMessageObject
     *
     * @param object
     */
    public void setObject(EaseMessageObject object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // Prints both fields and quotes the id. For id "7" and no object, it gives
        // IHttpEntity{id='7', object=null}.
        return "IHttpEntity{" +
                "id='" + id + '\'' +
                ", object=" + object +
                '}';
    }
}
