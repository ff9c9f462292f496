package W5;

/**
 * A boolean that a lambda and the code around it share (what kotlin.jvm.internal.Ref.BooleanRef
 * is for Kotlin's captured variables); H is the value.
 */
public class m_2 {

    public boolean H;
}
