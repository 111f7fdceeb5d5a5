package router;

import android.content.Context;

import com.didi.sdk.business.api.UrlRouter;

import locator.ServiceLocator;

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

    /** A lookup of the service of the type in the app's registry. */
    public static <T> ServiceRequest<T> get(Class<T> type) {
        return new ServiceRequest<>(type);
    }

    public static final class ServiceRequest<T> {
        private final Class<T> type;
        private String alias;

        private ServiceRequest(Class<T> type) {
            this.type = type;
        }

        public ServiceRequest<T> withAlias(String alias) {
            this.alias = alias;
            return this;
        }

        /** The registered provider under the alias (any, without one), or null. */
        public T find() {
            return alias == null ? ServiceLocator.load(type).get() : ServiceLocator.load(type, alias).get();
        }
    }
}
