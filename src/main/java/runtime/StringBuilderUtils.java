package runtime;

/** The request code's name for ApiServiceFactory.create (one inlined service creator). */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static Object createService(String baseUrl, String authorization, boolean logBodies, Class service, String message) {
        return ApiServiceFactory.create(baseUrl, authorization, logBodies, service, message);
    }
}
