/*
 * Handles clicks on MultiTypeAdapter voucher rows for a ManageVoucherFragment held as the
 * adapter's source. The constructor taking the adapter first sets mode 0, which navigates to
 * another screen with the row position and a "value" argument. The constructor taking the position
 * first sets mode 1, which asks for confirmation in the fragment's loading sheet before handing
 * the position to a ManageVoucherResultHandler. Both modes do nothing when the adapter has no
 * source fragment.
 */
package app.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.purchase.ManageVoucherResultHandler;
import app.ui.callback.ActionClickListener;
import app.ui.callback.ClickDispatcher;
import sheet.LoadingSheet;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;

public final class VoucherActionClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    /**
     * Its source field must hold a ManageVoucherFragment or null; any other type fails the cast on
     * click.
     */
    public final MultiTypeAdapter owner;

    public VoucherActionClickListener(int index, MultiTypeAdapter adapter) {
        this.mode = 1;
        this.position = index;
        this.owner = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MultiTypeAdapter adapter = this.owner;
                W5.j_2.f("this$0", adapter);
                ManageVoucherFragment fragment = (ManageVoucherFragment) adapter.source;
                if (fragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("value", "nilai_awal");
                    bundle.putInt("position", this.position);
                    // Navigation goes through the fragment's NavController, so the fragment must
                    // sit inside a navigation host when the click arrives.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131362626, bundle, null);
                }
                return;
            }
            default: {
                MultiTypeAdapter adapter = this.owner;
                W5.j_2.f("this$0", adapter);
                int index = this.position;
                // Position 0 is ignored in this mode, so the first row never opens the
                // confirmation.
                if (index != 0) {
                    ManageVoucherFragment fragment = (ManageVoucherFragment) adapter.source;
                    if (fragment != null) {
                        LoadingSheet sheet = fragment.baseDialog;
                        // A missing loading sheet ends in a throw rather than a silent skip, so
                        // baseDialog must be set before rows can be clicked.
                        if (sheet == null) {
                            W5.j_2.k("baseDialogFragment");
                            throw null;
                        }
                        // The handler is built before the dialog so that the confirm button can
                        // receive it.
                        ManageVoucherResultHandler handler = new ManageVoucherResultHandler(index, 0, fragment);
                        com.google.android.material.bottomsheet.BottomSheetDialog dialog = sheet.loadingDialog;
                        // Replacing the content view of the sheet's shared dialog means the views
                        // below are looked up in this new layout. Each lookup may return null, so
                        // every use is guarded.
                        dialog.setContentView(2131558483);
                        dialog.setCancelable(true);
                        ImageView icon = (ImageView) dialog.findViewById(2131362702);
                        TextView message = (TextView) dialog.findViewById(2131362599);
                        View cancelButton = (MaterialButton) dialog.findViewById(2131361976);
                        MaterialButton confirmButton = (MaterialButton) dialog.findViewById(2131361977);
                        if (icon != null) {
                            icon.setImageResource(2131230957);
                        }
                        if (message != null) {
                            message.setText(dialog.getContext().getString(2132017188));
                        }
                        if (confirmButton != null) {
                            confirmButton.setText(dialog.getContext().getString(2132017237));
                        }
                        if (confirmButton != null) {
                            confirmButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(dialog.getContext(), 2131100368));
                        }
                        if (cancelButton != null) {
                            cancelButton.setOnClickListener(new ClickDispatcher(9, sheet));
                        }
                        if (confirmButton != null) {
                            // Only the confirm button is given the handler, so the position
                            // reaches ManageVoucherResultHandler only through a confirm click.
                            confirmButton.setOnClickListener(new ActionClickListener(handler, 7, sheet));
                        }
                        // show comes last so the dialog appears with its text, tint and listeners
                        // already set.
                        dialog.show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Taking the adapter first selects mode 0, the navigation path.
     */
    public VoucherActionClickListener(MultiTypeAdapter adapter, int index) {
        this.mode = 0;
        this.owner = adapter;
        this.position = index;
    }
}
