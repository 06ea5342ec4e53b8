/*
 * Builds the app's object graph in four nested scopes: SingletonCImpl holds application-wide
 * services, ActivityRetainedCImpl and ActivityCImpl sit beneath it, and a ViewModelCImpl is made
 * per ViewModel around its SavedStateHandle. Each scope declares Provider fields and fills them in
 * its init block with SwitchingProvider objects, whose get() chooses a constructor by integer id
 * and pulls arguments from the owning component's other providers, so nothing is built until first
 * requested. Singleton bindings sit behind DoubleCheck and give one shared instance per
 * SingletonCImpl, while use cases and view models are built afresh on each request. Builders
 * gather and check the inputs each lower scope needs, and ActivityCImpl publishes the view model
 * keys that must agree with ViewModelCImpl's maps.
 */
package ua.calralia.book_story

import android.app.Activity
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.WorkerParameters
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import dagger.internal.SingleCheck
import java.io.File
import ua.calralia.book_story.data.local.data_store.DataStoreImpl
import ua.calralia.book_story.data.local.room.BookDatabase
import ua.calralia.book_story.data.mapper.book.BookMapperImpl
import ua.calralia.book_story.data.mapper.file.FileMapperImpl
import ua.calralia.book_story.data.parser.cover.CoverParserImpl
import ua.calralia.book_story.data.parser.cover.EpubCoverParser
import ua.calralia.book_story.data.parser.file.EpubFileParser
import ua.calralia.book_story.data.parser.file.FileParserImpl
import ua.calralia.book_story.data.parser.magazine.MagazineParser
import ua.calralia.book_story.data.remote.KDrivePublicShareClient
import ua.calralia.book_story.data.remote.WebDavClient
import ua.calralia.book_story.data.repository.BookRepositoryImpl
import ua.calralia.book_story.data.repository.FileSystemRepositoryImpl
import ua.calralia.book_story.data.repository.PermissionRepositoryImpl
import ua.calralia.book_story.data.repository.SyncRepositoryImpl
import ua.calralia.book_story.data.security.KeystoreCipher
import ua.calralia.book_story.data.service.CoverImageHandlerImpl
import ua.calralia.book_story.data.service.FileProviderImpl
import ua.calralia.book_story.data.settings.SettingsManager
import ua.calralia.book_story.data.worker.IssueRetention
import ua.calralia.book_story.data.worker.KDriveAutoSync
import ua.calralia.book_story.data.worker.KDriveSyncWorker
import ua.calralia.book_story.domain.use_case.book.AddBookUseCase
import ua.calralia.book_story.domain.use_case.book.DeleteBookUseCase
import ua.calralia.book_story.domain.use_case.book.GetBookUseCase
import ua.calralia.book_story.domain.use_case.book.SearchBooksUseCase
import ua.calralia.book_story.domain.use_case.file_system.GetBookFromFileUseCase
import ua.calralia.book_story.domain.use_case.file_system.GetFilesUseCase
import ua.calralia.book_story.domain.use_case.permission.GrantPersistableUriPermissionUseCase
import ua.calralia.book_story.domain.use_case.permission.ReleasePersistableUriPermissionUseCase
import ua.calralia.book_story.domain.use_case.settings.UpdateLanguageUseCase
import ua.calralia.book_story.domain.use_case.sync.SyncFromKDriveUseCase
import ua.calralia.book_story.presentation.about.AboutModel
import ua.calralia.book_story.presentation.book_info.BookInfoModel
import ua.calralia.book_story.presentation.browse.BrowseModel
import ua.calralia.book_story.presentation.library.LibraryModel
import ua.calralia.book_story.presentation.magazine.MagazineArticleModel
import ua.calralia.book_story.presentation.magazine.MagazineTocModel
import ua.calralia.book_story.presentation.main.Hilt_MainActivity
import ua.calralia.book_story.presentation.main.MainActivity
import ua.calralia.book_story.presentation.navigator.Navigator
import ua.calralia.book_story.presentation.navigator.Screen
import ua.calralia.book_story.presentation.open_book.OpenBookModel
import ua.calralia.book_story.presentation.open_book.OpenIntentModel
import ua.calralia.book_story.presentation.settings.SettingsModel
import ua.calralia.book_story.presentation.settings.SyncModel

