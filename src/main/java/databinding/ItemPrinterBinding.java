package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bindingbase.ViewDataBinding;

import id.lanmerio.whitelabel.R;

/**
 * The binding of item_printer_bluetooth, one row of the printer list: the card, the Bluetooth icon,
 * the device name and its address. The layout binds no variable.
 */
public class ItemPrinterBinding extends ViewDataBinding {
    /**
     * Index of each view with an id among the views mapBindings collects. The root card is index 0
     * through its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray(6);

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.addressText, 3);
        sViewsWithIds.put(R.id.detailText, 4);
        sViewsWithIds.put(R.id.iconImage, 5);
        sViewsWithIds.put(R.id.trailingIcon, 6);
    }

    public final View mrootView;
    public final ImageView iconImage;
    public final CardView itemLayout;
    public final TextView addressText;
    public final TextView nameText;
    public long mDirtyFlags;

    public ItemPrinterBinding(View root, ImageView iconImage, CardView itemLayout, TextView addressText, TextView nameText) {
        super(root);
        this.mrootView = root;
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.addressText = addressText;
        this.nameText = nameText;
    }

    @Override
    public void executeBindings() {
        // No variable is bound in this layout, so a rebind only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
