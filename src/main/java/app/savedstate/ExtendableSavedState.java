package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;

import q.g_2;

/**
 * Saved state that carries extra Bundles, each stored under a name, next to the wrapped parent
 * state.
 */
public class ExtendableSavedState extends q0.a_2
{
    public final g_2<String, Bundle> states;

    /**
     * Reads in the same order writeToParcel writes: parent state (through super), count, names,
     * then Bundles. The i-th name pairs with the i-th Bundle. A count of 0 yields no entries.
     */
    public ExtendableSavedState(final Parcel source, final ClassLoader loader, final ExtendableSavedStateAccess access)
    {
        super(source, loader);

        final int count = source.readInt();
        final String[] names = new String[count];
        source.readStringArray(names);

        final Bundle[] states = new Bundle[count];
        source.readTypedArray(states, Bundle.CREATOR);

        this.states = new g_2<>(count);
        for (int i = 0; i < count; ++i)
            this.states.put(names[i], states[i]);
    }

    /**
     * Keep this write order in step with the constructor. Reordering any field breaks reading of
     * every field after it.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags)
    {
        // Writes the wrapped parent state first
        out.writeParcelable(g, flags);

        final int count = this.states.i;
        out.writeInt(count);

        final String[] names = new String[count];
        final Bundle[] states = new Bundle[count];

        // Filling data
        for (int i = 0; i < count; ++i)
        {
            names[i] = this.states.i(i);
            states[i] = this.states.m(i);
        }

        out.writeStringArray(names);
        out.writeTypedArray(states, 0);
    }

    @Override
    public String toString()
    {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states + "}";
    }

    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>()
    {
        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel, final ClassLoader loader)
        {
            // The loader is handed to the parent constructor so the nested state is read with it.
            // The overload without a loader passes null.
            return new ExtendableSavedState(parcel, loader, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel)
        {
            return new ExtendableSavedState(parcel, null, null);
        }

        @Override
        public ExtendableSavedState[] newArray(final int size)
        {
            return new ExtendableSavedState[size];
        }
    };
}
