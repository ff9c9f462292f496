package retry

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import id.lanmerio.whitelabel.view.helper.PageErrorFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * "Coba Lagi" of the error page: the reported error is cleared and the page closes, so the screen
 * under it loads again; when the error page is the only one left, the activity starts over.
 */
class ErrorRetryCoroutine(
    private val fragment: PageErrorFragment,
    @Suppress("UNUSED_PARAMETER") context: Context?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getSession().setJsonResult(null)
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            fragment.requireActivity().recreate()
        }
    }
}
