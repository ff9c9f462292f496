/*
 * Bundles many unrelated zero-argument actions into one Function0. The constructor stores a kind
 * code and an untyped receiver. invoke picks a branch by kind, casts the receiver to the type that
 * branch needs, and returns that branch's result. Branches resolve ViewModelStoreOwners, build
 * navigation factories, fully set up a NavController for a NavHostFragment, seed LiveData, read
 * peer certificates, ping an HTTP/2 connection, or report an unsupported credential manager to a
 * callback. If the receiver does not match its kind, the cast throws ClassCastException before any
 * work is done.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.webcache

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Q_2
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign
import okhttp3.internal.http2.Http2Connection as ConnectionHolder
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import app.credentials.errors.CredentialException
import app.data.DataHolder
import app.di.OnboardViewModel
import app.executors.ExecutorHolder
import app.source.ValueSource
import app.tasks.TaskRunnable
import okhttp3.Handshake as CertificateHolder
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.UserClient
import java.io.IOException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import okhttp3.internal.http2.ErrorCode

/**
 * kind chooses the branch inside invoke and receiver is its only input. Lambda(0) declares arity
 * zero to match Function0.
 */
class DeferredProvider(
    val kind: Int,
    val receiver: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * This constructor fixes kind at 11, so the supplied function runs with
     * SSLPeerUnverifiedException mapped to an empty certificate list.
     */
    constructor(source: Function0<*>) : this(11, source)

    override fun invoke(): Any? {
        // The when expression is the return value. Any kind outside 0 to 14, negatives included,
        // falls through to the credential callback branch.
        return when (kind) {
            0 -> {
                // Kinds 0, 2, 3 and 4 behave the same way: they call the supplied function and
                // require its result to be a ViewModelStoreOwner.
                val provider = receiver as Function0<*>
                provider.invoke() as ViewModelStoreOwner
            }
            1 -> {
                val executorHolder = receiver as ExecutorHolder
                // Queues a TaskRunnable built with kind 8 and the same holder on the holder's
                // executor. The branch result is whatever execute returns.
                executorHolder.executor.execute(TaskRunnable(8, executorHolder))
            }
            2 -> {
                val provider = receiver as Function0<*>
                provider.invoke() as ViewModelStoreOwner
            }
            3 -> {
                val provider = receiver as Function0<*>
                val owner = provider.invoke() as ViewModelStoreOwner
                owner
            }
            4 -> {
                val provider = receiver as Function0<*>
                val owner = provider.invoke() as ViewModelStoreOwner
                owner
            }
            5 -> {
                val backStackEntry = receiver as NavBackStackEntry
                // The application argument is null when the entry has no context or its
                // applicationContext is not an Application, because of the safe calls and the as?
                // cast.
                SavedStateViewModelFactory(
                    backStackEntry.context?.applicationContext as? Application,
                    backStackEntry,
                    backStackEntry.arguments
                )
            }
            6 -> {
                val navController = receiver as NavController
                NavInflater(navController.context, navController.navigatorProvider)
            }
            7 -> {
                val fragment = receiver as NavHostFragment
                // A detached fragment has no context, so the controller can only be built after
                // attach.
                val context = fragment.context ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavController(context)

                // Moves the controller's lifecycle observer from any previous owner onto the
                // fragment, so it follows the fragment's lifecycle. Nothing happens when the
                // fragment is already the owner.
                if (fragment != navController.lifecycleOwner) {
                    navController.lifecycleOwner?.let { currentHost ->
                        currentHost.lifecycle?.removeObserver(navController.lifecycleObserver)
                    }
                    navController.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(navController.lifecycleObserver)
                }

                val owner = fragment.viewModelStore
                // The ViewModel may only be replaced while the back queue is empty. Otherwise
                // check throws IllegalStateException with the given message.
                if (navController.viewModel != NavControllerViewModel.getInstance(owner)) {
                    check(navController.backQueue.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                    navController.viewModel = NavControllerViewModel.getInstance(owner)
                }

                // The dialog and fragment navigators share the fragment's child FragmentManager.
                navController.navigatorProvider += DialogFragmentNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager,
                )
                navController.navigatorProvider += FragmentNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager,
                    if (fragment.id == 0 || fragment.id == View.NO_ID) 2131362468 else fragment.id,
                )

                // Consuming the restored state removes it from the registry. On a first creation
                // there is nothing saved, so the result is null and the restore block is skipped.
                val savedState = fragment.savedStateRegistry.consumeRestoredStateForKey(
                    "android-support-nav:fragment:navControllerState"
                )
                savedState?.let {
                    // The bundle's class loader is set first so the Parcelable entries read below
                    // can be unmarshalled.
                    it.classLoader = context.classLoader
                    navController.navigatorStateToRestore =
                        it.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore =
                        it.getParcelableArray("android-support-nav:controller:backStack")
                    val backStack = navController.backStackStates
                    // Saved states are cleared before refilling, so no stale entries stay next to
                    // the restored ones.
                    backStack.clear()
                    val containerIds = it.getIntArray("android-support-nav:controller:backStackDestIds")
                    val containerIdBackStacks =
                        it.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two lists are read as parallel arrays. For example, ids [5, 7] with
                    // strings ["a", "b"] map 5 to "a" and 7 to "b".
                    if (containerIds != null && containerIdBackStacks != null) {
                        for ((index, containerId) in containerIds.withIndex()) {
                            navController.backStackMap[containerId] = containerIdBackStacks[index]
                        }
                    }
                    val backStackContainers =
                        it.getStringArrayList("android-support-nav:controller:backStackStates")

                    // Each saved id string has its own bundle key. For example, "a" is read from
                    // "android-support-nav:controller:backStackStates:a".
                    backStackContainers?.forEach { containerIdString ->
                        val bundleKey = "android-support-nav:controller:backStackStates:" +
                                containerIdString
                        val parcelableBackStack = it.getParcelableArray(bundleKey)

                        parcelableBackStack?.let { backStackArray ->
                            val contentBackStack = ArrayDeque<NavBackStackEntryState>(backStackArray.size)

                            // Entries are appended in array order, so the deque keeps the saved
                            // stack order.
                            backStackArray.forEach { parcelable ->
                                contentBackStack.addLast(parcelable as NavBackStackEntryState)
                            }

                            backStack[containerIdString] = contentBackStack
                        }
                    }
                    navController.deepLinkHandled =
                        it.getBoolean("android-support-nav:controller:deepLinkHandled")
                }

                // The provider runs only when state is saved. Bundle.EMPTY stands in when
                // saveState returns null.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState"
                ) {
                    navController.saveState() ?: Bundle.EMPTY
                }

                // A graph id restored from saved state takes precedence over the fragment's
                // arguments.
                val savedInstanceState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                savedInstanceState?.let { state ->
                    fragment.graphId =
                        state.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId"
                ) {
                    // Saving graphId under its own key lets the restore above find it after
                    // recreation.
                    Bundle().apply {
                        putInt("android-support-nav:fragment:graphId", fragment.graphId)
                    }
                }

                // If neither the restored id nor the arguments give a non-zero graph id, no graph
                // is set and the controller is returned without one.
                if (fragment.graphId != 0) {
                    navController.setGraph(navController.navInflater.inflate(fragment.graphId), null)
                } else {
                    val graphId = fragment.arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs =
                        fragment.arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        navController.setGraph(navController.navInflater.inflate(graphId), startDestinationArgs)
                    }
                }


                navController

            }
            8 -> {
                val storeOwner = receiver as ViewModelStoreOwner
                Q_2.h(storeOwner)
            }
            9 -> {
                val viewModel = receiver as OnboardViewModel
                // The LiveData starts with an ApplicationClient whose fields are empty strings,
                // nulls or false, wrapping a UserClient built the same way.
                val client = UserClient(
                    "", "", "", "", "", null, "", "", "", null, null, null, null, null, null, ""
                )
                val applicationClient = ApplicationClient("", "", "", "", "", null, false, client)
                MutableLiveData(applicationClient)
            }
            10 -> {
                val certificates = receiver as List<X509Certificate>
                // The cast is unchecked at element level because of erasure, so the list is
                // returned as given.
                certificates
            }
            11 -> {
                val callable = receiver as Function0<*>
                try {
                    // An SSLPeerUnverifiedException thrown by the supplier becomes an empty list.
                    // Any other exception propagates.
                    callable.invoke() as List<X509Certificate>
                } catch (e: SSLPeerUnverifiedException) {
                    // Return an empty list instead of throwing error.
                    emptyList()
                }
            }
            12 -> {
                val dataHolder = receiver as DataHolder
                (dataHolder.source as ValueSource).get()
            }
            13 -> {
                val holder = receiver as CertificateHolder
                // Every peer certificate must be an X509Certificate, or the map throws
                // ClassCastException. With no peer certificates the result is an empty list.
                holder.peerCertificates.map {
                    it as X509Certificate
                }
            }
            14 -> {
                val connectionHolder = receiver as ConnectionHolder
                try {
                    // If writing the ping fails with IOException, the connection is closed with
                    // PROTOCOL_ERROR as both error codes, carrying the exception as the cause.
                    connectionHolder.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    connectionHolder.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = receiver as CredentialManagerCallback<Any?, GetCredentialException>
                // The error names the unsupported-credential-manager exception type. The branch
                // then returns Unit.
                callback.onError(CredentialException(
                    "Your device doesn't support credential manager",
                    "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION"
                ))
                Unit
            }
        }
    }
}
