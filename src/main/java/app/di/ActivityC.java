/*
 * Declares the activity-level component: Hilt's runtime reaches the view-model factory and the
 * fragment component builder through the inherited entry points.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import de.priletia.lfdi.app.MainActivity;

/** The activity's component (AppComponent.ActivityCImpl): injects MainActivity, gives the view-model factory. */
public abstract class ActivityC implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * MainActivity's fields are injected through this method; the concrete component subclass
     * supplies its body.
     */
    public abstract void injectMainActivity(MainActivity activity);
}
