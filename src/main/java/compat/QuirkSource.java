package compat;

/** Stand-in for the camera library's device quirks: the quirk of a type, or null. */
public interface QuirkSource {
    Object get(Class<?> type);
}
