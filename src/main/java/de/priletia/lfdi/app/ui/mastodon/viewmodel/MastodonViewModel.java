/*
 * Exposes one paged stream of Mastodon statuses per account, backed by the repository's database
 * and filled from its API through a remote mediator.
 */
package de.priletia.lfdi.app.ui.mastodon.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.flow.Flow;

import app.repository.mastodon.MastodonRepository;
import app.repository.mastodon.MastodonStatusRemoteMediator;
import app.repository.mastodon.StatusesLambda;

import java.util.Objects;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.Pager;
import androidx.paging.CachedPagingDataKt;
import androidx.lifecycle.ViewModelKt;


import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusComposed;

public final class MastodonViewModel extends AndroidViewModel {
    public final MastodonRepository repository;

    public final Flow<PagingData<StatusComposed>> accountPages(String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        MastodonRepository mastodonRepository = this.repository;
        Objects.requireNonNull(mastodonRepository);
        // Page size 20, prefetch distance 20, placeholders on, an initial load of 60 items (three
        // pages), and at most 200 items kept in memory.
        PagingConfig pagingConfig = new PagingConfig(20, 20, true, 60, 200);
        MastodonStatusRemoteMediator remoteMediator = new MastodonStatusRemoteMediator(account, mastodonRepository.database, mastodonRepository.mastodonApi);
        StatusesLambda pagingSourceFactory = new StatusesLambda(false, mastodonRepository, account);
        // Each call builds a new Pager. cachedIn keeps the loaded pages in the view model scope,
        // so collecting the returned flow again, for example after a configuration change, does
        // not reload them. This only holds if callers keep the flow rather than calling again.
        return CachedPagingDataKt.cachedIn(new Pager<>(pagingConfig, null, remoteMediator, pagingSourceFactory).getFlow(), ViewModelKt.getViewModelScope(this));
    }

    public MastodonViewModel(Application app, MastodonRepository repository) {
        super(app);
        this.repository = repository;
    }


}
