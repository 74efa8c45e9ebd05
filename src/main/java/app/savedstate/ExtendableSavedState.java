/*
 * Carries a view's saved state through a Parcel together with a map of named Bundles. The Parcel
 * constructor reads back exactly what writeToParcel writes, in the same order: the parent state, a
 * count, the name array and then the Bundle array. It rebuilds the map by pairing the name and the
 * Bundle found at the same index, and CREATOR hands incoming parcels to that constructor.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends androidx.customview.view.AbsSavedState
{
    /**
     * Extra state by name; each Bundle is written and read at the same index as its name.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(final Parcel source, final ClassLoader loader)
    {
        super(source, loader);

        // The count sizes both arrays; readStringArray and readTypedArray expect arrays of exactly
        // the written length, so the count must be read before either array.
        final int count = source.readInt();
        final String[] names = new String[count];
        source.readStringArray(names);

        final Bundle[] states = new Bundle[count];
        source.readTypedArray(states, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(count);
        for (int i = 0; i < count; ++i)
            this.states.put(names[i], states[i]);
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags)
    {
        // Writes the wrapped parent state first
        super.writeToParcel(out, flags);

        final int count = this.states.size();
        out.writeInt(count);

        final String[] names = new String[count];
        final Bundle[] states = new Bundle[count];

        // Filling data
        for (int i = 0; i < count; ++i)
        {
            names[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }

        out.writeStringArray(names);
        // Flag 0 writes each Bundle with no parcelable-write flags.
        out.writeTypedArray(states, 0);
    }

    @Override
    public String toString()
    {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states + "}";
    }

    /**
     * As a ClassLoaderCreator it can receive a loader from the caller for the parent state.
     */
    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>()
    {
        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel, final ClassLoader loader)
        {
            return new ExtendableSavedState(parcel, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel)
        {
            // Without a loader argument, the parent state is read with a null loader.
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState[] newArray(final int size)
        {
            return new ExtendableSavedState[size];
        }
    };
}
