/*
 * A Job with a fixed active flag and no node list: getList always returns null, and toString shows
 * Active or New.
 */
package app.coroutines;

public final class EmptyJob implements Job {
    public final boolean active;

    public EmptyJob(boolean active) {
        this.active = active;
    }



    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final NodeList getList() {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
