package app.mainthread

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The main-thread dispatcher that MainThreadHandler keeps: kotlinx-coroutines-android's
 * HandlerDispatcher, built on the given (asynchronous) handler.
 */
typealias HandlerHolder = HandlerDispatcher

fun HandlerHolder(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
