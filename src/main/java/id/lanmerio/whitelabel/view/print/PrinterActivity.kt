/*
 * Shows a receipt fetched by PrintViewModel in an editable monospace text field and sends it to a
 * Bluetooth printer through PrinterBaseActivity. onCreate wires the views, then observes the view
 * model's loader to show or dismiss a SimpleSheet and its dataPrint to build the receipt text, and
 * finally requests data with the intent's token, type and id. The serial number in the data acts
 * as an anchor: a TextWatcher restores the text if it is removed, changeUI restyles it while
 * isBold is set, and onDeviceConnected splits the text around it into head, body and footer
 * segments. Those segments are written to the printer dialog's socket on an IO coroutine tied to
 * viewModelJob, which onDestroy cancels.
 */
package id.lanmerio.whitelabel.view.print

import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import command.CommandOption
import app.dialog.SimpleSheet
import widget.LinkSpan as CustomTypefaceSpan
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.component.CpToolbar
import id.lanmerio.whitelabel.modelnetwork.Account
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import printer.EscPosCommands
import app.printing.bluetooth.PrinterBaseActivity
import printer.PrinterCommands
import app.printing.bluetooth.PrinterDialog
import sheet.LoadingSheet

/**
 * printerDialog is inherited state; it is created in onCreate and its socket is read in
 * onDeviceConnected.
 */
class PrinterActivity : PrinterBaseActivity() {

    /**
     * Activity-scoped view model; its loader and dataPrint LiveData drive the sheet and the
     * receipt text.
     */
    private val viewModel: PrintViewModel by viewModels()
    private lateinit var constraintLayout: ConstraintLayout
    var printTextEdited: EditText? = null
    private lateinit var statusBarColor: View
    private var topInset = 0
    private var cpDfLoadResultSheet: SimpleSheet? = null
    /**
     * Starts true, so the serial number is restyled on every data load until the switch turns it
     * off; onDeviceConnected also reads it to choose how the body is encoded.
     */
    private var isBold: Boolean = true
    /**
     * Separator of 32 dashes placed between receipt sections.
     */
    private val garis = "--------------------------------"
    private var viewModelJob = Job()
    /**
     * Holds the watcher added for the latest dataPrint so it can be removed before the text is
     * replaced on the next emission.
     */
    private var snWatcher: TextWatcher? = null

