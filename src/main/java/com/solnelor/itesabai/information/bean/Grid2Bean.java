/*
 * A mutable holder of one added channel, with the same id, name and type as Grid1Bean plus a
 * selection flag. MyGrid reads isSelect to decide whether to append " ×" to the name.
 */
package com.solnelor.itesabai.information.bean;

/**
 * A news channel the user has added; isSelect is a client-side flag.
 */
public class Grid2Bean {
    private int id;
    private String name;
    private int type;
    /**
     * The flag starts false, so a new item shows without the mark until setIsSelect(true) is
     * called.
     */
    private boolean isSelect;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
