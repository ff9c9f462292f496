package c6;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences.SequencesKt (generateSequence) under its shortened name. */
public final class h_2 {

    private h_2() {
    }

    /** generateSequence(seed, next); the callers write the next function first. */
    public static Sequence t(Function1 next, Object seed) {
        return SequencesKt.generateSequence(seed, next);
    }
}
