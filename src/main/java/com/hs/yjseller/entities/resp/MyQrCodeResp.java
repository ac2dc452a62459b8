/*
 * Holds what a personal QR code page needs: string values named for the logo, avatar, slogan,
 * backgrounds, hints and the code itself, plus a bottom button, an official flag and a share
 * value. Each accessor stores or returns its field unchanged, with no checks.
 */
package com.hs.yjseller.entities.resp;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the default one follows the field list, and adding or
 * renaming a field breaks reading older serialized copies.
 */
public class MyQrCodeResp implements Serializable {
    /**
     * String fields start as null, so any part that was never set reads back as null and the
     * caller decides whether to hide it.
     */
    private String logo = null;//	logo
    private String avatar = null;//	头像
    private String slogan = null;//	标语
    private String topBackground = null;//	上部的背景
    private String arrow = null;//	箭头
    private String fingerprint = null;//	指纹
    private String expHint = null;//	体验提示
    private String qrcode = null;//	二维码
    private String background = null;//	背景
    /**
     * frontgroud, mwhitebackgroud and mgraybackgroud keep this spelling in field, getter and
     * setter names, so renaming one means changing all three places together.
     */
    private String frontgroud = null;//	前景
    private String guideImage = null;//	引导图片
    private String mwhitebackgroud = null;//	白色卡片
    private String mgraybackgroud = null;//	灰色背景
    /**
     * BottomObject is used without an import, so it resolves to a class in this same package.
     */
    private BottomObject bottomButton = null;//	底部按钮
    /**
     * A primitive boolean, so an unset value is false and cannot be told apart from an explicit
     * false.
     */
    private boolean official = false;//	是否是顾问
    /**
     * Typed as Object, so the getter gives no type information; callers must check with instanceof
     * before casting or risk a ClassCastException.
     */
    private Object share = null; //分享


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getTopBackground() {
        return topBackground;
    }

    public void setTopBackground(String topBackground) {
        this.topBackground = topBackground;
    }

    public String getArrow() {
        return arrow;
    }

    public void setArrow(String arrow) {
        this.arrow = arrow;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getExpHint() {
        return expHint;
    }

    public void setExpHint(String expHint) {
        this.expHint = expHint;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getFrontgroud() {
        return frontgroud;
    }

    public void setFrontgroud(String frontgroud) {
        this.frontgroud = frontgroud;
    }

    public String getGuideImage() {
        return guideImage;
    }

    public void setGuideImage(String guideImage) {
        this.guideImage = guideImage;
    }

    public BottomObject getBottomButton() {
        return bottomButton;
    }

    public void setBottomButton(BottomObject bottomButton) {
        this.bottomButton = bottomButton;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public String getMwhitebackgroud() {
        return mwhitebackgroud;
    }

    public void setMwhitebackgroud(String mwhitebackgroud) {
        this.mwhitebackgroud = mwhitebackgroud;
    }

    public String getMgraybackgroud() {
        return mgraybackgroud;
    }

    public void setMgraybackgroud(String mgraybackgroud) {
        this.mgraybackgroud = mgraybackgroud;
    }

    public Object getShare() {
        return share;
    }

    public void setShare(Object share) {
        this.share = share;
    }
}
