/*
 * Maps each item to the result of its get() after casting it to Item.
 */
package app.reflect;

import java.util.function.Function;

public final class ValueExtractor implements Function {
  @Override
  public final Object apply(final Object item) {
    return ((Item)item).get();
  }
}
