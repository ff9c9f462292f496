/*
 * Reacts to typing in purchase form fields, with one instance serving one behaviour chosen by kind
 * when it is built: kind 0 enables a button on the postpaid form, kind 1 keeps the prepaid form's
 * voucher counter in step, kind 2 writes a voucher serial into an adapter row, and any other kind
 * runs the one-character-per-field hop. Each of the three TextWatcher callbacks switches on kind.
 * So first and second must hold the types that kind's branch casts them to, and a mismatch shows
 * up as a ClassCastException only when the text changes.
 */
package app.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import app.holder.SimpleViewHolder;
import app.list.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Text watcher shared by several purchase forms; {@code kind} selects which form it serves
 * and what {@code first} and {@code second} hold. Kind 3 moves focus from the current
 * single-character field to the next one.
 */
public final class FormTextWatcher
implements TextWatcher {
    /**
     * Fixed at construction. Every callback branches on it, and all values other than 0, 1 and 2
     * take the default branches.
     */
    public final int kind;
    /**
     * Kind 0: the postpaid fragment; kind 1: the form's mode label as a String; kind 2: the row's
     * SimpleViewHolder; default: the field being typed in.
     */
    public final Object first;
    /**
     * Kind 0: the button to enable; kind 1: the prepaid fragment; kind 2: the MultiTypeAdapter;
     * default: the field that gets focus next, which is checked for null before use.
     */
    public final Object second;

    /**
     * Parameter order is first, kind, second, which differs from the field order.
     */
    public FormTextWatcher(Object object, int n, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    /**
     * Sets kind 3, so the default branches handle this pair of single-character fields. Both views
     * go through the check call before they are stored.
     */
    public FormTextWatcher(EditText currentView, EditText nextView) {
        this.kind = 3;
        W5.j_2.f("currentView", currentView);
        W5.j_2.f("nextView", nextView);
        this.first = currentView;
        this.second = nextView;
    }

    private final void onEditableChangedPrimary(Editable editable) {
    }

    private final void onEditableChangedSecondary(Editable editable) {
    }

    private final void onTextChangedPrimary(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void onTextChangedQuaternary(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void onTextChangedSecondary(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void onTextChangedTertiary(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            // Kind 1 runs after each edit of the prepaid destination field. A non-empty field
            // refreshes the voucher count, and an empty one clears the voucher list.
            case 1: {
                int length = String.valueOf(editable).length();
                PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.second;
                if (length > 0) {
                    // Vouchers are regenerated only in sequential-inject mode, and only once the
                    // second number is filled. This happens before the count is read, so the label
                    // reflects the new list.
                    if (((String) this.first).equals("Inject Voucher Berurutan")) {
                        TextInputEditText secondNumber = fragment.destinationNumberSecond;
                        if (secondNumber == null) {
                            W5.j_2.k("destinationNumberSecond");
                            throw null;
                        }
                        CharSequence text = secondNumber.getText();
                        if (text != null && text.length() > 0) {
                            TextInputEditText destinationNumber = fragment.destinationNumber;
                            if (destinationNumber == null) {
                                W5.j_2.k("destinationNumber");
                                throw null;
                            }
                            TextInputEditText destinationNumberSecond = fragment.destinationNumberSecond;
                            if (destinationNumberSecond == null) {
                                W5.j_2.k("destinationNumberSecond");
                                throw null;
                            }
                            PurchasePrabayarFragment.generateVouchers(fragment, destinationNumber, destinationNumberSecond);
                        }
                    }
                    // An empty or missing list still counts as one voucher
                    ArrayList list = fragment.voucherList;
                    Integer count;
                    // Worked cases: a null list gives 1, an empty list gives 1, and a list of
                    // three gives 3, so the label reads 1/10 or 3/10.
                    if (list == null || list.size() != 0) {
                        Collection collection = fragment.voucherList;
                        if (collection != null && !collection.isEmpty()) {
                            ArrayList list1 = fragment.voucherList;
                            count = list1 != null ? Integer.valueOf(list1.size()) : null;
                        } else {
                            count = 1;
                        }
                    } else {
                        count = 1;
                    }
                    TextView totalVoucher = fragment.textviewTotalVoucherValue;
                    if (totalVoucher == null) {
                        W5.j_2.k("textviewTotalVoucherValue");
                        throw null;
                    }
                    totalVoucher.setText(count + "/10");
                } else {
                    // Clearing mutates the fragment's own list in place. A null list shows 0/10
                    // here, unlike the non-empty branch, where it counts as 1.
                    ArrayList list = fragment.voucherList;
                    if (list != null) {
                        list.clear();
                    }
                    TextView totalVoucher = fragment.textviewTotalVoucherValue;
                    if (totalVoucher == null) {
                        W5.j_2.k("textviewTotalVoucherValue");
                        throw null;
                    }
                    ArrayList list1 = fragment.voucherList;
                    totalVoucher.setText((list1 != null ? list1.size() : 0) + "/10");
                }
                return;
            }
            case 2:
                break;
            default: {
                W5.j_2.f("editable", editable);
                String current = editable.toString();
                View nextView = (EditText) this.second;
                if (nextView != null && current.length() == 1) {
                    nextView.requestFocus();
                }
                // Example: a box holding 3 receives 5, giving 35, and is reset to 5 with the
                // cursor after it. setText fires this watcher again with the one-character text,
                // and that second call moves focus to the next field.
                if (current.length() > 1) {
                    // Keep only the last typed character
                    String last = String.valueOf(current.charAt(current.length() - 1));
                    EditText currentView = (EditText) this.first;
                    currentView.setText(last);
                    // Index 1 is the end of the one-character text; an index past the length would
                    // throw.
                    currentView.setSelection(1);
                }
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Only the default kinds act here, passing the old text to the check call.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                W5.j_2.f("arg0", charSequence);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.kind) {
            // Kind 0 enables the button only when the field holds at least two characters and the
            // view model has a selected product. Example: one character, or two with nothing
            // selected, leaves it disabled.
            case 0: {
                int length = charSequence != null ? charSequence.length() : 0;
                View button = (MaterialButton) this.second;
                if (length > 1 && ((PurchasePascabayarFragment) this.first).getViewModel().selectedProduct.getValue() != null) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
                return;
            }
            case 1:
                break;
            // Kind 2 copies each keystroke into the voucher at this holder's row, then enables the
            // save button while the serial is non-empty.
            case 2: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.second;
                try {
                    RecyclerView.ViewHolder holder = (SimpleViewHolder) this.first;
                    RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
                    int position;
                    // A holder whose item view has no parent gets -1, and the write is skipped for
                    // it.
                    if (recyclerView == null) {
                        position = -1;
                    } else {
                        position = holder.getAbsoluteAdapterPosition();
                    }
                    // The size check skips positions beyond the adapter's data. The catch turns
                    // any remaining index failure into a log line instead of a crash.
                    if (position != -1 && position < ((ArrayList) adapter.data).size()) {
                        ((Voucher) ((ArrayList) adapter.data).get(position)).setSerial_number(String.valueOf(charSequence));
                        // When the adapter's source is null, only the voucher data is updated.
                        ManageVoucherFragment fragment = (ManageVoucherFragment) adapter.source;
                        if (fragment != null) {
                            String serial = String.valueOf(charSequence);
                            View saveButton = fragment.saveVoucherButton;
                            if (saveButton == null) {
                                W5.j_2.k("buttonSaveVoucher");
                                throw null;
                            }
                            saveButton.setEnabled(serial.length() > 0);
                        }
                    }
                    // break leaves the switch, so kind 2 never falls into the default branch.
                    break;
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    Log.e("TAG", "onTextChanged: " + indexOutOfBoundsException);
                    break;
                }
            }
            default:
                W5.j_2.f("arg0", charSequence);
                return;
        }
    }
}
