/*
 * Referral page: it shows the user's affiliate code, lets the user copy or share it, and lists
 * downline history through a DownlineAdapter. onCreate builds the adapter, subscribes it to the
 * view model's history for the fragment's whole life, and binds the client. onViewCreated reads
 * the client data once, wires the buttons, and adds view-bound observers for client and state. The
 * view model is scoped to the activity, so other fragments of the same activity share it.
 */
package app.downline

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import app.list.DownlineAdapter
import app.list.HistoryUpdater
import app.ui.callback.CallbackLambda
import app.ui.callback.CardVisibilityHandler
import app.ui.callback.ClickDispatcher
import app.ui.callback.FunctionObserver
import app.ui.callback.IntentClickListener
import app.auth.listeners.ActionClickListener
import app.util.PostedRunnable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.model.ApplicationClient
import kotlin.jvm.internal.Ref

class ReferralFragment() : BaseFragment() {
    val viewModel: DownlineViewModel by activityViewModels()
    /**
     * Despite its name, this field holds the history adapter, not a dialog.
     */
    var loadingDialog: DownlineAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are read and their values discarded.
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }

        // The local copy resolves the delegate once for the calls below.
        val viewModel = viewModel

        val adapter = DownlineAdapter(requireContext(), ModeLambda.DEFAULT, 1)
        loadingDialog = adapter

        // The fragment is the lifecycle owner, so this observer is removed when the fragment is destroyed.
        viewModel.history.observe(this, FunctionObserver(HistoryUpdater(adapter, 1), 17))

        // The view model is given the onboarding view model along with its own clientSource.
        viewModel.bindClient(onboardViewModel, viewModel.clientSource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_referral, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the referral code shared with the copy button listener
        val state = Ref.ObjectRef<String>()
        // It starts empty, so a copy made before any client data is loaded gets an empty string.
        state.element = ""
        // EXTRA_TEXT is only added when client data exists. Without it, the share intent carries
        // no text.
        val shareReferral = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }

        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        (onboardViewModel.clientData.value as ApplicationClient?)?.let { client ->
            view.findViewById<TextView?>(R.id.referral_field)?.text = client.userInfo?.affiliate_id
            // The text view receives the raw affiliate_id, which may be null. The shared state
            // falls back to an empty string.
            state.element = client.userInfo?.affiliate_id ?: ""
            shareReferral.putExtra(Intent.EXTRA_TEXT, "Download aplikasi ${getString(R.string.app_name)} lalu masukkan kode referral ${state.element}")
        }

        // PostedRunnable runs once on the main thread 100 ms after the view is created.
        Handler(Looper.getMainLooper()).postDelayed(PostedRunnable(view, 15, this), 100L)

        val shimmerContainer = view.findViewById<ShimmerFrameLayout?>(R.id.shimmer_container)
        val multilevelButton = view.findViewById<MaterialButton?>(R.id.multilevel_button)
        val historyContainer = view.findViewById<CardView?>(R.id.history_container)
        // Unlike the other lookups, loading_container is used without a null check, so the layout
        // must contain it. It starts hidden until the state observer changes it.
        val loadingContainer = view.findViewById<View>(R.id.loading_container)
        loadingContainer.visibility = View.GONE

        multilevelButton?.setOnClickListener(ClickDispatcher(29, this))

        // The view lifecycle owner is used here, so this observer is removed with the fragment's view.
        viewModel.client.observe(viewLifecycleOwner, FunctionObserver(CardVisibilityHandler(historyContainer, 2), 18))
        // This observer is also bound to the view lifecycle, so it is removed when the view
        // is destroyed.
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(CallbackLambda(loadingContainer, shimmerContainer, this, 13), 18))

        // The listener receives the Ref rather than a string, so it reads the code as it stands at
        // click time.
        view.findViewById<ImageButton?>(R.id.copyReferral)?.setOnClickListener(ActionClickListener(state, clipboardManager, this, 6))
        view.findViewById<ImageButton?>(R.id.sharingReferral)?.setOnClickListener(
            IntentClickListener(
                this@ReferralFragment, 20, shareReferral
            )
        )
    }
}
