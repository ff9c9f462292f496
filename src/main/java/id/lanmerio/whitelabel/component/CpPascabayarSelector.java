/*
 * Postpaid product selector that inflates its layout and owns an InfoSheet popup whose item clicks
 * go to a MultiAdapter bound to this view. Callers supply a PurchaseViewModel, a FragmentManager
 * and an item callback. setPurchaseViewModel has to come before setFragmentManager, because only
 * setFragmentManager subscribes to the view model's errorMessage and validationState LiveData.
 */
package id.lanmerio.whitelabel.component;

import app.purchase.PurchaseViewModel;

import intrinsics.KotlinIntrinsics;

import app.adapter.MultiAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.ui.callback.FunctionObserver;

import prepaid.PrepaidLambda;

import app.dialog.InfoSheet;
import app.dialog.PascabayarCallback;

public final class CpPascabayarSelector extends ConstraintLayout {
    /**
     * Created once in the constructor; its listener keeps a reference back to this view.
     */
    public final InfoSheet itemPopup;
    public FragmentManager fragmentManager;
    public PascabayarCallback onItemClickListener;
    public PurchaseViewModel purchaseViewModel;

    public CpPascabayarSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("attrs", attributeSet);
        View.inflate(getContext(), 2131558442, this);
        Context sheetContext = getContext();
        KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", sheetContext);
        InfoSheet infoSheet = new InfoSheet(sheetContext, 1);
        this.itemPopup = infoSheet;
        infoSheet.onItemClickListener = new MultiAdapter(this);
    }

    public final PurchaseViewModel getPurchaseViewModel() {
        return this.purchaseViewModel;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        KotlinIntrinsics.checkNotNullParameter("fragmentManager", fragmentManager);
        this.fragmentManager = fragmentManager;
        PurchaseViewModel purchaseViewModel = this.purchaseViewModel;
        if (purchaseViewModel != null) {

            LiveData errorMessage = purchaseViewModel.errorMessage;
            if (errorMessage != null) {
                // observeForever delivers changes regardless of any lifecycle. Each call to
                // setFragmentManager adds another observer to both LiveData, and a null view model
                // adds none.
                errorMessage.observeForever(new FunctionObserver(new PrepaidLambda(this, 0), 14));
            }
        }

        PurchaseViewModel validationViewModel = this.purchaseViewModel;
        if (validationViewModel != null) {

            LiveData validationState = validationViewModel.validationState;
            if (validationState != null) {
                validationState.observeForever(new FunctionObserver(new PrepaidLambda(this, 1), 14));
            }
        }

    }

    public final void setOnItemClickListener(PascabayarCallback pascabayarCallback) {
        KotlinIntrinsics.checkNotNullParameter("onItemClickListener", pascabayarCallback);
        this.onItemClickListener = pascabayarCallback;
    }

    public final void setPurchaseViewModel(PurchaseViewModel purchaseViewModel) {
        this.purchaseViewModel = purchaseViewModel;
    }
}
