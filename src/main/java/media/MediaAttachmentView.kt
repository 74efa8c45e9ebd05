/*
 * Builds a clickable attachment view whose layout and picture depend on a media type. The
 * constructor inflates one of two layouts into itself and fills in the title text. It falls back
 * from the image link to the target link, and then either loads an image or sets an audio icon. It
 * registers a click listener last.
 */
package media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.OpenLinkClickListener
import de.priletia.lfdi.app.R

class MediaAttachmentView
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        @JvmField var targetLink: String,
        private var imageLink: String,
        type: MediaType,
        title: String,
    ) : ConstraintLayout(ctx, attrs, defStyleAttr) {
        companion object {
            const val NO_TYPE = 0
        }

        init {
            val inflater =
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // IMAGE and any unlisted type use media_card_view, while GIF, VIDEO, AUDIO and
            // IMAGE_SERIES use media_attachement_view. Both layouts need attachment_image and
            // attachment_text, because the lookups below use the same ids for either layout.
            val view =
                when (type) {
                    MediaType.GIF -> {
                        inflater.inflate(R.layout.media_attachement_view, this)
                    }
                    MediaType.IMAGE -> {
                        inflater.inflate(R.layout.media_card_view, this)
                    }
                    MediaType.VIDEO -> {
                        inflater.inflate(R.layout.media_attachement_view, this)
                    }
                    MediaType.AUDIO -> {
                        inflater.inflate(R.layout.media_attachement_view, this)
                    }
                    MediaType.IMAGE_SERIES -> inflater.inflate(R.layout.media_attachement_view, this)
                    else -> inflater.inflate(R.layout.media_card_view, this)
                }

            val attachment_image = view.findViewById<ImageView>(R.id.attachment_image)
            val attachment_text = view.findViewById<TextView>(R.id.attachment_text)

            attachment_text.text = title

            // This has to run before the image loads below. For example, an empty imageLink with
            // targetLink "x" loads "x".
            if (imageLink.isEmpty()) imageLink = targetLink

            if (title.isEmpty()) attachment_text.visibility = View.GONE

            //Set Icons for images and audio
            when(type) {
                MediaType.IMAGE -> {
                    MediaImageLoader.loadImage(attachment_image,imageLink, context)
                }
                MediaType.GIF -> {
                    MediaImageLoader.loadImage(attachment_image,imageLink, context)
                }
                MediaType.VIDEO -> {
                    // For video, targetLink is overwritten with the image link, which may itself
                    // be the fallback. The title is hidden even when it is non-empty.
                    targetLink = imageLink
                    MediaImageLoader.loadImage(attachment_image,targetLink, context)
                    attachment_text.visibility = View.GONE
                }
                MediaType.AUDIO -> {
                    // Audio loads no image and only sets a drawable background.
                    attachment_image.setBackgroundResource(R.drawable.ic_baseline_audiotrack_24)
                }
                MediaType.IMAGE_SERIES -> {
                    MediaImageLoader.loadImage(attachment_image,imageLink, context)
                }
                else -> {
                    MediaImageLoader.loadImage(attachment_image,imageLink, context)
                }
            }
            // This is set after targetLink may have changed for video.
            setOnClickListener(OpenLinkClickListener(this, 1))
    }
}
