/*
 * A CountDownTimer used as a short delay before acting on a fragment or sheet; when it finishes,
 * kind picks the action. Kind 0 reloads the transfer history. Kinds 1 and 2 filter the Pascabayar
 * or Operator items of an InfoSheet by the text in its search field, and kind 3 does the same for
 * the BankTransfer items of a SelectionSheet2, falling back to matching initials. A filter pushes
 * its result into the sheet's MultiTypeAdapter; when the field is empty, the full list is restored
 * and the search layout is shown instead.
 */
package app.transfer;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.coroutines.CoroutineLauncher;
import app.coroutines.PascabayarProductRequest;
import app.credentials.provider.AppConfig;
import app.dialog.InfoSheet;
import app.dialog.SelectionSheet2;
import app.list.MultiTypeAdapter;


import app.collections.ArraysUtilities;

import app.runtime.KotlinIntrinsics;

import app.text.StringUtils;
import app.text.TextUtils2;

import android.app.Dialog;

import base.BaseFragment;
import sheet.LoadingSheet;

import android.widget.TextView;


import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class TransferActionTimer extends CountDownTimer {
    /**
     * Selects the action in onFinish, and it must match the runtime type of target: each case
     * casts target to one class, and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Declared as Fragment but cast by kind: TransferHistoryFragment for 0, InfoSheet for 1 and 2,
     * and SelectionSheet2 for 3.
     */
    public final Fragment target;

    public TransferActionTimer(LoadingSheet loadingSheet, int kind) {
        // The duration is 500 ms and the interval is 1000 ms. Because the interval is longer than
        // the whole run, the timer acts as a single 500 ms delay before onFinish.
        super(500L, 1000L);
        this.kind = kind;
        this.target = loadingSheet;
    }

    private final void handleTickOne(long millis) {
    }

    private final void handleTickTwo(long millis) {
    }

    private final void handleTickThree(long millis) {
    }

    private final void handleTickFour(long millis) {
    }

    private final void handleTickFive(long millis) {
    }

    /**
     * Runs once the delay ends. Any Throwable, including a ClassCastException from a target of the
     * wrong type, is rethrown unchanged through rethrow.
     */
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CharSequence text2;
        CharSequence text3;
        CharSequence text4;
        try {
            int i4 = this.kind;
            Fragment target = this.target;
            switch (i4) {
                // Kind 0 only triggers loadHistory on the history fragment after the delay.
                case 0:
                    ((TransferHistoryFragment) target).loadHistory();
                    return;
                case 1:
                    InfoSheet infoSheet = (InfoSheet) target;
                    Dialog progressDialog2 = infoSheet.dialog;
                    // Both views are looked up by id in the sheet's dialog, and either may be
                    // null; a null edit text is treated as an empty query.
                    TextInputLayout textInputLayout = (TextInputLayout) progressDialog2.findViewById(R.id.textlyt_pln_input_search);
                    TextView textHolder3 = (TextInputEditText) progressDialog2.findViewById(R.id.edt_pln_input_search);
                    if (textHolder3 != null) {
                        text4 = textHolder3.getText();
                    } else {
                        text4 = null;
                    }
                    // imageInfo holds the full, unfiltered list and is read as an ArrayList of
                    // Pascabayar; cardViewInfo, read below, is the adapter that shows it.
                    ArrayList<Pascabayar> arrayList = (ArrayList) infoSheet.imageInfo;
                    // Both length checks require a present, non-empty field; an empty or missing
                    // field skips filtering and takes the restore path below.
                    if (text4 != null && text4.length() != 0 && String.valueOf(textHolder3 != null ? textHolder3.getText() : null).length() > 0) {
                        String valueOf = String.valueOf(textHolder3 != null ? textHolder3.getText() : null);
                        ArrayList arrayList2 = new ArrayList();
                        // i5 counts positions. If it has wrapped negative, throwIndexOverflow
                        // runs, and the throw null that follows keeps the branch from falling
                        // through.
                        int i5 = 0;
                        for (Object obj : arrayList) {
                            int i9 = i5 + 1;
                            if (i5 < 0) {
                                ArraysUtilities.throwIndexOverflow();
                                throw null;
                            } else {
                                Pascabayar pascabayar = (Pascabayar) obj;
                                String product_name = pascabayar.getProduct_name();
                                Locale locale = Locale.ROOT;
                                // Both the name and the query are lowered with Locale.ROOT, so
                                // matching ignores case regardless of device locale. For example,
                                // product "PLN Pascabayar" becomes "pln pascabayar" and query
                                // "Pln" becomes "pln".
                                String lowerCase = product_name.toLowerCase(locale);
                                KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase);
                                String lowerCase2 = valueOf.toLowerCase(locale);
                                KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase2);
                                // Items that StringUtils.contains accepts are appended in their
                                // original order, so the filtered list keeps the source order.
                                if (StringUtils.contains(lowerCase, lowerCase2)) {
                                    arrayList2.add(pascabayar);
                                }
                                i5 = i9;
                            }
                        }
                        // If no adapter is attached, the filtered list is dropped and nothing else
                        // changes.
                        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) infoSheet.cardViewInfo;
                        if (multiTypeAdapter != null) {
                            multiTypeAdapter.replaceItems(arrayList2);
                            return;
                        }
                        return;
                    }
                    // setVisibility(0) is View.VISIBLE. On an empty query, the search layout is
                    // made visible and the adapter gets back the full, unfiltered list.
                    if (textInputLayout != null) {
                        textInputLayout.setVisibility(0);
                    }
                    MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) infoSheet.cardViewInfo;
                    if (multiTypeAdapter2 != null) {
                        multiTypeAdapter2.replaceItems(arrayList);
                        return;
                    }
                    return;
                case 2:
                    // Kind 2 repeats kind 1 step for step, but over the Operator items held in
                    // this InfoSheet's imageInfo.
                    InfoSheet infoSheet2 = (InfoSheet) target;
                    Dialog progressDialog22 = infoSheet2.dialog;
                    TextInputLayout textInputLayout2 = (TextInputLayout) progressDialog22.findViewById(R.id.textlyt_pln_input_search);
                    TextView textHolder4 = (TextInputEditText) progressDialog22.findViewById(R.id.edt_pln_input_search);
                    if (textHolder4 != null) {
                        text3 = textHolder4.getText();
                    } else {
                        text3 = null;
                    }
                    ArrayList<Operator> arrayList3 = (ArrayList) infoSheet2.imageInfo;
                    if (text3 != null && text3.length() != 0 && String.valueOf(textHolder4 != null ? textHolder4.getText() : null).length() > 0) {
                        String valueOf2 = String.valueOf(textHolder4 != null ? textHolder4.getText() : null);
                        ArrayList arrayList4 = new ArrayList();
                        int i10 = 0;
                        for (Object obj2 : arrayList3) {
                            int i11 = i10 + 1;
                            if (i10 < 0) {
                                ArraysUtilities.throwIndexOverflow();
                                throw null;
                            } else {
                                Operator operator = (Operator) obj2;
                                String product_name2 = operator.getProduct_name();
                                Locale locale2 = Locale.ROOT;
                                String lowerCase3 = product_name2.toLowerCase(locale2);
                                KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase3);
                                String lowerCase4 = valueOf2.toLowerCase(locale2);
                                KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase4);
                                if (StringUtils.contains(lowerCase3, lowerCase4)) {
                                    arrayList4.add(operator);
                                }
                                i10 = i11;
                            }
                        }
                        MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) infoSheet2.cardViewInfo;
                        if (multiTypeAdapter3 != null) {
                            multiTypeAdapter3.replaceItems(arrayList4);
                            return;
                        }
                        return;
                    }
                    if (textInputLayout2 != null) {
                        textInputLayout2.setVisibility(0);
                    }
                    MultiTypeAdapter multiTypeAdapter4 = (MultiTypeAdapter) infoSheet2.cardViewInfo;
                    if (multiTypeAdapter4 != null) {
                        multiTypeAdapter4.replaceItems(arrayList3);
                        return;
                    }
                    return;
                case 3:
                    // Kind 3 reads both the items and the adapter from a SelectionSheet2; items
                    // must be an Iterable of BankTransfer.
                    SelectionSheet2 selectionSheet2 = (SelectionSheet2) target;
                    Dialog progressDialog23 = selectionSheet2.dialog;
                    TextInputLayout textInputLayout3 = (TextInputLayout) progressDialog23.findViewById(R.id.textlyt_pln_input_search);
                    TextView textHolder5 = (TextInputEditText) progressDialog23.findViewById(R.id.edt_pln_input_search);
                    if (textHolder5 != null) {
                        text2 = textHolder5.getText();
                    } else {
                        text2 = null;
                    }
                    Object obj3 = selectionSheet2.items;
                    if (text2 != null && text2.length() != 0 && String.valueOf(textHolder5 != null ? textHolder5.getText() : null).length() > 0) {
                        String valueOf3 = String.valueOf(textHolder5 != null ? textHolder5.getText() : null);
                        Iterable iterable = (Iterable) obj3;
                        ArrayList arrayList5 = new ArrayList();
                        Iterator it2 = iterable.iterator();
                        int i12 = 0;
                        while (it2.hasNext()) {
                            int i13 = i12 + 1;
                            if (i12 < 0) {
                                ArraysUtilities.throwIndexOverflow();
                                throw null;
                            } else {
                                BankTransfer bankTransfer = (BankTransfer) it2.next();
                                String product_name3 = bankTransfer.getProduct_name();
                                Locale locale3 = Locale.ROOT;
                                String lowerCase5 = product_name3.toLowerCase(locale3);
                                KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase5);
                                String lowerCase6 = valueOf3.toLowerCase(locale3);
                                KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase6);
                                if (StringUtils.contains(lowerCase5, lowerCase6)) {
                                    arrayList5.add(bankTransfer);
                                }
                                i12 = i13;
                            }
                        }
                        // No name matched: match against the initials (upper-case letters) of the product name
                        if (arrayList5.isEmpty()) {
                            // The fallback walks the same items a second time, so a query that
                            // matched no product name can still select a bank by its abbreviation.
                            Iterable iterable2 = (Iterable) obj3;
                            ArrayList arrayList6 = new ArrayList();
                            int i14 = 0;
                            for (Object obj4 : iterable2) {
                                int i15 = i14 + 1;
                                if (i14 < 0) {
                                    ArraysUtilities.throwIndexOverflow();
                                    throw null;
                                } else {
                                    BankTransfer bankTransfer2 = (BankTransfer) obj4;
                                    String product_name4 = bankTransfer2.getProduct_name();
                                    KotlinIntrinsics.checkParameterNotNull("text", product_name4);
                                    StringBuilder sb = new StringBuilder();
                                    // Only upper-case characters are kept, so "Bank Central Asia"
                                    // yields "BCA", while lower-case letters, digits and spaces
                                    // are dropped.
                                    for (int i16 = 0; i16 < product_name4.length(); i16++) {
                                        char charAt = product_name4.charAt(i16);
                                        if (Character.isUpperCase(charAt)) {
                                            sb.append(charAt);
                                        }
                                    }
                                    String sb2 = sb.toString();
                                    KotlinIntrinsics.checkExpressionNotNull("toString(...)", sb2);
                                    // The initials are lowered with Locale.ROOT, so "BCA" becomes
                                    // "bca" and is compared against the lowered query, for example
                                    // "bca".
                                    String lowerCase7 = TextUtils2.replace(sb2, " ", "").toLowerCase(Locale.ROOT);
                                    KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase7);
                                    String lowerCase8 = valueOf3.toLowerCase(Locale.ROOT);
                                    KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase8);
                                    if (StringUtils.contains(lowerCase7, lowerCase8)) {
                                        arrayList6.add(bankTransfer2);
                                    }
                                    i14 = i15;
                                }
                            }
                            // The initials result replaces the empty name result even when it is
                            // empty too; in that case the adapter is shown an empty list.
                            arrayList5 = arrayList6;
                        }
                        MultiTypeAdapter multiTypeAdapter5 = selectionSheet2.adapter;
                        if (multiTypeAdapter5 != null) {
                            multiTypeAdapter5.replaceItems(arrayList5);
                            return;
                        }
                        return;
                    }
                    if (textInputLayout3 != null) {
                        textInputLayout3.setVisibility(0);
                    }
                    MultiTypeAdapter multiTypeAdapter6 = selectionSheet2.adapter;
                    if (multiTypeAdapter6 != null) {
                        // On an empty query the whole items Iterable is handed back to the
                        // adapter, after the search layout has been made visible.
                        multiTypeAdapter6.replaceItems((Iterable<? extends Object>) obj3);
                        return;
                    }
                    return;
                // Only kinds 0–3 are ever constructed; any other kind is logged and ignored.
                default:
                    android.util.Log.e("TransferActionTimer", "no action for kind " + this.kind);
                    return;
            }
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked or not, leave onFinish unwrapped even though
            // onFinish declares no exceptions.
            throw rethrow(th);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
        }
    }

    public TransferActionTimer(BaseFragment baseFragment, int kind) {
        // This constructor keeps the 500 ms duration but uses a 2000 ms interval; as with the
        // other constructor, onFinish still runs after about 500 ms.
        super(500L, 2000L);
        this.kind = kind;
        this.target = baseFragment;
    }

    /**
     * Throws th itself. The unchecked cast to T lets Java accept a checked exception without a
     * throws clause at the call site. The RuntimeException return type is never produced; it only
     * lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
