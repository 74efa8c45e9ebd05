/*
 * Gives MoreWebviewFragment its Hilt fragment component and injects it the first time the fragment
 * attaches. A context wrapper tied to this fragment is made on attach or on the first getContext
 * call, then reused. The component manager is made lazily under a lock and then kept.
 */
package app.mastodon.flows;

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

import de.priletia.lfdi.app.ui.more.fragment.MoreWebviewFragment;

/**
 * Hilt base of MoreWebviewFragment, as HiltFragmentBase is of MastodonFragment: the component-aware context and
 * inflater, injection on first attach and the Hilt view-model factory.
 */
public abstract class HiltMoreWebviewFragmentBase extends Fragment implements GeneratedComponentManager {
	/**
	 * volatile makes the double-checked null test in generatedComponent work: a thread that sees a
	 * non-null manager also sees it fully constructed.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public ContextWrapper componentContext;
	public boolean injected = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		injectFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Preconditions.checkState(componentContext == null
				|| FragmentComponentManager.findActivity(componentContext) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		injectFragment();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public Context getContext() {
		if (super.getContext() == null && componentContext == null) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// This wraps the inflater's context, so views inflated for this fragment can reach its
		// component.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	/**
	 * The wrapper is built from the current host context only once; later calls keep that first
	 * wrapper, and the attach check compares against it.
	 */
	public final void initComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	/**
	 * The component must implement MoreWebviewFragmentInjector, as FragmentC does, and this object
	 * must be a MoreWebviewFragment, or a cast throws ClassCastException. The flag is set first,
	 * so a second onAttach call skips injection.
	 */
	public void injectFragment() {
		if (!injected) {
			injected = true;
			((MoreWebviewFragmentInjector) generatedComponent()).injectMoreWebviewFragment((MoreWebviewFragment) this);
		}
	}
}
