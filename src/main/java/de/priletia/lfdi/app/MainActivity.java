/*
 * Hosts the bottom-navigation UI and connects itself to the injection component. Injection runs
 * once, from a context-available listener registered in the constructor, so it happens while the
 * activity is being created and before the layout is built. The component manager is created
 * lazily and is shared by generatedComponent and the view-model factory.
 */
package de.priletia.lfdi.app;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import app.di.ActivityC;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The one activity: action bar, the navigation host and the four tabs. It is injected from the app's
 * component and hands out the component's view-model factory (NewsFragment takes its view model from it).
 */
public class MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    /**
     * Keeps injection from running twice if the context-available callback fires again.
     */
    private boolean injected = false;
    private NavController navController;

    public MainActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((ActivityC) generatedComponent()).injectMainActivity(this);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked lazy creation. The volatile field lets other threads see the fully built
        // manager without taking the lock.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Passes the activity's own default factory along, so the returned factory has it to delegate
     * to.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // The cast expects nav_host_fragment in the layout to be a NavHostFragment. If
        // findFragmentById returns null, this throws before any tab is set up.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Listing the four tab destinations as top-level means none of them shows an Up arrow,
        // while deeper screens do.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_news, R.id.navigation_podcast, R.id.navigation_mastodon, R.id.navigation_more).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The navigation graph pops its back stack first. The activity's default Up handling runs
        // only when there is nothing left to pop.
        return navController.navigateUp() || super.onSupportNavigateUp();
    }
}
