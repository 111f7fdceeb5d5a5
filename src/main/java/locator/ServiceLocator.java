package locator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.annotation.AliasInfo;

/**
 * The app's service registry. Providers are listed, one class name a line, in
 * META-INF/services/&lt;the type's name&gt; files that ship with the main code, and carry
 * {@link AliasInfo} naming the types they serve, with an optional alias and priority.
 * A lookup gives the providers of a type, highest priority first; each provider class is created once.
 */
public final class ServiceLocator<T> implements Iterable<T> {

    private static final String REGISTRY = "META-INF/services/";
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final List<T> services;

    private ServiceLocator(List<T> services) {
        this.services = services;
    }

    /** All providers of the type. */
    public static <T> ServiceLocator<T> load(Class<T> type) {
        return new ServiceLocator<>(find(type, null));
    }

    /** The providers of the type registered under the alias. */
    public static <T> ServiceLocator<T> load(Class<T> type, String alias) {
        return new ServiceLocator<>(find(type, alias == null ? "" : alias));
    }

    /** The first provider, or null when none is registered. */
    public T get() {
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(services).iterator();
    }

    private static <T> List<T> find(Class<T> type, String alias) {
        List<Class<?>> providers = new ArrayList<>();
        for (String name : registered(type)) {
            try {
                Class<?> provider = Class.forName(name, false, type.getClassLoader());
                AliasInfo info = provider.getAnnotation(AliasInfo.class);
                if (type.isAssignableFrom(provider) && (alias == null || hasAlias(info, alias))) {
                    providers.add(provider);
                }
            } catch (ClassNotFoundException e) {
                // A listed provider that is not in this build is passed over.
            }
        }
        providers.sort((a, b) -> Integer.compare(priority(b), priority(a)));
        List<T> services = new ArrayList<>();
        for (Class<?> provider : providers) {
            services.add(type.cast(instance(provider)));
        }
        return services;
    }

    private static boolean hasAlias(AliasInfo info, String alias) {
        if (info == null) return alias.isEmpty();
        if (info.alias().equals(alias)) return true;
        for (String other : info.aliases()) {
            if (other.equals(alias)) return true;
        }
        return false;
    }

    private static int priority(Class<?> provider) {
        AliasInfo info = provider.getAnnotation(AliasInfo.class);
        return info == null ? 0 : info.priority();
    }

    private static Object instance(Class<?> provider) {
        return INSTANCES.computeIfAbsent(provider, ServiceLocator::create);
    }

    private static Object create(Class<?> provider) {
        try {
            // A Kotlin object is its own single instance.
            Field kotlinObject = provider.getDeclaredField("INSTANCE");
            if (kotlinObject.getType() == provider && Modifier.isStatic(kotlinObject.getModifiers())) {
                return kotlinObject.get(null);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // not an object: created below
        }
        try {
            Constructor<?> constructor = provider.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create provider " + provider.getName(), e);
        }
    }

    private static Set<String> registered(Class<?> type) {
        Set<String> names = new LinkedHashSet<>();
        ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader() : ServiceLocator.class.getClassLoader();
        try {
            Enumeration<URL> files = loader.getResources(REGISTRY + type.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        int comment = line.indexOf('#');
                        String name = (comment >= 0 ? line.substring(0, comment) : line).trim();
                        if (!name.isEmpty()) names.add(name);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the registry of " + type.getName(), e);
        }
        return names;
    }
}
