package bindingbase;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated data bindings (the data binding runtime is not on Maven Central, so the
 * part the app uses is here). A binding holds the root view of its layout; requestRebind runs
 * executeBindings once on the main thread, however often it is asked before that.
 */
public abstract class ViewDataBinding {
    public final View root;
    private boolean pendingRebind;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executeBindings();
        }
    };

    public ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Writes the bound values into the views; the generated class knows which are dirty. */
    public abstract void executeBindings();

    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /**
     * Tells observers of this binding that its values changed. The app registers none, so there is
     * nobody to tell.
     */
    public void notifyChanged() {
    }

    /**
     * Collects the views of a layout into bindings by index. A view's index comes from its tag
     * ("layout/name_N" on the root, "binding_N" elsewhere) or else from its id in viewsWithIds.
     */
    public static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagText = (String) tag;
            if (isRoot && tagText.startsWith("layout")) {
                int underscore = tagText.lastIndexOf('_');
                index = parseIndex(tagText, underscore + 1);
            } else if (tagText.startsWith("binding_")) {
                index = parseIndex(tagText, 8);
            }
        }
        if (index < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
