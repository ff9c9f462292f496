package filter;

import java.util.function.Predicate;

/**
 * The test that StreamUtils.removeIf removes list items by.
 */
public interface ItemPredicate extends Predicate {
}
