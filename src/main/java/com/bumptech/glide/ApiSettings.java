package com.bumptech.glide;

/**
 * Settings of the API client that requests write before each service is built: the base URL,
 * the Authorization value and the JSON flag (see runtime.ApiServiceFactory).
 */
public final class ApiSettings {
    public static String baseUrl;
    public static String token;
    public static boolean clientConfig = true;

    private ApiSettings() {
    }

    /**
     * Points a host that the app builds (the API, web-template, FAQ/terms and privacy hosts, all
     * under provider.example) at the server named by the system property app.host, for example
     * "http://127.0.0.1:8080/". An API host ("...-api") maps to its root, any other host to a
     * folder named by its first label ("https://privacy.provider.example/x" becomes
     * "<app.host>privacy/x"). With the property unset, or for any other URL, the URL stays.
     */
    public static String host(String url) {
        String server = System.getProperty("app.host");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int end = start < 0 ? -1 : url.indexOf('/', start + 3);
        String name = start < 0 ? "" : url.substring(start + 3, end < 0 ? url.length() : end);
        if (!name.endsWith(".provider.example")) {
            return url;
        }
        String label = name.substring(0, name.indexOf('.'));
        String path = end < 0 ? "" : url.substring(end + 1);
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        return label.endsWith("-api") ? server + path : server + label + "/" + path;
    }
}
