package history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.OnboardViewModel
import app.purchase.ImageLoadAltCoroutine
import app.purchase.ImageLoadCoroutine
import app.purchase.ImagePlaceholderCoroutine
import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The three tabs of the history page: prepaid purchases, postpaid bills and deposits. Each tab
 * keeps its rows, the last page loaded, whether more pages exist and its loading state. A load
 * with a null page starts the tab over; the next page is appended to the rows.
 */
class HistoryViewModel : ViewModel() {
    /** One tab's list. */
    class Tab {
        val items = MutableLiveData<ArrayList<Any>>(ArrayList())
        val loading = MutableLiveData(false)
        var page: Int = 1
        var hasMore: Boolean = false
    }

    @JvmField val firstTab = Tab()
    @JvmField val secondTab = Tab()
    @JvmField val thirdTab = Tab()
    /** True while a page of any tab is loading; a reload waits until it is false. */
    @JvmField val refreshState = MutableLiveData(false)

    fun tab(index: Int): Tab = when (index) {
        0 -> firstTab
        1 -> secondTab
        else -> thirdTab
    }

    fun setFirstTabHistory(list: ArrayList<Any>) = set(0, list)
    fun setSecondTabHistory(list: ArrayList<Any>) = set(1, list)
    fun setThirdTabHistory(list: ArrayList<Any>) = set(2, list)

    /** The history toolbar's reload runs in a background coroutine, so the lists change on the main thread, in order. */
    private fun set(index: Int, list: ArrayList<Any>) {
        viewModelScope.launch { tab(index).items.value = list }
    }

    fun loadFirstTabHistory(session: OnboardViewModel, page: Int?) = load(session, 0, page)
    fun loadSecondTabHistory(session: OnboardViewModel, page: Int?) = load(session, 1, page)
    fun loadThirdTabHistory(session: OnboardViewModel, page: Int?) = load(session, 2, page)

    /** Loads the next page of a tab (nothing while one is loading or on the last page). */
    fun loadMore(session: OnboardViewModel, index: Int) {
        val tab = tab(index)
        if (tab.loading.value != true && tab.hasMore) load(session, index, tab.page + 1)
    }

    private fun load(session: OnboardViewModel, index: Int, page: Int?) {
        val tab = tab(index)
        val number = page ?: 1
        viewModelScope.launch {
            tab.loading.value = true
            refreshState.value = true
            val path = when (index) {
                0 -> "POST:/transaction/prabayar"
                1 -> "POST:/transaction/pascabayar"
                else -> "POST:/transaction/deposit"
            }
            try {
                val params = JsonObject()
                params.addProperty("page", number)
                val authorization = session.authorization()
                @Suppress("UNCHECKED_CAST")
                val response = withContext(Dispatchers.IO) {
                    when (index) {
                        0 -> ImageLoadCoroutine(session, authorization, params, null).invokeSuspend(Unit)
                        1 -> ImageLoadAltCoroutine(session, authorization, params, null).invokeSuspend(Unit)
                        else -> ImagePlaceholderCoroutine(session, authorization, params, null).invokeSuspend(Unit)
                    }
                } as Response<JsonObject>
                val body = response.body()
                val data = body?.get("data")
                if (response.isSuccessful && data != null && data.isJsonArray) {
                    val type = when (index) {
                        0 -> object : TypeToken<ArrayList<DataPrabayar>>() {}.type
                        1 -> object : TypeToken<ArrayList<DataPascabayar>>() {}.type
                        else -> object : TypeToken<ArrayList<DataHistoryDeposit>>() {}.type
                    }
                    val rows: ArrayList<Any> = Gson().fromJson(data, type)
                    val next = body.get("next_page_url")
                    tab.hasMore = next != null && !next.isJsonNull
                    tab.page = number
                    val merged = if (number > 1) ArrayList(tab.items.value ?: ArrayList()) else ArrayList()
                    merged.addAll(rows)
                    tab.items.value = merged
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                session.reportError(ErrorHandler.format(e, path))
            } finally {
                tab.loading.value = false
                refreshState.value = firstTab.loading.value == true || secondTab.loading.value == true || thirdTab.loading.value == true
            }
        }
    }
}
