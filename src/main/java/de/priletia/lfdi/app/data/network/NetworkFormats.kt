package de.priletia.lfdi.app.data.network

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The post id in a feed item's guid, e.g. 123 in "https://host/?p=123".
 */
val contentIdRegex: Regex = Regex("(?<=[?&]p=)\\d+")

/**
 * The RFC 822 date of the feeds' pubDate, e.g. "Tue, 05 Mar 2024 10:15:00 +0100".
 */
val pubDateFormat: SimpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
