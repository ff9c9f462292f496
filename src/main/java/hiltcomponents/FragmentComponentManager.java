package hiltcomponents;

import androidx.fragment.app.Fragment;

/**
 * Hilt's fragment component manager, with the getter under the name HiltWebViewHomeFragment uses.
 */
public final class FragmentComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }

    public Object getGeneratedComponent() {
        return generatedComponent();
    }
}
