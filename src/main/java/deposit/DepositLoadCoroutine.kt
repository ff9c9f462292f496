/*
 * Suspend block that builds a BankListFetch from the onboarding session and deposit view model,
 * then suspends until its fetch returns.
 */
package deposit

import app.deposit.task.BankListFetch
import app.deposit.task.DepositViewModel
import app.di.OnboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the payment methods into the deposit view model. */
class DepositLoadCoroutine(
        private val session: OnboardViewModel,
        private val viewModel: DepositViewModel,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new fetcher is made on each invocation.
        BankListFetch(session, viewModel).fetch()
    }
}
