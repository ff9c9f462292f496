/*
 * Supplies view-model plumbing from an owner held behind a kotlin Lazy. Even kinds 0 to 6 return
 * the owner's ViewModelStore, odd kinds 1 to 7 return its default CreationExtras, and any other
 * kind returns the stored object unchanged. The pairs 0/1, 2/3, 4/5 and 6/7 run identical code.
 * Each invoke reads the Lazy again rather than keeping the owner in a field.
 */
package app.webcache;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    /**
     * For kinds 0 to 7 this must be a Lazy whose value is a ViewModelStoreOwner. A wrong type
     * throws ClassCastException, but only when invoke runs.
     */
    public final Object lazyViewModel;
    public ViewModelStoreSupplier(int kind, Object ref) { super(0); this.kind = kind; this.lazyViewModel = ref; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // getValue forces the Lazy, so the owner is initialized on the first call here if
                // it was not already.
                return ((ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue()).getViewModelStore();
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue();
                // The instanceof test is needed because a ViewModelStoreOwner need not supply
                // defaults.
                HasDefaultViewModelProviderFactory interactor = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // An owner without a default factory yields CreationExtras.Empty rather than null.
                return interactor != null ? interactor.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                return ((ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue()).getViewModelStore();
            }
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue();
                HasDefaultViewModelProviderFactory interactor = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return interactor != null ? interactor.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                return ((ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue()).getViewModelStore();
            }
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue();
                HasDefaultViewModelProviderFactory interactor = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return interactor != null ? interactor.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6: {
                return ((ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue()).getViewModelStore();
            }
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyViewModel).getValue();
                HasDefaultViewModelProviderFactory interactor = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return interactor != null ? interactor.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 7, negative ones included, returns lazyViewModel as it is,
                // without reading it as a Lazy.
                return this.lazyViewModel;
            }
        }
    }
}
