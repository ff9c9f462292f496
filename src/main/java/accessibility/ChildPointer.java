package accessibility;

/**
 * Stand-in for the node-provider callback role merged into MultiAdapter (getFirstItem,
 * getItemOrNull, performAction). Nothing in the app uses it through this type.
 */
public interface ChildPointer {
}
