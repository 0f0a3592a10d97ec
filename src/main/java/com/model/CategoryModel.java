package com.model;

/**
 * One category of the home list: its id, name, SMS count and thumbnail address. categoty_thumb
 * alone starts as null, since the built-in list has no thumbnails; the other fields default to "".
 */
public class CategoryModel {

    String id = "";
    String cat_name = "";
    String smsCount = "";
    String categoty_thumb = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getSmsCount() {
        return smsCount;
    }

    public void setSmsCount(String smsCount) {
        this.smsCount = smsCount;
    }

    public String getCategoty_thumb() {
        return categoty_thumb;
    }

    public void setCategoty_thumb(String categoty_thumb) {
        this.categoty_thumb = categoty_thumb;
    }
}
