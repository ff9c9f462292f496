package codec;

/**
 * The base of app/reflect/DefaultCodec, which adds nothing to it and only offers a shared instance.
 */
public abstract class BaseCodec {
}
