package factory;

/** Stand-in for the camera library's session config supplier merged into MultiAdapter. */
public interface ObjectFactory {
    Object buildSessionConfig();
}
