/*
 * Builds a Handler whose messages are marked asynchronous for a given looper, and keeps one such
 * handler for the main looper in a holder when the class loads. Both construction paths use
 * reflection: the static createAsync factory on API 28 and later, otherwise the three-argument
 * constructor with the async flag, falling back to a plain handler when that constructor is
 * absent.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Suppress("UNNECESSARY_SAFE_CALL", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public abstract class MainThreadHandler {

    public companion object {

        @Volatile
        private var choreographer: Choreographer? = null
        private val mainThreadHandler: HandlerHolder?

        init {
            // If building the handler throws, the holder stays null rather than failing class
            // initialization.
            mainThreadHandler = runCatching { HandlerHolder(createMainHandler(Looper.getMainLooper())) }.getOrNull()
        }


        /**
         * Creates an asynchronous handler for the given looper
         */
        @JvmStatic
        public fun createMainHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }

            try {
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
        }

    }
}
