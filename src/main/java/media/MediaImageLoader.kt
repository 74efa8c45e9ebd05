package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The screens' shared helpers for images (Glide), HTML texts and dates.
 */
object MediaImageLoader {
    private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")

    /** Loads the image at [url] into [imageView]; an empty url clears it. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, context: Context) {
        Glide.with(context).load(url?.ifBlank { null }).into(imageView)
    }

    /** Loads an avatar into [imageView], cropped to a circle. */
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?, context: Context) {
        Glide.with(context).load(url?.ifBlank { null }).circleCrop().into(imageView)
    }

    /** The displayable text of an HTML snippet (tags applied, entities decoded). */
    @JvmStatic
    fun parseHtml(html: String?): Spanned =
        HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

    /** A date as the lists show it, in the device's time zone. */
    @JvmStatic
    fun formatDate(date: OffsetDateTime?): String =
        date?.atZoneSameInstant(ZoneId.systemDefault())?.format(dateFormat) ?: ""

    /** Loads the image at [url] as a bitmap into [target]. */
    @JvmStatic
    fun load(context: Context, url: String?, target: CustomTarget<Bitmap>) {
        Glide.with(context).asBitmap().load(url).into(target)
    }

    /** Loads the image at [url] and hands it to [onBytes] as PNG bytes. */
    @JvmStatic
    fun load(context: Context, url: String?, onBytes: (ByteArray?) -> Unit) {
        load(context, url, object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onBytes(ByteArrayOutputStream().also { resource.compress(Bitmap.CompressFormat.PNG, 90, it) }.toByteArray())
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
