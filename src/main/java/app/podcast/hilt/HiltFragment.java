/*
 * Base fragment that ties PodcastFragment to a Hilt component. On attach it wraps the host context
 * and injects once, and it routes view models and inflated layouts through the component.
 * generatedComponent creates a single FragmentComponentManager lazily under a lock. inject casts
 * that component to PodcastFragmentInjector and this fragment to PodcastFragment, so any other
 * subclass fails with ClassCastException.
 */
package app.podcast.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment;

/**
 * A Fragment that supports Hilt injection
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Component manager for this Fragment
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used to synchronize access to {@code componentManager}
     */
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so both onAttach overloads can call inject while injection
     * happens at most once per instance.
     */
    public boolean injected = false;


    /**
     * Context wrapper for this Fragment
     */
    public ContextWrapper contextWrapper;

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive
        // Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public Context getContext() {
        // Before attach, with no wrapper yet, there is no context and null is returned; once a
        // wrapper exists it is returned even when the superclass context is null.
        boolean missingSuperContext = super.getContext() == null;
        if (missingSuperContext && contextWrapper == null) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        // A repeated attach is allowed only if the existing wrapper was made for this same
        // activity; otherwise checkState throws IllegalStateException with the message below.
        boolean isWrappedContextFromActivity = context == null
                || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(
                isWrappedContextFromActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);

        // Wraps the inflater's context so views inflated for this fragment can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Inject this fragment
     */
    public void inject() {
        if (!injected) {
            injected = true;
            PodcastFragmentInjector injector = (PodcastFragmentInjector) generatedComponent();
            injector.injectPodcastFragment((PodcastFragment) this);
        }
    }

    /**
     * Creates the ContextWrapper.
     */
    public final void initializeContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls this method and
            // would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Generated component for this Fragment
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field makes a manager set by one thread visible
            // to others, and the second null check under the lock stops two threads from each
            // creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
