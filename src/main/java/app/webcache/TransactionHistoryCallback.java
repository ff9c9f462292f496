/*
 * Completion callback for a history request. With a response, it reads the integer under "data"
 * and sets a (type, count) Pair on the view model's historyLive. Without one, it logs the error
 * message.
 */
package app.webcache;

import android.util.Log;

import functions.Function2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TransactionHistoryCallback extends Lambda implements Function2 {
    public final String type;
    public final TransactionHistoryViewModel viewModel;
    public TransactionHistoryCallback(String str, TransactionHistoryViewModel vm) { super(2); this.type = str; this.viewModel = vm; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JsonObject response = (JsonObject) obj;
        Throwable error = (Throwable) obj2;
        if (response != null) {
            JsonElement data = response.get("data");
            // A missing "data" key counts as 0, while a JSON null or a non-numeric value makes
            // getAsInt throw.
            int count = data != null ? data.getAsInt() : 0;
            TransactionHistoryViewModel vm = this.viewModel;
            // A null type is switched as "", since switching on a null String throws. Every case
            // posts the same shape: type prabayar with data 5 gives (prabayar, 5), and a null type
            // with data 3 gives ("", 3).
            switch (this.type != null ? this.type : "") {
                case "prabayar": {
                    // setValue only works on the main thread, so this callback must be invoked
                    // there.
                    vm.historyLive.setValue(new Pair("prabayar", count));
                    break;
                }
                case "pascabayar": {
                    vm.historyLive.setValue(new Pair("pascabayar", count));
                    break;
                }
                case "send_money": {
                    vm.historyLive.setValue(new Pair("send_money", count));
                    break;
                }
                default: {
                    String str = this.type;
                    vm.historyLive.setValue(new Pair(str != null ? str : "", count));
                    break;
                }
            }
        } else {
            Log.e("TAG", "getHistoryTransaction: " + (error != null ? error.getMessage() : null));
        }
        return Unit.INSTANCE;
    }
}
