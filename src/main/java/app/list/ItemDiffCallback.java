/*
 * Tells DiffUtil how to match and compare list items of one of three types, chosen by mode:
 * HomeProductGroup for 0, Info for 1, and DeviceItem for any other value.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import app.printing.bluetooth.DeviceItem;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.Info;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int mode;

    public ItemDiffCallback(int index) {
        this.mode = index;
    }

    @Override
    public final boolean areItemsTheSame(Object item, Object item2) {
        switch (this.mode) {
            case 0:
                return W5.j_2.a(((HomeProductGroup) item).getCategory(), ((HomeProductGroup) item2).getCategory());
            case 1:
                return W5.j_2.a(((Info) item).getId(), ((Info) item2).getId());
            default:
                DeviceItem prev = (DeviceItem) item;
                DeviceItem curr = (DeviceItem) item2;
                return prev.key.equals(curr.key);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object item, Object item2) {
        switch (this.mode) {
            // Both checks for groups use the same category comparison, so a group matched as the
            // same item is never reported as changed.
            case 0:
                return W5.j_2.a(((HomeProductGroup) item).getCategory(), ((HomeProductGroup) item2).getCategory());
            case 1:
                // Info contents compare only the ids as ints, so two entries with the same id
                // count as unchanged; a null id fails on unboxing.
                return ((Info) item).getId().intValue() == ((Info) item2).getId().intValue();
            default:
                DeviceItem prev = (DeviceItem) item;
                DeviceItem curr = (DeviceItem) item2;
                // Devices are matched and compared by key alone, so a device whose other details
                // change keeps its bound row.
                return prev.key.equals(curr.key);
        }
    }
}
