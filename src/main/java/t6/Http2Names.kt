@file:Suppress("INVISIBLE_REFERENCE")

/*
 * OkHttp's HTTP/2 classes under the short names that the decompiled OkHttp lambdas in
 * app/task/SwitchTask.kt use (kinds 13, 14 and the settings branch), each short member handing on
 * to the real OkHttp member. Some of them are internal to OkHttp, which is why the file suppresses
 * the visibility check; the private settings queue and the reader's outer connection are read by
 * reflection.
 */
package t6

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.Settings
import java.io.IOException

typealias n_2 = Http2Connection
typealias z_2 = Settings
typealias v_2 = Http2Stream
typealias j_2 = Http2Connection.ReaderRunnable

/** R8 stores OkHttp's ErrorCode as its ordinal plus one (2 is PROTOCOL_ERROR). */
private fun errorCode(code: Int): ErrorCode = ErrorCode.values()[code - 1]

val Http2Connection.H: Http2Connection.Listener get() = this.listener
val Http2Connection.M: String get() = connectionName
val Http2Connection.L: MutableMap<Int, Http2Stream> get() = streams
val Http2Connection.j0: Http2Writer get() = writer
var Http2Connection.d0: Settings
    get() = peerSettings
    set(value) { peerSettings = value }
val Http2Connection.W: TaskQueue
    get() = Http2Connection::class.java.getDeclaredField("settingsListenerQueue")
        .apply { isAccessible = true }.get(this) as TaskQueue

/** failConnection: closes the connection and its streams with the given codes. */
fun Http2Connection.c(connectionCode: Int, streamCode: Int, e: IOException?) =
    close(errorCode(connectionCode), errorCode(streamCode), e)

fun Http2Connection.Listener.a(connection: Http2Connection, settings: Settings) = onSettings(connection, settings)
fun Http2Connection.Listener.b(stream: Http2Stream) = onStream(stream)

fun Http2Writer.c(settings: Settings) = applyAndAckSettings(settings)

fun Settings.a(): Int = initialWindowSize
fun Settings.b(other: Settings) = merge(other)

/** The stream's write window; raising it goes through addBytesToWriteWindow, as OkHttp does. */
var Http2Stream.f: Long
    get() = writeBytesMaximum
    set(value) { addBytesToWriteWindow(value - writeBytesMaximum) }

fun Http2Stream.c(code: Int, e: IOException?) = close(errorCode(code), e)

/** The connection that the reader belongs to (the inner class's outer instance). */
val Http2Connection.ReaderRunnable.L: Http2Connection
    get() = Http2Connection.ReaderRunnable::class.java.getDeclaredField("this$0")
        .apply { isAccessible = true }.get(this) as Http2Connection
