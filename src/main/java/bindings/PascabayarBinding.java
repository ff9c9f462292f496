package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.purchase.PurchaseViewModel;

import bindingbase.ViewDataBinding;

import id.lanmerio.whitelabel.R;

/**
 * The binding of df_sheet_inquiry, the bill shown before a postpaid payment: the bill rows, the
 * total, the PIN field and the pay and close buttons. Its one variable is the purchase view model.
 */
public abstract class PascabayarBinding extends ViewDataBinding {
    /** The id of the layout's variable viewModel, as data binding numbers variables. */
    public static final int bindingId = 1;

    public final RecyclerView inquiryList;
    public final TextView totalText;
    public final TextInputLayout layoutPin;
    public final TextInputEditText edtPin;
    public final MaterialButton closeButton;
    public final MaterialButton payButton;
    public PurchaseViewModel viewModel;

    protected PascabayarBinding(View root) {
        super(root);
        this.inquiryList = root.findViewById(R.id.inquiryList);
        this.totalText = root.findViewById(R.id.totalText);
        this.layoutPin = root.findViewById(R.id.layout_pin);
        this.edtPin = root.findViewById(R.id.edt_pin);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.payButton = root.findViewById(R.id.payButton);
    }
}
