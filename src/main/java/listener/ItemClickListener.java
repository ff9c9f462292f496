package listener;

import app.listeners.TransferItemListener;

/** The item listener of a CpTransferSelector, as the selector declares it. */
public interface ItemClickListener extends TransferItemListener {
}
