package com.solnelor.itesabai.collection.bean;

/**
 * A picked photo path in the comment photo grid ("add" marks the add tile).
 */
public class ImageListBean {
    private String img;

    public ImageListBean() {
    }

    public ImageListBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
