/*
 * Shows a guide text picked by the "from" argument, rendered as HTML. Each of the two
 * inject-voucher labels selects its own string resource. Any other value falls back to a not-found
 * message.
 */
package id.lanmerio.whitelabel.view.purchase;

import runtime.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseFragment;

import androidx.core.text.HtmlCompat;

public final class PanduanFragment extends BaseFragment {
    public String from;
    public String guideText;

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        Bundle bundle;
        if ((bundle = this.S) != null) {
            from = bundle.getString("from");
        }
    }

    @Override
    public View B(LayoutInflater inflater,
            ViewGroup container) {
        Intrinsics.f("inflater", inflater);
        return inflater.inflate(2131558517, container, false);
    }

    @Override
    public void M(View view, Bundle savedInstanceState) {
        Intrinsics.f("view", view);
        TextView textView;
        textView = (TextView) view.findViewById(2131362790);

        // Any other value of from, including null, leaves guideText null. The fallback message
        // below is then shown.
        if (Intrinsics.areEqual(this.from, "Inject Voucher Satuan")) {
            this.guideText = this.getString(2132017399);
        } else {
            if (Intrinsics.areEqual(this.from, "Inject Voucher Berurutan")) {
                this.guideText = this.getString(2132017398);
            }
        }
        String guideText1;
        guideText1 = this.guideText;
        if (guideText1 == null) {
            guideText1 = "Data tidak ditemukan...";
        }
        // From API 24 the text is parsed with HtmlCompat using flags 256. Older releases use the
        // single-argument Html.fromHtml.
        textView.setText(Build.VERSION.SDK_INT >= 24 ?
                HtmlCompat.fromHtml(guideText1, 256) :
                Html.fromHtml(guideText1));
    }
}
