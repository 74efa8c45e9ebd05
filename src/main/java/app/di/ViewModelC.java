package app.di;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import hilt.viewmodel.KeyedViewModelFactory;
import java.util.Map;
import javax.inject.Provider;

/** A view model's component (AppComponent.ViewModelCImpl): the map of the app's view models by class name. */
public abstract class ViewModelC implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, KeyedViewModelFactory.ViewModelFactoryMap {
    /** The same map for the project's own factory copy in hilt.viewmodel. */
    @Override
    public Map<String, Provider<ViewModel>> getFactories() {
        return getHiltViewModelMap();
    }
}
