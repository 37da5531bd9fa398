/*
 * Serializable value object for one selectable tag. It holds a numeric id, a title, three drawable
 * resource ids and a checked flag. The getters and setters read and write the fields directly,
 * with no checks.
 */
package com.solnelor.itesabai.solnelor.tools;

import java.io.Serializable;

public class Tag implements Serializable{
    /**
     * A fixed serialVersionUID keeps objects that were serialized earlier readable after
     * compatible changes to the fields.
     */
    private static final long serialVersionUID = 2684657309332033242L;
    private int id;
    private String title;
    /**
     * The drawable and background ids stay 0 unless a setter is called, because neither
     * constructor sets them.
     */
    private int leftDrawableResId;
    private int rightDrawableResId;
    private int backgroundResId;
    /**
     * False by default, and setChecked is the only way to change it.
     */
    private boolean isChecked;
    public Tag() {
        super();
    }

    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getId() {
        return id;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDrawableResId(int leftDrawableResId) {
        this.leftDrawableResId = leftDrawableResId;
    }

    public void setRightDrawableResId(int rightDrawableResId) {
        this.rightDrawableResId = rightDrawableResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
