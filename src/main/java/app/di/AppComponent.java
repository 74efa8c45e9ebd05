package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.r0_2;

import de.priletia.lfdi.app.LfDIApplication;
import de.priletia.lfdi.app.MainActivity;
import de.priletia.lfdi.app.data.database.StorageDatabase;
import de.priletia.lfdi.app.podcast.download.PodcastDownloadService;
import de.priletia.lfdi.app.podcast.playback.PodcastService;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonAccountFragment;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonContextFragment;
import de.priletia.lfdi.app.ui.mastodon.fragment.MastodonFragment;
import de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel;
import de.priletia.lfdi.app.ui.more.fragment.MoreFragment;
import de.priletia.lfdi.app.ui.more.fragment.MoreWebviewFragment;
import de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel;
import de.priletia.lfdi.app.ui.news.NewsFragment;
import de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel;
import de.priletia.lfdi.app.ui.podcast.fragment.PodcastFragment;
import de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import httpclient.HttpClients;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;

import okhttp3.OkHttpClient;

import app.network.mastodon.MastodonApi;

import mastodonrepository.MastodonRepository;

import news.NewsApi;

import newsfeedapi.NewsFeedApi;

import app.repository.news.NewsRepository;

import o5.r_2;

import p5.t_2;

import app.podcast.playback.PlaybackConnection;

import app.podcast.PodcastApi;

import podcastrepository.PodcastRepository;

import q5.h0_2;
import q5.u_2;

import r3.e1_2;
import r3.n1;
import r3.s_2;

import s3.d0_2;

import y6.k0_2;

/**
 * Root of the component tree. It holds the app-wide providers and hands out service and
 * retained-activity builders. The nested classes form the activity, fragment and view model
 * levels, and they reach these providers through appComponent.
 */
