package app.collection;

import java.util.AbstractList;

/**
 * Base of the immutable array-backed lists (Guava's ImmutableList): a subclass tells where its
 * elements are in its array and copies them out; changing the list is not supported.
 */
public abstract class ImmutableCollection extends AbstractList {
    public abstract Object[] backingArray();

    public abstract int getOffset();

    public abstract int fixedSize();

    public abstract boolean isPartial();

    public abstract int copyTo(Object[] target);
}
