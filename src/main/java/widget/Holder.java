package widget;

/** Stand-in for the camera library's holder of the parts a session config is built from. */
public class Holder {
    public Object inputProvider;
    public Object inputSize;
    public Object outputSize;
    public Object outputProvider;
    public Object configProvider;
    public Object callbackProvider;
    public Object state;
}
