package checks;

import dagger.internal.Preconditions;

/** Dagger's check that a binding method did not return null. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
