/*
 * Holds one podcast episode: an int id, seven descriptive strings, an OffsetDateTime, and two long
 * progress counters. Construction follows the same pattern as the other entities. A primary
 * constructor null-checks every reference. A mask constructor replaces chosen arguments with
 * defaults, and the no-argument constructor sets every mask bit. equals, hashCode and toString
 * cover all twelve fields in declaration order. All fields are mutable, so progress can be updated
 * in place, which changes equality and the hash.
 */
package app.model;

import java.time.OffsetDateTime;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PodcastEntity {

    /**
     * The podcast id.
     */
    public int id;

    /**
     * The title text.
     */
    public String title;

    /**
     * The link url.
     */
    public String link;

    /**
     * The date.
     */
    public OffsetDateTime date;

    /**
     * The image.
     */
    public String image;

    /**
     * The author text.
     */
    public String author;

    /**
     * The description text.
     */
    public String description;

    /**
     * The podcast file.
     */
    public String podcastFile;

    /**
     * The duration text.
     */
    public String duration;

    /**
     * The type.
     */
    public String type;

    /**
     * The progress.
     */
    public long progress;

    /**
     * The max progress value.
     */
    public long maxProgress;

    /**
     * Mask 4095 sets the low twelve bits, one per argument, so every argument is replaced. id,
     * progress and maxProgress become 0, strings become "", and date becomes OffsetDateTime.now()
     * at the moment of the call.
     */
    public PodcastEntity() {
        this(0, null, null, null, null, null, null, null, null, null, 0L, 0L, 4095);
    }

    /**
     * progress and maxProgress are stored as given; the constructor does not check that they
     * relate to each other.
     */
    public PodcastEntity(int id, String title, String link, OffsetDateTime date, String image, String author, String description, String podcastFile, String duration, String type, long progress, long maxProgress) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(podcastFile, "podcastFile");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.title = title;
        this.link = link;
        this.date = date;
        this.image = image;
        this.author = author;
        this.description = description;
        this.podcastFile = podcastFile;
        this.duration = duration;
        this.type = type;
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    /**
     * Each set bit of {@code mask} replaces the matching argument with its default value.
     */
    public PodcastEntity(int id, String title, String link, OffsetDateTime date, String image, String author, String description, String podcastFile, String duration, String type, long progress, long maxProgress, int mask) {
        // Bit i selects argument i in declaration order. For example, mask 3072 (1024 | 2048)
        // resets only progress and maxProgress to 0. The type and maxProgress bits are tested with
        // == 0 and the branches swapped, which gives the same meaning.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? OffsetDateTime.now() : date, (mask & 16) != 0 ? "" : image, (mask & 32) != 0 ? "" : author, (mask & 64) != 0 ? "" : description, (mask & 128) != 0 ? "" : podcastFile, (mask & 256) != 0 ? "" : duration, (mask & 512) == 0 ? type : "", (mask & 1024) != 0 ? 0L : progress, (mask & 2048) == 0 ? maxProgress : 0L);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PodcastEntity)) return false;

        PodcastEntity that = (PodcastEntity) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        // OffsetDateTime.equals compares both the local date-time and the offset. Two values for
        // the same instant with different offsets are therefore not equal.
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;
        if (!Intrinsics.areEqual(this.author, that.author)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.podcastFile, that.podcastFile)) return false;
        if (!Intrinsics.areEqual(this.duration, that.duration)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        // The progress counters are primitives, so they are compared with != rather than through
        // areEqual.
        if (this.progress != that.progress) return false;
        if (this.maxProgress != that.maxProgress) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id * 31;
        result = (result + Objects.hashCode(title)) * 31;
        result = (result + Objects.hashCode(link)) * 31;
        // date is dereferenced directly, so it must be non-null when hashing; the strings use
        // Objects.hashCode, which gives 0 for null.
        result = (date.hashCode() + result) * 31;
        result = (result + Objects.hashCode(image)) * 31;
        result = (result + Objects.hashCode(author)) * 31;
        result = (result + Objects.hashCode(description)) * 31;
        result = (result + Objects.hashCode(podcastFile)) * 31;
        result = (result + Objects.hashCode(duration)) * 31;
        result = (result + Objects.hashCode(type)) * 31;
        // Each long counter is folded to an int by XOR-ing its high and low halves; a counter of 0
        // contributes 0. maxProgress is added last with no multiply.
        result = (result + (int) (progress ^ (progress >>> 32))) * 31;
        result = result + (int) (maxProgress ^ (maxProgress >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as "PodcastEntity(id=2, title=..., ..., progress=10,
        // maxProgress=60)".
        StringBuilder builder = new StringBuilder("PodcastEntity(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", podcastFile=");
        builder.append(this.podcastFile);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", maxProgress=");
        builder.append(this.maxProgress);
        builder.append(')');
        return builder.toString();
    }
}
