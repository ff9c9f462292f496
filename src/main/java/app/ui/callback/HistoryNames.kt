package app.ui.callback

/*
 * Names the history, deposit and transfer clicks of OmniPurchaseRequest use: the history pages of
 * the home view model, and the dispatch classes they construct under other names.
 */

/** The history screen's pages. */
internal val HomeViewModel.tabs: List<*> get() = historyTabs ?: emptyList<Any>()

/** The history page shown. */
internal val HomeViewModel.selectedIndex: Int get() = historyPosition

/** DispatchLambda, constructed with (kind, receiver). */
typealias IndexedCallback = DispatchLambda

/** ClickDispatcher, constructed with (kind, target). */
typealias IndexedClickListener = ClickDispatcher
