@file:JvmName("ConnectionResults")

package app.podcast.playback

import event.Event

// PlaybackConnection's connection events: kotlin.Result can't be built from Java.

fun connected(value: Boolean): Event<Result<Boolean>> = Event(Result.success(value))

fun connectionFailed(error: Throwable): Event<Result<Boolean>> = Event(Result.failure(error))
