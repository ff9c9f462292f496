package prepaid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Operator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of the operator selector. Kind 0 gets the operator loading flag and swaps the content
 * for the shimmer while it is true; kind 1 gets the chosen operators and shows the single one's
 * name and logo, or "Pilih Operator" when none or several are chosen.
 */
public final class PrepaidSelectorObserver implements Function1 {
    public final CpPrabayarSelector selector;
    public final int kind;

    public PrepaidSelectorObserver(CpPrabayarSelector selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        View content = this.selector.findViewById(2131362357);
        View shimmer = this.selector.findViewById(2131362654);
        if (this.kind == 0) {
            boolean loading = Boolean.TRUE.equals(value);
            if (loading) {
                this.selector.setVisibility(View.VISIBLE);
            }
            if (shimmer != null) {
                shimmer.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
            if (content != null) {
                content.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            }
            return Unit.INSTANCE;
        }
        List list = (List) value;
        TextView name = (TextView) this.selector.findViewById(2131362865);
        ImageView logo = (ImageView) this.selector.findViewById(2131362325);
        if (list != null && list.size() == 1) {
            Operator operator = (Operator) list.get(0);
            if (name != null) {
                name.setText(operator.getProduct_name());
            }
            if (logo != null) {
                Glide.with(logo).load(operator.getIcon()).placeholder(id.lanmerio.whitelabel.R.drawable.ic_placeholder_logo).into(logo);
            }
        } else {
            if (name != null) {
                name.setText("Pilih Operator");
            }
            if (logo != null) {
                Glide.with(logo).clear(logo);
            }
        }
        return Unit.INSTANCE;
    }
}
