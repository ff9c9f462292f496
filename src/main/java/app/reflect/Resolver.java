/*
 * Contract for producing a value from a Context2, as PlaneWrapper implements it.
 */
package app.reflect;

public interface Resolver {
  Object resolve(final Context2 context);
}
