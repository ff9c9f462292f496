package config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry that CallbackAdapter's no-argument constructor asks for its entry: one value per
 * class, found by that class; a class with no entry finds null.
 */
public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();

    private final ConcurrentHashMap<Class<?>, Object> entries = new ConcurrentHashMap<>();

    public Object find(Class<?> type) {
        return entries.get(type);
    }
}
