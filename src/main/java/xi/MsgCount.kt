package xi

/** The message box's unread count as the message view model holds it. */
class MsgCount(total: Int) : model.MsgCount(total)
