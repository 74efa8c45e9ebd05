package app.json

import android.util.Log
import app.mastodon.Emoji
import app.mastodon.Mention
import app.mastodon.PollEntry
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import org.json.JSONArray
import org.json.JSONException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Column converters of the Mastodon tables. Dates are ISO offset date-time text; lists are a JSON
 * array whose elements are the JSON text of one item each.
 */
object Converters {
    /** One emoji as JSON text. */
    val EmojiJsonConverter: (Emoji) -> String = { GsonBuilder().create().toJson(it) }

    fun offsetDateTimeToString(value: OffsetDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun stringToOffsetDateTime(value: String?): OffsetDateTime? =
        try {
            value?.let { OffsetDateTime.parse(it) }
        } catch (e: DateTimeParseException) {
            null
        }

    /** [toJson] gives the JSON text of one item (the app.json formatters). */
    fun <T> listToJson(list: List<T>, toJson: (T) -> Any?): String? {
        val array = JsonArray()
        list.forEach { array.add(JsonPrimitive(toJson(it).toString())) }
        return array.toString()
    }

    fun emojisToJson(emojis: Array<Emoji>): String? = listToJson(emojis.asList(), EmojiJsonConverter)

    fun stringToMentions(value: String?): Array<Mention> = fromJsonList(value, Mention::class.java).toTypedArray()

    fun stringToEmojis(value: String?): Array<Emoji> = fromJsonList(value, Emoji::class.java).toTypedArray()

    fun stringToPollOptions(value: String?): Array<PollEntry> = fromJsonList(value, PollEntry::class.java).toTypedArray()

    /** A text that is no JSON array is logged and gives the items read before the fault. */
    private fun <T> fromJsonList(value: String?, type: Class<T>): List<T> {
        val list = ArrayList<T>()
        if (value == null) return list
        try {
            val array = JSONArray(value)
            for (i in 0 until array.length()) {
                list.add(GsonBuilder().create().fromJson(array.getString(i), type))
            }
        } catch (e: JSONException) {
            Log.d("Converter", e.message.toString())
        }
        return list
    }
}
