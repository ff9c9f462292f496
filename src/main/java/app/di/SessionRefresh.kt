package app.di

import androidx.lifecycle.viewModelScope
import api.AccountApiService
import app.credentials.provider.AppConfig
import app.util.ErrorHandler
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import runtime.ApiServiceFactory

/**
 * Reloads the signed-in account (GET /customer) into the session: the stored account JSON, the
 * client's user info and AppConfig's account. Without a token (logged out) there is nothing to
 * load. The loading state ends false either way.
 */
fun OnboardViewModel.refreshAccount() {
    if (accessToken.isNullOrEmpty()) {
        setLoading(false)
        return
    }
    viewModelScope.launch {
        try {
            val response = withContext(Dispatchers.IO) {
                ApiServiceFactory.build(null, baseUrl, authorization(), true, AccountApiService::class.java)
                    .getAccount().execute()
            }
            val data = response.body()?.get("data")
            if (response.isSuccessful && data != null && data.isJsonObject) {
                accountJson = Gson().toJson(data)
                loadAccount()
                AppConfig.provider.account = Gson().fromJson(accountJson, Account::class.java)
            }
        } catch (e: Exception) {
            reportError(ErrorHandler.format(e, "GET:/customer"))
        } finally {
            setLoading(false)
        }
    }
}
