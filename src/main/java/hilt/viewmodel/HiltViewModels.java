/*
 * Builds the ViewModel factory for a fragment. A FactoryCreator is fetched from the Hilt component
 * through an entry point. It wraps a delegate factory, made with SavedStateViewModelFactory when
 * none is supplied, in a KeyedViewModelFactory, which routes known view model classes to Hilt and
 * all others to the delegate.
 */
package hilt.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.EntryPoints;

public final class HiltViewModels {
	public static final class FactoryCreator {
		public final Application application;
		/**
		 * Fully qualified class names of view models that Hilt builds, and the routing set for
		 * KeyedViewModelFactory.
		 */
		public final Set<String> keys;
		public final ViewModelComponentBuilder hiltFactory;
		
		public FactoryCreator(Application application, Set<String> keys, ViewModelComponentBuilder hiltFactory) {
			this.application = application;
			this.keys = keys;
			this.hiltFactory = hiltFactory;
		}
		
		public final ViewModelProvider.Factory create(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory delegate) {
			// With no delegate, classes outside keys are built by the standard saved-state factory
			// for this owner and its arguments.
			if (delegate == null) {
				delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
			}
			return new KeyedViewModelFactory(owner, defaultArgs, keys, delegate, hiltFactory);
		}
	}
	
	public interface FactoryProviderEntry {
		FactoryCreator getFactoryProvider();
	}
	
	public interface FactoryEntryPoint {
		FactoryCreator getFactoryProvider();
	}
	
	public static ViewModelProvider.Factory createFactory(Fragment owner, ViewModelProvider.Factory delegate) {
		// The fragment must be attached to a Hilt component that exposes this entry point, and the
		// lookup must return a creator, or requireNonNull throws NullPointerException.
		var creator = EntryPoints.get(owner, FactoryEntryPoint.class).getFactoryProvider();
		Objects.requireNonNull(creator);
		// The fragment's arguments become the default values of each SavedStateHandle.
		return creator.create(owner, owner.getArguments(), delegate);
	}
}
