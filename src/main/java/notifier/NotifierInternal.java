package notifier;

import java.util.ArrayList;

import message.cache.MessageTabCache;

/** The messages' notifier; clearing its cache drops what the message box kept from the server (its tabs). */
public final class NotifierInternal {

    public static final class Notifier {
        public void clearCache() {
            MessageTabCache.getInstance().saveTabs(new ArrayList<>());
        }
    }

    private static final Notifier NOTIFIER = new Notifier();

    private NotifierInternal() {
    }

    public static Notifier getNotifier() {
        return NOTIFIER;
    }
}
