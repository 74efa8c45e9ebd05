/*
 * Binds one feed entry into a reusable row. bind turns either accepted item type into a
 * StatusWithoutContextComposed, then picks the boosted post or the post itself as the source for
 * headline, counts, text, media and click targets. bindMedia fills the media grid from
 * attachments, falls back to a link-preview card, or hides the grid. The avatar is loaded by a
 * coroutine launched on the main dispatcher. Clicks on the headline and avatar go to the account
 * callback, and clicks on the card and text go to the card callback. Because holders are recycled,
 * bind first clears the grid and makes the grid, boost icon and caption visible, then hides
 * whatever the current item lacks.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import media.MediaType;

import media.MediaImageLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import media.MediaAttachmentView;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.Card;
import app.mastodon.StatusAttachment;
import app.mastodon.StatusComposed;
import app.mastodon.StatusWithAccount;
import app.mastodon.StatusWithoutContextComposed;

import android.text.TextUtils;

import kotlin.text.StringsKt;

public final class MastodonStatusViewHolder extends MastodonViewHolder {
    /**
     * Row container; it gets the status id as its transition name on every bind, and its click
     * goes to the card lambda.
     */
    public final ConstraintLayout card;
    /**
     * Avatar view, filled by the coroutine in bind and routed to the account lambda on click.
     */
    public final ImageView image;
    public final TextView headline;
    public final TextView date;
    public final TextView content;
    /**
     * Holds attachment or link-preview views; it is emptied and made visible on every bind before
     * bindMedia decides its contents.
     */
    public final GridLayout mediaGrid;
    public final TextView repliesCount;
    public final TextView starCount;
    public final TextView retootCount;
    /**
     * Boost icon and caption (next field), shown only when the row displays a reblog and set to
     * GONE otherwise.
     */
    public final ImageView repostImage;
    public final TextView repostText;

    /**
     * Looks up every child view once. Each lookup is checked, so a layout missing one of these ids
     * throws here at construction rather than later during bind.
     */
    public MastodonStatusViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_card);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_mastodon_card)");
        this.card = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_headline);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.item_mastodon_headline)");
        this.headline = (TextView) findViewById2;
        View findViewById3 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.item_mastodon_date)");
        this.date = (TextView) findViewById3;
        View findViewById4 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_content);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.item_mastodon_content)");
        this.content = (TextView) findViewById4;
        View findViewById5 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_image);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.item_mastodon_image)");
        this.image = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_media_grid);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.…item_mastodon_media_grid)");
        this.mediaGrid = (GridLayout) findViewById6;
        View findViewById7 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_replies_count);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.…m_mastodon_replies_count)");
        this.repliesCount = (TextView) findViewById7;
        View findViewById8 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_retoot_count);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.…em_mastodon_retoot_count)");
        this.retootCount = (TextView) findViewById8;
        View findViewById9 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_star_count);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.…item_mastodon_star_count)");
        this.starCount = (TextView) findViewById9;
        View findViewById10 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_repost_image);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.…em_mastodon_repost_image)");
        this.repostImage = (ImageView) findViewById10;
        View findViewById11 = view.findViewById(de.priletia.lfdi.app.R.id.item_mastodon_repost_text);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.…tem_mastodon_repost_text)");
        this.repostText = (TextView) findViewById11;
    }

    /**
     * Only StatusWithAccount and StatusComposed are accepted; any other type throws
     * IllegalArgumentException, whose message names both accepted types and the actual one.
     */
    @Override
    public void bind(Object statusItem, Function1<? super String, Unit> onCardClick, Function1<? super String, Unit> onAccountClick) {
        Intrinsics.checkNotNullParameter(onCardClick, "onCardClick");
        Intrinsics.checkNotNullParameter(onAccountClick, "onAccountClick");
        StatusWithoutContextComposed composed;
        if (statusItem instanceof StatusWithAccount) {
            StatusWithAccount statusWithAccount = (StatusWithAccount) statusItem;
            // A StatusWithAccount has no boost field, so null is passed as the reblog.
            composed = new StatusWithoutContextComposed(statusWithAccount.status, statusWithAccount.attachments, statusWithAccount.tags, statusWithAccount.account, null);
        } else {
            if (!(statusItem instanceof StatusComposed)) {
                throw new IllegalArgumentException("statusItem must be of type "
                        + Reflection.getOrCreateKotlinClass(StatusWithAccount.class).getSimpleName()
                        + " or "
                        + Reflection.getOrCreateKotlinClass(StatusComposed.class).getSimpleName()
                        + " but is of type "
                        + statusItem.getClass().getSimpleName());
            }
            StatusComposed statusComposed = (StatusComposed) statusItem;
            // StatusComposed passes its reblog along, which is what makes the boosted branch below
            // reachable.
            composed = new StatusWithoutContextComposed(statusComposed.status, statusComposed.attachments, statusComposed.tags, statusComposed.account, statusComposed.reblog);
        }
        ConstraintLayout card2 = this.card;
        String str = composed.status.id;
        // The transition name is the outer status id even for a boost, so a shared-element
        // transition can match the row by that id.
        ViewCompat.setTransitionName(card2, str);
        // The row's context supplies the resources, the theme and the formatted strings used
        // below.
        Context context = this.rootView.getContext();
        this.date.setText(MediaImageLoader.formatDate(composed.status.createdAt));
        // Makes links inside the converted HTML text respond to taps.
        this.content.setMovementMethod(LinkMovementMethod.getInstance());
        // A recycled holder still shows the previous item's views and visibility, so the grid is
        // emptied and the grid, icon and caption are reset to VISIBLE (0); the branches below hide
        // what this item lacks.
        this.mediaGrid.removeAllViews();
        this.mediaGrid.setVisibility(0);
        this.repostImage.setVisibility(0);
        this.repostText.setVisibility(0);
        StatusWithAccount reblog;
        Lambda accountClick;
        Lambda cardClick;
        String avatarUrl;
        // The boosted layout needs both the status's reblog field and the composed reblog; if
        // either is null, the row is shown as a plain post.
        if (composed.status.reblog != null && (reblog = composed.reblog) != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Media comes from the boosted post, not from the status that wraps it.
            bindMedia(reblog, context);
            ImageView repostImage = this.repostImage;
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            // The reblog drawable is resolved with the context's theme, so theme attributes inside
            // it take effect.
            repostImage.setImageDrawable(resources.getDrawable(de.priletia.lfdi.app.R.drawable.reblog, theme));
            // The headline names the boosted post's author: the display name, or the username when
            // the display name is null or empty.
            this.headline.setText(TextUtils.isEmpty(composed.reblog.account.account.displayName) ? composed.reblog.account.account.username : composed.reblog.account.account.displayName);
            accountClick = new ReblogAccountClick(onAccountClick, composed);
            cardClick = new ReblogCardClick(onCardClick, composed);
            avatarUrl = composed.reblog.account.account.avatarStatic;
            // A missing avatar URL is replaced by an empty string before it reaches the image
            // loader.
            if (avatarUrl == null) {
                avatarUrl = "";
            }
            // The caption names the booster, the wrapper's own account, with the same fallback;
            // for example, an empty display name and username "reader1" fill the boosted string
            // with "reader1".
            String boostedBy = TextUtils.isEmpty(composed.account.account.displayName) ? composed.account.account.username : composed.account.account.displayName;
            this.repostText.setText(context.getString(de.priletia.lfdi.app.R.string.boosted, boostedBy));
            // Counts are taken from the boosted post, and each one is formatted through the same
            // item_count string.
            this.repliesCount.setText(context.getString(de.priletia.lfdi.app.R.string.item_count, Integer.valueOf(composed.reblog.status.repliesCount)));
            this.retootCount.setText(context.getString(de.priletia.lfdi.app.R.string.item_count, Integer.valueOf(composed.reblog.status.reblogsCount)));
            this.starCount.setText(context.getString(de.priletia.lfdi.app.R.string.item_count, Integer.valueOf(composed.reblog.status.favouritesCount)));
            // The HTML is converted to text, and whitespace at both ends is trimmed so it does not
            // show as blank space around the text.
            this.content.setText(StringsKt.trim(MediaImageLoader.parseHtml(composed.reblog.status.content)));
        } else {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            bindMedia(composed, context);
            // A plain post sets the boost icon and caption to GONE (8), so they take no space in
            // the layout.
            this.repostImage.setVisibility(8);
            this.repostText.setVisibility(8);
            String name = TextUtils.isEmpty(composed.account.account.displayName) ? composed.account.account.username : composed.account.account.displayName;
            this.headline.setText(name);
            avatarUrl = composed.account.account.avatarStatic;
            AccountClick ownAccountClick = new AccountClick(onAccountClick, composed);
            cardClick = new CardClick(onCardClick, composed);
            // Counts come from the post itself, formatted the same way as in the boosted branch.
            this.repliesCount.setText(context.getString(de.priletia.lfdi.app.R.string.item_count, Integer.valueOf(composed.status.repliesCount)));
            this.retootCount.setText(context.getString(de.priletia.lfdi.app.R.string.item_count, Integer.valueOf(composed.status.reblogsCount)));
            this.starCount.setText(context.getString(de.priletia.lfdi.app.R.string.item_count, Integer.valueOf(composed.status.favouritesCount)));
            this.content.setText(StringsKt.trim(MediaImageLoader.parseHtml(composed.status.content)));
            accountClick = ownAccountClick;
        }
        // The local class below can capture only an effectively final variable; avatarUrl is
        // assigned in both branches, so its value is copied here.
        String imageUrl = avatarUrl;

        // Loads the avatar image on the main dispatcher.
        @DebugMetadata(c = "de.priletia.lfdi.app.ui.mastodon.adapter.MastodonStatusViewHolder$bind$5", f = "MastodonViewHolder.kt", l = {}, m = "invokeSuspend")
        final class LoadAvatarLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            LoadAvatarLambda(Continuation<? super LoadAvatarLambda> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                LoadAvatarLambda lambda = new LoadAvatarLambda(continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ImageView avatarView = MastodonStatusViewHolder.this.image;
                String url = imageUrl;
                Context imageContext = avatarView.getContext();
                Intrinsics.checkNotNullExpressionValue(imageContext, "image.context");
                MediaImageLoader.loadImage(avatarView, url, imageContext);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadAvatarLambda((Continuation) completion);
            }
        }
        // A new scope on the main dispatcher is created on every bind. With the default start, the
        // load is dispatched to the main thread instead of running inline inside bind.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAvatarLambda(null));
        // Headline and avatar both use the account lambda chosen above, so for a boost they open
        // the boosted post's author; card and text use the card lambda.
        this.headline.setOnClickListener(new OpenLinkClickListener(accountClick, 0));
        this.image.setOnClickListener(new ActionClickListener(accountClick, 0));
        this.card.setOnClickListener(new FunctionClickListener(cardClick, 0));
        this.content.setOnClickListener(new NewsClickListener(cardClick, 0));
    }

    /**
     * Accepts StatusWithAccount or StatusWithoutContextComposed. Any other object returns at once,
     * leaving the grid as bind left it: empty and visible.
     */
    public final void bindMedia(Object mastodonStatus, Context context) {
        Card card;
        List<StatusAttachment> mediaAttachments;
        if (mastodonStatus instanceof StatusWithAccount) {
            StatusWithAccount statusWithAccount = (StatusWithAccount) mastodonStatus;
            card = statusWithAccount.status.card;
            mediaAttachments = statusWithAccount.attachments;
        } else {
            if (!(mastodonStatus instanceof StatusWithoutContextComposed)) {
                return;
            }
            StatusWithoutContextComposed composed = (StatusWithoutContextComposed) mastodonStatus;
            card = composed.status.card;
            mediaAttachments = composed.attachments;
        }
        // With no attachments, the link card is shown if there is one; otherwise the grid is set
        // to GONE (8).
        if (mediaAttachments.isEmpty()) {
            GridLayout grid = this.mediaGrid;
            if (card != null) {
                grid.setColumnCount(1);
                GridLayout grid2 = this.mediaGrid;
                String str = card.url;
                // A card without a url or a title throws NullPointerException here, and no view is
                // added.
                Intrinsics.checkNotNull(str);
                String cardImage = card.image;
                // A card without an image gets a bundled resource URI as its preview.
                String str2 = cardImage == null ? "android.resource://de.priletia.lfdi.app/2131231123" : cardImage;
                MediaType mediaType = MediaType.UNKNOWN;
                try {
                    // The type is upper-cased with Locale.ROOT so the result does not depend on
                    // the device locale, e.g. "link" becomes "LINK". A null type, or a name with
                    // no matching constant, throws and is caught, so the type stays UNKNOWN.
                    String upperCase = card.type.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    mediaType = MediaType.valueOf(upperCase);
                } catch (Exception unused) {
                    // an unknown type keeps the default media type
                }
                String str4 = card.title;
                Intrinsics.checkNotNull(str4);
                grid2.addView(new MediaAttachmentView(context, null, 0, str, str2, mediaType, str4));
            } else {
                grid.setVisibility(8);
            }
        } else if (mediaAttachments.size() < 2) {
            // The list is not empty and has fewer than two entries, so there is exactly one
            // attachment, shown full width in a single column.
            this.mediaGrid.setColumnCount(1);
            String url = mediaAttachments.get(0).url;
            String previewUrl = mediaAttachments.get(0).previewUrl;
            // A missing preview URL or description is passed on as an empty string.
            String str5 = previewUrl == null ? "" : previewUrl;
            MediaType mediaType = MediaType.UNKNOWN;
            try {
                String upperCase2 = mediaAttachments.get(0).type.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                mediaType = MediaType.valueOf(upperCase2);
            } catch (Exception unused2) {
                // an unknown type keeps the default media type
            }
            String description = mediaAttachments.get(0).description;
            String str6 = description == null ? "" : description;
            MediaAttachmentView attachmentView = new MediaAttachmentView(context, null, 0, url, str5, mediaType, str6);
            this.mediaGrid.addView(attachmentView);
        } else {
            // Two or more attachments fill a two-column grid row by row; for example, three
            // attachments give two cells in the first row and one in the second.
            this.mediaGrid.setColumnCount(2);
            this.mediaGrid.setVisibility(0);
            for (StatusAttachment attachment : mediaAttachments) {
                // Logs each attachment's type under the mediaView tag, once per attachment.
                Log.d("mediaView", "multiple: " + attachment.type);
                String str7 = attachment.url;
                String previewUrl = attachment.previewUrl;
                String str8 = previewUrl == null ? "" : previewUrl;
                MediaType mediaType = MediaType.UNKNOWN;
                try {
                    String upperCase3 = attachment.type.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase3, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    mediaType = MediaType.valueOf(upperCase3);
                } catch (Exception unused3) {
                    // an unknown type keeps the default media type
                }
                String description = attachment.description;
                String str9 = description == null ? "" : description;
                MediaAttachmentView attachmentView = new MediaAttachmentView(context, null, 0, str7, str8, mediaType, str9);
                // The padding is one density-independent pixel converted with the system display
                // metrics and truncated to int; for example, a density of 2.75 gives 2 px on each
                // side of the image.
                float density = Resources.getSystem().getDisplayMetrics().density;
                ImageView imageView = (ImageView) attachmentView.findViewById(de.priletia.lfdi.app.R.id.attachment_image);
                int padding = (int) density;
                // two columns of equal weight, each half of the grid width, also before the grid
                // is laid out
                GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                // A zero width makes the cell size come from the weight alone, so a wide preview
                // cannot make its column wider than the other.
                cell.width = 0;
                imageView.setPadding(padding, padding, padding, padding);
                // Views are added in list order, and that order decides each cell's place in the
                // grid.
                this.mediaGrid.addView(attachmentView, cell);
            }
        }
    }
}
