package cameraconfig;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the camera library's capture request options builder: options by key. */
public final class RequestBuilder {
    public final Map<ConfigOption, Object> options = new HashMap<>();

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public void set(ConfigOption option, Object value) {
        this.options.put(option, value);
    }
}