public final class AppComponent
  extends SingletonC
{

  public final AppComponent self = this;


  public final q7.a_2 appModule;


  public b9.a_2<u3.b_2> databaseProvider;


  public b9.a_2<File> downloadDirectoryProvider;


  public b9.a_2<p5.a_2> downloadCacheProvider;


  public b9.a_2<r_2> dataSourceFactoryProvider;


  public b9.a_2<u4.f_2> downloadManagerProvider;


  public b9.a_2<t3.d_2> audioAttributesProvider;


  public b9.a_2<p5.c_2.c_3> cacheDataSourceFactoryProvider;


  public b9.a_2<r3.p_2> playerProvider;


  /**
   * Each id must match a case in SwitchingProvider.get. An id without a case throws AssertionError
   * on its first get(), not here. The assignment order here is free as long as every field is set
   * before any get() runs, because the cases read the fields only when called.
   */
  public AppComponent(final q7.a_2 _appModule, final AppComponentAccess _access)
  {
    this.appModule = _appModule;

    // Each provider is wrapped so its object is created only once
    b9.a_2 rawDatabaseProvider = new SwitchingProvider<>(this, /*id*/ 1);
    Object uninitialized = s7.a_2.c;
    // The instanceof check keeps an already wrapped provider from being wrapped a second time.
    this.databaseProvider = !(rawDatabaseProvider instanceof s7.a_2) ? new s7.a_2<>(rawDatabaseProvider) : rawDatabaseProvider;
    b9.a_2 rawDownloadDirectoryProvider = new SwitchingProvider<>(this, /*id*/ 3);
    this.downloadDirectoryProvider = !(rawDownloadDirectoryProvider instanceof s7.a_2) ? new s7.a_2<>(rawDownloadDirectoryProvider) : rawDownloadDirectoryProvider;
    b9.a_2 rawDownloadCacheProvider = new SwitchingProvider<>(this, /*id*/ 2);
    this.downloadCacheProvider = !(rawDownloadCacheProvider instanceof s7.a_2) ? new s7.a_2<>(rawDownloadCacheProvider) : rawDownloadCacheProvider;
    b9.a_2 rawDataSourceFactoryProvider = new SwitchingProvider<>(this, /*id*/ 4);
    this.dataSourceFactoryProvider = !(rawDataSourceFactoryProvider instanceof s7.a_2) ? new s7.a_2<>(rawDataSourceFactoryProvider) : rawDataSourceFactoryProvider;
    b9.a_2 rawDownloadManagerProvider = new SwitchingProvider<>(this, /*id*/ 0);
    this.downloadManagerProvider = !(rawDownloadManagerProvider instanceof s7.a_2) ? new s7.a_2<>(rawDownloadManagerProvider) : rawDownloadManagerProvider;
    b9.a_2 rawAudioAttributesProvider = new SwitchingProvider<>(this, /*id*/ 6);
    this.audioAttributesProvider = !(rawAudioAttributesProvider instanceof s7.a_2) ? new s7.a_2<>(rawAudioAttributesProvider) : rawAudioAttributesProvider;
    b9.a_2 rawCacheDataSourceFactoryProvider = new SwitchingProvider<>(this, /*id*/ 7);
    this.cacheDataSourceFactoryProvider = !(rawCacheDataSourceFactoryProvider instanceof s7.a_2) ? new s7.a_2<>(rawCacheDataSourceFactoryProvider) : rawCacheDataSourceFactoryProvider;
    b9.a_2 rawPlayerProvider = new SwitchingProvider<>(this, /*id*/ 5);
    this.playerProvider = !(rawPlayerProvider instanceof s7.a_2) ? new s7.a_2<>(rawPlayerProvider) : rawPlayerProvider;
  }


  @Override
  public void injectApplication(final LfDIApplication _lfDIApplication)
  {

  }


  @Override
  public o7.d_2 serviceComponentBuilder()
  {
    return new ServiceCBuilderImpl(self, null);
  }


  @Override
  public o7.b_2 retainedComponentBuilder()
  {
    return new ActivityRetainedCBuilderImpl(self, null);
  }


  /**
   * One class serves every app-level binding, and the id selects which one. Cases fetch their
   * dependencies through the component's provider fields, so they use the instances those fields
   * hold rather than building private copies.
   */
  public static final class SwitchingProvider<T_SwitchingProvider>
    implements b9.a_2<T_SwitchingProvider>
  {

    public final AppComponent appComponent;
    public final int id;

    @SuppressWarnings("unchecked")
    @Override
    public T_SwitchingProvider get()
    {
      switch (id)
      {
        // The download manager, the download cache (case 2) and the cache data source factory
        // (case 7) all draw on the same databaseProvider, downloadCacheProvider and
        // dataSourceFactoryProvider fields.
        case 0:
        {
          final AppComponent component = appComponent;
          final Context context = q7.c_2.a(component.appModule);
          final u3.b_2 databaseProvider = component.databaseProvider.get();
          final p5.a_2 downloadCache = component.downloadCacheProvider.get();
          final r_2 dataSourceFactory = component.dataSourceFactoryProvider.get();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseProvider, "databaseProvider");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadCache, "downloadCache");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
          // Download work runs on a fixed pool of 6 threads.
          final u4.f_2 downloadManager = new u4.f_2(context, databaseProvider, downloadCache, dataSourceFactory, Executors.newFixedThreadPool(6));
          downloadManager.d(new v4.a_2(1));
          // The message is posted only when j actually changes, and f is incremented together with
          // it.
          if (downloadManager.j != 1)
          {
            downloadManager.j = 1;
            downloadManager.f++;
            downloadManager.c.obtainMessage(4, 1, 0).sendToTarget();
          }
          return (T_SwitchingProvider) downloadManager;
        }
        case 1:
        {
          final Context context = q7.c_2.a(appComponent.appModule);
          return (T_SwitchingProvider) new u3.c_2(context);
        }
        case 2:
        {
          final AppComponent component = appComponent;
          final u3.b_2 databaseProvider = component.databaseProvider.get();
          final File downloadDirectory = component.downloadDirectoryProvider.get();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseProvider, "databaseProvider");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadDirectory, "downloadDirectory");
          // With a download directory D, the cache is kept in D/podcasts.
          final File podcastDirectory = new File(downloadDirectory, "podcasts");
          return (T_SwitchingProvider) new t_2(podcastDirectory, new p5.q_2(), databaseProvider);
        }
        case 3:
        {
          final Context context = q7.c_2.a(appComponent.appModule);
          File externalFilesDir = context.getExternalFilesDir(null);
          // Falls back to internal storage when no external storage is available
          if (externalFilesDir == null)
          {
            externalFilesDir = context.getFilesDir();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(externalFilesDir, "context.filesDir");
          }
          return (T_SwitchingProvider) externalFilesDir;
        }
        case 4:
        {
          final Context context = q7.c_2.a(appComponent.appModule);
          OkHttpClient client;
          // A client already held in HttpClients.client takes precedence. The lazy default client is resolved
          // only when that field is null.
          return (T_SwitchingProvider) new r_2(context,
            new OkHttpDataSource.Factory((client = HttpClients.client) == null ? HttpClients.defaultClientLazy.getValue() : client));
        }
        case 5:
        {
          final AppComponent component = appComponent;
          final Context context = q7.c_2.a(component.appModule);
          final t3.d_2 audioAttributes = component.audioAttributesProvider.get();
          final p5.c_2.c_3 cacheDataSourceFactory = component.cacheDataSourceFactoryProvider.get();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioAttributes, "audioAttributes");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheDataSourceFactory, "cacheDataSourceFactory");
          final r3.p_2.b_2 builder = new r3.p_2.b_2(context);
          // Media is read through the factory from case 7, so playback and the download manager
          // use one shared download cache.
          final w4.k_2 mediaSourceFactory = new w4.k_2(cacheDataSourceFactory, new z3.f_2());
          u_2.d(!builder.r);
          builder.d = new s_2(mediaSourceFactory, 0);
          u_2.d(!builder.r);
          // The two checks above read r while it is still false, so this assignment has to stay
          // after them.
          builder.r = true;
          final n1 player = new n1(builder);
          player.m0();
          // Audio attributes are applied only while C is false, and m0() is called before each
          // such block.
          if (!player.C)
          {
            // Reassignment and listener calls are skipped when the attributes equal the current
            // ones. The lines after this inner block run either way.
            if (!h0_2.a(player.v, audioAttributes))
            {
              player.v = audioAttributes;
              player.j0(1, 3, audioAttributes);
              player.k.c(h0_2.A(audioAttributes.i));
              player.h.I(audioAttributes);
              // Listeners are called only after v already holds the new attributes.
              for (e1_2.e_2 listener : player.g)
              {
                listener.I(audioAttributes);
              }
            }
            player.j.c(audioAttributes);
            final boolean playWhenReady = player.v();
            final int playerCommand = player.j.e(playWhenReady, player.d());
            player.l0(playWhenReady, playerCommand, n1.i0(playWhenReady, playerCommand));
          }
          player.m0();
          if (!player.C)
          {
            player.i.a(true);
          }
          player.m0();
          player.l.a(true);
          player.m.a(true);
          final q5.i_2 analyticsListener = new q5.i_2(null);
          final d0_2 collector = player.h;
          Objects.requireNonNull(collector);
          final q5.o listenerSet = collector.l;
          // The analytics listener is added only while g is false.
          if (!listenerSet.g)
          {
            listenerSet.d.add(new q5.o.c_2<>(analyticsListener));
          }
          return (T_SwitchingProvider) player;
        }
        case 6:
        {
          return (T_SwitchingProvider) new t3.d_2(1, 0, 1, 1, null);
        }
        case 7:
        {
          final AppComponent component = appComponent;
          final p5.a_2 downloadCache = component.downloadCacheProvider.get();
          final r_2 dataSourceFactory = component.dataSourceFactoryProvider.get();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadCache, "downloadCache");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
          // a receives the shared download cache, and f receives the network data source factory
          // from case 4.
          final p5.c_2.c_3 cacheDataSourceFactory = new p5.c_2.c_3();
          cacheDataSourceFactory.a = downloadCache;
          cacheDataSourceFactory.f = dataSourceFactory;
          cacheDataSourceFactory.c = null;
          cacheDataSourceFactory.e = true;
          return (T_SwitchingProvider) cacheDataSourceFactory;
        }
        default:
        {
          // Reached only by an id with no case above.
          throw new AssertionError(id);
        }
      }
    }

    public SwitchingProvider(final AppComponent appComponent, final int id)
    {
      this.appComponent = appComponent;
      this.id = id;
    }

  }


  public static final class ServiceCImpl
    extends ServiceC
  {


    public final AppComponent appComponent;


    public ServiceCImpl(final AppComponent _appComponent, final Service _service)
    {
      this.appComponent = _appComponent;
    }


    @Override
    public void injectPodcastService(final PodcastService _podcastService)
    {
      // The player comes from the app-level playerProvider, not from a provider owned by the
      // service.
      _podcastService.player = appComponent.playerProvider.get();
    }


    @Override
    public void injectPodcastDownloadService(final PodcastDownloadService _podcastDownloadService)
    {
      // The download manager comes from the app-level provider that PodcastFragment and
      // MoreViewModel also use.
      _podcastDownloadService.downloadManager = appComponent.downloadManagerProvider.get();
    }

  }


  public static final class ActivityRetainedCImpl
    extends ActivityRetainedC
  {


    public final ActivityRetainedCImpl self = this;


    public final AppComponent appComponent;


    public b9.a_2 componentManagerProvider;


    public ActivityRetainedCImpl(final AppComponent _appComponent, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;

      // LifecycleProvider.get builds a new object on every call. Returning one lifecycle across
      // calls therefore depends on the wrapping below.
      b9.a_2 rawComponentManagerProvider = new LifecycleProvider<>(_appComponent, this, /*id*/ 0);
      Object uninitialized = s7.a_2.c;
      this.componentManagerProvider = !(rawComponentManagerProvider instanceof s7.a_2) ? new s7.a_2<>(rawComponentManagerProvider) : rawComponentManagerProvider;
    }


    @Override
    public o7.a_2 activityComponentBuilder()
    {
      return new ActivityCBuilderImpl(appComponent, self, null);
    }


    @Override
    public l7.a_2 activityRetainedLifecycle()
    {
      return (l7.a_2) componentManagerProvider.get();
    }


    public static final class LifecycleProvider<T_LifecycleProvider>
      implements b9.a_2<T_LifecycleProvider>
    {
      @SuppressWarnings("unchecked")
      @Override
      public T_LifecycleProvider get()
      {
        // The id and the constructor arguments are ignored, and every call returns a new instance.
        return (T_LifecycleProvider) new dagger.hilt.android.internal.managers.c_2.d_2();
      }

      public LifecycleProvider(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final int _id)
      {

      }
    }

  }


  public static final class ViewModelCImpl
    extends ViewModelC
  {


    public final ViewModelCImpl self = this;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public b9.a_2<StorageDatabase> storageDatabaseProvider;


    public b9.a_2<MastodonRepository> mastodonRepositoryProvider;


    public b9.a_2<MastodonViewModel> mastodonViewModelProvider;


    public b9.a_2<MoreViewModel> moreViewModelProvider;


    public b9.a_2<NewsRepository> newsRepositoryProvider;


    public b9.a_2<NewsViewModel> newsViewModelProvider;


    public b9.a_2<PodcastApi> podcastApiProvider;


    public b9.a_2<PodcastRepository> podcastRepositoryProvider;


    public b9.a_2<PlaybackConnection> podcastDataSourceProvider;


    public b9.a_2<PodcastViewModel> podcastViewModelProvider;


    /**
     * moreViewModelProvider, newsViewModelProvider and podcastViewModelProvider are left
     * unwrapped, so each get() on them builds a new view model. The repositories, database, API
     * and playback connection those view models take come from wrapped fields.
     */
    public ViewModelCImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final o0_2 _o0_2, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;

      b9.a_2 rawStorageDatabaseProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 2);
      Object uninitialized = s7.a_2.c;
      this.storageDatabaseProvider = !(rawStorageDatabaseProvider instanceof s7.a_2) ? new s7.a_2<>(rawStorageDatabaseProvider) : rawStorageDatabaseProvider;
      b9.a_2 rawMastodonRepositoryProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 1);
      this.mastodonRepositoryProvider = !(rawMastodonRepositoryProvider instanceof s7.a_2) ? new s7.a_2<>(rawMastodonRepositoryProvider) : rawMastodonRepositoryProvider;
      b9.a_2 rawMastodonViewModelProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 0);
      this.mastodonViewModelProvider = !(rawMastodonViewModelProvider instanceof s7.a_2) ? new s7.a_2<>(rawMastodonViewModelProvider) : rawMastodonViewModelProvider;
      this.moreViewModelProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 3);
      b9.a_2 rawNewsRepositoryProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 5);
      this.newsRepositoryProvider = !(rawNewsRepositoryProvider instanceof s7.a_2) ? new s7.a_2<>(rawNewsRepositoryProvider) : rawNewsRepositoryProvider;
      this.newsViewModelProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 4);
      b9.a_2 rawPodcastApiProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 8);
      this.podcastApiProvider = !(rawPodcastApiProvider instanceof s7.a_2) ? new s7.a_2<>(rawPodcastApiProvider) : rawPodcastApiProvider;
      b9.a_2 rawPodcastRepositoryProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 7);
      this.podcastRepositoryProvider = !(rawPodcastRepositoryProvider instanceof s7.a_2) ? new s7.a_2<>(rawPodcastRepositoryProvider) : rawPodcastRepositoryProvider;
      b9.a_2 rawPodcastDataSourceProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 9);
      this.podcastDataSourceProvider = !(rawPodcastDataSourceProvider instanceof s7.a_2) ? new s7.a_2<>(rawPodcastDataSourceProvider) : rawPodcastDataSourceProvider;
      this.podcastViewModelProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 6);
    }


    /**
     * Keys are fully qualified view model class names. Keep them identical to the key set built in
     * ActivityCImpl.getHiltViewModelFactory.
     */
    @Override
    public Map<String, b9.a_2<r0_2>> getViewModelMap()
    {
      final b9.a_2<MastodonViewModel> mastodonProvider = mastodonViewModelProvider;
      final b9.a_2<MoreViewModel> moreProvider = moreViewModelProvider;
      final b9.a_2<NewsViewModel> newsProvider = newsViewModelProvider;
      final b9.a_2<PodcastViewModel> podcastProvider = podcastViewModelProvider;
      y6.h_2.a("de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel", mastodonProvider);
      y6.h_2.a("de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel", moreProvider);
      y6.h_2.a("de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel", newsProvider);
      y6.h_2.a("de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel", podcastProvider);
      // The 4 is the number of key/value pairs, half the array's 8 elements. Change both together.
      return k0_2.i(4,
        new Object[]{"de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel", mastodonProvider,
          "de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel", moreProvider,
          "de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel", newsProvider,
          "de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel", podcastProvider});
    }


    public static final class ViewModelSwitchingProvider<T_ViewModelSwitchingProvider>
      implements b9.a_2<T_ViewModelSwitchingProvider>
    {

      public final ViewModelCImpl viewModelCImpl;
      public final int id;


      /**
       * Dispatches by id like SwitchingProvider does, but at view model scope. Ids 0 to 9 each
       * have a case.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T_ViewModelSwitchingProvider get()
      {
        switch (id)
        {
          case 0:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = q7.b_2.a(component.appComponent.appModule);
            final MastodonRepository mastodonRepository = component.mastodonRepositoryProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mastodonRepository, "mastodonRepository");
            return (T_ViewModelSwitchingProvider) new MastodonViewModel(application, mastodonRepository);
          }
          case 1:
          {
            final StorageDatabase database = viewModelCImpl.storageDatabaseProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "storageDatabase");
            final MastodonApi companion = MastodonApi.companion;
            final MastodonApi api = (MastodonApi) ((kotlin.Lazy) MastodonApi.instanceLazy).getValue();
            return (T_ViewModelSwitchingProvider) new MastodonRepository(api, database);
          }
          case 2:
          {
            final Context context = q7.c_2.a(viewModelCImpl.appComponent.appModule);
            return (T_ViewModelSwitchingProvider) StorageDatabase.Companion.getInstance(context);
          }
          case 3:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = q7.b_2.a(component.appComponent.appModule);
            final StorageDatabase database = component.storageDatabaseProvider.get();
            final u4.f_2 downloadManager = component.appComponent.downloadManagerProvider.get();
            return (T_ViewModelSwitchingProvider) new MoreViewModel(application, database, downloadManager);
          }
          case 4:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = q7.b_2.a(component.appComponent.appModule);
            final NewsRepository newsRepository = component.newsRepositoryProvider.get();
            return (T_ViewModelSwitchingProvider) new NewsViewModel(application, newsRepository);
          }
          case 5:
          {
            final StorageDatabase database = viewModelCImpl.storageDatabaseProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "storageDatabase");
            final NewsApi newsCompanion = NewsApi.companion;
            final NewsApi newsApi = (NewsApi) ((kotlin.Lazy) NewsApi.instanceLazy).getValue();
            final NewsFeedApi feedCompanion = NewsFeedApi.companion;
            final NewsFeedApi newsFeedApi = (NewsFeedApi) ((kotlin.Lazy) NewsFeedApi.instanceLazy).getValue();
            return (T_ViewModelSwitchingProvider) new NewsRepository(newsApi, newsFeedApi, database);
          }
          case 6:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = q7.b_2.a(component.appComponent.appModule);
            final PodcastRepository podcastRepository = component.podcastRepositoryProvider.get();
            final PlaybackConnection playbackConnection = component.podcastDataSourceProvider.get();
            return (T_ViewModelSwitchingProvider) new PodcastViewModel(application, podcastRepository, playbackConnection);
          }
          case 7:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Context context = q7.c_2.a(component.appComponent.appModule);
            final PodcastApi podcastApi = component.podcastApiProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastApi, "podcastApi");
            final StorageDatabase database = StorageDatabase.Companion.getInstance(context);
            return (T_ViewModelSwitchingProvider) new PodcastRepository(database, podcastApi);
          }
          case 8:
          {
            final PodcastApi companion = PodcastApi.companion;
            final PodcastApi podcastApi = (PodcastApi) ((kotlin.Lazy) PodcastApi.instanceLazy).getValue();
            // A null from the lazy fails here with a NullPointerException carrying this message.
            Objects.requireNonNull(podcastApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T_ViewModelSwitchingProvider) podcastApi;
          }
          case 9:
          {
            final Context context = q7.c_2.a(viewModelCImpl.appComponent.appModule);
            return (T_ViewModelSwitchingProvider) new PlaybackConnection(context);
          }
          default:
          {
            throw new AssertionError(id);
          }
        }
      }

      public ViewModelSwitchingProvider(
          final AppComponent _appComponent,
          final ActivityRetainedCImpl _activityRetainedCImpl,
          final ViewModelCImpl _viewModelCImpl,
          final int _id)
      {
        this.viewModelCImpl = _viewModelCImpl;
        this.id = _id;
      }

    }

  }


  public static final class ActivityCImpl
    extends ActivityC
  {


    public final ActivityCImpl self = this;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public ActivityCImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final Activity _activity)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;
    }


    /**
     * Builds a new factory and view model builder on every call.
     */
    @Override
    public p7.a_2.c_2 getHiltViewModelFactory()
    {
      final Application application = q7.b_2.a(appComponent.appModule);
      int ignored = y6.u_2.i;
      // The 4 is the count of class names that follow. They must be the same names as the keys in
      // getViewModelMap.
      final y6.u_2<String> viewModelKeys = y6.u_2.p(4,
        "de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel",
        "de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel",
        "de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel",
        "de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel");
      final ViewModelCBuilderImpl viewModelComponentBuilder = new ViewModelCBuilderImpl(appComponent, activityRetainedComponent, null);
      return new p7.a_2.c_2(application, viewModelKeys, viewModelComponentBuilder);
    }


    @Override
    public void injectMainActivity(final MainActivity _mainActivity)
    {

    }


    @Override
    public o7.c_2 fragmentComponentBuilder()
    {
      return new FragmentCBuilderImpl(appComponent, activityRetainedComponent, self, null);
    }
  }


  public static final class FragmentCImpl
    extends FragmentC
  {


    public final AppComponent appComponent;


    public final ActivityCImpl activityCImpl;


    public FragmentCImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final ActivityCImpl _activityCImpl, final androidx.fragment.app.n_2 _fragment)
    {
      this.appComponent = _appComponent;
      this.activityCImpl = _activityCImpl;
    }


    @Override
    public void injectPodcastFragment(final PodcastFragment _PodcastFragment)
    {
      // This is the same download manager provider the download service and MoreViewModel draw on.
      _PodcastFragment.downloadManager = appComponent.downloadManagerProvider.get();
    }


    @Override
    public p7.a_2.c_2 getViewModelFactory()
    {
      // Fragments reuse the activity's factory, so they see the same view model keys.
      return activityCImpl.getHiltViewModelFactory();
    }


    @Override
    public void injectMoreFragment(final MoreFragment _MoreFragment)
    {

    }


    @Override
    public void injectMoreWebviewFragment(final MoreWebviewFragment _MoreWebviewFragment)
    {

    }


    @Override
    public void injectMastodonContextFragment(final MastodonContextFragment _MastodonContextFragment)
    {

    }


    @Override
    public void injectMastodonAccountFragment(final MastodonAccountFragment _MastodonAccountFragment)
    {

    }


    @Override
    public void injectMastodonFragment(final MastodonFragment _MastodonFragment)
    {

    }


    @Override
    public void injectNewsFragment(final NewsFragment _NewsFragment)
    {

    }

  }


  public static final class ServiceCBuilderImpl
    implements o7.d_2
  {


    public Service service;


    public final AppComponent appComponent;


    public ServiceCBuilderImpl(final AppComponent _appComponent, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
    }

  }


  public static final class ViewModelCBuilderImpl
    implements o7.e_2
  {


    public o0_2 savedStateHandle;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public ViewModelCBuilderImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;
    }

  }


  public static final class FragmentCBuilderImpl
    implements o7.c_2
  {


    public androidx.fragment.app.n_2 fragment;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public final ActivityCImpl activityCImpl;


    public FragmentCBuilderImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final ActivityCImpl _activityCImpl, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;
      this.activityCImpl = _activityCImpl;
    }
  }


  public static final class ActivityCBuilderImpl
    implements o7.a_2
  {


    public Activity activity;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public ActivityCBuilderImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;
    }

  }


  public static final class ActivityRetainedCBuilderImpl
    implements o7.b_2
  {


    public final AppComponent appComponent;


    public ActivityRetainedCBuilderImpl(final AppComponent _appComponent, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
    }

  }

}
