package app.coroutines;

/** The list of a job's completion handlers, as Job.getList names it; nothing here keeps one. */
public final class NodeList {
}
