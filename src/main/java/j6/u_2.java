package j6;

/**
 * Stand-in for kotlinx.coroutines' internal ThreadSafeHeap as the decompiled delayed tasks use
 * it: a holds the nodes in order, the earliest first; a(node) adds one and c(node) removes one.
 * Callers lock the heap themselves.
 */
public class u_2 {

    public Object[] a;
    private int size;

    @SuppressWarnings("unchecked")
    public void a(Object node) {
        if (this.a == null) {
            this.a = new Object[4];
        } else if (this.size == this.a.length) {
            this.a = java.util.Arrays.copyOf(this.a, this.size * 2);
        }
        int index = this.size;
        while (index > 0 && ((Comparable) this.a[index - 1]).compareTo(node) > 0) {
            this.a[index] = this.a[index - 1];
            index--;
        }
        this.a[index] = node;
        this.size++;
    }

    public boolean c(Object node) {
        for (int index = 0; index < this.size; index++) {
            if (this.a[index] == node) {
                System.arraycopy(this.a, index + 1, this.a, index, this.size - index - 1);
                this.a[--this.size] = null;
                return true;
            }
        }
        return false;
    }
}
