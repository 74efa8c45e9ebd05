/*
 * Base fragment that ties MastodonFragment to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper, then asks the lazily built fragment component to inject the
 * fragment. getContext and the layout inflater both hand out that wrapper, so views and callers
 * resolve dependencies through it. The wrapper is created once and never reset, which is why
 * attaching again to a different activity is rejected.
 */
package app.mastodon.flows;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
	
	/**
	 * Volatile so the double-checked creation in generatedComponent publishes a fully built
	 * manager to other threads.
	 */
	public volatile FragmentComponentManager componentManager;
	
	public final Object componentLock = new Object();
	
	/**
	 * Stays null until the first attach or getContext call, and is then kept for the fragment's
	 * lifetime.
	 */
	public ContextWrapper componentContext;
	
	/**
	 * Guards against a second injection when both onAttach overloads run for the same attach.
	 */
	public boolean injected = false;
	
	public HiltFragmentBase() {
	}
	
	public HiltFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		injectFragment();
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public Context getContext() {
		// Returns null only while the fragment is unattached and no wrapper exists yet. Otherwise
		// callers always get the wrapper.
		if (super.getContext() == null && componentContext == null) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}
	
	@Override
	public void onAttach(Activity activity) {
		// Fragment.onAttach(Activity) only marks the super call as made.
		super.onAttach(activity);
		ContextWrapper contextWrapper = componentContext;
		// A retained fragment that comes back under a new activity would still hold a wrapper
		// around the old one, so this check fails with IllegalStateException.
		Preconditions.checkState(
			contextWrapper == null
				|| FragmentComponentManager.findActivity(contextWrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not"
				+ " be retained.");
		initComponentContext();
		injectFragment();
	}
	
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		// Re-wraps the inflater so views inflated for this fragment can reach the fragment
		// component.
		ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(localInflater,
				this);
		return LayoutInflater.from(contextWrapper);
	}
	
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the unlocked read skips the lock after the first call, and the
		// second read inside the lock stops two threads from each creating a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	public final void initComponentContext() {
		if (componentContext == null) {
			// Uses super.getContext() to avoid recursing into the overridden getContext.
			Context parentContext = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
		}
	}
	
	public void injectFragment() {
		if (!injected) {
			injected = true;
			// The generated component must implement FragmentInjector, and the subclass must be a
			// MastodonFragment, or these casts throw.
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			injector.injectFragment((MastodonFragment) this);
		}
	}
}
