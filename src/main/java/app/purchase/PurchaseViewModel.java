/*
 * Holds the state of the purchase screens and turns operator selections into product requests.
 * onOperatorsLoaded and onSelectionChanged post new operator and voucher lists to MutableLiveData
 * that the fragments observe. Both call launchRequest when a single operator is chosen.
 * launchRequest starts a FetchPrabayarProducts coroutine with this view model, the shared
 * OnboardViewModel and an operator_id body. Several fields near the end are second names for the
 * same LiveData objects, so a post through either name reaches the same observers.
 */
package app.purchase;

import com.google.gson.JsonObject;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import app.collections.ListHelper;
import app.coroutines.CoroutineLauncher;
import app.di.OnboardViewModel;
import app.list.OperatorAdapter;
import androidx.activity.result.ActivityResultLauncher;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class PurchaseViewModel extends ViewModel {
    public String serialNumber;
    public Pascabayarinquiry pascabayarInquiry;
    public String customerId;
    public String prefix;
    public String productCode;
    public Number amount;
    public Integer maxLength;
    public String lastSelection;
    public Intent intent;
    public final MutableLiveData inputText = new MutableLiveData("");
    public final MutableLiveData selectedOperator = new MutableLiveData(null);
    public final MutableLiveData selectedProduct = new MutableLiveData(null);

    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData inquiryResult = new MutableLiveData();
    public final MutableLiveData paymentResult = new MutableLiveData();
    public final MutableLiveData operatorList = new MutableLiveData();
    public final MutableLiveData operatorListAll = new MutableLiveData();
    public final MutableLiveData voucherList = new MutableLiveData();
    public final MutableLiveData totalValue = new MutableLiveData();
    public final MutableLiveData validationState = new MutableLiveData();
    public final MutableLiveData submitState = new MutableLiveData();
    public final OperatorAdapter operatorAdapter = new OperatorAdapter(new ArrayList());
    public int visibility = 8;
    public final MutableLiveData loading = new MutableLiveData();

    public ActivityResultLauncher operatorListState;

    public ActivityResultLauncher voucherListState;

    public PurchaseViewModel() {
    }

    public final void launchRequest(OnboardViewModel sharedViewModel, JsonObject requestParams) {
        CoroutineLauncher.launch(Q_2.i(this), null, new FetchPrabayarProducts(this, sharedViewModel, requestParams, null), 3);
    }

    /**
     * voucherList is cleared before the operators are published, so products of an earlier
     * operator are dropped. The same list goes to operatorListAll, which the selection code below
     * never changes, and to operatorList, which it narrows. A one-element list requests that
     * operator's products at once.
     */
    public final void onOperatorsLoaded(OnboardViewModel sharedViewModel, List<Operator> list) {
        List emptyList = new ArrayList();
        this.voucherList.postValue(emptyList);
        this.operatorListAll.postValue(list);
        this.operatorList.postValue(list);
        if (!list.isEmpty() && list.size() == 1) {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("operator_id", ((Operator) list.get(0)).getId());
            launchRequest(sharedViewModel, requestParams);
        }
    }

    /**
     * inputLength is the typed length and quantity the longest prefix length. An empty
     * listOperator clears the vouchers and returns without touching operatorList. A null selected
     * restores the full listOperator.
     */
    public final void onSelectionChanged(ArrayList<Operator> selected, List<Operator> listOperator, OnboardViewModel sharedViewModel, int inputLength, int quantity) {
        boolean isEmpty = listOperator.isEmpty();
        MutableLiveData vouchers = this.voucherList;
        if (isEmpty) {
            vouchers.postValue(new ArrayList());
            return;
        }
        MutableLiveData operators = this.operatorList;
        if (selected == null) {
            operators.postValue(listOperator);
        } else {
            // A single selected operator other than the one shown loads its products
            if (selected.size() == 1 && (((List) operators.getValue()) == null || selected.size() != ((List) operators.getValue()).size() || !Objects.equals(((Operator) ListHelper.first(selected)).getProduct_name(), ((Operator) ListHelper.first((List) operators.getValue())) != null ? ((Operator) ListHelper.first((List) operators.getValue())).getProduct_name() : null))) {
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("operator_id", ((Operator) ListHelper.first(selected)).getId());
                launchRequest(sharedViewModel, requestParams);
            } else if (inputLength < quantity) {
                vouchers.postValue(new ArrayList());
            } else {
                // getValue returns the last value applied on the main thread, so a postValue made
                // just before may not be visible here yet.
                Collection collection = (Collection) vouchers.getValue();
                if (collection == null || collection.isEmpty()) {
                    vouchers.postValue(new ArrayList());
                } else if (selected.size() > 1) {
                    vouchers.postValue(new ArrayList());
                }
            }
            // selected is posted in every non-null case, after any request has been started.
            operators.postValue(selected);
        }
    }

    /**
     * Builds an Intent with the history navigation id under menu and the tab number under tab, and
     * stores that same object in both intent and resultIntent.
     */
    public final void buildTabIntent(int tab) {
        try {
            Intent intent = new Intent();
            intent.putExtra("menu", R.id.navHistory);
            intent.putExtra("tab", tab);
            this.intent = this.resultIntent = intent;
        } catch (Exception unused) {
        }
    }

    /*
     * The extras the purchase activity receives and the names the other screens read the lists
     * under: detail and status are the prepaid and postpaid transaction loaded for the detail
     * screen, products the prepaid product list, prabayarProducts the operators, productList and
     * pascabayarProducts the postpaid products.
     */
    public String categoryId;
    public String categoryName;
    public Integer id;
    public String customer;
    public String injectVoucher;
    public String token;
    public String userInfoString;
    public Integer currentPage;
    public int pinVisibility;
    public Intent resultIntent;
    public ActivityResultLauncher contactLauncher;
    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher pickContactLauncher;
    public ActivityResultLauncher contactPickerLauncher;
    /** The picked contact's number goes into the number field, which follows inputText. */
    public final MutableLiveData selectedPhoneNumber = inputText;
    /**
     * These are aliases, not copies: each name refers to the same MutableLiveData as the field it
     * is initialised from, and productList and pascabayarProducts both share validationState.
     * Instance initialisers run in declaration order, so these lines must stay below their
     * sources, or they would be null.
     */
    public final MutableLiveData detail = selectedOperator;
    public final MutableLiveData status = selectedProduct;
    public final MutableLiveData products = voucherList;
    public final MutableLiveData prabayarProducts = operatorListAll;
    public final MutableLiveData productList = validationState;
    public final MutableLiveData pascabayarProducts = validationState;

    /** The operators of a prefix arrived: see onOperatorsLoaded. */
    public final void setOperators(OnboardViewModel sharedViewModel, List<Operator> list) {
        onOperatorsLoaded(sharedViewModel, list);
    }

    /** The chosen operators changed: see onSelectionChanged. */
    public final void requestProducts(ArrayList<Operator> selected, List<Operator> listOperator, OnboardViewModel sharedViewModel, int inputLength, int quantity) {
        onSelectionChanged(selected, listOperator, sharedViewModel, inputLength, quantity);
    }

    /** The bill of the last postpaid inquiry, as the inquiry click reads it. */
    public final Pascabayarinquiry getInquiry() {
        return this.pascabayarInquiry;
    }

    /** The chosen postpaid product. */
    public final MutableLiveData getPascabayar() {
        return this.selectedProduct;
    }

    /** The inject-voucher mode of the screen, blank for a plain product purchase. */
    public final String getVoucherCode() {
        return this.injectVoucher;
    }
}
