/*
 * Holds a camera session's settings as seven final fields that the constructor sets once: four
 * value providers, the input and output sizes, and the processing state.
 */
package sessionconfig;

import provider.ValueProvider;

/** Stand-in for the camera library's session configuration. */
public final class SessionConfig {
    /** The configuration of a session that has none of its own. */
    public static final Object DEFAULT = new Object();

    public final ValueProvider inputProvider;
    public final ValueProvider outputProvider;
    public final ValueProvider configProvider;
    public final ValueProvider callbackProvider;
    public final SizeConfig inputSize;
    public final SizeConfig outputSize;
    public final SessionState state;

    /**
     * Stores each argument as given, with no null checks or copies. A later change to the passed
     * SessionState's executor is therefore seen through state.
     */
    public SessionConfig(ValueProvider inputProvider, ValueProvider outputProvider, ValueProvider configProvider, ValueProvider callbackProvider, SizeConfig inputSize, SizeConfig outputSize, SessionState state) {
        this.inputProvider = inputProvider;
        this.outputProvider = outputProvider;
        this.configProvider = configProvider;
        this.callbackProvider = callbackProvider;
        this.inputSize = inputSize;
        this.outputSize = outputSize;
        this.state = state;
    }
}
