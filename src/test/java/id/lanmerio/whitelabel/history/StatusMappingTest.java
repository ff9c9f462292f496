/*
 * Checks how transaction statuses turn into labels, colours and icons, without any server.
 * NumberFormatter's badge methods are asserted directly. detail inflates the purchase detail
 * layout, binds a minimal record through PrabayarDetailBinder, and reads back the icon and status
 * text.
 */
package id.lanmerio.whitelabel.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.credentials.provider.NumberFormatter;
import app.purchase.PrabayarDetailBinder;
import com.google.gson.Gson;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A transaction's status as the history rows' badges and the detail's icon and text show it. */
@RunWith(RobolectricTestRunner.class)
public class StatusMappingTest {
    @Test
    public void rowBadgesNameAndColourEachStatus() throws Exception {
        // Pending covers PENDING, INQ and HOLDON, and any other code, such as X, is shown as
        // failed.
        String[][] cases = {{"SUCCESS", "Berhasil"}, {"PENDING", "Menunggu"}, {"INQ", "Menunggu"}, {"HOLDON", "Menunggu"}, {"FAILED", "Gagal"}, {"X", "Gagal"}};
        // Each case's status code is its failure message.
        for (String[] c : cases) assertEquals(c[0], c[1], NumberFormatter.statusBadge(c[0]).getString("status"));
        assertEquals(R.color.status_green, NumberFormatter.statusBadge("SUCCESS").getInt("back"));
        assertEquals(R.color.status_orange, NumberFormatter.statusBadge("INQ").getInt("back"));
        assertEquals(R.color.status_red, NumberFormatter.statusBadge("FAILED").getInt("back"));
        // Bills use their own mapping, in which PAID reads Lunas.
        assertEquals("Lunas", NumberFormatter.billStatusBadge("PAID").getString("status"));
    }

    /** Binds a record with the status to the detail layout; gives its icon's drawable and status text. */
    static Object[] detail(int mode, String status) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The context is wrapped in the app's theme so themed attributes resolve during inflation.
        View view = LayoutInflater.from(new android.view.ContextThemeWrapper(app, app.getApplicationInfo().theme)).inflate(R.layout.fragment_detail_purchase, null);
        // The same JSON feeds both record types: mode 0 parses it as DataPrabayar and any other
        // mode as DataPascabayar.
        String json = "{\"id\":7,\"status\":\"" + status + "\",\"destination\":\"0812\",\"no_pelanggan\":\"0812\",\"price\":1,\"cashback\":0,\"price_selling\":1}";
        new PrabayarDetailBinder(view, null, mode).invoke(new Gson().fromJson(json, mode == 0 ? DataPrabayar.class : DataPascabayar.class));
        ImageView icon = view.findViewById(R.id.ic_status);
        // Returns the icon's resource id and the status text together, so a single comparison
        // checks that they agree.
        return new Object[] {shadowOf(icon.getDrawable()).getCreatedFromResId(), ((TextView) view.findViewById(R.id.tv_status_trx)).getText().toString()};
    }

    @Test
    public void detailIconAndTextAgree() {
        // INQ and INQUIRY both show as pending in the detail.
        assertEquals(java.util.List.of(R.drawable.ic_pending, "Menunggu"), java.util.List.of(detail(0, "INQ")));
        assertEquals(java.util.List.of(R.drawable.ic_pending, "Menunggu"), java.util.List.of(detail(0, "INQUIRY")));
        assertEquals(java.util.List.of(R.drawable.ic_failed, "Gagal"), java.util.List.of(detail(0, "FAILED")));
        // For postpaid records, HOLDON is pending and REFUND is failed.
        assertEquals(java.util.List.of(R.drawable.ic_pending, "Menunggu"), java.util.List.of(detail(1, "HOLDON")));
        assertEquals(java.util.List.of(R.drawable.ic_failed, "Gagal"), java.util.List.of(detail(1, "REFUND")));
    }
}
