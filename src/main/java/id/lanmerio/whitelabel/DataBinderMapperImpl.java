/*
 * Picks and builds the data-binding object for an inflated view. getDataBinder looks up the given
 * id in layoutIds, then checks the view's tag against the one tag expected for that case, and
 * either builds the matching binding or throws. collectDependencies hands the binding library's
 * base-adapter mapper to the framework, so ids unknown here can be resolved there. layoutIds is
 * filled once in the static block and only read afterwards.
 */
package id.lanmerio.whitelabel;

import bindingbase.DataBinderMapper;
import bindingbase.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityCameraBinding;
import bindings.PascabayarBindingImpl;
import bindings.PurchasePascabayarBindingImpl;
import databinding.ItemPrinterBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each of four ids to a case number from 1 to 4. SparseIntArray.get returns 0 for an
     * absent key, which getDataBinder answers with null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(2131558428, 1);
        layoutIds.put(2131558475, 2);
        layoutIds.put(2131558519, 3);
        layoutIds.put(2131558554, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        int layoutType = layoutIds.get(i);
        // Only a known id reaches the tag checks. A view with no tag then fails with
        // RuntimeException, and a tag naming another layout fails with IllegalArgumentException
        // that carries the received tag.
        if (layoutType > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                String str;
                // Case 1 is handled last, in the else branch below; cases 2 to 4 each accept
                // exactly one tag string.
                if (layoutType != 1) {
                    if (layoutType == 2) {
                        if (!"layout/df_sheet_inquiry_0".equals(tag)) {
                            str = "The tag for df_sheet_inquiry is invalid. Received: ";
                        } else {
                            return new PascabayarBindingImpl(view);
                        }
                        throw new IllegalArgumentException(str + tag);
                    } else if (layoutType == 3) {
                        if (!"layout/fragment_purchase_pascabayar_0".equals(tag)) {
                            str = "The tag for fragment_purchase_pascabayar is invalid. Received: ";
                        } else {
                            return new PurchasePascabayarBindingImpl(view);
                        }
                        throw new IllegalArgumentException(str + tag);
                    } else if (layoutType == 4) {
                        if (!"layout/item_printer_0".equals(tag)) {
                            str = "The tag for item_printer is invalid. Received: ";
                        } else {
                            // This case builds the binding inline. mapBindings walks the view tree
                            // and fills the 7-slot array at the indices
                            // ItemPrinterBinding.sViewsWithIds assigns, and the constructor takes
                            // five of those views.
                            SparseIntArray viewsWithIds = ItemPrinterBinding.sViewsWithIds;
                            Object[] tags = new Object[7];
                            ViewDataBinding.mapBindings(view, tags, viewsWithIds, true);
                            ImageView iconView = (ImageView) tags[5];
                            CardView cardView = (CardView) tags[0];
                            LinearLayout contentLayout = (LinearLayout) tags[1];
                            ImageView trailingIcon = (ImageView) tags[6];
                            TextView detailText = (TextView) tags[4];
                            TextView subtitleText = (TextView) tags[3];
                            TextView titleText = (TextView) tags[2];
                            ItemPrinterBinding itemPrinterBinding = new ItemPrinterBinding(view, iconView, cardView, subtitleText, titleText);
                            // All dirty bits are set first. The root's layout tag is cleared now
                            // that it has been checked, and the binding is stored on the view
                            // under a separate tag key so it can be found from the view later.
                            itemPrinterBinding.mDirtyFlags = -1L;
                            itemPrinterBinding.mrootView.setTag(null);
                            view.setTag(2131362086, itemPrinterBinding);
                            // The flag that marks the binding for its first bind is written under
                            // the binding's own lock, before requestRebind schedules that bind.
                            synchronized (itemPrinterBinding) {
                                itemPrinterBinding.mDirtyFlags = 1L;
                            }
                            itemPrinterBinding.requestRebind();
                            return itemPrinterBinding;
                        }
                        throw new IllegalArgumentException(str + tag);
                    } else {
                        return null;
                    }
                } else if ("layout/activity_camera_0".equals(tag)) {
                    return new ActivityCameraBinding(view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
