/*
 * Checks that MainActivity starts with an action bar and four bottom-navigation tabs, each with
 * its id and title in a fixed order.
 */
package de.priletia.lfdi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithActionBarAndFourTabs() {
        // setup() takes the activity through create, start and resume, so the action bar and the
        // navigation view exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(4, menu.size());
        int[] ids = {R.id.navigation_news, R.id.navigation_podcast, R.id.navigation_mastodon, R.id.navigation_more};
        String[] titles = {"News", "Podcast", "Mastodon", "Mehr"};
        // Compares id and title at each position, so a reordered menu fails as well as a renamed
        // item.
        for (int i = 0; i < 4; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
    }
}
