package app.printing.bluetooth

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemPrinterBinding

/** One row of the printer list; a tap on it goes to [printer], the dialog that lists it. */
class PrinterViewHolder(
    @JvmField val binding: ItemPrinterBinding,
    @JvmField val printer: PrinterDialog?
) : RecyclerView.ViewHolder(binding.root) {

    /** The list that shows this row, while the row is attached to it. */
    val recycler: RecyclerView?
        get() = itemView.parent as? RecyclerView
}
