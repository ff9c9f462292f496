package accessibility;

/**
 * Stand-in for the accessibility node info that the node-provider callbacks merged into
 * MultiAdapter return; those callbacks return none.
 */
public class AccessibilityInfo {
}
