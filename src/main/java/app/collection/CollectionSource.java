package app.collection;

import java.util.Collection;

/**
 * A collection that StreamUtils builds a spliterator over.
 */
public interface CollectionSource extends Collection {
}
