/*
 * Pairs a string id with an OffsetDateTime as an immutable value. Both are null-checked at
 * construction, and equals, hashCode and toString use both.
 */
package app.model;

import java.time.OffsetDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateEntity {

    /**
     * The id.
     */
    public final String id;

    /**
     * The date.
     */
    public final OffsetDateTime date;

    public UpdateEntity(String id, OffsetDateTime date) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateEntity)) return false;

        UpdateEntity that = (UpdateEntity) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        // OffsetDateTime equality also compares the offset, so the same instant written with
        // different offsets gives false.
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from 0 makes the first step yield just id's hash. The final result is 31 times
        // the id hash plus the date hash.
        int result = 0;
        result = 31 * result + id.hashCode();
        result = 31 * result + date.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as "UpdateEntity(id=abc, date=...)", where date is printed in
        // ISO-8601 form with its offset.
        StringBuilder builder = new StringBuilder("UpdateEntity(id=");
        builder.append(this.id);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(')');
        return builder.toString();
    }
}
