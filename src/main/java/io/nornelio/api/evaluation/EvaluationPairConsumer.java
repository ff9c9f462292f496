/*
 * Adapts an EvaluationCallback to a two-string BiConsumer, passing each pair to its add method,
 * for APIs such as Map.forEach.
 */
package io.nornelio.api.evaluation;

import java.util.function.BiConsumer;

import handlers.EvaluationCallback;

public final class EvaluationPairConsumer implements BiConsumer<String, String> {

    public final EvaluationCallback delegate;

    public EvaluationPairConsumer(EvaluationCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(String first, String second) {
        this.delegate.add(first, second);
    }
}
