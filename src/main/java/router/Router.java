package router;

import android.content.Context;

import com.didi.sdk.business.api.UrlRouter;

/**
 * Opens a link (an app scheme or a web address) through the app's UrlRouter.
 */
public class Router {

    private final String link;

    private Router(String link) {
        this.link = link;
    }

    public static Router build(String link) {
        return new Router(link);
    }

    public void open(Context context) {
        UrlRouter.getInstance().openUrl(context, link);
    }
}
