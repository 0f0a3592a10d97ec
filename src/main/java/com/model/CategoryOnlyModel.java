package com.model;

/**
 * One entry of the category picker: an id and a name, both defaulting to "".
 */
public class CategoryOnlyModel {

    String catID = "";
    String catName = "";

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
