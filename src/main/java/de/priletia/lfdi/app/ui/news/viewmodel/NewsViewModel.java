/*
 * Keeps two paged news streams, one per category, and sends the selected one into a single
 * MediatorLiveData for the UI. Both streams are built once in the constructor from the repository
 * and cached in the view model scope, so their pages are kept while the view model lives and are
 * not rebuilt on each switch. selectCategory stores the choice, detaches both streams and attaches
 * the chosen one with a fresh CategoryObserver, while getSource maps a category to its stream. The
 * constructor selects Datenschutz first, so the mediator has a source from the start.
 */
package de.priletia.lfdi.app.ui.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.FlowLiveDataConversions;

import androidx.paging.CachedPagingDataKt;

import app.content.News;

import kotlin.NoWhenBranchMatchedException;

import observers.CategoryObserver;

import androidx.paging.PagingData;

import app.repository.news.NewsRepository;

import androidx.lifecycle.ViewModelKt;

public final class NewsViewModel extends AndroidViewModel {
    public final NewsRepository newsRepository;
    public final MediatorLiveData<PagingData<News>> mediator;
    public final MutableLiveData<News.NewsType> selectedCategory;
    public final LiveData<PagingData<News>> privacyNews;
    public final LiveData<PagingData<News>> freedomOfInfoNews;
    public int selectedTab;

    public NewsViewModel(Application application, NewsRepository newsRepository) {
        super(application);
        this.newsRepository = newsRepository;
        this.mediator = new MediatorLiveData<>();
        this.selectedCategory = new MutableLiveData<>();
        News.NewsType initialCategory = News.NewsType.Datenschutz;
        // Paged news per category, cached in the view model scope and exposed as LiveData.
        this.privacyNews = FlowLiveDataConversions.asLiveData(CachedPagingDataKt.cachedIn(newsRepository.getNews(initialCategory), ViewModelKt.getViewModelScope(this)));
        this.freedomOfInfoNews = FlowLiveDataConversions.asLiveData(CachedPagingDataKt.cachedIn(newsRepository.getNews(News.NewsType.Informationsfreiheit), ViewModelKt.getViewModelScope(this)));
        // Must run after both stream fields are set, because selectCategory reads them through
        // getSource.
        this.selectCategory(initialCategory);
    }

    public final void selectCategory(News.NewsType category) {
        this.selectedCategory.setValue(category);
        // Detach both category sources before attaching the selected one.
        this.mediator.removeSource(this.getSource(News.NewsType.Informationsfreiheit));
        this.mediator.removeSource(this.getSource(News.NewsType.Datenschutz));
        // Removing both first leaves at most one source attached; MediatorLiveData.addSource
        // throws if a LiveData already added is added again with another observer, and each call
        // here creates a new one.
        LiveData<PagingData<News>> selectedSource = this.getSource(category);
        CategoryObserver observer = new CategoryObserver(this);
        this.mediator.addSource(selectedSource, observer);
    }

    public final LiveData<PagingData<News>> getSource(News.NewsType category) {
        LiveData<PagingData<News>> source;
        // Maps by enum declaration position: the first constant gets privacyNews, the second
        // freedomOfInfoNews, and any other throws NoWhenBranchMatchedException.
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
