package network2;

import okhttp3.HttpUrl;

/**
 * Decides, for each HttpUrl, whether to accept it; NONE rejects every URL.
 */
public interface UrlFilter {
    UrlFilter NONE = new UrlFilter() {
        public boolean accept(HttpUrl httpUrl) {
            return false;
        }
    };

    boolean accept(HttpUrl httpUrl);
}
