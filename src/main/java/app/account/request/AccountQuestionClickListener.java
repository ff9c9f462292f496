/*
 * Opens the question fragment's category popup through the host activity's fragment manager under
 * the tag "popup_kategori", unless it is already showing.
 */
package app.account.request;

import android.view.View;

import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;

public final class AccountQuestionClickListener implements View.OnClickListener {
    // Both values open the category popup
    public final int kind;
    public final AccountQuestionFragment fragment;

    public AccountQuestionClickListener(AccountQuestionFragment accountQuestionFragment, int i) {
        this.kind = i;
        this.fragment = accountQuestionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AccountQuestionFragment accountQuestionFragment = this.fragment;
                // Checking isShowing first makes a repeated tap do nothing while the popup is up,
                // so it is not shown a second time.
                if (!accountQuestionFragment.getCategoryPopup().isShowing()) {
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the click arrives.
                    accountQuestionFragment.getCategoryPopup().show(accountQuestionFragment.requireActivity().getSupportFragmentManager(), "popup_kategori");
                    break;
                }
                break;
            default:
                AccountQuestionFragment accountQuestionFragment2 = this.fragment;
                if (!accountQuestionFragment2.getCategoryPopup().isShowing()) {
                    accountQuestionFragment2.getCategoryPopup().show(accountQuestionFragment2.requireActivity().getSupportFragmentManager(), "popup_kategori");
                    break;
                }
                break;
        }
    }
}
