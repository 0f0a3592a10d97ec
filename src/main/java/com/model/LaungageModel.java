/*
 * Holds one language entry: a code, a display name, an ID matched against the saved
 * comma-separated IDs, and a selected flag. The code starts as null while the name and ID start
 * empty, so getCode returns null until it is set.
 */
package com.model;

public class LaungageModel {
    String  code = null, laungageName = "", laungageID ="";
    boolean selected = false;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLaungageName() {
        return laungageName;
    }

    public void setLaungageName(String laungageName) {
        this.laungageName = laungageName;
    }

    public String getLaungageID() {
        return laungageID;
    }

    public void setLaungageID(String laungageID) {
        this.laungageID = laungageID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
