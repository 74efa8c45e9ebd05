package app.coroutines.context

/** A unique marker value, recognised by identity. */
internal class ThreadMarker(val name: String)