    /**
     * Re-applies styling to the current text: with isBold the serial number and the one character
     * after it get a 1.1 size span and a LinkSpan; without it, setText of the plain string drops
     * all spans. Does nothing until dataPrint has a value.
     */
    fun changeUI() {
        val data = viewModel.dataPrint.value as DataPrint?
        data?.let {
            if (isBold) {
                try {
                    val editText = printTextEdited
                    editText?.let {
                        val spannable = SpannableString(it.text)
                        // For text "ab\nSN7\ncd" with sn "SN7", start is 3 and end is 3 + 3 + 1 =
                        // 7, so the spans cover "SN7\n".
                        val spStartIndex = spannable.indexOf(data.sn)
                        val spEndIndex = spannable.indexOf(
                            data.sn
                        ) + data.sn.length + 1


                        spannable.setSpan(
                            RelativeSizeSpan(1.1f),
                            spStartIndex,
                            spEndIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            CustomTypefaceSpan(this, 2131296266),
                            spStartIndex,
                            spEndIndex,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        // setText triggers the serial-number watcher, but the styled text still
                        // contains sn, so no reset happens.
                        it.setText(spannable)
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            } else {
                val editText = printTextEdited
                editText?.let {
                    it.setText(it.text.toString())
                }
            }
        }

    }

    /**
     * Must stay below viewModelJob because property initializers run in declaration order;
     * cancelling that job in onDestroy cancels every coroutine launched here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private fun setColorStatusBar() {
        constraintLayout = findViewById(R.id.main)
        statusBarColor = findViewById(R.id.statusBar)
        constraintLayout.fitsSystemWindows = true
        // Only display-cutout insets are read: left and right become horizontal padding, the
        // bottom adds to a fixed dimension, and top padding stays 0 while topInset keeps the value
        // for getTopInset.
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val bottomPadding = resources.getDimensionPixelSize(2131165336) + insets.bottom
            topInset = insets.top
            // From API 35 the statusBar view is shown and sized to topInset minus 16 pixels; below
            // that it keeps its layout state.
            if (Build.VERSION.SDK_INT >= 35) {
                constraintLayout.fitsSystemWindows = true
                val statusBarHeight = topInset - 16
                val layoutParams = statusBarColor.layoutParams
                layoutParams.height = statusBarHeight
                statusBarColor.layoutParams = layoutParams
                statusBarColor.visibility = View.VISIBLE
            }
            v.setPadding(insets.left, 0, insets.right, bottomPadding)
            // Returning CONSUMED stops the insets from reaching child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The account JSON only feeds the role check that decides whether the receipt can be
        // edited.
        val accountData = intent.getStringExtra("userInfoString")
        val account = Gson().fromJson(
            accountData, Account::class.java
        )

        setContentView(R.layout.cp_activity_printer)
        setColorStatusBar()
        val loadResultSheet = SimpleSheet(this)
        // The sheet is put into loading state before any loader value arrives, so the observer can
        // show it directly.
        loadResultSheet.setLoadingState()
        cpDfLoadResultSheet = loadResultSheet
        printerDialog = PrinterDialog(this, this)

        val layoutContainerToScreenShot = findViewById<LinearLayout>(R.id.cl_container_watermark)
        val topBar = findViewById<CpToolbar>(R.id.cp_toolbar)
        topBar.setActivity(this)

        topBar.findViewById<ImageButton>(R.id.ib_image).setOnClickListener {
            generateImage(layoutContainerToScreenShot!!)
        }

        val regularFont = R.font.robotomono
        // From API 26 the monospace font is read from resources directly, earlier through
        // ResourcesCompat.
        printTextEdited = findViewById<EditText>(R.id.tv_print_head)?.also { editText ->
            val context = editText.context
            editText.typeface = if (Build.VERSION.SDK_INT >= 26) {
                context.resources.getFont(regularFont)
            } else {
                ResourcesCompat.getFont(context, regularFont)
            }
            // Only the exact role string "Premium" enables editing; any other role leaves the
            // receipt read-only.
            editText.isEnabled = (account.role == "Premium")
        }
        val switchBold = findViewById<SwitchCompat>(R.id.switch_bold)
        switchBold.setOnCheckedChangeListener { _, isChecked ->
            this.isBold = isChecked
            this.changeUI()
        }

        val layoutBoldContainer = findViewById<LinearLayout>(R.id.ll_bold_container)
        layoutBoldContainer.setOnClickListener {
            // Flipping the switch here runs its change listener, so a row tap and a switch tap
            // behave the same.
            switchBold.isChecked = !switchBold.isChecked
        }
        val cardViewBottom = findViewById<CardView>(R.id.top_template)
        // When state is true, the sheet exists and t() returns false, the sheet is shown in
        // loading state, made non-cancelable, and the observer returns. In every other case the
        // message decides: null reveals the top_template card and dismisses the sheet, otherwise
        // LoadingSheet shows the message as an error result in the same sheet.
        val loadResponseObserver = Observer<DataLoader> {
            if (it.state) {
                when (cpDfLoadResultSheet != null) {
                    true -> when (
                        cpDfLoadResultSheet!!.t()
                    ) {
                        false -> {
                            cpDfLoadResultSheet?.setLoadingState()
                            cpDfLoadResultSheet?.let { loading ->
                                loading.dialog?.setCancelable(false)
                            }
                            cpDfLoadResultSheet?.show(
                                supportFragmentManager,
                                "sheet_loading"
                            )
                            return@Observer
                        }

                        else -> {

                        }
                    }

                    else -> {

                    }
                }
            }
            when (it.message) {
                null -> {
                    cardViewBottom.visibility = View.VISIBLE
                    cpDfLoadResultSheet?.dismiss()
                }

                else -> cpDfLoadResultSheet?.let { loading ->
                    LoadingSheet.showResult(
                        loading,
                        "Gagal",
                        it.message,
                        "error"
                    )
                }
            }

        }
        viewModel.loader.observe(
            this, loadResponseObserver
        )

        // Each emission rebuilds the receipt as head, separator, body, separator, serial label,
        // serial number, separator, footer and footer response, one per line.
        viewModel.dataPrint.observe(
            this,
            Observer<DataPrint> { data ->
                val dataPrint =
                    "${data.printHead}\n${garis}\n${data.printBody}\n${garis}\n${data.snLabel}\n${data.sn}\n${garis}\n${data.footer}\n${data.footerResponse}"
                // The previous watcher captured the old data and text; left attached, it would
                // reset the new text to the old receipt whenever the old serial number is absent.
                snWatcher?.let { printTextEdited?.removeTextChangedListener(it) }
                printTextEdited?.setText(dataPrint)
                this@PrinterActivity.changeUI()
                printTextEdited?.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // the serial number must stay in the text, otherwise the text is reset
                        override fun afterTextChanged(s: Editable?) {
                            // A null or sn-free text is replaced by the composed receipt; that
                            // setText re-enters this method, but the restored text contains sn, so
                            // it stops after one pass.
                            if (s == null || !s.contains(data.sn)) {
                                Toast.makeText(
                                    this@PrinterActivity,
                                    "Data di reset!. Serial Number tidak boleh di ubah",
                                    Toast.LENGTH_LONG
                                ).show()
                                printTextEdited?.setText(dataPrint)
                                this@PrinterActivity.changeUI()
                            }
                        }
                    }.also { snWatcher = it }
                )
            }
        )

        //button print
        val printButton = findViewById<MaterialButton>(R.id.cp_top_button)

        printButton?.setOnClickListener { printBluetooth() }

        val extras = intent.extras

        if (extras != null) {
            // getString with a default returns "" for a missing key, so the !! below holds
            // whenever extras exist; without extras no data is requested.
            val token = extras.getString("token", "")
            val type = extras.getString("type", "")
            val id = extras.getString("id", "")
            viewModel.getDataPrint(this, token!!, type!!, id!!)
        }
    }

    override fun onDestroy() {
        // Cancels uiScope's coroutines, including an unfinished print write, before the activity
        // goes away.
        viewModelJob.cancel()
        super.onDestroy()
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // Without loaded data there is nothing to print, so the connection is ignored.
        val data = viewModel.dataPrint.value as DataPrint? ?: return
        val pc: PrinterCommands = EscPosCommands()
        // Each command field of EscPosCommands gets its byte prefix here before any segment is
        // encoded with pc.
        pc.alignment = byteArrayOf(0x1B, 0x61)
        pc.textSize = byteArrayOf(0x1D, 0x21)
        pc.bold = byteArrayOf(0x1B, 0x45)
        pc.underline = byteArrayOf(0x1B, 0x2D)
        pc.codePage = byteArrayOf(0x1B, 0x74)
        pc.lineSpacing = byteArrayOf(0x1B, 0x33)
        pc.feed = CommandOption(15)

        data.let { dataP ->
            var listOfCallback = ArrayList<List<ByteArray>>()
            var stringMessageHead = ""
            var stringMessageBody = ""
            var stringMessageFooter = ""
            // With no EditText all three parts stay empty, and the four segments below are still
            // encoded and sent.
            printTextEdited?.let {

                val templateText = SpannableString(it.text)

                // Unlike changeUI, the end has no +1, but the loop's range check is inclusive, so
                // body still takes sn plus the next character.
                val spStartIndex = templateText.indexOf(dataP.sn)

                val spEndIndex = templateText.indexOf(dataP.sn) + dataP.sn.length

                var indexHovered = 0

                // split the text into the parts before, at and after the serial number
                for (c in 0 until templateText.length) {
                    val currentChar = templateText[c]
                    when (indexHovered >= spStartIndex && indexHovered <= spEndIndex) {
                        true -> {
                            stringMessageBody += currentChar
                        }

                        false -> {
                            // An empty body means the serial number has not been reached yet, so
                            // the character belongs to head.
                            when(stringMessageBody){
                                ""->{
                                    stringMessageHead += currentChar
                                }
                                else->{
                                    stringMessageFooter += currentChar
                                }
                            }
                        }
                    }
                    indexHovered += 1
                }
            }
            listOfCallback.add(getPrintableByteArray(stringMessageHead, pc))
            // Only the body gets the extra 0x10 argument, and only when isBold is set; head and
            // footer are always encoded the same way.
            when (isBold) {
                true -> {
                    listOfCallback.add(getPrintableByteArray(stringMessageBody, pc, 0x10))
                }

                else -> {
                    listOfCallback.add(getPrintableByteArray(stringMessageBody, pc))
                }
            }
            listOfCallback.add(getPrintableByteArray(stringMessageFooter, pc))
            // A trailing segment of three newlines follows the footer.
            listOfCallback.add(getPrintableByteArray("\n\n\n", pc))
            val byteArray = listOfCallback
            // Segments are written in list order, and each byte array within a segment in order,
            // on Dispatchers.IO inside uiScope so onDestroy can cancel the write.
            uiScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        // If the socket is null, out is null, the writes and flush are skipped,
                        // and the dialog is still dismissed.
                        val socket = printerDialog?.socket
                        val out = socket?.outputStream

                        for (byteArrayCallback in byteArray) {
                            for (atom in byteArrayCallback) {
                                out?.write(
                                    atom
                                )
                            }
                        }

                        out?.flush()

                        printerDialog?.dismiss()
                    } catch (th: Exception) {
                        println(th.message.toString())
                    }
                }
            }

        }
    }

    /**
     * Returns the top cutout inset last recorded by an insets listener or set through setTopInset;
     * 0 before either runs.
     */
    fun getTopInset(): Int {
        return topInset
    }

    fun setTopInset(topInset: Int) {
        this.topInset = topInset
    }

    companion object {
        /** The bold row: toggles the bold switch, whose listener restyles the receipt. */
        @JvmStatic
        fun handleSwitchClick(switchBold: SwitchCompat, view: View) {
            switchBold.isChecked = !switchBold.isChecked
        }

        /** The print button: the receipt goes to the Bluetooth printer. */
        @JvmStatic
        fun handlePrinterClick(activity: PrinterActivity, view: View) {
            activity.printBluetooth()
        }

        /** The "save image" button: the receipt layout becomes a picture. */
        @JvmStatic
        fun onGenerateImageClick(activity: PrinterActivity, layout: LinearLayout, view: View) {
            activity.generateImage(layout)
        }

        /** Keeps the screen clear of the display cutout, as the insets listener of setColorStatusBar. */
        @JvmStatic
        fun applyWindowInsets(activity: PrinterActivity, view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
            // Unlike setColorStatusBar's listener, this never resizes or shows the statusBar view,
            // whatever the API level.
            activity.topInset = insets.top
            view.setPadding(insets.left, 0, insets.right, activity.resources.getDimensionPixelSize(2131165336) + insets.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
