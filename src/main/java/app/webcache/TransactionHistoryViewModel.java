/*
 * Holds the LiveData for the web home screen and turns transaction markers in page HTML into
 * history requests. processTransactionIds extracts id attribute values, keeps those containing
 * MOBILE_TOTAL_TRANSACTION and calls loadTransactions for the four known ids. Each request gets
 * its own TransactionHistoryCallback, which later sets a (type, count) Pair on historyLive.
 * WebCacheLoader reads context from here and posts the cached page to messageLive.
 */
package app.webcache;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.credentials.provider.TransactionRepository;
import callback.PurchaseListener;
import kotlin.text.Regex;
import runtime.KotlinIntrinsics;
import kotlin.sequences.SequencesKt;
import sequence.SequenceUtils;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransactionHistoryViewModel extends ViewModel {
    public final Context context;
    public final TransactionRepository repository;
    public final MutableLiveData promptLive;
    public final MutableLiveData messageLive;
    public final MutableLiveData historyLive;
    /** The user data the account request returns (MenuActionHandler kind 2 posts it). */
    public final MutableLiveData userData;
    public TransactionHistoryViewModel(Context context, TransactionRepository repository) {
        KotlinIntrinsics.checkParameterIsNotNull("context", context);
        KotlinIntrinsics.checkParameterIsNotNull("repository", repository);
        this.context = context;
        this.repository = repository;
        // promptLive and userData are the same object, so a value set through either is seen by
        // observers of both.
        this.promptLive = new MutableLiveData();
        // The account's answer is what promptLive carries to the template home.
        this.userData = this.promptLive;
        this.messageLive = new MutableLiveData();
        this.historyLive = new MutableLiveData();
    }

    public final void processTransactionIds(String html) {
        // The regex matches id="..." attributes, and QuoteStripper reduces each match to its
        // value. For example, <div id="MOBILE_TOTAL_TRANSACTION_PRABAYAR"> yields
        // MOBILE_TOTAL_TRANSACTION_PRABAYAR.
        Iterable ids = SequenceUtils.toList(SequencesKt.map(new Regex("(id)=\"([^\"]+)\"").findAll(html, 0), QuoteStripper.STRIP_QUOTES));
        List list = new ArrayList();
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String str = (String) next;
            if (StringUtils.contains(str, "MOBILE_TOTAL_TRANSACTION")) {
                list.add(next);
            }
        }
        for (String str : (List<String>) list) {
            if (str.length() > 0) {
                // Filtered values that match none of the cases, such as
                // MOBILE_TOTAL_TRANSACTION_OTHER, are ignored, and a repeated id starts a repeated
                // request.
                switch (str) {
                    case "MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK": {
                        loadTransactions("send_money");
                        break;
                    }
                    case "MOBILE_TOTAL_TRANSACTION_PRABAYAR": {
                        loadTransactions("prabayar");
                        break;
                    }
                    case "MOBILE_TOTAL_TRANSACTION_PASCABAYAR": {
                        loadTransactions("pascabayar");
                        break;
                    }
                    case "MOBILE_TOTAL_TRANSACTION": {
                        // The plain marker requests with a null type, which the callback reports
                        // as "".
                        loadTransactions((String) null);
                        break;
                    }
                }
            }
        }
    }

    public final void loadTransactions(String str) {
        TransactionHistoryCallback callback = new TransactionHistoryCallback(str, this);
        TransactionRepository repo = this.repository;
        repo.getClass();
        // The result comes back through the callback, not as a return value of this method.
        repo.service.getHistoryTransaction(str).enqueue(new PurchaseListener(28, callback));
    }
}
