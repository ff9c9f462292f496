/*
 * After a 500 ms wait, dismisses the bottom sheet's loading dialog, only if the sheet exists and
 * the dialog is showing.
 */
package app.purchase

import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import kotlinx.coroutines.delay

suspend fun DismissLoadingDelayed(fragment: PurchaseOmniFragment) {
    delay(500)
    val bottomSheet = fragment.getBottomSheetDialog()
    if (bottomSheet != null && bottomSheet.getLoadingDialog().isShowing) {
        bottomSheet.getLoadingDialog().dismiss()
    }
}
