package prepaid;

import android.view.View;
import android.widget.TextView;

import app.ui.callback.ClickDispatcher;

import id.lanmerio.whitelabel.component.CpPascabayarSelector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of the postpaid product selector. Kind 0 gets the loading flag of the product list and
 * shows "Memuat..." while it is true; kind 1 gets the product list: with products the selector
 * shows and opens its picker on a click, without it is hidden.
 */
public final class PrepaidLambda implements Function1 {
    public final CpPascabayarSelector selector;
    public final int kind;

    public PrepaidLambda(CpPascabayarSelector selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        TextView name = (TextView) this.selector.findViewById(2131362865);
        if (this.kind == 0) {
            if (name != null) {
                name.setText(Boolean.TRUE.equals(value) ? "Memuat..." : "Pilih Operator");
            }
            return Unit.INSTANCE;
        }
        List list = (List) value;
        if (list == null || list.isEmpty()) {
            this.selector.setOnClickListener(null);
            this.selector.setVisibility(View.GONE);
        } else {
            this.selector.setVisibility(View.VISIBLE);
            this.selector.setOnClickListener(new ClickDispatcher(10, this.selector));
        }
        return Unit.INSTANCE;
    }
}
