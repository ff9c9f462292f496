package app.ui.callback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a card while the observed flag is true and hides it (GONE) otherwise. The kind tells the
 * pages apart (0 information, 1 transfer history, 2 referral history, 3 commission, 4 withdrawal);
 * each of them shows its card the same way.
 */
public final class CardVisibilityHandler implements Function1 {
    public final View card;
    public final int kind;

    public CardVisibilityHandler(View card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.card != null) {
            this.card.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
