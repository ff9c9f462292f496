package linked;

/**
 * One link of a singly linked chain, as app/reflect/NodeIterator walks it: the item and the next
 * link (null at the end).
 */
public final class Node {
    public Object item;
    public Node next;
}
