/*
 * Identifies a method or constructor by name and exact parameter types so it can serve as a hash
 * key. Constructors use the empty string as their name. Two keys are equal only with the same
 * name, the same number of parameters and the identical Class object at each position.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import text.MessageFormat;

public final class MethodKey {
  public static final Class[] NO_TYPES = {};

  public final String name;
  public final Class[] parameterTypes;

  public MethodKey(final Constructor constructor) {
    this("", constructor.getParameterTypes());
  }

  public MethodKey(final Method method) {
    this(method.getName(), method.getParameterTypes());
  }

  public MethodKey(final String name, final Class[] types) {
    this.name = name;
    // A null array becomes the shared empty array, so parameterTypes is never null and all
    // zero-argument keys with the same name compare equal.
    this.parameterTypes = types == null ? NO_TYPES : types;
  }

  @Override
  public final boolean equals(final Object other) {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (other.getClass() != MethodKey.class) {
      return false;
    }
    final MethodKey m = (MethodKey)other;
    if (!this.name.equals(m.name)) {
      return false;
    }
    final Class[] types = this.parameterTypes;
    final int count = types.length;
    final Class[] otherTypes = m.parameterTypes;
    if (otherTypes.length != count) {
      return false;
    }
    for (int i = 0; i < count; i++) {
      if (otherTypes[i] != types[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Overloads with the same parameter count collide; for example foo(int) and foo(String) hash
    // alike, and equals then tells them apart. Equal keys always share name and length, so the
    // hash contract holds.
    return this.name.hashCode() + this.parameterTypes.length;
  }

  @Override
  public final String toString() {
    return MessageFormat.format(new StringBuilder().append(this.name).append("("), this.parameterTypes.length, "-args)");
  }
}
