package com.mt.ad.a;

import java.lang.reflect.Constructor;

/**
 * Loads a class by name and builds it through its no-argument constructor, which may be
 * package-private: i.a(className).a().b(). A class that can't be found or built throws.
 */
public class i {

    private final Class<?> type;
    private Object instance;

    private i(Class<?> type) {
        this.type = type;
    }

    public static i a(String className) {
        try {
            return new i(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("class not found: " + className, e);
        }
    }

    public i a() {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
            return this;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't build " + type.getName(), e);
        }
    }

    public Object b() {
        return instance;
    }
}
