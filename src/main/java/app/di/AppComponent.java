/*
 * Builds and hands out the app's shared objects through a tree of Dagger Hilt components: this
 * application-level root, plus service, activity-retained, activity, fragment and ViewModel
 * components made by builders. Eight root provider fields hold the application-wide objects, among
 * them the download cache, download manager, HTTP data source factory and media player. Each one
 * builds its own dependencies on first use by calling sibling fields from a numbered switch, so
 * the download manager writes into the same on-disk cache that the player reads. Child components
 * keep references to their parents and take those shared objects from the root, while the
 * ViewModel component keeps its own database, repository and API providers. Builders that take an
 * Android object need it set, non-null, before build().
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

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

import app.repository.mastodon.MastodonRepository;

import news.NewsApi;

import carousel.CarouselDataApi;

import app.repository.news.NewsRepository;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import app.podcast.playback.PlaybackConnection;

import app.podcast.PodcastApi;

import podcasts.PodcastRepository;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.common.collect.ImmutableMap;

import com.google.common.collect.ImmutableSet;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component; every builder and child component below receives this instance and reads its
 * provider fields, so its single-instance objects are shared by services, activities, fragments
 * and view models.
 */
public final class AppComponent
  extends SingletonC
{

  public final AppComponent self = this;


  /**
   * Source of the Context and Application that the switch cases pass to Android and ExoPlayer
   * constructors.
   */
  public final ApplicationContextModule appModule;


  /**
   * One ExoPlayer database, used both by the DownloadManager (case 0) and by the SimpleCache (case
   * 2) to keep their records.
   */
  public Provider<DatabaseProvider> databaseProvider;


  /**
   * Base directory for downloads: app-specific external storage, or internal storage when that is
   * unavailable (case 3).
   */
  public Provider<File> downloadDirectoryProvider;


  /**
   * The podcast SimpleCache: the DownloadManager writes downloaded media into it and the player's
   * CacheDataSource reads from it.
   */
  public Provider<Cache> downloadCacheProvider;


  /**
   * Upstream source for downloads and for cache misses during playback, built on the OkHttp client
   * chosen in case 4.
   */
  public Provider<DefaultDataSource.Factory> dataSourceFactoryProvider;


  public Provider<DownloadManager> downloadManagerProvider;


  public Provider<AudioAttributes> audioAttributesProvider;


  /**
   * Read-only view of the download cache, used by the player (case 7).
   */
  public Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;


  /**
   * The one ExoPlayer per root component, handed to every PodcastService.
   */
  public Provider<ExoPlayer> playerProvider;


  /**
   * _access is not used. The eight assignments may come in any order because a SwitchingProvider
   * reads sibling fields only inside get(), but no get() may run before all eight are assigned, or
   * it would meet a null field.
   */
  public AppComponent(final ApplicationContextModule _appModule, final AppComponentAccess _access)
  {
    this.appModule = _appModule;

    // Each provider is wrapped so its object is created only once
    // The instanceof check keeps an already wrapped provider from being wrapped a second time.
    this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 1));
    // Ids don't follow field order: the id alone picks the switch case, so id 3 here returns the
    // download directory File, and a field paired with another id would hand out an object of the
    // wrong type through the unchecked cast.
    this.downloadDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 3));
    this.downloadCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 2));
    this.dataSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 4));
    // The first get() on this field cascades: case 0 asks for the database (1), the cache (2,
    // which in turn asks for 1 and 3) and the data source factory (4), creating each one that
    // doesn't exist yet; later calls return the stored DownloadManager.
    this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 0));
    this.audioAttributesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 6));
    this.cacheDataSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 7));
    // Asking for the player creates the audio attributes (6) and the cache data source factory
    // (7), and the latter reuses the cache and the network factory that the download manager uses.
    this.playerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, /*id*/ 5));
  }


  /**
   * Nothing is injected into the application object.
   */
  @Override
  public void injectApplication(final LfDIApplication _lfDIApplication)
  {

  }


  /**
   * Each call returns a new builder; the null fills the unused access parameter.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder()
  {
    return new ServiceCBuilderImpl(self, null);
  }


  /**
   * Each call returns a new builder, so each build() yields a separate retained component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder()
  {
    return new ActivityRetainedCBuilderImpl(self, null);
  }


  /**
   * Single Provider class behind all eight root fields; the id chosen at construction fixes which
   * object get() builds.
   */
  public static final class SwitchingProvider<T_SwitchingProvider>
    implements Provider<T_SwitchingProvider>
  {

    public final AppComponent appComponent;
    public final int id;

    /**
     * Creates a new object on every call; one-instance behaviour comes only from the DoubleCheck
     * wrapper in the constructor, so a bare SwitchingProvider would open a second DownloadManager
     * or SimpleCache.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T_SwitchingProvider get()
    {
      switch (id)
      {
        // DownloadManager over the shared database, cache and network factory.
        case 0:
        {
          final AppComponent component = appComponent;
          final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          final DatabaseProvider databaseProvider = component.databaseProvider.get();
          final Cache downloadCache = component.downloadCacheProvider.get();
          final DefaultDataSource.Factory dataSourceFactory = component.dataSourceFactoryProvider.get();
          // Each check throws a NullPointerException naming the parameter if its provider returned
          // null.
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseProvider, "databaseProvider");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadCache, "downloadCache");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
          // The six-thread executor is handed to this DownloadManager for its download work;
          // behind the wrapper it is created once per root component.
          final DownloadManager downloadManager = new DownloadManager(context, databaseProvider, downloadCache, dataSourceFactory, Executors.newFixedThreadPool(6));
          // Requirements.NETWORK asks only for some network connection, so downloads are not held
          // back on metered networks.
          downloadManager.setRequirements(new Requirements(Requirements.NETWORK));
          // One download at a time.
          downloadManager.setMaxParallelDownloads(1);
          return (T_SwitchingProvider) downloadManager;
        }
        // ExoPlayer's standalone SQLite database, opened with the application context.
        case 1:
        {
          final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          return (T_SwitchingProvider) new StandaloneDatabaseProvider(context);
        }
        case 2:
        {
          final AppComponent component = appComponent;
          final DatabaseProvider databaseProvider = component.databaseProvider.get();
          final File downloadDirectory = component.downloadDirectoryProvider.get();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseProvider, "databaseProvider");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadDirectory, "downloadDirectory");
          // The cache folder is a podcasts subfolder of the download directory: for a directory
          // .../files the cache lives in .../files/podcasts.
          final File podcastDirectory = new File(downloadDirectory, "podcasts");
          // NoOpCacheEvictor never removes entries, so downloaded episodes stay until removed
          // explicitly. ExoPlayer allows one SimpleCache per folder at a time, so this case must
          // stay behind the single-instance wrapper.
          return (T_SwitchingProvider) new SimpleCache(podcastDirectory, new NoOpCacheEvictor(), databaseProvider);
        }
        case 3:
        {
          final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          // getExternalFilesDir(null) returns the app-specific directory on shared storage, or
          // null when that storage isn't available.
          File externalFilesDir = context.getExternalFilesDir(null);
          // Falls back to internal storage when no external storage is available
          if (externalFilesDir == null)
          {
            externalFilesDir = context.getFilesDir();
            // Throws a NullPointerException mentioning context.filesDir if getFilesDir returned
            // null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(externalFilesDir, "context.filesDir");
          }
          return (T_SwitchingProvider) externalFilesDir;
        }
        case 4:
        {
          final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
          // Holds HttpClients.client for the null test below, so that field is read once.
          OkHttpClient client;
          // A client already held in HttpClients.client takes precedence. The lazy default client is resolved
          // only when that field is null.
          return (T_SwitchingProvider) new DefaultDataSource.Factory(context,
            new OkHttpDataSource.Factory((client = HttpClients.client) == null ? HttpClients.defaultClientLazy.getValue() : client));
        }
        case 5:
        {
          final AppComponent component = appComponent;
          final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          final AudioAttributes audioAttributes = component.audioAttributesProvider.get();
          final CacheDataSource.Factory cacheDataSourceFactory = component.cacheDataSourceFactoryProvider.get();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioAttributes, "audioAttributes");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheDataSourceFactory, "cacheDataSourceFactory");
          // Media items are read through the cache data source factory, so fully downloaded
          // episodes play from disk and the missing parts are fetched through case 4's factory.
          final DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory, new DefaultExtractorsFactory());
          final ExoPlayer player = new ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build();
          // The player handles audio focus, pauses when the audio becomes noisy and holds a
          // network wake lock while it plays.
          player.setAudioAttributes(audioAttributes, true);
          player.setHandleAudioBecomingNoisy(true);
          player.setWakeMode(C.WAKE_MODE_NETWORK);
          // EventLogger writes player events and errors to the log.
          player.addAnalyticsListener(new EventLogger());
          return (T_SwitchingProvider) player;
        }
        case 6:
        {
          // Speech content with media usage; case 5 passes these attributes to the player together
          // with audio focus handling.
          return (T_SwitchingProvider) new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build();
        }
        case 7:
        {
          final AppComponent component = appComponent;
          // The same SimpleCache that case 0 gives the DownloadManager, since both go through
          // downloadCacheProvider.
          final Cache downloadCache = component.downloadCacheProvider.get();
          final DefaultDataSource.Factory dataSourceFactory = component.dataSourceFactoryProvider.get();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadCache, "downloadCache");
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
          // Reads the shared download cache, and the network data source factory from case 4 for
          // the rest; nothing is written to the cache while playing.
          final CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setCacheWriteDataSinkFactory(null);
          return (T_SwitchingProvider) cacheDataSourceFactory;
        }
        default:
        {
          // An id outside 0 to 7 throws here instead of returning null.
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


  /**
   * Service-level component; the Service passed in is not stored, and both injections take the
   * root's single instances.
   */
  public static final class ServiceCImpl
    extends ServiceC
  {


    public final AppComponent appComponent;


    public ServiceCImpl(final AppComponent _appComponent, final Service _service)
    {
      this.appComponent = _appComponent;
    }


    /**
     * Every PodcastService gets the root's single ExoPlayer, so repeated service starts share one
     * player.
     */
    @Override
    public void injectPodcastService(final PodcastService _podcastService)
    {
      _podcastService.player = appComponent.playerProvider.get();
    }


    /**
     * The same DownloadManager that PodcastFragment and MoreViewModel receive.
     */
    @Override
    public void injectPodcastDownloadService(final PodcastDownloadService _podcastDownloadService)
    {
      _podcastDownloadService.downloadManager = appComponent.downloadManagerProvider.get();
    }

  }


  /**
   * Component kept across activity configuration changes; it owns one ActivityRetainedLifecycle
   * and is the parent that activity and ViewModel components refer to.
   */
  public static final class ActivityRetainedCImpl
    extends ActivityRetainedC
  {


    public final ActivityRetainedCImpl self = this;


    public final AppComponent appComponent;


    /**
     * Raw Provider; getActivityRetainedLifecycle casts its result.
     */
    public Provider componentManagerProvider;


    public ActivityRetainedCImpl(final AppComponent _appComponent, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;

      // Wrapped so each retained component has exactly one Lifecycle object.
      this.componentManagerProvider = DoubleCheck.provider(new LifecycleProvider<>(_appComponent, this, /*id*/ 0));
    }


    @Override
    public ActivityComponentBuilder activityComponentBuilder()
    {
      // New builder per call; activities built from it share this retained component.
      return new ActivityCBuilderImpl(appComponent, self, null);
    }


    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle()
    {
      return (ActivityRetainedLifecycle) componentManagerProvider.get();
    }


    /**
     * Ignores its constructor arguments; each get() makes a fresh Lifecycle, and the wrapper in
     * the enclosing constructor keeps only the first.
     */
    public static final class LifecycleProvider<T_LifecycleProvider>
      implements Provider<T_LifecycleProvider>
    {
      @SuppressWarnings("unchecked")
      @Override
      public T_LifecycleProvider get()
      {
        return (T_LifecycleProvider) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }

      public LifecycleProvider(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final int _id)
      {

      }
    }

  }


  /**
   * Seven of its ten providers are wrapped and keep one object for this component (database,
   * repositories, API, playback connection and the first view model); the MoreViewModel,
   * NewsViewModel and PodcastViewModel providers build a new instance on every get().
   */
  public static final class ViewModelCImpl
    extends ViewModelC
  {


    public final ViewModelCImpl self = this;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public Provider<StorageDatabase> storageDatabaseProvider;


    public Provider<MastodonRepository> mastodonRepositoryProvider;


    public Provider<MastodonViewModel> mastodonViewModelProvider;


    public Provider<MoreViewModel> moreViewModelProvider;


    public Provider<NewsRepository> newsRepositoryProvider;


    public Provider<NewsViewModel> newsViewModelProvider;


    public Provider<PodcastApi> podcastApiProvider;


    public Provider<PodcastRepository> podcastRepositoryProvider;


    public Provider<PlaybackConnection> podcastDataSourceProvider;


    public Provider<PodcastViewModel> podcastViewModelProvider;


    /**
     * The SavedStateHandle and _access are not kept; only the two parent references are.
     */
    public ViewModelCImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final SavedStateHandle _savedStateHandle, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;

      this.storageDatabaseProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 2));
      this.mastodonRepositoryProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 1));
      this.mastodonViewModelProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 0));
      // Unwrapped, unlike the repositories: get() builds a new MoreViewModel each time.
      this.moreViewModelProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 3);
      this.newsRepositoryProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 5));
      this.newsViewModelProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 4);
      this.podcastApiProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 8));
      this.podcastRepositoryProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 7));
      this.podcastDataSourceProvider = DoubleCheck.provider(new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 9));
      this.podcastViewModelProvider = new ViewModelSwitchingProvider<>(_appComponent, _activityRetainedCImpl, this, /*id*/ 6);
    }


    /**
     * Maps each view model's fully qualified class name to its provider; ImmutableMap.of rejects
     * duplicate keys with IllegalArgumentException, and the raw cast widens each provider to
     * Provider<ViewModel>.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap()
    {
      final Provider<MastodonViewModel> mastodonProvider = mastodonViewModelProvider;
      final Provider<MoreViewModel> moreProvider = moreViewModelProvider;
      final Provider<NewsViewModel> newsProvider = newsViewModelProvider;
      final Provider<PodcastViewModel> podcastProvider = podcastViewModelProvider;
      return (Map) ImmutableMap.of(
        "de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel", mastodonProvider,
          "de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel", moreProvider,
          "de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel", newsProvider,
          "de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel", podcastProvider);
    }


    /**
     * Provider class behind all ten ViewModel-component fields; the id picks the case, and ids
     * outside 0 to 9 throw AssertionError.
     */
    public static final class ViewModelSwitchingProvider<T_ViewModelSwitchingProvider>
      implements Provider<T_ViewModelSwitchingProvider>
    {

      public final ViewModelCImpl viewModelCImpl;
      public final int id;


      @SuppressWarnings("unchecked")
      @Override
      public T_ViewModelSwitchingProvider get()
      {
        switch (id)
        {
          // Built with the Application and this component's single repository.
          case 0:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.appModule);
            final MastodonRepository mastodonRepository = component.mastodonRepositoryProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mastodonRepository, "mastodonRepository");
            return (T_ViewModelSwitchingProvider) new MastodonViewModel(application, mastodonRepository);
          }
          case 1:
          {
            final StorageDatabase database = viewModelCImpl.storageDatabaseProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "storageDatabase");
            // The API comes from a lazily created instance, not from this component.
            final MastodonApi api = MastodonApi.instanceLazy.getValue();
            return (T_ViewModelSwitchingProvider) new MastodonRepository(api, database);
          }
          case 2:
          {
            final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.appComponent.appModule);
            // Cases 1, 3 and 5 read the database through storageDatabaseProvider, so they share
            // the object returned here.
            return (T_ViewModelSwitchingProvider) StorageDatabase.Companion.getInstance(context);
          }
          case 3:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.appModule);
            final StorageDatabase database = component.storageDatabaseProvider.get();
            // The download manager comes from the root and is shared with the services and
            // fragments.
            final DownloadManager downloadManager = component.appComponent.downloadManagerProvider.get();
            return (T_ViewModelSwitchingProvider) new MoreViewModel(application, database, downloadManager);
          }
          case 4:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.appModule);
            final NewsRepository newsRepository = component.newsRepositoryProvider.get();
            return (T_ViewModelSwitchingProvider) new NewsViewModel(application, newsRepository);
          }
          case 5:
          {
            final StorageDatabase database = viewModelCImpl.storageDatabaseProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "storageDatabase");
            final NewsApi newsApi = NewsApi.instanceLazy.getValue();
            // Both APIs are lazily created instances; the repository gets them together with the
            // database.
            final CarouselDataApi newsFeedApi = CarouselDataApi.LAZY_INSTANCE.getValue();
            return (T_ViewModelSwitchingProvider) new NewsRepository(newsApi, newsFeedApi, database);
          }
          case 6:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appComponent.appModule);
            final PodcastRepository podcastRepository = component.podcastRepositoryProvider.get();
            // podcastDataSourceProvider returns the PlaybackConnection built in case 9.
            final PlaybackConnection playbackConnection = component.podcastDataSourceProvider.get();
            return (T_ViewModelSwitchingProvider) new PodcastViewModel(application, podcastRepository, playbackConnection);
          }
          case 7:
          {
            final ViewModelCImpl component = viewModelCImpl;
            final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.appModule);
            final PodcastApi podcastApi = component.podcastApiProvider.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(podcastApi, "podcastApi");
            // Takes the database from StorageDatabase.Companion.getInstance directly, not from
            // storageDatabaseProvider.
            final StorageDatabase database = StorageDatabase.Companion.getInstance(context);
            return (T_ViewModelSwitchingProvider) new PodcastRepository(database, podcastApi);
          }
          case 8:
          {
            final PodcastApi podcastApi = PodcastApi.instanceLazy.getValue();
            // Throws a NullPointerException with this message if the lazy instance is null.
            Objects.requireNonNull(podcastApi, "Cannot return null from a non-@Nullable @Provides method");
            return (T_ViewModelSwitchingProvider) podcastApi;
          }
          case 9:
          {
            final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.appComponent.appModule);
            // One PlaybackConnection per ViewModel component, built on the application context.
            return (T_ViewModelSwitchingProvider) new PlaybackConnection(context);
          }
          default:
          {
            throw new AssertionError(id);
          }
        }
      }

      /**
       * Only the ViewModel component and the id are kept; the root and the retained component are
       * reached through viewModelCImpl.
       */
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


  /**
   * Activity-level component; the Activity passed in is not stored.
   */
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
     * Builds a new factory on every call from the Application, the four view model class names and
     * a fresh ViewModel builder, so every ViewModel component it builds has this activity's
     * retained component as its parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
      final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule);
      // The class names that follow must be the same names as the keys in
      // getViewModelMap.
      final ImmutableSet<String> viewModelKeys = ImmutableSet.of(
        "de.priletia.lfdi.app.ui.mastodon.viewmodel.MastodonViewModel",
        "de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel",
        "de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel",
        "de.priletia.lfdi.app.ui.podcast.viewmodel.PodcastViewModel");
      final ViewModelCBuilderImpl viewModelComponentBuilder = new ViewModelCBuilderImpl(appComponent, activityRetainedComponent, null);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
    }


    /**
     * Nothing is injected into MainActivity.
     */
    @Override
    public void injectMainActivity(final MainActivity _mainActivity)
    {

    }


    @Override
    public FragmentComponentBuilder fragmentComponentBuilder()
    {
      // Fragments built from this builder reach the root and the retained component through this
      // activity component.
      return new FragmentCBuilderImpl(appComponent, activityRetainedComponent, self, null);
    }
  }


  /**
   * Fragment-level component; only PodcastFragment receives a member, and the Fragment passed in
   * is not stored.
   */
  public static final class FragmentCImpl
    extends FragmentC
  {


    public final AppComponent appComponent;


    public final ActivityCImpl activityCImpl;


    public FragmentCImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final ActivityCImpl _activityCImpl, final Fragment _fragment)
    {
      this.appComponent = _appComponent;
      this.activityCImpl = _activityCImpl;
    }


    @Override
    public void injectPodcastFragment(final PodcastFragment _PodcastFragment)
    {
      // Gets the root's single DownloadManager.
      _PodcastFragment.downloadManager = appComponent.downloadManagerProvider.get();
    }


    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
      // Fragments use their activity's factory, so they resolve the same four view model keys and
      // share the activity's retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }


    /**
     * This method and the empty ones below inject nothing.
     */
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


  /**
   * service() must be called with a non-null Service before build().
   */
  public static final class ServiceCBuilderImpl
    implements ServiceComponentBuilder
  {


    public Service service;


    public final AppComponent appComponent;


    public ServiceCBuilderImpl(final AppComponent _appComponent, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
    }


    @Override
    public ServiceComponentBuilder service(final Service service)
    {
      // Preconditions.checkNotNull throws a NullPointerException on null, so this setter never
      // stores null.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }


    @Override
    public ServiceComponent build()
    {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponent, service);
    }

  }


  /**
   * Needs savedStateHandle() before build(); the handle is checked but ViewModelCImpl doesn't keep
   * it.
   */
  public static final class ViewModelCBuilderImpl
    implements ViewModelComponentBuilder
  {


    public SavedStateHandle savedStateHandle;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public ViewModelCBuilderImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;
    }


    @Override
    public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle handle)
    {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }


    @Override
    public ViewModelComponent build()
    {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle, null);
    }

  }


  /**
   * Needs fragment() with a non-null Fragment before build(), which otherwise throws
   * IllegalStateException.
   */
  public static final class FragmentCBuilderImpl
    implements FragmentComponentBuilder
  {


    public Fragment fragment;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public final ActivityCImpl activityCImpl;


    public FragmentCBuilderImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final ActivityCImpl _activityCImpl, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;
      this.activityCImpl = _activityCImpl;
    }


    @Override
    public FragmentComponentBuilder fragment(final Fragment fragment)
    {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }


    @Override
    public FragmentComponent build()
    {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedComponent, activityCImpl, fragment);
    }
  }


  /**
   * Needs activity() with a non-null Activity before build(), which otherwise throws
   * IllegalStateException.
   */
  public static final class ActivityCBuilderImpl
    implements ActivityComponentBuilder
  {


    public Activity activity;


    public final AppComponent appComponent;


    public final ActivityRetainedCImpl activityRetainedComponent;


    public ActivityCBuilderImpl(final AppComponent _appComponent, final ActivityRetainedCImpl _activityRetainedCImpl, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
      this.activityRetainedComponent = _activityRetainedCImpl;
    }


    @Override
    public ActivityComponentBuilder activity(final Activity activity)
    {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }


    @Override
    public ActivityComponent build()
    {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
    }

  }


  /**
   * Takes no inputs, so build() has no requirement check; each call returns a retained component
   * with its own Lifecycle provider.
   */
  public static final class ActivityRetainedCBuilderImpl
    implements ActivityRetainedComponentBuilder
  {


    public final AppComponent appComponent;


    public ActivityRetainedCBuilderImpl(final AppComponent _appComponent, final AppComponentAccess _access)
    {
      this.appComponent = _appComponent;
    }


    @Override
    public ActivityRetainedComponent build()
    {
      return new ActivityRetainedCImpl(appComponent, null);
    }

  }

}
