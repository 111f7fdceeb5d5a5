package model;

/** Unread messages of the message box. */
public class MsgCount {

    public final int total;

    public MsgCount(int total) {
        this.total = total;
    }
}
