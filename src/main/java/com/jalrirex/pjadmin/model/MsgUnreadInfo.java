/*
 * Carries an unread-message summary: a total count, an unread flag and an unread_count,
 * serializable with a fixed serialVersionUID. The three values are set independently, so nothing
 * here keeps unread consistent with unread_count being above zero.
 */
package com.jalrirex.pjadmin.model;

import java.io.Serializable;

public class MsgUnreadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int count;
    private boolean unread;
    private int unread_count;

    public int getCount() {
        return count;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    @Override
    public String toString() {
        return "MsgUnreadInfo{" +
                "count=" + count +
                ", unread=" + unread +
                ", unread_count=" + unread_count +
                '}';
    }
}
