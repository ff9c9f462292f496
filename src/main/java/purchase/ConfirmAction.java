package purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of a confirm sheet (true when its confirm button is tapped), held by the sheet and
 * run by its button (app.purchase.PurchaseConfirm for the prepaid terms sheet).
 */
public interface ConfirmAction extends Function1<Boolean, Unit> {
}
