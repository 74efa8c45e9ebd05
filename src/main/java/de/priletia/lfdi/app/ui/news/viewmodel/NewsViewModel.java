package de.priletia.lfdi.app.ui.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.n_2;

import caching.PagingCaching;

import app.content.News;

import exceptions.NoWhenBranchMatchedException;

import observers.CategoryObserver;

import paging.PagingData;

import app.repository.news.NewsRepository;

import scopes.ViewModelScopes;

/**
 * Keeps one paged source per news category and a mediator that forwards only the currently
 * selected category.
 */
public final class NewsViewModel extends AndroidViewModel {
    public final NewsRepository newsRepository;
    public final e0_2<PagingData<News>> mediator;
    public final g0_2<News.NewsType> selectedCategory;
    public final LiveData<PagingData<News>> privacyNews;
    public final LiveData<PagingData<News>> freedomOfInfoNews;
    public int selectedTab;

    public NewsViewModel(Application application, NewsRepository newsRepository) {
        super(application);
        this.newsRepository = newsRepository;
        this.mediator = new e0_2<>();
        this.selectedCategory = new g0_2<>();
        News.NewsType initialCategory = News.NewsType.Datenschutz;
        // Paged news per category, cached in the view model scope and exposed as LiveData.
        this.privacyNews = n_2.a(PagingCaching.cachedIn(newsRepository.getNews(initialCategory), ViewModelScopes.viewModelScope(this)), null, 0L, 3);
        this.freedomOfInfoNews = n_2.a(PagingCaching.cachedIn(newsRepository.getNews(News.NewsType.Informationsfreiheit), ViewModelScopes.viewModelScope(this)), null, 0L, 3);
        // This call must come after both sources are assigned, because selectCategory reads them
        // through getSource.
        this.selectCategory(initialCategory);
    }

    /**
     * The category must be one that getSource maps. Any other value throws
     * NoWhenBranchMatchedException.
     */
    public final void selectCategory(News.NewsType category) {
        this.selectedCategory.k(category);
        // Detach both category sources before attaching the selected one.
        e0_2.a_2 removedSource = this.mediator.l.j(this.getSource(News.NewsType.Informationsfreiheit));
        if (removedSource != null) {
            removedSource.a.i(removedSource);
        }
        removedSource = this.mediator.l.j(this.getSource(News.NewsType.Datenschutz));
        if (removedSource != null) {
            removedSource.a.i(removedSource);
        }
        e0_2<PagingData<News>> mediator = this.mediator;
        // Each call builds a new observer. Both sources were detached just above, so the source
        // re-added here has no old entry left.
        LiveData<PagingData<News>> selectedSource = this.getSource(category);
        CategoryObserver observer = new CategoryObserver(this);
        e0_2.a_2 source = new e0_2.a_2<>(selectedSource, observer);
        e0_2.a_2 existing = mediator.l.i(selectedSource, source);
        // A source already registered with another observer is rejected rather than silently
        // re-wired.
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else {
            if (existing == null) {
                if (mediator.d()) {
                    selectedSource.f(source);
                }
            }

        }
    }

    /**
     * This maps by enum ordinal: 0 is privacyNews and 1 is freedomOfInfoNews. Reordering the
     * NewsType constants would swap the categories.
     */
    public final LiveData<PagingData<News>> getSource(News.NewsType category) {
        LiveData<PagingData<News>> source;
        switch(category.ordinal()) {
            case 0:
                source = this.privacyNews;
                break;
            case 1:
                source = this.freedomOfInfoNews;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return source;
    }
}