/**
 * Обертка для внедрения зависимостей Hilt.
 *
 * В этом файле (узле) конструируется граф зависимостей,
 * которые будут доступны во всем приложении
 */
internal class DaggerApplication_HiltComponents_SingletonC {

    /**
     * Root scope of the graph. Its only input is the ApplicationContextModule; every Context or
     * Application argument handed to the services below is obtained from it through the module's
     * static provide functions.
     */
    class SingletonCImpl(
        val applicationContextModule: ApplicationContextModule
    ) : Application_HiltComponents.SingletonC() {

        /**
         * Alias for this instance, handed to each SwitchingProvider so that get() can reach the
         * sibling provider fields when it resolves a dependency.
         */
        val singletonCImpl = this@SingletonCImpl

        /**
         * Each provider field is assigned exactly once in init and is only read later, from
         * SwitchingProvider.get(). Seventeen of them are wrapped in DoubleCheck, so the first
         * get() builds the object and every later get() returns that same instance;
         * workerAssistedFactoryProvider is the one exception.
         */
        val webDavClientProvider: Provider<WebDavClient>

        val kDrivePublicShareClientProvider: Provider<KDrivePublicShareClient>

        val keystoreCipherProvider: Provider<KeystoreCipher>

        val settingsManagerProvider: Provider<SettingsManager>

        val bookDatabaseProvider: Provider<BookDatabase>

        val bookMapperProvider: Provider<BookMapperImpl>

        val fileMapperProvider: Provider<FileMapperImpl>

        val coverParserProvider: Provider<CoverParserImpl>

        val fileProviderProvider: Provider<FileProviderImpl>

        val bookRepositoryProvider: Provider<BookRepositoryImpl>

        val coverImageHandlerProvider: Provider<CoverImageHandlerImpl>

        val syncRepositoryProvider: Provider<SyncRepositoryImpl>

        val issueRetentionProvider: Provider<IssueRetention>

        val kDriveAutoSyncProvider: Provider<KDriveAutoSync>

        /**
         * Backed by SingleCheck instead of DoubleCheck: it caches the first result but takes no
         * lock, so two threads asking at the same moment could each build a factory. Each such
         * factory only forwards to kDriveAutoSyncProvider, so they behave the same.
         */
        val workerAssistedFactoryProvider: Provider<WorkerAssistedFactory<*>>

        val fileParserProvider: Provider<FileParserImpl>

        val fileSystemRepositoryProvider: Provider<FileSystemRepositoryImpl>

        val permissionRepositoryProvider: Provider<PermissionRepositoryImpl>

        /**
         * Returns a new builder on every call, sharing this singleton component. The caller has to
         * pass a SavedStateHandleHolder before build(), otherwise build() throws.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(
                singletonCImpl
            )
        }

        /**
         * Wrapping a SwitchingProvider creates nothing, so the order of assignments here does not
         * have to follow the dependency order; for example, syncRepositoryProvider is set after
         * bookRepositoryProvider even though id 2 needs id 7. What matters is that every field is
         * set before any get() runs, and the constructor guarantees this because all get() calls
         * happen after init finishes.
         */
        init {
            webDavClientProvider = DoubleCheck.provider<WebDavClient>(
                SwitchingProvider<WebDavClient>(
                    singletonCImpl,
                    3
                )
            )
            kDrivePublicShareClientProvider = DoubleCheck.provider<KDrivePublicShareClient>(
                SwitchingProvider<KDrivePublicShareClient>(singletonCImpl, 4)
            )
            keystoreCipherProvider = DoubleCheck.provider<KeystoreCipher>(
                SwitchingProvider<KeystoreCipher>(singletonCImpl, 6)
            )
            settingsManagerProvider = DoubleCheck.provider<SettingsManager>(
                SwitchingProvider<SettingsManager>(singletonCImpl, 5)
            )
            bookDatabaseProvider = DoubleCheck.provider<BookDatabase>(
                SwitchingProvider<BookDatabase>(
                    singletonCImpl,
                    8
                )
            )
            bookMapperProvider = DoubleCheck.provider<BookMapperImpl>(
                SwitchingProvider<BookMapperImpl>(
                    singletonCImpl,
                    9
                )
            )
            fileMapperProvider = DoubleCheck.provider<FileMapperImpl>(
                SwitchingProvider<FileMapperImpl>(
                    singletonCImpl,
                    10
                )
            )
            coverParserProvider = DoubleCheck.provider<CoverParserImpl>(
                SwitchingProvider<CoverParserImpl>(
                    singletonCImpl,
                    11
                )
            )
            fileProviderProvider = DoubleCheck.provider<FileProviderImpl>(
                SwitchingProvider<FileProviderImpl>(
                    singletonCImpl,
                    12
                )
            )
            bookRepositoryProvider = DoubleCheck.provider<BookRepositoryImpl>(
                SwitchingProvider<BookRepositoryImpl>(
                    singletonCImpl,
                    7
                )
            )
            coverImageHandlerProvider = DoubleCheck.provider<CoverImageHandlerImpl>(
                SwitchingProvider<CoverImageHandlerImpl>(
                    singletonCImpl,
                    13
                )
            )
            syncRepositoryProvider = DoubleCheck.provider<SyncRepositoryImpl>(
                SwitchingProvider<SyncRepositoryImpl>(singletonCImpl, 2)
            )
            issueRetentionProvider = DoubleCheck.provider<IssueRetention>(
                SwitchingProvider<IssueRetention>(singletonCImpl, 14)
            )
            kDriveAutoSyncProvider = DoubleCheck.provider<KDriveAutoSync>(
                SwitchingProvider<KDriveAutoSync>(
                    singletonCImpl,
                    1
                )
            )
            // Id 0 yields the WorkManager factory for KDriveSyncWorker. Building that factory
            // needs no dependencies, because the worker's own dependency is fetched only when
            // create() is called.
            val provider = SwitchingProvider<WorkerAssistedFactory<*>>(
                singletonCImpl,
                0
            )
            val check = SingleCheck.provider<WorkerAssistedFactory<*>>(provider)
            workerAssistedFactoryProvider = check
            fileParserProvider = DoubleCheck.provider<FileParserImpl>(
                SwitchingProvider<FileParserImpl>(
                    singletonCImpl,
                    16
                )
            )
            fileSystemRepositoryProvider = DoubleCheck.provider<FileSystemRepositoryImpl>(
                SwitchingProvider<FileSystemRepositoryImpl>(singletonCImpl, 15)
            )
            permissionRepositoryProvider = DoubleCheck.provider<PermissionRepositoryImpl>(
                SwitchingProvider<PermissionRepositoryImpl>(singletonCImpl, 17)
            )
        }

        /**
         * A new AddBookUseCase on each call, not cached; the two objects inside it are the shared
         * singletons. SyncRepositoryImpl, BrowseModel and OpenIntentModel each receive their own
         * use case object.
         */
        fun createAddBookUseCase(): AddBookUseCase {
            return AddBookUseCase(
                bookRepositoryProvider.get(),
                coverImageHandlerProvider.get()
            )
        }

        /**
         * As with createAddBookUseCase, the use case object is new on each call while the
         * Application, SettingsManager, BookRepositoryImpl and CoverImageHandlerImpl it holds are
         * shared.
         */
        fun createDeleteBookUseCase(): DeleteBookUseCase {
            return DeleteBookUseCase(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
                settingsManagerProvider.get(),
                bookRepositoryProvider.get(),
                coverImageHandlerProvider.get()
            )
        }

        /**
         * A single class serves every singleton binding and tells them apart by id. It never
         * caches anything, so each get() builds a new object, and sharing comes only from the
         * DoubleCheck or SingleCheck wrapper that init places around it. For example,
         * webDavClientProvider wraps id 3: the first get() reaches branch 3 and builds a
         * WebDavClient, DoubleCheck stores it, and every later call returns that stored client.
         */
        class SwitchingProvider<T> : Provider<T> {
            val singletonCImpl: SingletonCImpl

            val id: Int

            constructor(
                singletonCImpl: SingletonCImpl,
                id: Int
            ) {
                this.singletonCImpl = singletonCImpl
                this.id = id
            }

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Each id must match the type parameter the field was created with in init. The
                // cast to T is unchecked, so a mismatched id fails with ClassCastException only
                // where the caller uses the result, not here. An id with no branch throws
                // AssertionError carrying that id.
                when (id) {
                    0 -> return SwitchingProvider1(this) as T

                    // The first request for KDriveAutoSync fans out through the graph. Branch 2
                    // builds SyncRepositoryImpl, which pulls ids 3 and 4, then 5 (which pulls 6),
                    // then 7 (which pulls 8 through 12), and its createAddBookUseCase adds 13.
                    // Branch 14 then reuses the cached 5 and 7 and builds a fresh
                    // DeleteBookUseCase. Once this is done, those singletons are all cached.
                    1 -> return KDriveAutoSync(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                        SyncFromKDriveUseCase(singletonCImpl.syncRepositoryProvider.get()),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.issueRetentionProvider.get()
                    ) as T

                    // SyncRepositoryImpl and its own AddBookUseCase share the same
                    // BookRepositoryImpl, because bookRepositoryProvider returns one cached
                    // instance.
                    2 -> return SyncRepositoryImpl(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        ),
                        singletonCImpl.webDavClientProvider.get(),
                        singletonCImpl.kDrivePublicShareClientProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.bookRepositoryProvider.get(),
                        singletonCImpl.createAddBookUseCase()
                    ) as T

                    3 -> return WebDavClient() as T

                    4 -> return KDrivePublicShareClient() as T

                    // A DataStoreImpl is created right here and is not a binding of its own. As a
                    // result, the single SettingsManager is the only holder of it in this graph,
                    // and it pairs it with the shared KeystoreCipher.
                    5 -> return SettingsManager(
                        DataStoreImpl(
                            ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                                singletonCImpl.applicationContextModule
                            )
                        ),
                        singletonCImpl.keystoreCipherProvider.get()
                    ) as T

                    6 -> return KeystoreCipher() as T

                    7 -> return BookRepositoryImpl(
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.bookDatabaseProvider.get(),
                        singletonCImpl.bookMapperProvider.get(),
                        singletonCImpl.fileMapperProvider.get(),
                        singletonCImpl.coverParserProvider.get(),
                        singletonCImpl.fileProviderProvider.get()
                    ) as T

                    // The database is opened under the name "book_db". BookDatabase.MIGRATION is
                    // registered first; if Room still finds no migration path, the fallback lets
                    // it rebuild the database, and queries on the main thread are allowed.
                    8 -> {
                        val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                        val builder: RoomDatabase.Builder<BookDatabase> = Room.databaseBuilder(
                            context,
                            BookDatabase::class.java,
                            "book_db"
                        )
                        builder.addMigrations(BookDatabase.MIGRATION)
                        builder.fallbackToDestructiveMigration(true)
                        builder.allowMainThreadQueries()
                        val database = builder.build()
                        // The database is built once per SingletonCImpl, and so is this step. It
                        // runs the first time anything needs BookDatabase, whether directly or
                        // through BookRepositoryImpl or FileSystemRepositoryImpl, and it removes
                        // filesDir/books together with everything under it if that directory
                        // exists. The result of deleteRecursively has no effect on the return, so
                        // the database comes back either way.
                        val file = File(context.filesDir, "books")
                        if (file.exists()) {
                            file.deleteRecursively()
                        }
                        return database as T
                    }

                    9 -> return BookMapperImpl() as T

                    10 -> return FileMapperImpl(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    ) as T

                    // The EpubCoverParser is made inside this branch, so the one cached
                    // CoverParserImpl is its only owner.
                    11 -> return CoverParserImpl(EpubCoverParser()) as T

                    12 -> return FileProviderImpl(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    ) as T

                    13 -> return CoverImageHandlerImpl(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    ) as T

                    // Needs SettingsManager (id 5) and BookRepositoryImpl (id 7) to be available,
                    // plus a fresh DeleteBookUseCase built from those same shared instances.
                    14 -> return IssueRetention(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        ),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.bookRepositoryProvider.get(),
                        singletonCImpl.createDeleteBookUseCase()
                    ) as T

