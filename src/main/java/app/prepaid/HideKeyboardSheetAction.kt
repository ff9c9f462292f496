/*
 * A suspending block that closes the soft keyboard for the selector's window, waits briefly, then
 * prepares the operator picker and shows the selector's item popup as a sheet. The Java-facing
 * constructor ignores its continuation so the class can be created as a launched block, and invoke
 * ignores its scope and delegates to run.
 */
package app.prepaid

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import id.lanmerio.whitelabel.component.CpPrabayarSelector
import kotlinx.coroutines.delay

class HideKeyboardSheetAction(
    private val selector: CpPrabayarSelector,
    private val fragmentManager: FragmentManager
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As a block launched from Java, with the trailing continuation argument. */
    constructor(selector: CpPrabayarSelector, fragmentManager: FragmentManager, completion: kotlin.coroutines.Continuation<*>?) : this(selector, fragmentManager)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val imm = selector.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(selector.windowToken, 0)

        // The 100 ms pause lets the keyboard start hiding before the sheet opens; a cancelled
        // coroutine stops here and shows nothing.
        delay(100)
        // Both popup calls are skipped when itemPopup is null.
        selector.itemPopup?.showOperatorPicker(selector.context, selector.purchaseViewModel)
        selector.itemPopup?.show(fragmentManager, "sheet_deposit")
    }
}
