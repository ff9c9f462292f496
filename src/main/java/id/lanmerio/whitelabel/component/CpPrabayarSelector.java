/*
 * Prepaid product selector that inflates its layout and writes fixed Indonesian labels into its
 * two title views. It owns an InfoSheet popup whose item clicks go to an ActionDispatcher bound to
 * this view. Callers supply the PurchaseViewModel and an OperatorCallback through the setters.
 */
package id.lanmerio.whitelabel.component;

import app.ui.callback.ActionDispatcher;

import app.purchase.PurchaseViewModel;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.dialog.InfoSheet;
import app.dialog.OperatorCallback;

public final class CpPrabayarSelector extends ConstraintLayout {
    public static final int defaultValue;

    public final InfoSheet itemPopup;

    public FragmentManager fragmentManager;
    public OperatorCallback onItemClickListener;
    public PurchaseViewModel purchaseViewModel;

    public CpPrabayarSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("attrs", attributeSet);
        View.inflate(getContext(), 2131558444, this);
        // Each label is set only when its view exists in the inflated layout.
        TextView textView = (TextView) this.findViewById(2131362866);
        if (textView != null) {
            textView.setText("Produk");
        }

        TextView operatorLabel = (TextView) this.findViewById(2131362865);
        if (operatorLabel != null) {
            operatorLabel.setText("Pilih Operator");
        }

        Context sheetContext = this.getContext();
        KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", sheetContext);
        InfoSheet infoSheet = new InfoSheet(sheetContext, 2);
        this.itemPopup = infoSheet;
        // The popup is built once per view, and its listener holds this selector.
        infoSheet.onItemClickListener = new ActionDispatcher(21, this);
    }

    static {
        defaultValue = 0;
    }

    public final PurchaseViewModel getPurchaseViewModel() {
        return this.purchaseViewModel;
    }

    /**
     * This setter throws on a null callback instead of storing it.
     */
    public final void setOnItemClickListener(OperatorCallback pascabayarCallback) {
        KotlinIntrinsics.checkNotNullParameter("onItemClickListener", pascabayarCallback);
        this.onItemClickListener = pascabayarCallback;
    }

    public final void setPurchaseViewModel(PurchaseViewModel purchaseViewModel) {
        this.purchaseViewModel = purchaseViewModel;
    }
}
