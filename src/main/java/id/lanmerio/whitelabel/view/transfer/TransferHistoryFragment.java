/*
 * Lists past transfers of one kind, chosen by the required typeTransfer argument, which is either
 * "app" or "sendmoney". A creates a DownlineAdapter with the matching click handler, binds the
 * matching list on TransferViewModel to it, and requests the first load. M attaches that adapter
 * to the RecyclerView and wires the loading, card visibility, search and button handlers. Any
 * other type value leaves historyAdapter null and loads nothing.
 */
package id.lanmerio.whitelabel.view.transfer;

import kotlin.Lazy;

import app.auth.listeners.InputTextWatcher;

import app.transfer.ActivityViewModelProvider;
import transfer.HistoryClickListener;
import app.transfer.TransferActionTimer;
import app.transfer.TransferItemClickHandler;
import app.transfer.TransferViewModel;
import transfer.TransferHistoryFragmentArgs;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import base.BaseFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.ArrayList;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.credentials.provider.AppConfig;

import app.ui.callback.CardVisibilityHandler;
import app.ui.callback.CallbackLambda;
import app.ui.callback.FunctionObserver;

import app.list.DownlineAdapter;
import app.list.HistoryUpdater;

public final class TransferHistoryFragment extends BaseFragment {
    public String transferType;
    public DownlineAdapter historyAdapter;
    /**
     * The suppliers tagged 0, 1 and 2 fill createViewModelLazy's store, extras and factory slots
     * in that order.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransferViewModel.class), new ActivityViewModelProvider(this, 0), new ActivityViewModelProvider(this, 1), new ActivityViewModelProvider(this, 2));
    public final TransferActionTimer itemListener = new TransferActionTimer(this, 0);

    /**
     * The matching list is replaced with a new empty ArrayList before the load, so earlier items
     * do not sit beside the new ones. For example, with type "app", appList is emptied and then
     * loadAppList is called with the main view model.
     */
    public final void loadHistory() {
        if (KotlinIntrinsics.areEqual(this.transferType, "app")) {
            this.getViewModel().setAppList(new ArrayList<>());
            this.getViewModel().loadAppList(this.getMainViewModel(), null);
        } else if (KotlinIntrinsics.areEqual(this.transferType, "sendmoney")) {
            this.getViewModel().setSendMoneyList(new ArrayList<>());
            this.getViewModel().loadSendMoneyList(this.getMainViewModel(), null);
        }
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        Bundle arguments = S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
            // A missing "typeTransfer" key is an error, but a key that is present with a null
            // value is accepted and leaves transferType null.
            arguments.setClassLoader(TransferHistoryFragmentArgs.class.getClassLoader());
            if (!arguments.containsKey("typeTransfer")) {
                throw new IllegalArgumentException("Required argument \"typeTransfer\" is missing and does not have an android:defaultValue");
            }
            this.transferType = arguments.getString("typeTransfer");
        }
        // Any leftover search query on the view model is reset to empty before the list is loaded.
        if (getViewModel().searchQuery.length() > 0) {
            getViewModel().searchQuery = "";
        }
        // The two branches differ only in the click handler tag, the list that is bound, and the
        // HistoryUpdater tag: 5 for app, 4 for sendmoney. Both pass this fragment, not q(), as the
        // first argument.
        if (KotlinIntrinsics.areEqual(this.transferType, "app")) {
            this.historyAdapter = new DownlineAdapter(R(), new TransferItemClickHandler(this, 0), 1);
            this.getViewModel().appTransferList.e(this, new FunctionObserver(new HistoryUpdater(this.historyAdapter, 5), 17));
        } else if (KotlinIntrinsics.areEqual(this.transferType, "sendmoney")) {
            this.historyAdapter = new DownlineAdapter(R(), new TransferItemClickHandler(this, 1), 1);
            this.getViewModel().sendMoneyTransferList.e(this, new FunctionObserver(new HistoryUpdater(this.historyAdapter, 4), 17));
        }
        // The first load is requested only after the adapter and its binding exist.
        loadHistory();
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.requireParameter("inflater", inflater);
        return inflater.inflate(R.layout.fragment_transfer_history, container, false);
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.requireParameter("view", view);
        // historyAdapter comes from A; it is null when the type matched neither value, and then
        // the list stays empty.
        RecyclerView listRecyclerView = (RecyclerView) view.findViewById(R.id.listRecycleView);
        if (listRecyclerView != null) {
            listRecyclerView.setAdapter(this.historyAdapter);
        }
        ShimmerFrameLayout appListShimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.appListShimmerLayout);
        MaterialButton addAdapter = (MaterialButton) view.findViewById(R.id.btnAdd);
        CardView containerCard = (CardView) view.findViewById(R.id.containerCard);
        // The empty-state view starts hidden with View.GONE. The loadingState handler receives it
        // together with the shimmer layout and this fragment.
        View emptyStateContainer = view.findViewById(R.id.emptyStateContainer);
        emptyStateContainer.setVisibility(8);
        // The add button uses HistoryClickListener tag 0, and the toolbar close button at the end
        // of M uses tag 1.
        if (addAdapter != null) {
            addAdapter.setOnClickListener(new HistoryClickListener(this, 0));
        }
        this.getViewModel().cardVisibility.e(this.q(), new FunctionObserver(new CardVisibilityHandler(containerCard, 1), 9));
        this.getViewModel().loadingState.e(this.q(), new FunctionObserver(new CallbackLambda(emptyStateContainer, appListShimmerLayout, this, 7), 9));
        TextInputLayout searchLayout = (TextInputLayout) view.findViewById(R.id.inputLayout);
        TextInputEditText etSearch = (TextInputEditText) view.findViewById(R.id.etFind);
        if (etSearch != null) {
            Context contextRequireContext = view.getContext();
            KotlinIntrinsics.requireExpression("getContext(...)", contextRequireContext);
            etSearch.setTypeface(AppConfig.getTypeface(contextRequireContext));
        }
        // Search edits go to an InputTextWatcher tagged 1 and bound to this fragment.
        if (etSearch != null) {
            etSearch.addTextChangedListener(new InputTextWatcher(1, this));
        }
        ((ImageButton) ((CpToolbar) view.findViewById(R.id.topAppBar)).findViewById(R.id.btnCloseSheet)).setOnClickListener(new HistoryClickListener(this, 1));
    }

    /**
     * Returns the single lazily created TransferViewModel used by loadHistory, A and M.
     */
    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModel.getValue();
    }
}
