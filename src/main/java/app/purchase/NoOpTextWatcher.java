/*
 * Implements TextWatcher with empty bodies, so it can be registered wherever a watcher is required
 * without reacting to any edit.
 */
package app.purchase;

import android.text.Editable;
import android.text.TextWatcher;

// Text watcher that ignores every change
public final class NoOpTextWatcher implements TextWatcher {
    @Override public void afterTextChanged(Editable s) {}
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
