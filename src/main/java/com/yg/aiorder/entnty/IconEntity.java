package com.yg.aiorder.entnty;

/**
 * Drawable resource id of a module icon and its index.
 */
public class IconEntity {
    private int img;
    private int id;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setId(int id) {
        this.id = id;
    }
}
