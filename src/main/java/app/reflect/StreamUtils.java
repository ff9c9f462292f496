/*
 * Static helpers that wrap sources as sized spliterators, join elements with " vs ", and filter
 * lists in place.
 */
package app.reflect;

import java.util.List;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import app.collection.CollectionSource;
import filter.ItemPredicate;
import source.IterableSource;

public abstract class StreamUtils {
  public static Spliterator spliterator(final IterableSource source) {
    // Spliterators.spliterator takes its size from the source's size() and reports the given
    // characteristics.
    return Spliterators.spliterator(source, 1296);
  }

  public static Spliterator spliteratorOf(final CollectionSource source) {
    return Spliterators.spliterator(source, 1296);
  }

  public static Collector joiningVs() {
    // For example, "a" and "b" join to "a vs b"; no elements give an empty string.
    return Collectors.joining(" vs ");
  }

  public static void removeIf(final List list, final ItemPredicate predicate) {
    list.removeIf(predicate);
  }
}
