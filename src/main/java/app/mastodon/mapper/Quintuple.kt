package app.mastodon.mapper

/** Five values, as [Pair] holds two. */
data class Quintuple<A, B, C, D, E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)
