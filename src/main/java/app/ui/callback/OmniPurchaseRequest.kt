/*
 * Runs one of twenty click actions, picked by the integer passed to the constructor, with the
 * listener's two untyped arguments cast to the types that action needs. The actions are unrelated
 * to each other: they open the downline screen, reload history tabs, start postpaid inquiries,
 * fill numbers, set up transfer and printer-pairing dialogs, confirm prepaid purchases, print a
 * WebView, validate account forms, build a multipart identity-verification upload and share a
 * referral intent. State is never kept here; each branch reads and writes fields of the fragment,
 * sheet or dialog it receives. Background work is handed to CoroutineLauncher.launch as block
 * objects.
 */
package app.ui.callback

import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Q_2
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.component.CpToolbar
import id.lanmerio.whitelabel.component.CpTransferSelector
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.model.HomeProduct
import id.lanmerio.whitelabel.modelnetwork.Account
import id.lanmerio.whitelabel.modelnetwork.DataBanner
import id.lanmerio.whitelabel.modelnetwork.Pascabayar
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.WebViewFragment
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment
import id.lanmerio.whitelabel.view.account.AccountOutletFragment
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment
import id.lanmerio.whitelabel.view.downline.DownlineActivity
import id.lanmerio.whitelabel.view.helper.ReportFragment
import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment
import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment
import id.lanmerio.whitelabel.view.print.PrinterActivity
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment

import java.util.UUID

import okhttp3.MultipartBody

import androidx.core.content.ContextCompat

import okhttp3.RequestBody
import okio.ByteString.Companion.encodeUtf8
import click.ProductClickAction
import okhttp3.MediaType.Companion.toMediaType
import network.DepositState

import app.account.request.VerifyDataRequest
import app.auth.listeners.InputTextWatcher
import kotlinx.coroutines.GlobalScope
import app.coroutines.CoroutineLauncher
import app.credentials.provider.AppConfig
import app.credentials.provider.NumberFormatter
import app.downline.ReferralFragment
import adapter.BannerPagerAdapter as BannerHandler
import app.list.MultiTypeAdapter
import app.printing.bluetooth.DeviceItem
import app.printing.bluetooth.PrinterViewHolder as DeviceViewHolder
import app.purchase.InquiryBlock
import app.purchase.ManageVoucherResultHandler
import app.purchase.PurchaseConfirm
import app.task.SwitchTask
import app.transfer.SecureTransferBlock
import util.StringUtils
import sheet.LoadingSheet
import text.TextUtils2

/**
 * Click listener shared by several screens; [actionId] selects the action performed
 * with [target] and [extra].
 */
