package modelloader;

import java.util.HashMap;
import java.util.Map;

/** Named values gathered before they are frozen into a read-only map (see MultiAdapter). */
public final class ParamsHolder {
    public final Map<String, Object> params = new HashMap<>();
}
