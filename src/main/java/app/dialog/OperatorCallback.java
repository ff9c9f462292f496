/*
 * Single-method callback that is handed an Operator.
 */
package app.dialog;

import id.lanmerio.whitelabel.modelnetwork.Operator;

public interface OperatorCallback {
    void onOperatorSelected(Operator operator);
}
