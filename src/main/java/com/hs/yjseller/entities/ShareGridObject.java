/*
 * One cell of a share grid, with an id, a position, an icon int and a label int, all read and
 * written as plain ints.
 */
package com.hs.yjseller.entities;

public class ShareGridObject extends BaseEntities {
    private int id;
    /**
     * Kept separate from id, so a cell's place in the grid can change without changing its id.
     */
    private int position;
    private int icon;
    private int label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIcon() {
        return icon;
    }

    public int getLabel() {
        return label;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}
