package com.solnelor.itesabai.information.bean;

import java.io.Serializable;

/**
 * A shop picture handed to the picture viewer: path (name), caption (message), id.
 */
public class ImgageBean implements Serializable {
    private int id;
    private String name;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
