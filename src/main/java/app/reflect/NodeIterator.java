/*
 * Walks a singly linked chain of Node objects starting at head and yields each item once. The
 * caller sets head before iterating, and each call to next advances head, so iteration consumes
 * the chain.
 */
package app.reflect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import linked.Node;

public final class NodeIterator implements Iterator {
  public Node head;

  @Override
  public final boolean hasNext() {
    return this.head != null;
  }

  @Override
  public final Object next() {
    final Node h = this.head;
    if (h == null) {
      throw new NoSuchElementException();
    }
    this.head = h.next;
    return h.item;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
