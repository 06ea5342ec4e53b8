/*
 * Gathers the activity-level component, the view-model factory entry points and the main activity
 * injector into one interface. A single generated activity component can then be cast to each of
 * those roles.
 */
package ua.calralia.book_story;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import ua.calralia.book_story.presentation.main.MainActivity_GeneratedInjector;

interface ActivityCEntryPoints extends ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {

}