                    // Uses the same BookDatabase, FileMapperImpl, CoverParserImpl and
                    // FileProviderImpl as BookRepositoryImpl, because each is a DoubleCheck
                    // singleton.
                    15 -> return FileSystemRepositoryImpl(
                        singletonCImpl.bookDatabaseProvider.get(),
                        singletonCImpl.fileMapperProvider.get(),
                        singletonCImpl.fileParserProvider.get(),
                        singletonCImpl.coverParserProvider.get(),
                        singletonCImpl.fileProviderProvider.get()
                    ) as T

                    // Same pattern as id 11: the EpubFileParser is built inline and belongs only
                    // to the cached FileParserImpl.
                    16 -> return FileParserImpl(EpubFileParser()) as T

                    17 -> return PermissionRepositoryImpl(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    ) as T

                    else -> throw AssertionError(this.id)
                }
            }

            /**
             * Each call to create() builds a new KDriveSyncWorker from the context and parameters it is
             * given. The KDriveAutoSync comes from the singleton provider rather than from the
             * worker's own context.
             */
            class SwitchingProvider1(
                // We use `this.switchingProvider` in the factory methods so this field will be read.
                val switchingProvider: SwitchingProvider<*>
            ) : WorkerAssistedFactory<KDriveSyncWorker> {
                override fun create(context: Context, params: WorkerParameters): KDriveSyncWorker {
                    return KDriveSyncWorker(
                        context,
                        params,
                        switchingProvider.singletonCImpl.kDriveAutoSyncProvider.get()
                    )
                }
            }
        }
    }

    /**
     * Made once per ViewModel through ViewModelCBuilder. It keeps the singleton component and this
     * ViewModel's SavedStateHandle, which the Navigator factory reads later.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
        val savedStateHandle: SavedStateHandle
    ) : Application_HiltComponents.ViewModelC() {
        /**
         * These ten model providers have no caching wrapper, so each get() builds a new model
         * along with new use cases and MagazineParser objects. Only the singletons they receive
         * are shared.
         */
        val aboutModelProvider: Provider<AboutModel>

        val bookInfoModelProvider: Provider<BookInfoModel>

        val browseModelProvider: Provider<BrowseModel>

        val libraryModelProvider: Provider<LibraryModel>

        val magazineArticleModelProvider: Provider<MagazineArticleModel>

        val magazineTocModelProvider: Provider<MagazineTocModel>

        val openBookModelProvider: Provider<OpenBookModel>

        val openIntentModelProvider: Provider<OpenIntentModel>

        val settingsModelProvider: Provider<SettingsModel>

        val syncModelProvider: Provider<SyncModel>

        /**
         * Wrapped in SingleCheck in init, so every Navigator made within this ViewModel component
         * comes from a single factory.
         */
        val navigatorFactoryProvider: Provider<Navigator.Factory>

        /**
         * The assisted map holds one entry, keyed by Navigator's fully qualified name. Its value
         * is the factory object itself, not a Provider, and it is rebuilt on every call.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
            val map = ImmutableMap.of<String, Any>(
                "ua.calralia.book_story.presentation.navigator.Navigator",
                navigatorFactoryProvider.get()
            )
            return LazyClassKeyMap.of(map)
        }

        /**
         * Keys are fully qualified class names kept as strings. If a model is moved or renamed,
         * its key here and in ActivityCImpl.getViewModelKeys() must change with it. The capacity of 10 matches
         * the ten entries.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            val builder = ImmutableMap.builderWithExpectedSize<String, Any>(10)
            builder.put(
                "ua.calralia.book_story.presentation.about.AboutModel",
                aboutModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.book_info.BookInfoModel",
                bookInfoModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.browse.BrowseModel",
                browseModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.library.LibraryModel",
                libraryModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.magazine.MagazineArticleModel",
                magazineArticleModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.magazine.MagazineTocModel",
                magazineTocModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.open_book.OpenBookModel",
                openBookModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.open_book.OpenIntentModel",
                openIntentModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.settings.SettingsModel",
                settingsModelProvider
            )
            builder.put(
                "ua.calralia.book_story.presentation.settings.SyncModel",
                syncModelProvider
            )
            // buildOrThrow throws IllegalArgumentException when a key appears twice, so a
            // duplicated model name fails at the point the map is requested.
            val map = builder.buildOrThrow()
            // When LazyClassKeyMap is queried with a Class, it looks up that class's name among
            // the String keys, so building the map does not require loading the model classes.
            @Suppress("UNCHECKED_CAST")
            return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
        }

        /**
         * Ids 0 through 9 follow the order of the model branches in SwitchingProvider.get(), and
         * id 10 is the Navigator factory. A field whose id points at another model's branch would
         * produce the wrong type.
         */
        init {
            this.aboutModelProvider = SwitchingProvider<AboutModel>(
                singletonCImpl, this, 0
            )
            this.bookInfoModelProvider = SwitchingProvider<BookInfoModel>(
                singletonCImpl, this, 1
            )
            this.browseModelProvider = SwitchingProvider<BrowseModel>(
                singletonCImpl,
                this,
                2
            )
            this.libraryModelProvider = SwitchingProvider<LibraryModel>(
                singletonCImpl, this, 3
            )
            this.magazineArticleModelProvider = SwitchingProvider<MagazineArticleModel>(
                singletonCImpl, this, 4
            )
            this.magazineTocModelProvider = SwitchingProvider<MagazineTocModel>(
                singletonCImpl,
                this,
                5
            )
            this.openBookModelProvider = SwitchingProvider<OpenBookModel>(
                singletonCImpl, this, 6
            )
            this.openIntentModelProvider = SwitchingProvider<OpenIntentModel>(
                singletonCImpl, this, 7
            )
            this.settingsModelProvider = SwitchingProvider<SettingsModel>(
                singletonCImpl, this, 8
            )
            this.syncModelProvider = SwitchingProvider<SyncModel>(
                singletonCImpl, this, 9
            )
            val provider = SwitchingProvider<Navigator.Factory>(singletonCImpl, this, 10)
            val check = SingleCheck.provider<Navigator.Factory>(provider)
            this.navigatorFactoryProvider = check
        }

        /**
         * Returns a new GetBookUseCase on each call around the shared BookRepositoryImpl.
         * MagazineArticleModel, MagazineTocModel and OpenBookModel each receive their own.
         */
        fun createGetBookUseCase(): GetBookUseCase {
            return GetBookUseCase(
                singletonCImpl.bookRepositoryProvider.get()
            )
        }

        /**
         * Keeps both components: singleton services come from singletonCImpl, while the Navigator
         * factory needs viewModelCImpl in order to reach the SavedStateHandle.
         */
        class SwitchingProvider<T> : Provider<T> {
            val singletonCImpl: SingletonCImpl

            val viewModelCImpl: ViewModelCImpl

            val id: Int

            constructor(
                singletonCImpl: SingletonCImpl,
                viewModelCImpl: ViewModelCImpl,
                id: Int
            ) {
                this.singletonCImpl = singletonCImpl
                this.viewModelCImpl = viewModelCImpl
                this.id = id
            }

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                when (id) {
                    0 -> return AboutModel() as T

                    1 -> {
                        // Dependencies are resolved here although the model itself takes no arguments
                        singletonCImpl.bookRepositoryProvider.get()
                        singletonCImpl.coverImageHandlerProvider.get()
                        singletonCImpl.bookRepositoryProvider.get()
                        viewModelCImpl.createGetBookUseCase()
                        singletonCImpl.bookRepositoryProvider.get()
                        singletonCImpl.createDeleteBookUseCase()
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                        singletonCImpl.bookRepositoryProvider.get()
                        singletonCImpl.coverImageHandlerProvider.get()
                        singletonCImpl.bookRepositoryProvider.get()
                        singletonCImpl.coverImageHandlerProvider.get()
                        return BookInfoModel() as T
                    }

                    // fileSystemRepositoryProvider is called twice here but gives the same cached
                    // FileSystemRepositoryImpl both times, so GetFilesUseCase and
                    // GetBookFromFileUseCase work on one repository.
                    2 -> return BrowseModel(
                        singletonCImpl.createAddBookUseCase(),
                        GetFilesUseCase(
                            singletonCImpl.fileSystemRepositoryProvider.get(),
                            singletonCImpl.settingsManagerProvider.get()
                        ),
                        GetBookFromFileUseCase(
                            singletonCImpl.fileSystemRepositoryProvider.get()
                        )
                    ) as T

                    // The KDriveAutoSync handed to LibraryModel is the same instance that
                    // injectMainActivity assigns and that SyncModel receives.
                    3 -> return LibraryModel(
                        SearchBooksUseCase(
                            singletonCImpl.bookRepositoryProvider.get()
                        ),
                        singletonCImpl.createDeleteBookUseCase(),
                        singletonCImpl.kDriveAutoSyncProvider.get()
                    ) as T

                    // A new MagazineParser is built for each model that takes one, so parsers are
                    // never shared between models.
                    4 -> return MagazineArticleModel(
                        singletonCImpl.settingsManagerProvider.get(),
                        viewModelCImpl.createGetBookUseCase(),
                        singletonCImpl.fileProviderProvider.get(),
                        MagazineParser(),
                        singletonCImpl.bookRepositoryProvider.get()
                    ) as T

                    5 -> return MagazineTocModel(
                        viewModelCImpl.createGetBookUseCase(),
                        singletonCImpl.fileProviderProvider.get(),
                        MagazineParser()
                    ) as T

                    6 -> return OpenBookModel(
                        singletonCImpl.settingsManagerProvider.get(),
                        viewModelCImpl.createGetBookUseCase(),
                        singletonCImpl.fileProviderProvider.get(),
                        MagazineParser()
                    ) as T

                    7 -> return OpenIntentModel(
                        singletonCImpl.settingsManagerProvider.get(),
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        ),
                        MagazineParser(),
                        singletonCImpl.bookRepositoryProvider.get(),
                        GetBookFromFileUseCase(
                            singletonCImpl.fileSystemRepositoryProvider.get()
                        ),
                        singletonCImpl.createAddBookUseCase()
                    ) as T

                    // Both permission use cases wrap the same PermissionRepositoryImpl.
                    8 -> return SettingsModel(
                        UpdateLanguageUseCase(
                            singletonCImpl.settingsManagerProvider.get()
                        ),
                        GrantPersistableUriPermissionUseCase(
                            singletonCImpl.permissionRepositoryProvider.get()
                        ),
                        ReleasePersistableUriPermissionUseCase(
                            singletonCImpl.permissionRepositoryProvider.get()
                        )
                    ) as T

                    9 -> return SyncModel(
                        singletonCImpl.kDriveAutoSyncProvider.get(),
                        singletonCImpl.issueRetentionProvider.get(),
                        singletonCImpl.settingsManagerProvider.get()
                    ) as T

                    // Id 10 has no dependencies when it is created. The factory reads
                    // savedStateHandle only when create() is called.
                    10 -> return SwitchingProvider1(this) as T

                    else -> throw AssertionError(this.id)
                }
            }

            class SwitchingProvider1(
                // We use `this.switchingProvider` in the factory methods so this field will be read.
                val switchingProvider: SwitchingProvider<*>
            ) : Navigator.Factory {
                /**
                 * Every call returns a new Navigator for the given screen. All Navigators made
                 * through this factory share the SavedStateHandle of the ViewModel that owns this
                 * component.
                 */
                override fun create(screen: Screen): Navigator {
                    return Navigator(
                        switchingProvider.viewModelCImpl.savedStateHandle,
                        screen
                    )
                }
            }
        }
    }

    /**
     * Step in the chain from the singleton scope to the retained-activity scope. Each instance
     * builds one ActivityRetainedCImpl per build() call.
     */
    class ActivityRetainedCBuilder constructor(
        val singletonCImpl: SingletonCImpl
    ) : ActivityRetainedComponentBuilder {
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?): ActivityRetainedComponentBuilder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }

        /**
         * checkNotNull throws IllegalStateException with the class name in its message when no
         * non-null holder was set. The holder is checked but not passed on, because the new
         * component takes only the singleton component.
         */
        override fun build(): ActivityRetainedComponent {
            checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
            return ActivityRetainedCImpl(singletonCImpl)
        }
    }

    /**
     * Created by ActivityRetainedCImpl.activityComponentBuilder() with both parent components
     * already attached, so only the activity has to be supplied.
     */
    class ActivityCBuilder constructor(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ActivityComponentBuilder {
        var activity: Activity? = null

        override fun activity(activity: Activity?): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        /**
         * Throws IllegalStateException if activity() was never given a non-null value. The
         * activity is checked but not stored in the ActivityCImpl it returns.
         */
        override fun build(): ActivityComponent {
            checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
            return ActivityCImpl(
                singletonCImpl,
                activityRetainedCImpl
            )
        }
    }

    /**
     * Setters return this so that callers can chain them before build(). Every builder instance
     * holds its own handle and lifecycle.
     */
    class ViewModelCBuilder constructor(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ViewModelComponentBuilder {
        var savedStateHandle: SavedStateHandle? = null

        var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
            this.savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
            this.viewModelLifecycle = lifecycle
            return this
        }

        /**
         * Both values are checked, but only the handle reaches ViewModelCImpl. If savedStateHandle() was never
         * called with a non-null handle, the !! throws NullPointerException. The lifecycle set
         * through viewModelLifecycle() is not passed on.
         */
        override fun build(): ViewModelComponent {
            checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
            checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
            return ViewModelCImpl(
                singletonCImpl,
                activityRetainedCImpl,
                savedStateHandle!!
            )
        }
    }

    /**
     * Activity-level component. It injects MainActivity and hands out the pieces the ViewModel
     * factory needs: the key set and a ViewModelCBuilder.
     */
    class ActivityCImpl(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : Application_HiltComponents.ActivityC() {
        /**
         * The factory pairs the key set from getViewModelKeys() with a new ViewModelCBuilder on each call.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), ViewModelCBuilder(
                    singletonCImpl,
                    activityRetainedCImpl
                )
            )
        }

        /**
         * Both fields receive singletons, so MainActivity shares its SettingsManager and
         * KDriveAutoSync with every view model that takes them.
         */
        override fun injectMainActivity(mainActivity: MainActivity) {
            mainActivity.settingsManager = singletonCImpl.settingsManagerProvider.get()
            mainActivity.kDriveAutoSync = singletonCImpl.kDriveAutoSyncProvider.get()
        }

        /**
         * This list covers all ten models from ViewModelCImpl.getHiltViewModelMap() plus Navigator from
         * ViewModelCImpl.getHiltViewModelAssistedMap(), giving the capacity of 11. A model missing here but present there,
         * or the other way round, leaves the two maps out of step.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            // Every entry maps to true. As in getHiltViewModelMap, buildOrThrow rejects a repeated
            // name with IllegalArgumentException.
            val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(11)
            val value = true
            builder.put("ua.calralia.book_story.presentation.about.AboutModel", value)
            builder.put("ua.calralia.book_story.presentation.book_info.BookInfoModel", value)
            builder.put("ua.calralia.book_story.presentation.browse.BrowseModel", value)
            builder.put("ua.calralia.book_story.presentation.library.LibraryModel", value)
            builder.put("ua.calralia.book_story.presentation.magazine.MagazineArticleModel", value)
            builder.put("ua.calralia.book_story.presentation.magazine.MagazineTocModel", value)
            builder.put("ua.calralia.book_story.presentation.navigator.Navigator", value)
            builder.put("ua.calralia.book_story.presentation.open_book.OpenBookModel", value)
            builder.put("ua.calralia.book_story.presentation.open_book.OpenIntentModel", value)
            builder.put("ua.calralia.book_story.presentation.settings.SettingsModel", value)
            builder.put("ua.calralia.book_story.presentation.settings.SyncModel", value)
            val map = builder.buildOrThrow()
            return LazyClassKeyMap.of(map)
        }

        /**
         * A new builder on each call. It is a separate object from the one placed inside the
         * factory by getHiltInternalFactoryFactory, so values set on one are not seen by the
         * other.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
            return ViewModelCBuilder(
                singletonCImpl,
                activityRetainedCImpl
            )
        }
    }

    /**
     * Component that outlives activity recreation. It owns a single RetainedLifecycleImpl and
     * creates activity builders tied to itself.
     */
    class ActivityRetainedCImpl(
        val singletonCImpl: SingletonCImpl
    ) : Application_HiltComponents.ActivityRetainedC() {
        val activityRetainedCImpl = this@ActivityRetainedCImpl

        /**
         * DoubleCheck ensures that every getActivityRetainedLifecycle() call on this component
         * returns the same RetainedLifecycleImpl.
         */
        val activityRetainedLifecycleProvider: Provider<RetainedLifecycleImpl> =
            DoubleCheck.provider<RetainedLifecycleImpl>(SwitchingProvider<RetainedLifecycleImpl>())

        /**
         * A new ActivityCBuilder on each call, bound to this retained component, so activities
         * built through it share activityRetainedCImpl.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityCBuilder(
                singletonCImpl,
                activityRetainedCImpl
            )
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return activityRetainedLifecycleProvider.get()
        }

        /**
         * Has no id and serves one binding only, so get() always builds a new
         * RetainedLifecycleImpl. The surrounding DoubleCheck keeps just the first one.
         */
        class SwitchingProvider<T> : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return RetainedLifecycleImpl() as T
            }
        }
    }
}
