/*
 * Injection entry point; HiltBaseFragment casts its component to it to inject NewsFragment.
 */
package app.newsui;

import de.priletia.lfdi.app.ui.news.NewsFragment;

public interface NewsInjector {
    public void inject(NewsFragment newsFragment);
}
