package intrinsics;

/**
 * Whether the keyboard was open at the last layout of the operator selector. The selector's click
 * reads it as W5.m_2.H and closes the keyboard before the operator picker opens.
 */
public final class PrabayarSelectorCallback extends W5.m_2 {
}
