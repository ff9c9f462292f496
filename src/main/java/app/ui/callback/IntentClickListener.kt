package app.ui.callback

import android.view.View

/**
 * The share button's listener, constructed as (fragment, kind, intent). It is the same class as
 * [OmniPurchaseRequest], whose kind 20 offers the intent in the system chooser.
 */
class IntentClickListener(target: Any?, actionId: Int, extra: Any?) :
    View.OnClickListener by OmniPurchaseRequest(target, actionId, extra)
