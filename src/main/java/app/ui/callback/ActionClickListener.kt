package app.ui.callback

import android.view.View

/**
 * The click listener the screens construct as (target, kind, extra). It is the same class as
 * [OmniPurchaseRequest], whose kinds are these screens' actions, so every click is handed to it.
 */
class ActionClickListener(target: Any?, actionId: Int, extra: Any?) :
    View.OnClickListener by OmniPurchaseRequest(target, actionId, extra)
