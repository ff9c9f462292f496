/*
 * Solves a proof-of-work puzzle for a RegisterViewModel and returns the answer as a string. The
 * answer is the first nonce, counting up from 0, for which the lowercase hex SHA-256 digest of the
 * seed followed by the nonce's decimal digits begins with as many '0' characters as the
 * difficulty. invokeSuspend first builds that zero prefix, then hashes candidates in order until
 * one matches. create copies the view model, seed and difficulty into each new instance, and
 * invoke runs that instance with Unit.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import P5.g;
import kotlin.jvm.functions.Function2;
import W5.j_2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.NoSuchElementException;

public final class ProofOfWorkSolver extends g implements Function2 {
    public final RegisterViewModel viewModel;
    public final String seed;
    public final int difficulty;

    public ProofOfWorkSolver(RegisterViewModel registerViewModel, String seed, int difficulty, Continuation completion) {
        super(completion);
        this.viewModel = registerViewModel;
        this.seed = seed;
        this.difficulty = difficulty;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProofOfWorkSolver(this.viewModel, this.seed, this.difficulty, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ProofOfWorkSolver) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            android.support.v4.media.session.b_2.q(result);
            int zeroCount = this.difficulty;
            // A negative difficulty throws IllegalArgumentException before any hashing.
            if (zeroCount < 0) {
                throw new IllegalArgumentException(("Count 'n' must be non-negative, but was " + zeroCount + '.').toString());
            }
            String prefix;
            // Difficulty 0 gives an empty prefix, which every hash starts with, so nonce 0 is
            // returned at once; difficulty 1 gives "0".
            if (zeroCount != 0) {
                if (zeroCount == 1) {
                    prefix = "0".toString();
                } else {
                    int length = "0".length();
                    if (length != 0) {
                        if (length != 1) {
                            StringBuilder sb = new StringBuilder("0".length() * zeroCount);
                            kotlin.ranges.IntProgression progression = new kotlin.ranges.IntRange(1, zeroCount);
                            int step = progression.getStep();
                            int last = progression.getLast();
                            boolean hasNext = step > 0 ? 1 <= last : 1 >= last;
                            int next = hasNext ? 1 : last;
                            while (hasNext) {
                                if (next == last) {
                                    if (!hasNext) {
                                        throw new NoSuchElementException();
                                    }
                                    hasNext = false;
                                } else {
                                    next += step;
                                }
                                sb.append((CharSequence) "0");
                            }
                            prefix = sb.toString();
                            j_2.c(prefix);
                        } else {
                            // For difficulty 3, the single char '0' fills a three-slot array, so
                            // the prefix is "000".
                            char zeroChar = "0".charAt(0);
                            char[] chars = new char[zeroCount];
                            for (int index = 0; index < zeroCount; index++) {
                                chars[index] = zeroChar;
                            }
                            prefix = new String(chars);
                        }
                    } else {
                        prefix = "";
                    }
                }
            } else {
                prefix = "";
            }
            // search the first nonce whose SHA-256 hex digest starts with the zero prefix
            int nonce = 0;
            // The loop has no bound and ends only when a hash matches. Each extra zero multiplies
            // the expected number of attempts by 16. nonce is an int, so past Integer.MAX_VALUE it
            // wraps to negative values.
            while (true) {
                // With seed "abc" and nonce 12, the bytes hashed are those of "abc12".
                String candidate = this.seed + nonce;
                // A new digest object is fetched for each attempt, so no state carries over
                // between hashes.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = candidate.getBytes(kotlin.text.Charsets.UTF_8);
                j_2.e("getBytes(...)", bytes);
                byte[] digest = messageDigest.digest(bytes);
                j_2.c(digest);
                StringBuilder hex = new StringBuilder();
                hex.append((CharSequence) "");
                int count = 0;
                for (byte b : digest) {
                    int nextCount = count + 1;
                    if (count > 0) {
                        hex.append((CharSequence) "");
                    }
                    // %02x on a Byte gives its unsigned two-digit form, so -1 becomes "ff", and
                    // the 32-byte digest always yields 64 characters.
                    hex.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                    count = nextCount;
                }
                hex.append((CharSequence) "");
                String hash = hex.toString();
                j_2.e("toString(...)", hash);
                if (StringsKt.startsWith(hash, prefix, false)) {
                    return String.valueOf(nonce);
                }
                nonce++;
            }
        } catch (Throwable thrown) {
            // The generic cast in rethrow lets a checked exception such as
            // NoSuchAlgorithmException leave invokeSuspend without wrapping. Its RuntimeException
            // return type only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
