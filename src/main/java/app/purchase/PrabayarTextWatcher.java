/*
 * Reacts to edits in the prepaid purchase fields of the fragment it is built with, doing one of
 * two jobs chosen by mode. In mode 0, each onTextChanged of the destination number turns a leading
 * resource string into "0". It then narrows the fragment's paramCache to the entries whose value
 * contains the typed digits and copies their keys into pendingVouchers. It pushes the matching
 * operators to the PurchaseViewModel, and once exactly one name remains it launches that
 * operator's product request. In any other mode, each change generates vouchers and refreshes an
 * "n/10" counter. All of this state is read and written directly in the fragment's fields.
 */
package app.purchase;

import com.google.gson.JsonObject;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import app.collections.ListHelper;
import app.di.OnboardViewModel;
import app.list.MultiTypeAdapter;
import app.text.StringUtils;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PrabayarTextWatcher implements TextWatcher {
    public final int mode; // 0 = destination number prefix, otherwise voucher count
    public final PurchasePrabayarFragment fragment;

    public PrabayarTextWatcher(PurchasePrabayarFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    private void handleBeforeChange(int start, int count, int after, CharSequence s) {}

    /**
     * count is the number of characters just inserted. A pure deletion (count 0) still rewrites
     * the prefix, still reloads when the field becomes empty, and still refreshes
     * fragment.vouchers, but it pushes no selection and launches no request.
     */
    private void handleChangeCount(int start, int before, int count, CharSequence s) {
        Log.e("TAG", "setPrefixOne: " + s);
        boolean isPrefixRemoved = false;
        String updatedText;

        // Only text that begins with the resource string is rewritten. Any other text is used as
        // it is, and a null sequence becomes "null" through String.valueOf.
        if (s != null && StringUtils.startsWith(s, fragment.getString(2132017409))) {
            // Replace the first occurrence of the prefix string with "0"
            String textCopy = s.toString();
            String zeroString = fragment.getString(2132017409);
            int indexOfAfterOne = StringUtils.indexOf(textCopy, zeroString, 0, false, 2);
            if (indexOfAfterOne >= 0) {
                int indexOfAfterTwo = indexOfAfterOne + zeroString.length();
                // The end index is the start plus the resource length, so this check can only trip
                // if that sum overflows an int.
                if (indexOfAfterTwo < indexOfAfterOne) {
                    throw new IndexOutOfBoundsException("End index (" + indexOfAfterTwo
                            + ") is less than start index (" + indexOfAfterOne + ").");
                }
                StringBuilder sb = new StringBuilder();
                sb.append(textCopy, 0, indexOfAfterOne);
                sb.append((CharSequence) "0");
                sb.append(textCopy, indexOfAfterTwo, textCopy.length());
                textCopy = sb.toString();
            }
            updatedText = textCopy;
            isPrefixRemoved = true;
        } else {
            updatedText = String.valueOf(s);
        }
        // The watcher is detached before setText and re-attached afterwards, because setText would
        // otherwise fire onTextChanged on this same watcher and re-enter this method. The cursor
        // is then moved to the end of the rewritten text.
        if (isPrefixRemoved) {
            TextInputEditText textHolder = fragment.destinationNumber;
            textHolder.removeTextChangedListener(this);
            TextInputEditText textHolder2 = fragment.destinationNumber;
            textHolder2.setText(updatedText);
            textHolder2.setSelection(updatedText.length());
            TextInputEditText textHolder3 = fragment.destinationNumber;
            textHolder3.addTextChangedListener(this);
        }

        // An empty field resets the fragment's list through reloadVouchers instead of filtering
        // it.
        if (updatedText.length() == 0) {
            PurchasePrabayarFragment.reloadVouchers(fragment);
        } else {
            int len = updatedText.length();
            int start2 = fragment.selectedIndex;
            int end = fragment.quantity;
            boolean inRange = false;
            // selectedIndex and quantity act as the shortest and longest prefix lengths. With 4
            // and 5, text of length 4 or 5 is matched whole and longer text goes to the branch
            // below. Shorter text changes nothing here.
            if (start2 <= len && len <= end) {
                inRange = true;
            }
            String prefix = null;
            if (inRange) {
                LinkedHashMap map = fragment.paramCache;
                LinkedHashMap filtered = new LinkedHashMap<>();
                // Values are tested with contains, so an entry matches when its value includes the
                // typed text anywhere; the kept keys become fragment.vouchers in their map order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (StringUtils.contains((CharSequence) entry.getValue(), updatedText)) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                fragment.vouchers = ListHelper.toList(filtered.keySet());
                // This needs at least one match and count > 0. pendingVouchers is refilled from
                // vouchers, and matching collects the operators in emptyVouchers whose product
                // name is among them.
                if (!fragment.vouchers.isEmpty() && count > 0) {
                    fragment.pendingVouchers.clear();
                    fragment.pendingVouchers.addAll(fragment.vouchers);
                    ArrayList matching = new ArrayList<>();
                    for (Object item : (Iterable) fragment.emptyVouchers) {
                        Operator operator = (Operator) item;
                        if (fragment.pendingVouchers.contains(operator.getProduct_name())) {
                            matching.add(item);
                        }
                    }
                    PurchaseViewModel vm = fragment.getViewModel();
                    List emptyList = (List) fragment.emptyVouchers;
                    OnboardViewModel sharedVM = fragment.getSharedViewModel();
                    String safePrefix = updatedText;
                    vm.onSelectionChanged(
                            matching,
                            emptyList,
                            sharedVM,
                            safePrefix.length(),
                            fragment.quantity
                    );
                    // With one name left, the typed text is stored as the view model prefix and
                    // that operator's products are requested. With more names, onSelectionChanged
                    // runs a second time with the same matching list.
                    if (fragment.pendingVouchers.size() == 1) {
                        fragment.getViewModel().prefix = safePrefix;
                        PurchaseViewModel vm2 = fragment.getViewModel();
                        OnboardViewModel sharedVM2 = fragment.getSharedViewModel();
                        vm2.launchRequest(sharedVM2, operatorRequestParams());
                    } else if (fragment.pendingVouchers.isEmpty()) {
                        PurchaseViewModel vm3 = fragment.getViewModel();
                        List emptyList2 = (List) fragment.emptyVouchers;
                        OnboardViewModel sharedVM3 = fragment.getSharedViewModel();
                        vm3.onSelectionChanged(null, emptyList2, sharedVM3, safePrefix.length(), fragment.quantity);
                    } else {
                        PurchaseViewModel vm4 = fragment.getViewModel();
                        List emptyList3 = (List) fragment.emptyVouchers;
                        OnboardViewModel sharedVM4 = fragment.getSharedViewModel();
                        vm4.onSelectionChanged(matching, emptyList3, sharedVM4, updatedText.length(), fragment.quantity);
                    }
                }
            } else if (updatedText.length() > fragment.quantity) {
                // Use the longer prefix when some operator matches it, otherwise the shorter one
                LinkedHashMap map2 = fragment.paramCache;
                if (!map2.isEmpty()) {
                    for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                        CharSequence prefixStr = (CharSequence) entry2.getValue();
                        // Example with quantity 5 and selectedIndex 4: typing 081234 first tries
                        // 08123 against every cache value. If no value contains it, or the cache
                        // is empty, prefix falls back to 0812.
                        String actualPrefix = updatedText.substring(0, fragment.quantity);
                        if (StringUtils.contains(prefixStr, actualPrefix)) {
                            prefix = updatedText.substring(0, fragment.quantity);
                            break;
                        }
                    }
                }
                if (prefix == null) {
                    prefix = updatedText.substring(0, fragment.selectedIndex);
                }

                // The cache is filtered with the chosen prefix rather than the whole text, so a
                // number longer than quantity is matched by its leading digits only.
                LinkedHashMap map3 = fragment.paramCache;
                LinkedHashMap filtered2 = new LinkedHashMap<>();
                for (Map.Entry entry3 : (Set<Map.Entry>) map3.entrySet()) {
                    if (StringUtils.contains((CharSequence) entry3.getValue(), prefix)) {
                        filtered2.put(entry3.getKey(), entry3.getValue());
                    }
                }
                fragment.vouchers = ListHelper.toList(filtered2.keySet());
                if (!fragment.vouchers.isEmpty() && count > 0) {
                    fragment.pendingVouchers.clear();
                    fragment.pendingVouchers.addAll(fragment.vouchers);
                    ArrayList matching2 = new ArrayList<>();
                    for (Object item : (Iterable) fragment.emptyVouchers) {
                        Operator operator = (Operator) item;
                        if (fragment.pendingVouchers.contains(operator.getProduct_name())) {
                            matching2.add(item);
                        }
                    }
                    PurchaseViewModel vm5 = fragment.getViewModel();
                    List emptyList4 = (List) fragment.emptyVouchers;
                    OnboardViewModel sharedVM5 = fragment.getSharedViewModel();
                    vm5.onSelectionChanged(matching2, emptyList4, sharedVM5, updatedText.length(), fragment.quantity);
                    // This reads as (!isLoading && count <= 1) || size != 1. The else branch
                    // therefore runs only when exactly one name is left and either isLoading is
                    // set or more than one character arrived at once, as with a paste.
                    if (!fragment.isLoading && count <= 1 || fragment.pendingVouchers.size() != 1) {
                        // Inside this branch, a single name launches a request only when the
                        // adapter has no data yet. That path stores the full text, not the
                        // shortened prefix, as the view model prefix, and it returns early.
                        if (fragment.pendingVouchers.size() == 1) {
                            MultiTypeAdapter multiTypeAdapter = fragment.adapter;
                            int dataSize = multiTypeAdapter != null ? ((ArrayList) multiTypeAdapter.data).size() : 0;
                            if (dataSize == 0) {
                                fragment.getViewModel().prefix = updatedText;
                                PurchaseViewModel vm6 = fragment.getViewModel();
                                OnboardViewModel sharedVM6 = fragment.getSharedViewModel();
                                vm6.launchRequest(sharedVM6, operatorRequestParams());
                                return;
                            }
                        }
                        // Otherwise the operator list is refreshed. When nothing is pending, null
                        // is passed so that the view model shows the whole emptyVouchers list.
                        if (fragment.pendingVouchers.isEmpty()) {
                            PurchaseViewModel vm8 = fragment.getViewModel();
                            List emptyList5 = (List) fragment.emptyVouchers;
                            OnboardViewModel sharedVM8 = fragment.getSharedViewModel();
                            vm8.onSelectionChanged(null, emptyList5, sharedVM8, updatedText.length(), fragment.quantity);
                        } else {
                            PurchaseViewModel vm9 = fragment.getViewModel();
                            List emptyList6 = (List) fragment.emptyVouchers;
                            OnboardViewModel sharedVM9 = fragment.getSharedViewModel();
                            vm9.onSelectionChanged(matching2, emptyList6, sharedVM9, updatedText.length(), fragment.quantity);
                        }
                    } else {
                        // Here the shortened prefix is stored and the request is launched.
                        // isLoading is cleared so that the next single-character edit takes the
                        // branch above. If the field still begins with the resource string, the
                        // cursor is placed one past the text's length.
                        fragment.getViewModel().prefix = prefix;
                        PurchaseViewModel vm7 = fragment.getViewModel();
                        OnboardViewModel sharedVM7 = fragment.getSharedViewModel();
                        vm7.launchRequest(sharedVM7, operatorRequestParams());
                        fragment.isLoading = false;
                        TextInputEditText textHolder4 = fragment.destinationNumber;
                        Editable editable = textHolder4.getText();
                        if (editable != null && StringUtils.startsWith(editable, fragment.getString(2132017409))) {
                            TextInputEditText textHolder5 = fragment.destinationNumber;
                            textHolder5.setSelection(updatedText.length() + 1);
                        }
                    }
                } else if (fragment.vouchers.isEmpty() && count > 0) {
                    PurchasePrabayarFragment.reloadVouchers(fragment);
                }
            }
        }
    }

    // Request parameters for the operator whose product name is the first pending voucher
    private JsonObject operatorRequestParams() {
        JsonObject requestParams = new JsonObject();
        ArrayList sameProduct = new ArrayList<>();
        // Every call site runs this only while pendingVouchers holds exactly one name, so the
        // first element read here is that name.
        for (Object item : (Iterable) fragment.emptyVouchers) {
            if (Objects.equals(((Operator) item).getProduct_name(), ListHelper.first(fragment.pendingVouchers))) {
                sameProduct.add(item);
            }
        }
        requestParams.addProperty("operator_id", ((Operator) ListHelper.first(sameProduct)).getId());
        return requestParams;
    }

    /**
     * Runs after each change in the voucher-count mode. A non-empty field generates vouchers from
     * the two destination fields when the first field already has text. Otherwise it shows a toast
     * asking for the first voucher code. Either way, the counter label is then updated.
     */
    private void handleEditable(Editable s) {
        int length = String.valueOf(s).length();
        Integer countOfVoucher;
        if (length > 0) {
            TextInputEditText textHolder = fragment.destinationNumber;
            CharSequence seq = textHolder.getText();
            if (seq != null && seq.length() > 0) {
                PurchasePrabayarFragment.generateVouchers(fragment,
                        fragment.destinationNumber,
                        fragment.destinationNumberSecond);
            } else {
                Toast.makeText(fragment.R(),
                        "Silakan masukkan kode voucher awal terlebih dahulu",
                        Toast.LENGTH_SHORT).show();
            }
            // While there is text, the label never shows 0: a null or empty voucherList counts as
            // 1. So three vouchers give 3/10, and none give 1/10.
            if (fragment.voucherList == null || fragment.voucherList.size() == 0) {
                countOfVoucher = 1;
            } else {
                Collection<?> coll = fragment.voucherList;
                if (coll == null || coll.isEmpty()) {
                    countOfVoucher = 1;
                } else {
                    ArrayList vl = fragment.voucherList;
                    countOfVoucher = vl != null ? vl.size() : null;
                }
            }
            TextView textView = fragment.textviewTotalVoucherValue;
            textView.setText(countOfVoucher + "/10");
        } else {
            // An empty field shows the real size, and a null voucherList shows as 0/10.
            TextView textView2 = fragment.textviewTotalVoucherValue;
            ArrayList arr = fragment.voucherList;
            int value = arr != null ? arr.size() : 0;
            textView2.setText(value + "/10");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Mode 0 does nothing here because its work happens in onTextChanged, where the count of
        // inserted characters is available.
        switch (mode) {
            case 0: break;
            default:
                handleEditable(s);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0: break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                handleChangeCount(start, before, count, s);
                break;
            default:
                break;
        }
    }
}
