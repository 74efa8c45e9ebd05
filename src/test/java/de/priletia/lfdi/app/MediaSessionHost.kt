/*
 * Four process-wide maps, keyed through the session token, connect the sessions and controllers of
 * this process. A session registers when its callback is set and a controller when it is
 * constructed, and the session shadow stores queue and metadata there for controllers to read.
 * Transport-control shadows find their controller, then that token's session, and call its
 * dispatch method by reflection.
 */
package de.priletia.lfdi.app

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Bundle
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Stands in for Android's system media-session service, which Robolectric doesn't have: a MediaController
 * reaches the MediaSession of its token in this process (transport controls become the session's
 * callbacks), and the session's metadata reaches its controllers. Used by the start command and the tests.
 */
object MediaSessionHost {
    /**
     * Filled by setCallback, so a session without a callback receives no commands.
     */
    val sessions = HashMap<MediaSession.Token, MediaSession>()
    val metadata = HashMap<MediaSession.Token, MediaMetadata>()
    val queues = HashMap<MediaSession.Token, List<MediaSession.QueueItem>>()
    val controllers = HashMap<MediaController, MediaSession.Token>()

    /** Calls the session's `dispatch…` method, as the system does for a controller's command. */
    fun dispatch(controls: MediaController.TransportControls, name: String, types: List<Class<*>> = emptyList(), vararg args: Any) {
        // TransportControls is an inner class of MediaController, and this$0 is the Java field
        // that holds its enclosing controller.
        val controller = MediaController.TransportControls::class.java.getDeclaredField("this$0")
            .apply { isAccessible = true }.get(controls) as MediaController
        // A command for a token with no registered session is dropped.
        val session = sessions[controllers[controller]] ?: return
        // The session's dispatch methods take the caller's RemoteUserInfo first, so it is
        // prepended to the parameter types and given this package, with pid and uid 0.
        MediaSession::class.java.getDeclaredMethod(name, RemoteUserInfo::class.java, *types.toTypedArray())
            .apply { isAccessible = true }
            .invoke(session, RemoteUserInfo("de.priletia.lfdi.app", 0, 0), *args)
    }
}

@Implements(MediaSession::class)
class HostedMediaSession : ShadowMediaSession() {
    @RealObject
    lateinit var session: MediaSession

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct
        fun setCallback(callback: MediaSession.Callback?, handler: Handler?)

        @Direct
        fun setMetadata(metadata: MediaMetadata?)

        @Direct
        fun setQueue(queue: List<MediaSession.QueueItem>?)
    }

    @Implementation
    fun setQueue(queue: List<MediaSession.QueueItem>?) {
        reflector(SessionReflector::class.java, session).setQueue(queue)
        // A null queue is stored as an empty list.
        MediaSessionHost.queues[session.sessionToken] = queue ?: emptyList()
    }

    @Implementation
    fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        reflector(SessionReflector::class.java, session).setCallback(callback, handler)
        MediaSessionHost.sessions[session.sessionToken] = session
    }

    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        // Null metadata goes to the real session and to the controllers but leaves the last stored
        // value in the map.
        reflector(SessionReflector::class.java, session).setMetadata(metadata)
        val token = session.sessionToken
        if (metadata != null) MediaSessionHost.metadata[token] = metadata
        for ((controller, t) in MediaSessionHost.controllers) if (t == token) {
            // Passes the change to each controller on this token, so their callbacks see it as
            // they would from the system.
            Shadow.extract<HostedMediaController>(controller).executeOnMetadataChanged(metadata)
        }
    }
}

@Implements(MediaController::class)
class HostedMediaController : ShadowMediaController() {
    @RealObject
    lateinit var controller: MediaController

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        // Recorded after the shadow's own constructor, so each controller's lookups go through its
        // token.
        MediaSessionHost.controllers[controller] = token
    }

    /**
     * Null when the session never set a queue or the controller wasn't recorded.
     */
    @Implementation
    fun getQueue(): List<MediaSession.QueueItem>? = MediaSessionHost.queues[MediaSessionHost.controllers[controller]]

    /**
     * The shadow's own metadata comes first, and the session's stored metadata is the fallback.
     */
    @Implementation
    override fun getMetadata(): MediaMetadata? =
        super.getMetadata() ?: MediaSessionHost.metadata[MediaSessionHost.controllers[controller]]
}

@Implements(MediaController.TransportControls::class)
class HostedTransportControls {
    @RealObject
    lateinit var controls: MediaController.TransportControls

    @Implementation
    fun play() = MediaSessionHost.dispatch(controls, "dispatchPlay")

    @Implementation
    fun pause() = MediaSessionHost.dispatch(controls, "dispatchPause")

    @Implementation
    fun stop() = MediaSessionHost.dispatch(controls, "dispatchStop")

    /**
     * The position needs the primitive long type to match the dispatch method's parameter.
     */
    @Implementation
    fun seekTo(position: Long) = MediaSessionHost.dispatch(controls, "dispatchSeekTo", listOf(java.lang.Long.TYPE), position)

    /**
     * A null extras becomes an empty Bundle before dispatch.
     */
    @Implementation
    fun playFromMediaId(mediaId: String, extras: Bundle?) =
        MediaSessionHost.dispatch(controls, "dispatchPlayFromMediaId", listOf(String::class.java, Bundle::class.java), mediaId, extras ?: Bundle())
}
