/*
 * Declares the four component levels (singleton, activity-retained, activity and view model) as
 * abstract classes with no members. Each level's interface list is the whole contract its
 * implementation must meet.
 */
package ua.calralia.book_story;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the app's graph; DaggerApplication_HiltComponents_SingletonC implements
 * them. ActivityC, nested here, takes its interfaces from ActivityCEntryPoints.
 */
public final class Application_HiltComponents {
    private Application_HiltComponents() {
    }

    /**
     * The singleton level carries the Application injector and the entry point for building
     * activity-retained components.
     */
    public abstract static class SingletonC implements Application_GeneratedInjector,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            SingletonComponent, GeneratedComponent {
    }

    /**
     * The activity-retained level offers the builder entry point for activity components and the
     * retained lifecycle entry point.
     */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
    }

    public abstract static class ActivityC implements ActivityCEntryPoints {
    }

    /**
     * The view-model level exposes the entry point that HiltViewModelFactory uses to look up
     * view-model factories.
     */
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    }
}
