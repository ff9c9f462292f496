package app.list

import id.lanmerio.whitelabel.modelnetwork.Bank
import id.lanmerio.whitelabel.modelnetwork.BankGroup

/**
 * The bank-group list's callbacks. Kind 0 gets the groups of the view model and shows them; kind 1
 * is the bank list inside a group, whose pick goes to the group list's own callback.
 */
class BankGroupLambda(private val adapter: MultiTypeAdapter, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 0) {
            adapter.replaceItems((value as List<BankGroup>?) ?: emptyList<BankGroup>())
            return
        }
        (adapter.onClick as? (Any?) -> Any?)?.invoke(value as Bank)
    }
}
