package hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import providers.ValueProvider;
import scope.ViewModelComponentCreator;

/**
 * Routes creation by class name. Names listed in keys go to the saved-state factory, and every
 * other class goes to the fallback.
 */
public final class KeyedViewModelFactory implements ViewModelProvider.Factory {
	public interface ViewModelFactoryMap {
		Map<String, ValueProvider<ViewModel>> getFactories();
	}
	
	public final Set<String> keys;
	public final ViewModelProvider.Factory fallbackFactory;
	public final AbstractSavedStateViewModelFactory hiltFactory;
	
	public KeyedViewModelFactory(
		SavedStateRegistryOwner owner,
		Bundle defaultArgs,
		Set<String> keys,
		ViewModelProvider.Factory fallbackFactory,
		ViewModelComponentCreator hiltFactory) {
		this.keys = keys;
		this.fallbackFactory = fallbackFactory;
		this.hiltFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
		};
	}
	
	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		// getName() gives the binary name, so keys must list nested classes as Outer$Inner.
		if (keys.contains(modelClass.getName())) {
			return hiltFactory.create(modelClass);
		}
		return fallbackFactory.create(modelClass);
	}
}
