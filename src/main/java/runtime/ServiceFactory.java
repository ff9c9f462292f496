package runtime;

/** The request code's name for ApiServiceFactory.create (one inlined service creator). */
public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static Object create(String baseUrl, String authorization, boolean logBodies, Class service, String message) {
        return ApiServiceFactory.create(baseUrl, authorization, logBodies, service, message);
    }
}
