package com.cydara.media.view.controller.model;

/**
 * A canned chat message offered in the like-sum-share overlay: its text and the id sent when it
 * is picked.
 */
public class CannedMsgItem {

    private final String msg;

    private final String id;

    public CannedMsgItem(String msg, String id) {
        this.msg = msg;
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }
}
