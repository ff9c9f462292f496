package handlers;

/**
 * Receives name and value pairs; EvaluationPairConsumer hands each pair to add, in order.
 */
public interface EvaluationCallback {
    void add(String first, String second);
}
