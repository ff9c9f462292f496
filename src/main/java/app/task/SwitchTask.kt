/*
 * Runs one of sixteen actions picked by kind, with target and argument cast to whatever that kind
 * needs. Kinds 0 and 3 to 6 post work on an executor. Kinds 1 and 8 to 10 return a view-model
 * factory. Kind 7 navigates after a Google sign-in, and 11 and 12 update a NavigatorState. Kinds
 * 13 and 14 call the connection's H, and every other kind merges new peer settings into a
 * connection. That merge schedules a kind 13 task, so the two run in sequence.
 */
package app.task

import A.p_2
import A.x_2
import app.ui.callback.DispatchLambda
import android.os.Bundle
import android.util.Log
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment
import id.lanmerio.whitelabel.view.sign.SignInFragment
import id.lanmerio.whitelabel.view.sign.SignUpFragment
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import t6.*

class SwitchTask (val target : Any?, val kind : Int, val argument : Any?) : ()-> Any?{

    // Builds kind 12, with the state as target and the fragment as argument; entry is ignored.
    constructor(entry : androidx.navigation.NavBackStackEntry?, state : androidx.navigation.NavigatorState?, fragment : Fragment?) : this(state, 12, fragment){

    }
    // Builds kind 11, with the entry as argument; flag is ignored.
    constructor(state : androidx.navigation.NavigatorState?, entry : androidx.navigation.NavBackStackEntry?, flag : Boolean) : this(state, 11, entry){

    }

    override fun invoke(): Any? {

        when(kind){

            0 -> {
                Log.i("PlayServicesImpl", "During clear credential, signed out successfully!")
                (target as Executor).execute(x_2(5, argument as CredentialManagerCallback<*, *>))
            }

            1 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                // Uses the lazily resolved owner's own default factory when it has one and falls
                // back to the fragment's otherwise.
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as WebViewHomeFragment).defaultViewModelProviderFactory
            }

            2 -> {
                // The element is read when the task runs, so a value stored in the ref after the
                // task was built is the one dispatched.
                val value = (argument as Ref.ObjectRef<*>).element
                (target as DispatchLambda).invoke(value)
            }

            3 -> {
                val controller = target as D0.d_2
                controller.d().execute(p_2(controller, 15, argument as GetCredentialResponse))
            }

            4 -> {
                val controller = target as D0.d_2
                controller.d().execute(p_2(controller, 16, argument as Ref.ObjectRef<*>))
            }

            5 -> {
                val controller = target as D0.d_2
                controller.d().execute(D0.b_2(controller, argument as GetCredentialException, 1))
            }

            6 -> {
                val controller = target as D0.d_2
                controller.d().execute(p_2(controller, 17, argument as GetCredentialException))
            }

            7 -> {
                val fragment = target as SignInFragment
                // Clears the view model's result and loading state before either navigation below.
                fragment.getGoogleViewModel().result.setValue(null)
                fragment.getGoogleViewModel().loading.setValue(false)
                val bundle = argument as Bundle
                // The destination depends only on whether gmailToken is present. With a token, the
                // token, name, email and phone are passed on. Without one, only the phone is
                // passed.
                if (bundle.getString("gmailToken") != null) {
                    val args = Bundle()
                    args.putString("paramGmail", bundle.getString("gmailToken"))
                    args.putString("paramName", bundle.getString("gmailName"))
                    args.putString("email", bundle.getString("gmailEmail"))
                    args.putString("phone", fragment.getGoogleViewModel().mutablePhoneNumber.value)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131361917, args, null)
                } else {
                    val args = Bundle()
                    args.putString("phone", fragment.getGoogleViewModel().mutablePhoneNumber.value)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(2131361918, args, null)
                }
            }

            8 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SignInFragment).defaultViewModelProviderFactory
            }

            9 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SignUpFragment).defaultViewModelProviderFactory
            }

            10 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SignUpVerifyMethodFragment).defaultViewModelProviderFactory
            }

            11 -> {
                // Pops the entry with false as the saveState argument, so its state is not saved.
                val entry = argument as androidx.navigation.NavBackStackEntry
                (target as androidx.navigation.NavigatorState).pop(entry, false)
            }

            12 -> {

                val state = target as androidx.navigation.NavigatorState

                    // Walks the set read once from transitionsInProgress and marks every entry in
                    // it complete, not only entries tied to this fragment.
                    for (_entry in state.transitionsInProgress.value as Iterable<androidx.navigation.NavBackStackEntry>) {
                        // The check uses the FragmentManager tag, but the message is written under
                        // FragmentNavigator.
                        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                            Log.v(
                                "FragmentNavigator", "Marking transition complete for " +
                                        "entry $_entry due to fragment ${argument as Fragment} viewmodel being cleared"
                            )
                        }
                        state.markTransitionComplete(_entry)

                    }


            }

            13 -> {

                val connection = target as t6.n_2
                // The element is read when this runs, so it sees the merged settings stored by the
                // else branch before scheduling.
                connection.H.a(connection, (argument as Ref.ObjectRef<*>).element as t6.z_2)

            }

            14 -> {
                try {
                    (target as t6.n_2).H.b(argument as t6.v_2)
                } catch (e: IOException) {
                    // Failures from H are logged and then passed to the stream's c with 2; an
                    // IOException thrown by that call is swallowed.
                    okhttp3.internal.platform.Platform.get().log("Http2Connection.Listener failure for " + (target as t6.n_2).M, 4, e)
                    val stream = argument as t6.v_2
                    try {
                        stream.c(2, e)
                    } catch (ignored: IOException) {
                    }
                }
            }

            else -> {

                // Locks are taken in a fixed order, j0 first and then the connection.
                val connection = (target as t6.j_2).L
                val toApply = argument as t6.z_2

                val peerSettings = Ref.ObjectRef<t6.z_2>()
                var windowDelta = 0L
                var streamsToNotify = arrayOf<t6.v_2>()
                synchronized(connection.j0) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.d0
                        // The previous settings are applied first and toApply second, so its
                        // values override the old ones.
                        peerSettings.element = t6.z_2().apply {
                            b(previousPeerSettings)
                            b(toApply)
                        }

                        // Example: old a() is 65535 and new a() is 131070, so the delta is 65535
                        // and each stream's f rises by that much.
                        windowDelta =
                            peerSettings.element.a().toLong() - previousPeerSettings.a()
                        // Streams are collected only when the delta is nonzero and L has entries;
                        // otherwise the loop below does nothing.
                        if (windowDelta != 0L && connection.L.isNotEmpty()) {
                            streamsToNotify = connection.L.values.toTypedArray()
                        }

                        connection.d0 = peerSettings.element
                        // Schedules kind 13 on W under the name M plus " onSettings", handing over
                        // the ref that holds the merged settings.
                        p6.c_2.c(connection.W, connection.M + " onSettings", SwitchTask(connection, 13, peerSettings))
                    }

                    try {
                        // This runs after the connection lock is released but still under j0, and
                        // an IOException goes to the connection's c with 2, 2.
                        connection.j0.c(peerSettings.element)
                    } catch (e: IOException) {
                        connection.c(2, 2, e)
                    }
                }

                // Streams are updated outside the connection locks, each under its own monitor.
                for (stream in streamsToNotify) {
                    synchronized(stream) {
                        stream.f += windowDelta
                        // Only a growing window wakes waiting threads; a negative delta just
                        // lowers f.
                        if (windowDelta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }

            }
        }

        // Reached by every kind except 1, 8, 9 and 10, which return earlier.
        return Unit
    }
}
