@file:JvmName("PodcastEntities")

package app.podcast2

import app.model.PodcastEntity

import java.time.OffsetDateTime

/**
 * The podcast row's constructor with named arguments, which Java constructors lack; a new episode
 * starts at progress 0.
 */
fun PodcastEntity(
    id: Int, title: String, link: String, date: OffsetDateTime, image: String, author: String, description: String,
    podcastFile: String, duration: String, type: String, progress: Long = 0L, maxProgress: Long = 0L,
): PodcastEntity = PodcastEntity().also {
    it.id = id; it.title = title; it.link = link; it.date = date; it.image = image; it.author = author
    it.description = description; it.podcastFile = podcastFile; it.duration = duration; it.type = type
    it.progress = progress; it.maxProgress = maxProgress
}
