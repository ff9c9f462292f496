@file:Suppress("INVISIBLE_REFERENCE")

/*
 * OkHttp's certificate classes under the short names that the decompiled OkHttp lambdas in
 * app/task/CredentialTask.kt use (kinds 2 and above), each short member handing on to the real
 * OkHttp member. The pinner's chain cleaner is internal to OkHttp, which is why the file
 * suppresses the visibility check.
 */
package m6

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate

typealias f_2 = CertificatePinner
typealias m_2 = Handshake
typealias a_2 = Address

val CertificatePinner.b: CertificateChainCleaner? get() = certificateChainCleaner

/** clean(chain, hostname), called with the host first. */
fun CertificateChainCleaner.e(hostname: String, chain: List<Certificate>): List<Certificate> = clean(chain, hostname)

fun Handshake.a(): List<Certificate> = peerCertificates

val Address.h: HttpUrl get() = url
val HttpUrl.d: String get() = host
