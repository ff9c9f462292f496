package selector;

import app.callbacks.MultiCallback;

import listener.ItemClickListener;

/** The bank selector's item listener of the bank-transfer form (kind 6: target is TransferBankFragment). */
public final class SelectorClickListener extends MultiCallback implements ItemClickListener {
    public SelectorClickListener(int kind, Object target) {
        super(kind, target);
    }
}
