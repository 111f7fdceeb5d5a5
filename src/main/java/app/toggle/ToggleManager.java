/*
 * Looks up toggles through the Apollo-backed source, optionally memoising them in a static map,
 * and tells a listener about each toggle name once per manager instance. Every getter funnels into
 * loadToggle.
 */
package app.toggle;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.IToggle;

import java.util.HashMap;

public class ToggleManager {
    /**
     * Created lazily on first load; being static, cached toggles are shared by every manager
     * instance.
     */
    public static HashMap<String, IToggle> cache = null;
    public static final ToggleSource provider = new ApolloToggleSource();
    public ToggleListener listener;
    /**
     * Only the presence of a name is checked; the stored value is never read.
     */
    public HashMap<String, Boolean> reported = new HashMap<>();

    public IToggle getToggle(String toggleName, boolean defaultValue) {
        return loadToggle(toggleName, defaultValue, false);
    }

    public IToggle getToggle(String key) {
        return getToggle(key, false);
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    public IToggle getCachedToggle(String toggleName) {
        // Only this path reads and fills the cache; both getToggle overloads always ask the
        // provider.
        return loadToggle(toggleName, false, true);
    }

    public final IToggle loadToggle(String toggleName, boolean defaultValue, boolean enableCache) {
        String source = "";
        if (cache == null) {
            cache = new HashMap<>();
        }
        IToggle toggle = null;
        if (enableCache) {
            toggle = cache.get(toggleName);
            source = "[cache]";
        }
        // A miss sets the tag to [apollo]; e.g. the first getCachedToggle("x") reports [apollo],
        // while a second manager calling it later reports [cache].
        if (toggle == null) {
            toggle = provider.getToggle(toggleName, defaultValue);
            // A null result is stored too, but reads back as a miss next time.
            if (enableCache) {
                cache.put(toggleName, toggle);
            }
            source = "[apollo]";
        }
        // Each toggle name is reported to the listener only once, tagged with where it came from.
        if (!(this.listener == null || toggle == null || TextUtils.isEmpty(toggleName) || this.reported.get(toggleName) != null)) {
            this.reported.put(toggleName, true);
            // The reported value is the source tag joined directly to the toggle's JSON text.
            this.listener.onToggle(toggleName, source + toggle.getJsonObject().toString());
        }
        return toggle;
    }

    public interface ToggleListener {
        void onToggle(String name, String value);
    }
}
