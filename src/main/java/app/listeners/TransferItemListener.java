package app.listeners;

/** Gets the bank picked in a CpTransferSelector; the concrete listener says which screen takes it. */
public interface TransferItemListener {
}
