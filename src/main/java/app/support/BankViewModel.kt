package app.support

import androidx.lifecycle.ViewModel
import app.transfer.LiveState
import id.lanmerio.whitelabel.modelnetwork.BankGroup

/** A view model that offers banks grouped under captions (the bank-group list, type 6). */
open class BankViewModel : ViewModel() {
    @JvmField val bankGroups = LiveState<List<BankGroup>?>(null)
}
