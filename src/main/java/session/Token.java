package session;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a library registration token: it can be terminated, and its root keeps the tokens
 * registered so far, in order, under a lock.
 */
public abstract class Token {
    public final Root root;

    public Token(Root root) {
        this.root = root;
    }

    public abstract void terminate();

    public static final class Root {
        public final Object lock = new Object();
        public final List<Token> members = new ArrayList<>();

        public List<Token> snapshot() {
            synchronized (lock) {
                return new ArrayList<>(members);
            }
        }
    }
}
