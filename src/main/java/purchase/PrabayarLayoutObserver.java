/*
 * Pushes each loading flag into the fragment's isLoading field and switches three views together:
 * while loading, loadingView and the shimmer are visible and the shimmer animates, and resultView
 * is gone. When loading is false, all of these are reversed.
 */
package purchase;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the loading flag of the product list: while true the shimmer shows in place of the result,
 * afterwards the result shows.
 */
public final class PrabayarLayoutObserver implements Function1 {
    public final View loadingView;
    public final ShimmerFrameLayout shimmer;
    public final View resultView;
    public final PurchasePrabayarFragment fragment;

    public PrabayarLayoutObserver(View loadingView, ShimmerFrameLayout shimmer, View resultView, PurchasePrabayarFragment fragment) {
        this.loadingView = loadingView;
        this.shimmer = shimmer;
        this.resultView = resultView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Any value other than Boolean.TRUE, including null, counts as not loading, so the result
        // view shows.
        boolean loading = Boolean.TRUE.equals(value);
        this.fragment.isLoading = loading;
        this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // shimmer and resultView may be null and are then skipped, but loadingView is used without
        // a check, so it must be non-null.
        if (this.shimmer != null) {
            this.shimmer.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                this.shimmer.startShimmer();
            } else {
                this.shimmer.stopShimmer();
            }
        }
        if (this.resultView != null) {
            this.resultView.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
