package entrypoints;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Entry point of the application component that Hilt's fragment bases read when they decide
 * whether getContext keeps returning the wrapper after the fragment is detached.
 */
public interface ReceiverInjector extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
