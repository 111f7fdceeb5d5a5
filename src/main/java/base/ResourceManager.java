package base;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/** What a collection flow holds open (players, files); released when the flow ends. */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();
    private final List<Closeable> resources = new ArrayList<>();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void release() {
        for (Closeable resource : resources) {
            try {
                resource.close();
            } catch (Exception ignored) {
            }
        }
        resources.clear();
    }
}
