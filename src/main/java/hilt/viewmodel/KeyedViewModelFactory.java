/*
 * ViewModelProvider factory that splits requests by class name. Names in keys go to a saved-state
 * factory that builds a fresh Hilt view-model component around the SavedStateHandle and pulls the
 * view model from that component's provider map. Every other class goes to the fallback factory.
 */
package hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import androidx.lifecycle.SavedStateHandle;

public final class KeyedViewModelFactory implements ViewModelProvider.Factory {
	public interface ViewModelFactoryMap {
		/**
		 * Keyed by fully qualified class name, the same strings held in keys.
		 */
		Map<String, Provider<ViewModel>> getFactories();
	}
	
	public final Set<String> keys;
	public final ViewModelProvider.Factory fallbackFactory;
	/**
	 * Built from the owner and default arguments, so each Hilt view model gets a SavedStateHandle
	 * restored from the owner's saved state.
	 */
	public final AbstractSavedStateViewModelFactory hiltFactory;
	
	public KeyedViewModelFactory(
		SavedStateRegistryOwner owner,
		Bundle defaultArgs,
		Set<String> keys,
		ViewModelProvider.Factory fallbackFactory,
		ViewModelComponentBuilder viewModelComponentBuilder) {
		this.keys = keys;
		this.fallbackFactory = fallbackFactory;
		this.hiltFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
			// A view-model component per view model, holding its SavedStateHandle; the view model
			// comes from that component's map.
			@Override
			@SuppressWarnings("unchecked")
			protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
				Object component = viewModelComponentBuilder.savedStateHandle(handle).build();
				// Each name in keys must have a map entry, or get returns null and calling get on
				// it throws NullPointerException.
				return (T) EntryPoints.get(component, ViewModelFactoryMap.class).getFactories().get(modelClass.getName()).get();
			}
		};
	}
	
	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		// Matches on the fully qualified name. For example, a class named
		// com.example.FeedViewModel goes to Hilt only if exactly that string is in keys.
		if (keys.contains(modelClass.getName())) {
			return hiltFactory.create(modelClass);
		}
		return fallbackFactory.create(modelClass);
	}
}
