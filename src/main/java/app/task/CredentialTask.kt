/*
 * Runs one of four actions picked by kind when invoked. Kinds 0 and 1 hand the callback to a new
 * p_2 and post it on the executor; kind 0 logs the sign-out failure first. Kinds 2 and above
 * return a certificate list, passed through b's e when b is set.
 */
package app.task

import A.p_2
import android.util.Log
import androidx.credentials.CredentialManagerCallback
import java.util.concurrent.Executor
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import m6.*

class CredentialTask (val argument : Any?, val target : Any?, val extra : Any?, val kind : Int) : ()-> Any?{

    // Maps value to argument, executor to target and callback to extra, and always sets kind 1.
    constructor(executor : Executor?, callback : CredentialManagerCallback<*, *>?, value : Any?) : this(value, executor, callback, 1){

    }
    override fun invoke(): Any? {

        when(kind){

            0 -> {
                val failure = argument as Exception
                Log.w("PlayServicesImpl", "During clear credential sign out failed with $failure")

                (target as Executor).execute( p_2(extra as CredentialManagerCallback<*, *>, 13, failure))
            }

            1 -> {
                (target as Executor).execute( p_2(extra as CredentialManagerCallback<*, *>, 14, argument))
            }

            2 -> {

                val cleaner = (argument as m6.f_2).b
                val certs = target as List<Certificate>
                // With b null the given list is only cast, so any element that is not an
                // X509Certificate throws ClassCastException here.
                return  (if (cleaner != null) cleaner.e(extra as String, certs) else certs).map { it as X509Certificate }

            }

            else -> {
                // Unlike kind 2, a null b throws NullPointerException here.
                val cleaner = (argument as m6.f_2).b!!
                val certificates = (target as m6.m_2).a()
                return  cleaner.e((extra as m6.a_2).h.d, certificates)
            }
        }

        // Only kinds 0 and 1 reach this line.
        return Unit
    }



}
