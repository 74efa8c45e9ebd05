package de.priletia.lfdi.app.data.network

/**
 * Result of one server request: the parsed content, or the throwable that stopped it.
 */
sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()

    class Error<T>(val throwable: Throwable?) : ApiResult<T>()
}
