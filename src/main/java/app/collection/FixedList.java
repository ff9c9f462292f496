/*
 * Presents the first part of an array as a read-only list. size, fixedSize and copyTo all use the
 * stored length, so slots past it are never read. The array is kept as given and is not copied.
 */
package app.collection;

import java.util.Objects;

import util.NavigationHelper;

/**
 * Immutable list backed by the first {@code length} slots of an array.
 */
public final class FixedList extends ImmutableCollection {
   /**
    * Shared empty instance with a zero-length array and a length of 0.
    */
   public static final FixedList EMPTY = new FixedList(0, new Object[0]);
   public final transient Object[] elements;
   public final transient int length;

   public FixedList(int length, Object[] elements) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final Object[] backingArray() {
      return this.elements;
   }

   @Override
   public final int getOffset() {
      return 0;
   }

   @Override
   public final int fixedSize() {
      return this.length;
   }

   @Override
   public final boolean isPartial() {
      return false;
   }

   @Override
   public final int copyTo(Object[] target) {
      Object[] source = this.elements;
      int count = this.length;
      System.arraycopy(source, 0, target, 0, count);
      return count;
   }

   @Override
   public final Object get(int index) {
      NavigationHelper.checkElementIndex(index, this.length);
      Object element = this.elements[index];
      // A null slot inside the range fails here instead of being returned.
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
