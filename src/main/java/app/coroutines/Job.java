package app.coroutines;

/**
 * The state of a job that has not completed, as EmptyJob implements it (kotlinx.coroutines'
 * internal Incomplete): whether it is active, and its list of completion handlers if it has one.
 */
public interface Job {

    boolean isActive();

    NodeList getList();
}
