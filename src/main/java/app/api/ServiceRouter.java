/*
 * Resolves an implementation of a requested type by trying several lookups in a fixed order and
 * logging which one produced it. loadDefault forwards to loadWithAlias with the alias "nimble".
 * loadWithAlias first tries the "nimble_custom" alias whatever alias is passed, then the Router
 * alias lookup, then ServiceLocator with the given alias, and finally ServiceLocator with no
 * alias.
 */
package app.api;

import locator.ServiceLocator;

import router.Router;

public class ServiceRouter {

    public static TagLogger LOG = TagLogger.withPrefix("NLogger");
    public static <T> T loadWithAlias(Class<T> cls, String alias){
        LOG.warn("loadGenerator clazz = "+cls+",name = "+alias);
        Throwable throwable;
        if (!"nimble".equals(alias) && !"nimble_custom".equals(alias)) {
            StringBuilder b = new StringBuilder();
            b.append("other alias: ");
            b.append(alias);
            throwable = new Throwable();
        }

        // Lookup order: custom alias, DRouter, ServiceLoader by alias, any ServiceLoader implementation
        T result = ServiceLocator.<T>load(cls, "nimble_custom").get();
        if (result==null){
            // The cast is unchecked, so a wrong type from the Router surfaces only where the
            // caller uses the result.
            result =  (T) Router.get(cls).withAlias(alias).find();
            if (result==null){
                result = ServiceLocator.<T>load(cls, alias).get();
                if (result==null){
                    result = ServiceLocator.load(cls).get();
                    LOG.warn("load by ServiceLoader result = "+result);
                }else{
                    LOG.warn("load by ServiceLoader and alias "+alias+" result = "+result);
                }
            }else{
                LOG.warn("load by DRouter result = "+result);
            }
        }else{
            LOG.warn("load by nimble_custom result = "+result);
        }

        // The last lookup's value is returned without a check, so this is null when every lookup
        // yields null.
        return result;
    }

    public static <T> T loadDefault(Class<T> cls){
        return loadWithAlias(cls, "nimble");
    }

}
