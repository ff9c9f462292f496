package function;

/** Stand-in for a library function role merged into ActionDispatcher (one input, one result). */
public interface ResultFunction {
    Object apply(Object input);
}
