package function;

/** Stand-in for a library function applied to one input. */
public interface Transform {
    Object applyTo(Object input);
}
