/*
 * Single-method callback that is handed a Pascabayar.
 */
package app.dialog;

import id.lanmerio.whitelabel.modelnetwork.Pascabayar;

public interface PascabayarCallback {
    void onPascabayarSelected(Pascabayar pascabayar);
}
