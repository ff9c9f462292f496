package app.source;

/** A source of items by index (DispatchLambda case 11). */
public interface ItemSource {
    Object itemAt(int index);
}
