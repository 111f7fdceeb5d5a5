package xi

/** Unread messages of the message box. */
class MsgCount(val total: Int)
