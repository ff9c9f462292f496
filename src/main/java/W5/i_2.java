/*
 * Two static pass-throughs: one builds an API service through ApiServiceFactory.create, and one
 * inflates a layout.
 */
package W5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import runtime.ApiServiceFactory;

/** Inlined helpers: the Retrofit service creator and LayoutInflater.inflate. */
public final class i_2 {
    private i_2() {
    }

    public static Object i(String baseUrl, String authorization, boolean logBodies, Class service, String message) {
        return ApiServiceFactory.create(baseUrl, authorization, logBodies, service, message);
    }

    public static View h(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        // The inflater comes from parent's context, but only root and attachToRoot decide where
        // the view is attached.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
