/*
 * Routes LiveData updates to one of several screens or list adapters, chosen by the integer kind
 * given at construction, with the receiving object held as target. Kind 0 reacts to a Boolean for
 * the account screen. Kinds 1 and 2 turn an error value into a bottom sheet or into errors on
 * single inputs, then clear the source error. Kinds 3 to 5 load a new List into an adapter and
 * send it the matching change notifications, and any other kind hands the value to a
 * ValueCallback. Each branch casts target without checking, so kind and the target's class must
 * agree or a ClassCastException is thrown.
 */
package app.ui.callback;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import android.view.View;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sheet.LoadingSheet;

public final class FragmentObserver implements androidx.lifecycle.Observer {

    /**
     * Selects the branch in onChanged: 0 to 5 have their own handling, and every other value
     * forwards to a ValueCallback.
     */
    public final int kind;
    /**
     * Receiver of the update, whose class is fixed by kind: AccountFragment for 0, SignUpFragment
     * for 1, SignUpVerifyMethodFragment for 2, MultiTypeAdapter for 3 and 4, OperatorAdapter for
     * 5, and ValueCallback otherwise.
     */
    public final Object target;

    public FragmentObserver(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Runs on each emission, and the expected type of the emitted value also depends on kind: a
     * Boolean for 0, an error String or JsonObject (or null) for 1 and 2, and a List for 3 to 5.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException on a null emission, so kind 0 needs a
                // non-null Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AccountFragment accountFragment = (AccountFragment) obj2;
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("this$0", accountFragment);
                // True hides the logout button (8 is View.GONE) and posts an empty menu list to
                // the shared view model, while false rebuilds the account list instead.
                if (booleanValue) {
                    View view = accountFragment.logoutButton;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    app.ui.callback.HomeViewModel homeViewModel = (app.ui.callback.HomeViewModel) accountFragment.mainViewModelDelegate.getValue();
                    ArrayList emptyList = new ArrayList();
                    homeViewModel.menuItems.postValue(emptyList);
                } else {
                    accountFragment.updateAccountList();
                }
                break;
            case 1:
                SignUpFragment signUpFragment = (SignUpFragment) obj2;
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("this$0", signUpFragment);
                // Null is ignored, and null is also what gets written back to errorLiveData below,
                // so a null emission leaves the screen untouched.
                if (obj != null) {
                    // A plain string is a general failure, shown in a sheet titled "Gagal" with
                    // type "error"; nothing is shown if sessionManager is null.
                    if (obj instanceof String) {
                        app.dialog.SimpleSheet sheet = signUpFragment.sessionManager;
                        if (sheet != null) {
                            LoadingSheet.show(sheet, "Gagal", (String) obj, "error");
                        }
                    } else if (obj instanceof JsonObject) {
                        // The JsonObject maps field names to messages, and each entry is sent to
                        // the input of that name; keys with no matching input are skipped.
                        Iterator it = ((JsonObject) obj).entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            String str = (String) entry.getKey();
                            // Gson's getAsString accepts a primitive or a one-element array and
                            // throws for other shapes, so such an entry stops the loop. For
                            // example, a value `["required"]` ends up shown as `required`.
                            String rawError = ((JsonElement) entry.getValue()).getAsString();
                            app.intrinsics.KotlinIntrinsics.checkNotNullExpressionValue("getAsString(...)", rawError);
                            // strip the JSON array brackets and quotes around the message
                            String errorText = app.text.TextUtils2.replace(app.text.TextUtils2.replace(rawError, "[\"", ""), "\"]", "");
                            if (str != null) {
                                // A still-null input makes
                                // throwUninitializedPropertyAccessException throw, so the
                                // following throw is never reached and this branch must only run
                                // after the fragment's inputs are bound.
                                switch (str) {
                                    case "full_name":
                                        CpInputEditText cpInputEditText = signUpFragment.editTextName;
                                        if (cpInputEditText == null) {
                                            app.intrinsics.KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextName");
                                            throw null;
                                        }
                                        cpInputEditText.showError(errorText);
                                        break;
                                    case "phone_number":
                                        CpInputEditText cpInputEditText2 = signUpFragment.editTextPhoneNumber;
                                        if (cpInputEditText2 == null) {
                                            app.intrinsics.KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextPhoneNumber");
                                            throw null;
                                        }
                                        cpInputEditText2.showError(errorText);
                                        break;
                                    case "referrer_code":
                                        CpInputEditText cpInputEditText3 = signUpFragment.editTextReferral;
                                        if (cpInputEditText3 == null) {
                                            app.intrinsics.KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextReferral");
                                            throw null;
                                        }
                                        cpInputEditText3.showError(errorText);
                                        break;
                                    case "email":
                                        CpInputEditText cpInputEditText4 = signUpFragment.editTextEmail;
                                        if (cpInputEditText4 == null) {
                                            app.intrinsics.KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                                            throw null;
                                        }
                                        cpInputEditText4.showError(errorText);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // Clears the error after it is handled so the same message is not shown again;
                    // setValue must run on the main thread, where LiveData observers are called.
                    signUpFragment.getSignUpViewModel().errorLiveData.setValue(null);
                }
                break;
            case 2:
                SignUpVerifyMethodFragment signUpVerifyMethodFragment = (SignUpVerifyMethodFragment) obj2;
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("this$0", signUpVerifyMethodFragment);
                if (obj != null) {
                    if (obj instanceof String) {
                        app.dialog.SimpleSheet sheet2 = signUpVerifyMethodFragment.sessionManager;
                        if (sheet2 != null) {
                            LoadingSheet.show(sheet2, "Gagal", (String) obj, "error");
                        }
                    } else if (obj instanceof JsonObject) {
                        Iterator it2 = ((JsonObject) obj).entrySet().iterator();
                        while (it2.hasNext()) {
                            Map.Entry entry2 = (Map.Entry) it2.next();
                            String str2 = (String) entry2.getKey();
                            String rawError2 = ((JsonElement) entry2.getValue()).getAsString();
                            app.intrinsics.KotlinIntrinsics.checkNotNullExpressionValue("getAsString(...)", rawError2);
                            String errorText2 = app.text.TextUtils2.replace(app.text.TextUtils2.replace(rawError2, "[\"", ""), "\"]", "");
                            if (str2 != null) {
                                // Same routing as kind 1 but for the verification inputs; each
                                // hash test is paired with equals on the key, so only the exact
                                // keys answer, phone_number and email reach an input.
                                int hashCode = str2.hashCode();
                                if (hashCode != -1412808770) {
                                    if (hashCode != -612351174) {
                                        if (hashCode == 96619420 && str2.equals("email")) {
                                            CpInputEditText cpInputEditText5 = signUpVerifyMethodFragment.editTextEmail;
                                            if (cpInputEditText5 == null) {
                                                app.intrinsics.KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextEmail");
                                                throw null;
                                            }
                                            cpInputEditText5.showError(errorText2);
                                        }
                                    } else if (str2.equals("phone_number")) {
                                        CpInputEditText cpInputEditText6 = signUpVerifyMethodFragment.editTextPhoneNumber;
                                        if (cpInputEditText6 == null) {
                                            app.intrinsics.KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextPhoneNumber");
                                            throw null;
                                        }
                                        cpInputEditText6.showError(errorText2);
                                    }
                                } else if (str2.equals("answer")) {
                                    CpInputEditText cpInputEditText7 = signUpVerifyMethodFragment.editTextAnswer;
                                    if (cpInputEditText7 == null) {
                                        app.intrinsics.KotlinIntrinsics.throwUninitializedPropertyAccessException("editTextAnswer");
                                        throw null;
                                    }
                                    cpInputEditText7.showError(errorText2);
                                }
                            }
                        }
                    }
                    // Cleared as in kind 1, so a handled error is not replayed.
                    signUpVerifyMethodFragment.getVerifyViewModel().errorLiveData.setValue(null);
                }
                break;
            case 3:
                List list = (List) obj;
                app.list.MultiTypeAdapter multiTypeAdapter = (app.list.MultiTypeAdapter) obj2;
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("this$0", multiTypeAdapter);
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("data", list);
                // The adapter's data must be an ArrayList, since it is cleared and refilled in
                // place.
                ArrayList arrayList = (ArrayList) multiTypeAdapter.data;
                int size = arrayList.size();
                arrayList.clear();
                // Every old row is reported removed before any new row is added: 4 old and 3 new
                // items give a removal of rows 0 to 3, then 3 additions, and an empty new list
                // just leaves the adapter empty.
                multiTypeAdapter.notifyRangeRemoved(0, size);
                if (!list.isEmpty()) {
                    arrayList.addAll(list);
                    multiTypeAdapter.notifyItemsAdded(list.size());
                    break;
                }
                break;
            case 4:
                List list2 = (List) obj;
                app.list.MultiTypeAdapter multiTypeAdapter2 = (app.list.MultiTypeAdapter) obj2;
                // The list is handed to the adapter's AsyncListDiffer, and the adapter is also
                // told that list.size() items were added.
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("this$0", multiTypeAdapter2);
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("list", list2);
                ((androidx.recyclerview.widget.AsyncListDiffer) multiTypeAdapter2.source).submitList(list2);
                multiTypeAdapter2.notifyItemsAdded(list2.size());
                break;
            case 5:
                List list3 = (List) obj;
                app.list.OperatorAdapter listAdapter = (app.list.OperatorAdapter) obj2;
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("this$0", listAdapter);
                app.intrinsics.KotlinIntrinsics.checkNotNullParameter("data", list3);
                // The items list is refilled in place, then only the differing tail is reported: 5
                // old and 3 new rows give rows 0 to 2 changed and 2 removed from index 3, while 2
                // old and 6 new give rows 0 to 1 changed and 4 inserted at index 2.
                ArrayList arrayList2 = listAdapter.items;
                int oldSize2 = arrayList2.size();
                arrayList2.clear();
                arrayList2.addAll(list3);
                int size2 = list3.size();
                // The changed range starts at 0 and spans the rows present in both lists.
                listAdapter.notifyItemRangeChanged(0, Math.min(oldSize2, size2), null);
                if (oldSize2 > size2) {
                    listAdapter.notifyItemRangeRemoved(size2, oldSize2 - size2);
                } else if (size2 > oldSize2) {
                    listAdapter.notifyItemRangeInserted(oldSize2, size2 - oldSize2);
                }
                break;
            // Any other kind passes the value unchanged to the target's onValue.
            default:
                ((app.result.ValueCallback) obj2).onValue(obj);
                break;
        }
    }
}
