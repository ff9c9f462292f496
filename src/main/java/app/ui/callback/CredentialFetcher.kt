/*
 * Asks the Android Credential Manager for the credential described by the fragment's request and
 * hands the response back to the fragment. If there is no request, it returns quietly, and a
 * GetCredentialException is only logged.
 */
package app.ui.callback

import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialException
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment

class CredentialFetcher(private val fragment: AccountFragment)  {
    suspend fun fetch() {
        try {
            val cm = CredentialManager.create(fragment.requireContext())
            val cs = fragment.credentialRequest ?: return
            val activity = fragment.requireActivity()
            val response = cm.getCredential(activity, cs)
            fragment.handleCredential(response)
        } catch (e: GetCredentialException) {
            e.printStackTrace()
            Log.e("G-Signin", "Get Credential exception")
        }
    }
}