class OmniPurchaseRequest(
    @JvmField val target: Any?,
    @JvmField val actionId: Int,
    @JvmField val extra: Any?
) : View.OnClickListener {

    /**
     * Each click runs only the branch for actionId. A target or extra of the wrong type throws
     * ClassCastException at the cast, so whoever builds this listener must pair each id with the
     * types its branch casts to.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Case 0: opens DownlineActivity with a page id, the access token and the account
                // JSON, all taken from the fragment's onboard view model.
                val toolbar = target as CpToolbar
                val fragment = extra as DownlineFragment
                val intent =
                    Intent(toolbar.context, DownlineActivity::class.java)
                intent.putExtra("page", R.id.Account)
                intent.putExtra("token", fragment.onboardViewModel.accessToken)
                intent.putExtra("userInfoString", fragment.onboardViewModel.accountJson)
                // A View's context need not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                toolbar.context?.startActivity(intent)
            }

            1 -> {
                val activity = target as FragmentManager
                val fragment = extra as HistoryFragment
                val host = activity.fragments
                // The selected tab index is used only when the manager holds exactly one fragment
                // per tab. For example, 3 tabs, 3 fragments and selectedIndex 2 give host[2]; with
                // 4 fragments it falls back to host[0].
                val currentFragment = if (host.size == fragment.homeViewModel.tabs.size) {
                    host[fragment.homeViewModel.selectedIndex]
                } else {
                    host[0]
                }
                // A reload starts only when the chosen fragment is attached and refreshState is
                // exactly false. A null value does not count as false, so no reload runs then.
                if ((currentFragment != null && currentFragment.isAdded) && (fragment.historyViewModel.refreshState.value == false)) {
                    Log.e("history", "onViewCreated: " + fragment.historyViewModel.refreshState.value)
                    // HistoryTabReloader runs in GlobalScope, so the reload is not cancelled when
                    // the fragment's lifecycle ends.
                    CoroutineLauncher.launch(
                        GlobalScope,
                        null,
                        HistoryTabReloader(fragment, null),
                        3
                    )
                }
            }

            2 -> {
                val fragment = target as PurchasePascabayarFragment
                val input = extra as TextInputEditText
                val inquiry = fragment.viewModel.inquiry
                // A new inquiry runs when nothing is cached or the cached customer number differs
                // from the input. For example, a cached "123" with input "123" reuses the existing
                // deposit sheet instead.
                if (!(inquiry != null && inquiry.no_pelanggan == input.text.toString())) {
                    val dialog = fragment.purchaseHelper
                    // With no helper, or when t() returns true, nothing is started.
                    if (dialog == null || dialog.t()) {
                        return
                    }
                    // The loading state is prepared before b0 is called with the "sheet_loading"
                    // tag, and the inquiry is launched after that.
                    fragment.purchaseHelper?.prepareLoading()
                    fragment.purchaseHelper?.b0(
                        fragment.Q().getSupportFragmentManager(),
                        "sheet_loading"
                    )
                    val token = fragment.onboardViewModel.authorization()
                    // The pascabayar LiveData value is read once here and passed into InquiryBlock
                    // together with the token and input field.
                    val pascabayar = fragment.viewModel.pascabayar.value as Pascabayar?
                    CoroutineLauncher.launch(
                        Q_2.g(fragment),
                        null,
                        InquiryBlock(
                            fragment,
                            token,
                            input,
                            pascabayar,
                            null
                        ),
                        3
                    )
                } else {
                    val sheet = fragment.bottomSheetDialog ?: return
                    sheet.b0(fragment.Q().getSupportFragmentManager(), "sheet_deposit")
                }
            }

            3 -> {
                val fragment = target as PurchasePrabayarFragment
                val userInfo = extra as Account
                // Case 3: copies the account's phone number into the destination field and sets
                // the fragment's isLoading flag.
                fragment.destinationNumber.setText(userInfo.phone)
                fragment.isLoading = true
            }

            4 -> {
                val fragment = target as SignVerifyMethodFragment
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the shimmer is shown and the
                // confirm view is hidden.
                fragment.shimmerLayout.setVisibility(0)
                fragment.signConfirm.setVisibility(8)
                fragment.viewModel.bindSharedViewModel(fragment.onboardViewModel)
                (extra as TextView).setOnClickListener(null)
                // Any running timer is cancelled and cleared, so the view model does not keep a
                // timer that has been stopped.
                if (fragment.viewModel.timer != null) {
                    val timer = fragment.viewModel.timer
                    timer?.cancel()
                    fragment.viewModel.timer = null
                }
            }

            5 -> {
                val fragment = extra as TransferBankFragment
                val selector = target as CpTransferSelector
                val depositSheet = selector.cpDfDepositSheet
                // The bank sheet is rebuilt and shown only when the selector has a deposit sheet
                // and t() on it returns false.
                if (depositSheet != null && !depositSheet.t()) {
                    val sheet = selector.cpDfDepositSheet
                    if (sheet != null) {
                        val context = selector.context
                        val dialog = sheet.dialog
                        // The sheet's dialog content is replaced with a new layout. A
                        // MultiTypeAdapter using callback 21 is attached to the list, the input
                        // layout starts hidden, and the text field gets the configured typeface
                        // and a type-4 text watcher tied to the sheet.
                        dialog.setContentView(2131558485)
                        dialog.findViewById<TextView>(2131362116)?.setText(context.getString(2132017425))
                        sheet.adapter = MultiTypeAdapter(IndexedCallback(21, sheet))
                        dialog.findViewById<RecyclerView>(2131362379)?.setAdapter(sheet.adapter)
                        sheet.inputLayout = dialog.findViewById<TextInputLayout>(2131362544)
                        val input = dialog.findViewById<TextInputEditText>(2131362545)
                        input?.setTypeface(AppConfig.typeface(context))
                        sheet.inputLayout?.setVisibility(8)
                        input?.addTextChangedListener(InputTextWatcher(4, sheet))
                    }
                    // b0 is called on the sheet with the fragment's k() result and the
                    // "sheet_bank" tag.
                    selector.cpDfDepositSheet?.b0(
                        fragment.k(),
                        "sheet_bank"
                    )
                    val secureVm = selector.secureTransferViewModel
                    if (secureVm != null) {
                        // An observer on accountResult is registered before SecureTransferBlock is
                        // launched, so the block's result reaches callback 7 on the selector.
                        secureVm.accountResult.f(FunctionObserver(IndexedCallback(7, selector), 2))
                        CoroutineLauncher.launch(
                            Q_2.i(secureVm),
                            null,
                            SecureTransferBlock(
                                secureVm,
                                null,
                                fragment.onboardViewModel
                            ),
                            3
                        )
                    }
                }
            }

            6 -> {
                val loading = target as LoadingSheet
                val onClick = extra as SwitchTask
                // The loading dialog is dismissed before the task runs, so anything the task shows
                // is not covered by it.
                loading.dialog.dismiss()
                onClick.invoke()
            }

            7 -> {
                val handler = target as ManageVoucherResultHandler
                val sheet = extra as LoadingSheet
                // Case 7 passes the loading sheet's dialog to the voucher result handler.
                handler.invoke(sheet.dialog)
            }

            8 -> {
                val adapter = target as MultiTypeAdapter
                val account = extra as id.lanmerio.whitelabel.model.Account
                (adapter.onItemClickListener as ManageVoucherResultHandler).invoke(account)
            }

            9 -> {
                val adapter = target as MultiTypeAdapter
                val product = extra as HomeProduct
                (adapter.onItemClickListener as FragmentActionLambda).invoke(product)
            }

            10 -> {
                val adapter = target as MultiTypeAdapter
                val detail = extra as Detail
                // For case 10 the adapter's listener is a DepositState, and its kind decides where
                // the picked detail's value goes.
                val state = adapter.onItemClickListener as DepositState
                when (state.kind) {
                    // Kind 15 writes the value into reportInput under state.target and reloads the
                    // AccountQuestionFragment's data. Any other kind stores the detail on the
                    // ReportFragment, writes the value into the input under state.host, and
                    // reloads that fragment.
                    15 -> {
                        (state.target as View).findViewById<AutoCompleteTextView>(R.id.reportInput)
                            .setText(detail.value)
                        (state.host as AccountQuestionFragment).viewModel.load(
                            false,
                            false
                        )
                    }

                    else -> {
                        val fragment = state.target as ReportFragment
                        fragment.selectedDetail = detail
                        (state.host as View).findViewById<AutoCompleteTextView>(R.id.input)
                            .setText(detail.value)
                        fragment.viewModel.load(false, false)
                    }
                }
            }

            11 -> {
                val handler = target as FragmentActionLambda
                val value = extra as String
                // Case 11 passes the string to the handler unchanged.
                handler.invoke(value)
            }

            12 -> {
                val product = target as Product
                val adapter = extra as MultiTypeAdapter
                // Only products whose status equals "ACTIVE", matched case-sensitively, lead to
                // any action.
                if (product.status == "ACTIVE") {
                    val fragment =
                        (adapter.onItemClickListener as ProductClickAction).target as PurchasePrabayarFragment
                    fragment.contactPicker?.b0(
                        fragment.Q().getSupportFragmentManager(),
                        "sheet_prchase_prabayar"
                    )
                    val picker = fragment.contactPicker
                    // If the contact picker is null or t() returns true, the voucher and
                    // confirmation steps below are skipped.
                    if (picker == null || picker.t()) {
                        return
                    }
                    val voucherCode = fragment.viewModel.voucherCode
                    // isLamp is true when the voucher code is null or blank, and hasVoucherCode is
                    // its inverse. The inverse is what gets passed on to the purchase steps.
                    val isLamp = voucherCode == null || TextUtils2.isBlank(voucherCode)
                    val hasVoucherCode = !isLamp
                    val voucherCount = fragment.totalVoucherCount
                    // The limit applies only when a code was entered. For example, a code with 11
                    // vouchers shows the error and stops, while 10 vouchers continue.
                    if (!isLamp && voucherCount > 10) {
                        fragment.contactPicker?.let { sheet ->
                            LoadingSheet.showMessage(
                                sheet,
                                "Permintaan Gagal",
                                "Kode voucher yang kamu masukkan melebihi 10. Silahkan atur kembali",
                                "error"
                            )
                        }
                        return
                    }
                    // Products with a non-empty zona or syarat get the custom confirmation layout.
                    // For example, zona "" and syarat null both count as length 0, so showPurchase
                    // is called directly.
                    if ((product.zona?.length
                            ?: 0
                        ) > 0 || (product.syarat?.length ?: 0) > 0
                    ) {
                        val sheet = fragment.contactPicker
                        if (sheet != null) {
                            val confirm = PurchaseConfirm(fragment, product, hasVoucherCode)
                            val dialog = sheet.dialog
                            dialog.setContentView(2131558480)
                            // The dialog cannot be cancelled, so the user has to leave it through
                            // one of the two buttons wired below.
                            dialog.setCancelable(false)
                            dialog.findViewById<TextView>(2131362577)?.setText(product.product_name)
                            val syaratView = dialog.findViewById<TextView>(2131362578)
                            if (syaratView != null) {
                                syaratView.setText(product.syarat)
                                // An empty syarat hides both its value view and the view next to
                                // it. The zona block below does the same for zona.
                                if (product.syarat.isNullOrEmpty()) {
                                    dialog.findViewById<TextView>(2131362579)?.setVisibility(8)
                                    dialog.findViewById<TextView>(2131362578)?.setVisibility(8)
                                }
                            }
                            val zonaView = dialog.findViewById<TextView>(2131362580)
                            if (zonaView != null) {
                                zonaView.setText(product.zona)
                                if (product.zona.isNullOrEmpty()) {
                                    dialog.findViewById<TextView>(2131362581)?.setVisibility(8)
                                    dialog.findViewById<TextView>(2131362580)?.setVisibility(8)
                                }
                            }
                            // The two buttons get click listeners 18, with the sheet, and 19, with
                            // a PurchaseConfirm built from the fragment, the product and the
                            // voucher flag.
                            dialog.findViewById<MaterialButton>(2131362487)
                                ?.setOnClickListener(IndexedClickListener(18, sheet))
                            dialog.findViewById<MaterialButton>(2131362562)
                                ?.setOnClickListener(IndexedClickListener(19, confirm))
                        }
                        // This return stops the direct showPurchase below from also running after
                        // the custom confirmation is set up.
                        return
                    }
                    // The purchase sheet gets the user info, the product, the typed destination
                    // number, the voucher flag and the fragment's voucher list.
                    fragment.contactPicker?.showPurchase(
                        fragment.userInfo,
                        product,
                        fragment.destinationNumber.getText().toString(),
                        false,
                        hasVoucherCode,
                        fragment.voucherList
                    )
                }
            }

            13 -> {
                val bannerHandler = target as BannerHandler
                val banner = extra as DataBanner
                // Case 13 passes the clicked banner to the handler's onBannerClick function.
                bannerHandler.onBannerClick.invoke(banner)
            }

            14 -> {
                // Case 14 delegates to PrinterActivity with the layout and the clicked view.
                PrinterActivity.onGenerateImageClick(target as PrinterActivity, extra as LinearLayout, view)
            }

            15 -> {
                val holder = target as DeviceViewHolder
                val deviceItem = extra as DeviceItem
                // Without a printer dialog on the holder, the click does nothing.
                val printerDialog = holder.printer ?: return
                // The clicked row is redrawn at its binding position, and the device is recorded
                // as selected before any connect or bond step reads it.
                holder.recycler?.adapter?.notifyItemChanged(holder.bindingAdapterPosition)
                val selectedDevice = deviceItem.device
                printerDialog.selectedDevice = selectedDevice
                val bondState = selectedDevice.bondState
                val bluetoothAdapter = printerDialog.bluetoothAdapter
                // For a bonded device that already has a connected socket and matches the
                // connected device, only onDeviceConnected is reported. Otherwise a connection is
                // opened.
                if (bondState == BluetoothDevice.BOND_BONDED) {
                    val socket = printerDialog.socket
                    if (socket != null && socket.isConnected() && printerDialog.connectedDevice == printerDialog.selectedDevice) {
                        printerDialog.callbacks?.onDeviceConnected(selectedDevice)
                    } else {
                        val remoteDevice = bluetoothAdapter?.getRemoteDevice(
                            selectedDevice.address
                        )
                        // The progress dialog is indeterminate and not cancellable, and its
                        // message is the remote device's name and address joined by " : ".
                        printerDialog.progressDialog = ProgressDialog.show(
                            printerDialog.context,
                            "Connecting...",
                            StringUtils.concat3(remoteDevice?.name, " : ", remoteDevice?.address),
                            true,
                            false
                        )
                        // connecting is set before connect() is called, so the flag is already
                        // true while the connection is under way.
                        printerDialog.connecting = true
                        printerDialog.connect()
                    }
                } else if (selectedDevice.bondState == BluetoothDevice.BOND_NONE) {
                    printerDialog.selectedDevice = selectedDevice
                    // The bond receiver is registered before createBond, so it is in place before
                    // any ACTION_BOND_STATE_CHANGED broadcast for this pairing arrives.
                    printerDialog.context
                        .registerReceiver(
                            printerDialog.bondReceiver,
                            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                        )
                    // Discovery is cancelled before bonding starts.
                    if (bluetoothAdapter?.isDiscovering() == true) {
                        bluetoothAdapter.cancelDiscovery()
                    }
                    try {
                        bluetoothAdapter?.getRemoteDevice(selectedDevice.address)?.createBond()
                    } catch (e: Exception) {
                        // If bonding throws, the receiver is unregistered again and the exception
                        // message, or the exception's string form, is shown in a toast.
                        printerDialog.context.unregisterReceiver(printerDialog.bondReceiver)
                        Toast.makeText(
                            printerDialog.context,
                            e.message ?: e.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                        val devices = printerDialog.pendingDevice
                        if (devices != null) {
                            e.message
                        }
                    }
                }
            }

            16 -> {
                val fragment = target as WebViewFragment
                val webView = extra as WebView
                // "print" is the value of Context.PRINT_SERVICE. The job name is the string from
                // p() followed by " Print Text", and default print attributes are used.
                val printManager = fragment.Q().getSystemService("print") as PrintManager
                val printAdapter = webView.createPrintDocumentAdapter()
                printManager.print(
                    StringUtils.concat(fragment.p(2132017184), " Print Text"),
                    printAdapter,
                    PrintAttributes.Builder().build()
                )
            }

            17 -> {
                val accountDeleteFragment = extra as AccountDeleteFragment
                val reasonEditText = target as TextInputEditText
                // Only an empty reason is rejected. A reason of two spaces has length 2 and opens
                // the confirmation dialog.
                if (reasonEditText.text.toString().length == 0) {
                    Toast.makeText(
                        accountDeleteFragment.R(),
                        "Silakan tulis alasan kamu terlebih dahulu",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    accountDeleteFragment.dialog?.show()
                }
            }

            18 -> {
                val accountOutletFragment = extra as AccountOutletFragment
                val etOutletName = target as TextInputEditText
                val outletName = etOutletName.text.toString()
                val icon = ContextCompat.getDrawable(accountOutletFragment.R(), 2131230958)
                // The confirmation dialog gets the outlet name captured at click time, through a
                // type-13 FragmentActionLambda. The dialog is also stored on the fragment.
                val dialog = NumberFormatter.createDialog(
                    accountOutletFragment.R(),
                    "Konfirmasi",
                    "Anda yakin akan merubah nama toko/outlet?",
                    icon,
                    "Ya",
                    "Batal",
                    FragmentActionLambda(accountOutletFragment, 13, outletName) as (Boolean) -> Unit
                )
                accountOutletFragment.dialog = dialog
                dialog.show()
            }

            19 -> {
                val rootView = target as View
                val fragment = extra as VerifyRequestFragment
                val noKtp =
                    rootView.findViewById<TextInputEditText>(R.id.editTextNoKTP).text.toString()
                val ibuKandung: String = rootView.findViewById<TextInputEditText>(R.id.editTextIbuKandung).text.toString()
                val dialog = fragment.dialog
                // With no sheet, or when t() returns true, the form is not validated at all.
                if ((dialog == null || dialog.t())) {
                    return
                }
                // The loading sheet is prepared and passed to b0 before validation, so any
                // validation error below is shown in that same sheet.
                fragment.dialog?.prepareLoading()
                fragment.dialog?.b0(fragment.Q().getSupportFragmentManager(), "sheet_loading")
                // Fields are checked in a fixed order and only the first failure is reported. For
                // example, an empty e-KTP number and an empty mother's name produce only the e-KTP
                // message.
                val err: String = if (noKtp.length == 0) {
                    "Nomor e-KTP tidak boleh kosong!"
                } else if (ibuKandung.length == 0) {
                    "Nama Ibu tidak boleh kosong!"
                } else if (fragment.viewModel.ktpFile == null) {
                    "Foto KTP tidak boleh kosong!"
                } else if (fragment.viewModel.selfieFile == null) {
                    "Foto Selfie tidak boleh kosong!"
                } else if (fragment.viewModel.documentFile == null) {
                    "Foto Dokumen tidak boleh kosong!"
                } else {
                    ""
                }
                // A non-empty error message goes to the sheet as an "error" message and stops the
                // upload. An empty message means every check passed.
                if (err.isEmpty() != true) {
                    fragment.dialog?.let { sheet ->
                        LoadingSheet.showMessage(sheet, "Gagal", err, "error")
                    }
                    return
                }
                // A random UUID is the multipart boundary, so each request gets its own.
                val requestId = UUID.randomUUID().toString()
                val boundary = requestId.encodeUtf8()
                val defaultType = MultipartBody.MIXED
                val parameters = ArrayList<Any?>()
                val formType = MultipartBody.FORM
                if (formType.type != "multipart") {
                    throw IllegalArgumentException("multipart != $formType".toString())
                }
                // The three files are non-null here because the checks above returned early when
                // any of them was null.
                val fileName = fragment.viewModel.ktpFile!!.name
                val mediaType1 =
                    try {
                        "image/*".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                // The three image parts use the form field names foto_ektp, foto_wajah and
                // foto_ektp_wajah, each with the file's own name.
                parameters.add(
                    MultipartBody.Part.createFormData(
                        "foto_ektp",
                        fileName,
                        RequestBody.create(
                            mediaType1,
                            fragment.viewModel.ktpFile!!
                        )
                    )
                )
                val fileName2 = fragment.viewModel.selfieFile!!.name
                val mediaType2 =
                    try {
                        "image/*".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                parameters.add(
                    MultipartBody.Part.createFormData(
                        "foto_wajah",
                        fileName2,
                        RequestBody.create(
                            mediaType2,
                            fragment.viewModel.selfieFile!!
                        )
                    )
                )
                val fileName3 = fragment.viewModel.documentFile!!.name
                val mediaType3 =
                    try {
                        "image/*".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                parameters.add(
                    MultipartBody.Part.createFormData(
                        "foto_ektp_wajah",
                        fileName3,
                        RequestBody.create(
                            mediaType3,
                            fragment.viewModel.documentFile!!
                        )
                    )
                )
                // The two text fields are added as parts with no filename, built from the typed
                // e-KTP number and mother's name.
                parameters.add(MultipartBody.Part.createFormData("nomor_ektp", null, com.bumptech.glide.c_2.e(noKtp, null)))
                parameters.add(
                    MultipartBody.Part.createFormData(
                        "nama_ibu_kandung",
                        null,
                        com.bumptech.glide.c_2.e(ibuKandung, null)
                    )
                )
                check(parameters.isEmpty() != true) {
                    "Multipart body must have at least one part."
                }
                // The body uses the UUID boundary with type multipart/form-data and adds the parts
                // in list order: three images, then two text fields.
                val request = MultipartBody.Builder(boundary.utf8()).setType(formType).apply {
                    parameters.forEach { addPart(it as MultipartBody.Part) }
                }.build()
                // VerifyDataRequest sends the body, launched with the scope that Q_2.g returns for
                // the fragment.
                CoroutineLauncher.launch(
                    Q_2.g(fragment),
                    null,
                    VerifyDataRequest(fragment, request, null),
                    3
                )
            }

            else -> {
                // Any actionId not handled above, negative ones included, wraps the extra Intent
                // in a chooser titled "Share Using" and passes it to W on the referral fragment.
                val referralFragment = target as ReferralFragment
                referralFragment.W(
                    Intent.createChooser(extra as Intent, "Share Using")
                )
            }
        }
    }
}
