/*
 * Adapts one stored delegate to a Retrofit callback, a credential-provider lookup, a remote binder
 * call, a resolver and a token-cancel hook. Each method casts delegate to the single type it
 * needs, so an instance only works for the paths that match what it was built with, and any other
 * call throws ClassCastException.
 */
package app.credentials.provider

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import futures.ResultCallback
import kotlin.collections.toList as toItemList
import androidx.constraintlayout.widget.Group
import app.ui.callback.MenuActionHandler
import androidx.credentials.CredentialProvider
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.internal.RemoteCall
import config.ConfigEntry
import config.ConfigRegistry
import remote.ParcelWriter
import remote.RemoteApi
import remote.RemoteClient
import remote.ServiceProxy
import remote.TaskCallbackBinder
import session.Token
import resolver.Holder
import app.reflect.Context2 as ResolveRequest
import app.reflect.Resolver
import model.Request
import com.google.android.gms.tasks.TaskCompletionSource

class CallbackAdapter(
    @JvmField val delegate: Any?
) : Callback<JsonObject>, ResultCallback, Resolver, RemoteCall<Any, Any> {

    /**
     * The api argument is not kept; only the request becomes the delegate.
     */
    constructor(api: RemoteApi, request: Request) : this(request)

    /**
     * The delegate is whatever ConfigRegistry finds for ConfigEntry, and it may be null.
     */
    constructor() : this(ConfigRegistry.instance.find(ConfigEntry::class.java) as ConfigEntry?)

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val httpResponse = response.raw()
        val handler = delegate as MenuActionHandler
        // The check uses the raw HTTP status, so a non-2xx response reaches the handler as a
        // Throwable carrying the HTTP message instead of a body.
        if (httpResponse.isSuccessful) {
            handler(response.body(), null)
        } else {
            handler(null, Throwable("Error: ${httpResponse.message}"))
        }
    }

    fun findCredentialProvider(): CredentialProvider? {
        val context = delegate as FragmentActivity
        // 132 = GET_SERVICES | GET_META_DATA
        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, 132)
        val providerClasses = ArrayList<String>()
        // Only services whose metadata carries the provider key contribute a class name, and
        // services without metadata are skipped.
        packageInfo.services?.forEach { serviceInfo ->
            serviceInfo.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                ?.let { providerClasses.add(it) }
        }
        val uniqueClasses = providerClasses.toItemList()
        if (uniqueClasses.isEmpty()) {
            return null
        }
        var providerCandidate: CredentialProvider? = null
        // Returns the single available provider. For example, with classes A (constructor throws),
        // B (unavailable) and C (available), the result is C. A second available class makes the
        // result null.
        for (className in uniqueClasses) {
            try {
                val providerInstance = Class.forName(className)
                    .getConstructor(Context::class.java)
                    .newInstance(context) as CredentialProvider
                if (!providerInstance.isAvailableOnDevice()) {
                    continue
                }
                if (providerCandidate != null) {
                    Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                    return null
                }
                providerCandidate = providerInstance
            } catch (ignored: Throwable) {
                continue
            }
        }
        return providerCandidate
    }

    override fun accept(client: Any, listener: Any) {
        val remoteClient = client as RemoteClient
        val binder = TaskCallbackBinder(listener as TaskCompletionSource<*>, 2)
        val service = remoteClient.getService() as ServiceProxy
        val request = delegate as Request
        // The binder is written before the request, so the receiving side reads them in that
        // order.
        val parcel = service.obtainParcel()
        parcel.writeStrongBinder(binder)
        ParcelWriter.writeParcelable(parcel, request)
        service.transact(parcel, 3)
    }

    override fun resolve(request: ResolveRequest): Any? {
        return (delegate as Holder).source.resolve(request)
    }

    /**
     * Completion results are ignored.
     */
    override fun onComplete(result: Any?) {
    }

    override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
        (delegate as MenuActionHandler)(null, throwable)
    }

    override fun cancel(exception: Throwable) {
        val token = delegate as Token
        token.terminate()
        // With snapshot [a, b, token, c], a and b are terminated and c is left alone. If token is
        // absent from the snapshot, every entry is terminated.
        val root = token.root
        // Terminate every token registered before this one.
        for (other in root.snapshot()) {
            if (other === token) {
                break
            }
            other.terminate()
        }
        // Removal happens under root.lock so it does not race other changes to members.
        synchronized(root.lock) {
            root.members.remove(token)
            return
        }
    }
}
