package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * The lifecycle extension functions that the app calls under one short name: each member hands on
 * to the lifecycle library's own function.
 */
public final class Q_2 {
    private Q_2() {
    }

    /** The owner's lifecycleScope. */
    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The view model's viewModelScope. */
    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The live data's distinctUntilChanged(). */
    public static <X> LiveData<X> e(LiveData<X> source) {
        return Transformations.distinctUntilChanged(source);
    }

    /** The view model that holds the owner's saved-state handles. */
    public static ViewModel h(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
