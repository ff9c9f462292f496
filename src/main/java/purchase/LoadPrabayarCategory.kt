package purchase

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the operators of the screen's category (the path taken without a barcode scanner). */
class LoadPrabayarCategory(
        private val fragment: PurchasePrabayarFragment,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadCategory()
    }
}

