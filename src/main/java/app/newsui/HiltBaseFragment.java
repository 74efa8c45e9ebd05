/*
 * Base fragment that ties a fragment into Hilt injection. Its context and layout inflater are
 * wrapped by FragmentComponentManager, and the component is built lazily on first use. The first
 * onAttach injects the fragment through NewsInjector. Because injection casts this to
 * NewsFragment, attaching any other subclass throws ClassCastException.
 */
package app.newsui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.priletia.lfdi.app.ui.news.NewsFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment(int i2) {
        super(i2);
    }

    public HiltBaseFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity as the existing wrapper; a retained
        // fragment moved to a new activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater delegate = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped for the fragment, so Hilt-injected
        // views can find its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(delegate, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so only one manager is ever
        // created even under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper is made once, from the context present at the first call; later attaches
        // reuse it.
        if (this.contextWrapper == null) {
            Context originalContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(originalContext, this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; once the wrapper exists it is returned even if the
        // host context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a repeated attach does not inject a second time.
            this.injected = true;
            ((NewsInjector) generatedComponent()).inject((NewsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so Hilt can create injected ViewModels for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, base);
    }
}
