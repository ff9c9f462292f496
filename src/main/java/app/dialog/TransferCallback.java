/*
 * Single-method callback that receives the chosen Transfer.
 */
package app.dialog;

import id.lanmerio.whitelabel.model.Transfer;

public interface TransferCallback {
    void onTransferSelected(Transfer bank);
}
