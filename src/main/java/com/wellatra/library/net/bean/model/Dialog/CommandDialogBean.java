/*
 * Dialog data made of a title, a list of PictureInfo entries and a list of ButtonStyle entries,
 * all null until set.
 */
package com.wellatra.library.net.bean.model.Dialog;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;

public class CommandDialogBean  extends BaseObject {
    private String title = null;
    /**
     * Typed as ArrayList rather than List, so callers must pass that concrete class.
     */
    private ArrayList<PictureInfo> infos = null;
    /**
     * The setters store the given list itself, so later changes made by the caller show through
     * the getters.
     */
    private ArrayList<ButtonStyle> actions = null;

    public CommandDialogBean(){}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<PictureInfo> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<PictureInfo> infos) {
        this.infos = infos;
    }

    public ArrayList<ButtonStyle> getActions() {
        return actions;
    }

    public void setActions(ArrayList<ButtonStyle> actions) {
        this.actions = actions;
    }
}
