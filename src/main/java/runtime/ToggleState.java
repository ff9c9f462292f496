package runtime;

/** A shared boolean flag; the listeners it is handed to read it as W5.m_2. */
public final class ToggleState extends W5.m_2 {
}
