/*
 * Declares the fragment-level component and adapts it to the app's injector interfaces. Fragment
 * bases cast the component to an injector and call it. The four forwarding overrides map the
 * injector method names onto the component's own abstract inject methods. The podcast and More
 * injectors' methods are not implemented here and are left for the concrete subclass.
 */
package app.di;

import app.mastodon.flows.AccountFragmentInjector;
import app.mastodon.flows.ContextFragmentInjector;
import app.mastodon.flows.FragmentInjector;
import app.mastodon.flows.MoreFragmentInjector;
import app.mastodon.flows.MoreWebviewFragmentInjector;
import app.newsui.NewsInjector;
import app.podcast.hilt.PodcastFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonAccountFragment;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonContextFragment;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;
import de.priletia.lfdi.app.ui.news.NewsFragment;

/**
 * A fragment's component (AppComponent.FragmentCImpl). The fragments' bases cast it to their injector
 * interfaces; the Mastodon and News injectors name their methods differently from the component, and
 * reach its methods here.
 */
public abstract class FragmentC implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, AccountFragmentInjector,
        ContextFragmentInjector, NewsInjector, PodcastFragmentInjector, MoreFragmentInjector,
        MoreWebviewFragmentInjector {
    /**
     * These are the targets of the forwarding overrides below; the concrete subclass fills them
     * in.
     */
    public abstract void injectMastodonFragment(MastodonFragment fragment);

    public abstract void injectMastodonAccountFragment(MastodonAccountFragment fragment);

    public abstract void injectMastodonContextFragment(MastodonContextFragment fragment);

    public abstract void injectNewsFragment(NewsFragment fragment);

    /**
     * Each override only delegates, so renaming an injector method needs only the matching
     * override here to change.
     */
    @Override
    public void injectFragment(MastodonFragment fragment) {
        injectMastodonFragment(fragment);
    }

    @Override
    public void injectAccountFragment(MastodonAccountFragment fragment) {
        injectMastodonAccountFragment(fragment);
    }

    @Override
    public void injectContextFragment(MastodonContextFragment fragment) {
        injectMastodonContextFragment(fragment);
    }

    /**
     * NewsInjector names its method plain inject, so this routes it to injectNewsFragment.
     */
    @Override
    public void inject(NewsFragment newsFragment) {
        injectNewsFragment(newsFragment);
    }
}
