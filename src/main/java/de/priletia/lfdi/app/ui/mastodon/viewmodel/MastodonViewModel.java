package de.priletia.lfdi.app.ui.mastodon.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import dc.Flow;

import app.repository.mastodon.MastodonRepository;
import app.repository.mastodon.MastodonStatusRemoteMediator;
import app.repository.mastodon.StatusesLambda;

import java.util.Objects;

import k1.PagingConfig;
import k1.PagingData;
import k1.k2_2;
import k1.m1_2;
import k1.n1;
import k1.u0_2;

import kotlin.jvm.internal.Intrinsics;

import app.mastodon.StatusComposed;

public final class MastodonViewModel extends AndroidViewModel {
    public final MastodonRepository repository;

    /**
     * Builds a fresh paged stream of statuses for one account on every call; callers should
     * collect the returned flow rather than call this repeatedly.
     */
    public final Flow<PagingData<StatusComposed>> accountPages(String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        MastodonRepository mastodonRepository = this.repository;
        // Throws NullPointerException here if the view model was built without a repository.
        Objects.requireNonNull(mastodonRepository);
        PagingConfig pagingConfig = new PagingConfig(20, 0, false, 0, 200, 0, 46);
        MastodonStatusRemoteMediator remoteMediator = new MastodonStatusRemoteMediator(account, mastodonRepository.database, mastodonRepository.mastodonApi);
        // The same account string feeds both the mediator and the source factory, so both refer to
        // the same account's statuses.
        StatusesLambda pagingSourceFactory = new StatusesLambda(false, mastodonRepository, account);
        return e7.c_2.a(new u0_2<>((Object) pagingSourceFactory instanceof k2_2 ? new m1_2(pagingSourceFactory) : new n1(pagingSourceFactory, null), null, pagingConfig, remoteMediator).f, e.d_2.o(this));
    }

    public MastodonViewModel(Application app, MastodonRepository repository) {
        super(app);
        this.repository = repository;
    }


}
