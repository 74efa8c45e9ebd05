package app.podcast.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.s0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment;

/**
 * A Fragment that supports Hilt injection
 */
public abstract class HiltFragment extends n_2 implements r7.b_2 {

    /**
     * Component manager for this Fragment
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    /**
     * Lock used to synchronize access to {@code componentManager}
     */
    public final Object componentLock = new Object();
    /**
     * Set on the first call so that injection runs at most once, even though both attach overrides
     * call it.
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

    /**
     * Wraps the context before injecting, in the same order as the activity overload.
     */
    @Override
    public void M(Context context) {
        super.M(context);
        initializeContext();
        inject();
    }

    @Override
    public s0_2.b_2 g() {
        return p7.a_2.a(
                this, super.g());
    }


    @Override
    public Context n() {
        // Returns null only when there is neither a base context nor an earlier wrapper. Once
        // made, the wrapper is returned even if the base context is later gone.
        boolean missingSuperContext = super.n() == null;
        if (missingSuperContext && contextWrapper == null) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public void L(Activity activity) {
        J = true;
        ContextWrapper context = contextWrapper;
        // A null wrapper passes. A wrapper built for a different activity fails the check.
        boolean isWrappedContextFromActivity = context == null
                || dagger.hilt.android.internal.managers.f_2.b(context) == activity;
        e.c_2.j(
                isWrappedContextFromActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater U(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.U(savedInstanceState);

        // Views inflated through this inflater see the fragment's context wrapper, not the plain
        // parent context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(localInflater, this));
    }

    /**
     * Inject this fragment
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // Only a PodcastFragment with this injector works; any other subclass fails the casts.
            PodcastFragmentInjector injector = (PodcastFragmentInjector) e();
            injector.injectPodcastFragment((PodcastFragment) this);
        }
    }

    /**
     * Creates the ContextWrapper.
     */
    public final void initializeContext() {
        // Created once and never replaced afterwards.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
        }
    }

    /**
     * Generated component for this Fragment
     */
    @Override
    public final Object e() {
        // Double-checked locking. The field is volatile so other threads never see a half-built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

}
