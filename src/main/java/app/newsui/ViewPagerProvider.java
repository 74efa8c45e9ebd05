/*
 * Zero-argument function that looks up the ViewPager2 inside the given InfiniteViewPager by id on
 * each call, yielding null if no such child exists.
 */
package app.newsui;

import androidx.viewpager2.widget.ViewPager2;

import de.priletia.lfdi.app.R;
import de.priletia.lfdi.app.ui.news.InfiniteViewPager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewPagerProvider extends Lambda implements Function0 {
    public final InfiniteViewPager pager;

    public ViewPagerProvider(InfiniteViewPager infiniteViewPager) {
        super(0);
        this.pager = infiniteViewPager;
    }

    @Override
    public Object invoke() {
        return (ViewPager2) this.pager.findViewById(R.id.view_pager_infinite);
    }
}
