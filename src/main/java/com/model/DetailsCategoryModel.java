/*
 * Holds one message parsed from a server reply: the category name (kept as title), the message
 * text, message title, id, sort order, type and modified value, plus thumbnail and executed
 * fields. Every field starts as an empty string, so a getter whose setter was never called returns
 * "" rather than null. Setters store whatever value they are given, including null.
 */
package com.model;

public class DetailsCategoryModel {

    /**
     * DetailsCategoryActivity fills this from the reply's "catename", not from the message's own
     * title, which goes to message_title.
     */
    String title = "";
    String description = "";
    String thumb_image = "";
    String sort_order = "";
    String smstype = "";
    String executed = "";
    String modified = "";
    String message_title = "";
    /**
     * The server's "id" for the message, which is passed as the "msgID" extra to the message
     * screen.
     */
    String msgID = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getSmstype() {
        return smstype;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }

    public String getExecuted() {
        return executed;
    }

    public void setExecuted(String executed) {
        this.executed = executed;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }
}
