package bindingbase;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Finds the generated binding of an inflated layout. A mapper knows its own layouts and asks the
 * mappers it depends on for the others.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /** The binding of the layout from this mapper or, failing that, from its dependencies. */
    public ViewDataBinding b(View view, int layoutId) {
        ViewDataBinding binding = getDataBinder(view, layoutId);
        if (binding != null) {
            return binding;
        }
        for (DataBinderMapper dependency : collectDependencies()) {
            binding = dependency.b(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
