/*
 * Holds one shared openid and int type pair, created lazily by getHolder. setHolder replaces the
 * shared instance; setting it to null makes the next getHolder start afresh, with a null openid
 * and type 0.
 */
package com.hs.yjseller.holders;

public class ThirdPartBindHolder {

    private String openid;
    private int type;

    private static ThirdPartBindHolder holder;

    private ThirdPartBindHolder(){}

    public static ThirdPartBindHolder getHolder(){
        if(holder==null){
            holder = new ThirdPartBindHolder();
        }
        return holder;
    }

    public static void setHolder(ThirdPartBindHolder holder) {
        ThirdPartBindHolder.holder = holder;
    }

    public String getOpenid() {
        return openid;
    }

    public int getType() {
        return type;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
