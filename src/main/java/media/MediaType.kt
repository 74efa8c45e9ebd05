package media

/**
 * The kind of a media tile, from a Mastodon attachment's or link card's type upper-cased; a type
 * without a constant here is shown as [UNKNOWN].
 */
enum class MediaType {
    UNKNOWN,
    GIF,
    IMAGE,
    VIDEO,
    AUDIO,
    IMAGE_SERIES,
}
