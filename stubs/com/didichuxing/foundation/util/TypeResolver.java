package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the maker's foundation library's type helper: the type argument that an object's
 * class gives its generic interface or superclass (e.g. T of a MessageListener&lt;T&gt;).
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /** The first type argument found up the object's class hierarchy; Object when none is given. */
    public static Type ndeenihhtntueenrredekokxwadtf(Object obj) {
        for (Class<?> type = obj.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Type itf : type.getGenericInterfaces()) {
                if (itf instanceof ParameterizedType) return ((ParameterizedType) itf).getActualTypeArguments()[0];
            }
            if (type.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
