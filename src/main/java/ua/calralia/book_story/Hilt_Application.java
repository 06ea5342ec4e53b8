/*
 * Serves as the application base class that owns the application-wide dependency component and
 * injects the application once. componentManager builds the singleton component through the
 * supplier when it is first requested. onCreate injects, then installs a WorkManager worker
 * factory built from that component, and only afterwards runs the platform onCreate.
 */
package ua.calralia.book_story;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_Application extends android.app.Application implements GeneratedComponentManager {
    /**
     * The supplier wraps this application in an ApplicationContextModule, so the component can
     * hand out the application context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public final Object get() {
            ApplicationContextModule module = new ApplicationContextModule(Hilt_Application.this);
            return new DaggerApplication_HiltComponents_SingletonC.SingletonCImpl(module);
        }
    });
    /**
     * Guards against running injection a second time if onCreate is called again.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Casting to the injector works because the singleton component implementation also
            // implements the application injector interface.
            Application_GeneratedInjector injector = (Application_GeneratedInjector) this.componentManager.generatedComponent();
            // This cast assumes the concrete subclass is Application; any other subclass throws
            // ClassCastException here.
            Application application = (Application) this;
            // Map the sync worker's class name to its factory provider for WorkManager
            ImmutableMap map = ImmutableMap.of("ua.calralia.book_story.data.worker.KDriveSyncWorker",
                    ((DaggerApplication_HiltComponents_SingletonC.SingletonCImpl) injector).getWorkerAssistedFactoryProvider());
            // The factory is assigned before super.onCreate, so workerFactory is already set when
            // the base onCreate runs.
            application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
        }
        super.onCreate();
    }
}
