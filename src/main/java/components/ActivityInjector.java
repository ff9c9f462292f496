package components;

import dagger.hilt.android.components.ActivityComponent;

/**
 * MainActivity's injector. The activity has no injected fields, so it only checks that the
 * component exists.
 */
public interface ActivityInjector extends ActivityComponent {
}
