package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Utility for creating a [Handler] on a given [Looper], asynchronous where the platform allows it.
 */
object HandlerUtils {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Eagerly builds a dispatcher on the main looper; any failure is ignored.
        runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }
    }

    /**
     * Creates a handler for the specified looper. On API 28 and above, Handler.createAsync
     * is called via reflection; below that, the async constructor is looked up via reflection.
     *
     * @param looper The looper, must not be null.
     * @param async If true, constructs an async handler if possible.  Otherwise constructs
     * a synchronous handler.
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // createAsync is a public static factory from API 28, so it is invoked with a null
            // receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper)
                return handler as Handler
            }
            // Only NoSuchMethodException is caught; other reflection errors reach the caller.
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                // Null callback and true for async, so messages bypass synchronous barriers.
                return constructor.newInstance(looper, null, true)
            } catch (ex: NoSuchMethodException) {
                // Fall back to a synchronous handler.
            }
        }
        // Reached when async is false, or below API 28 when the async constructor is missing.
        return Handler(looper)
    }
}
