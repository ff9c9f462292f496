/*
 * Listens for checked-state changes but does nothing: onCheckedChanged has an empty body.
 */
package app.account.request;

import android.widget.CompoundButton;

public final class AccountPinCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    }
}
