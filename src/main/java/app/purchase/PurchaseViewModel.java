package app.purchase;

import android.content.Intent;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.W_2;

import app.collections.ListHelper;
import app.coroutines.CoroutineLauncher;
import app.di.OnboardViewModel;
import app.list.OperatorAdapter;
import app.result.ResultLauncher;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class PurchaseViewModel extends W_2 {
    public String serialNumber;
    public Pascabayarinquiry pascabayarInquiry;
    public String customerId;
    public String prefix;
    public String productCode;
    public Number amount;
    public Integer maxLength;
    public String lastSelection;
    public Intent intent;
    public final F_2 inputText = new F_2("");
    public final F_2 selectedOperator = new F_2(null);
    public final F_2 selectedProduct = new F_2(null);

    public final F_2 errorMessage = new F_2();
    public final F_2 inquiryResult = new F_2();
    public final F_2 paymentResult = new F_2();
    public final F_2 operatorList = new F_2();
    public final F_2 operatorListAll = new F_2();
    public final F_2 voucherList = new F_2();
    public final F_2 totalValue = new F_2();
    public final F_2 validationState = new F_2();
    public final F_2 submitState = new F_2();
    public final OperatorAdapter operatorAdapter = new OperatorAdapter(new ArrayList());
    /**
     * 8 is View.GONE, so the bound view starts hidden.
     */
    public int visibility = 8;
    public final F_2 loading = new F_2();

    public ResultLauncher operatorListState;

    public ResultLauncher voucherListState;

    public PurchaseViewModel() {
    }

    /**
     * Each call starts a new FetchPrabayarProducts coroutine, and earlier requests are not
     * cancelled here.
     */
    public final void launchRequest(OnboardViewModel sharedViewModel, O4.r_2 requestParams) {
        CoroutineLauncher.launch(Q_2.i(this), null, new FetchPrabayarProducts(this, sharedViewModel, requestParams, null), 3);
    }

    /**
     * Clears the voucher list and publishes the operators to both lists. When exactly one operator
     * is present, its products are fetched at once.
     */
    public final void onOperatorsLoaded(OnboardViewModel sharedViewModel, List<Operator> list) {
        List emptyList = new ArrayList();
        this.voucherList.l(emptyList);
        this.operatorListAll.l(list);
        this.operatorList.l(list);
        if (!list.isEmpty() && list.size() == 1) {
            O4.r_2 requestParams = new O4.r_2();
            requestParams.f("operator_id", ((Operator) list.get(0)).getId());
            launchRequest(sharedViewModel, requestParams);
        }
    }

    /**
     * An empty listOperator clears the vouchers and leaves the operator list untouched. A null
     * selection shows the full list.
     */
    public final void onSelectionChanged(ArrayList<Operator> selected, List<Operator> listOperator, OnboardViewModel sharedViewModel, int inputLength, int quantity) {
        boolean isEmpty = listOperator.isEmpty();
        F_2 vouchers = this.voucherList;
        if (isEmpty) {
            vouchers.l(new ArrayList());
            return;
        }
        F_2 operators = this.operatorList;
        if (selected == null) {
            operators.l(listOperator);
        } else {
            // A single selected operator other than the one shown loads its products
            if (selected.size() == 1 && (((List) operators.d()) == null || selected.size() != ((List) operators.d()).size() || !Objects.equals(((Operator) ListHelper.first(selected)).getProduct_name(), ((Operator) ListHelper.first((List) operators.d())) != null ? ((Operator) ListHelper.first((List) operators.d())).getProduct_name() : null))) {
                O4.r_2 requestParams = new O4.r_2();
                requestParams.f("operator_id", ((Operator) ListHelper.first(selected)).getId());
                launchRequest(sharedViewModel, requestParams);
            } else if (inputLength < quantity) {
                vouchers.l(new ArrayList());
            } else {
                // Vouchers survive only when some already exist and exactly one operator is
                // selected.
                Collection collection = (Collection) vouchers.d();
                if (collection == null || collection.isEmpty()) {
                    vouchers.l(new ArrayList());
                } else if (selected.size() > 1) {
                    vouchers.l(new ArrayList());
                }
            }
            // The selection is published in every non-null case, including after a request was
            // launched.
            operators.l(selected);
        }
    }

    /**
     * Any exception is swallowed, leaving the previous intent in place.
     */
    public final void buildTabIntent(int tab) {
        try {
            Intent intent = new Intent();
            intent.putExtra("menu", R.id.menu_topup);
            intent.putExtra("tab", tab);
            this.intent = intent;
        } catch (Exception unused) {
        }
    }
}
