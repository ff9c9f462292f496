package source;

import java.util.Collection;

/**
 * A collection that StreamUtils builds a spliterator over.
 */
public interface IterableSource extends Collection {
}
