/*
 * Singleton subclass of BaseCodec; INSTANCE is the shared instance and adds no behaviour.
 */
package app.reflect;

import codec.BaseCodec;

public final class DefaultCodec extends BaseCodec {
  public static final DefaultCodec INSTANCE = new DefaultCodec();
}
