/*
 * Builds every view model the app's screens request, handing each the same Application and
 * repository. One shared factory is created lazily through getInstance with the repository
 * supplied by Injection. destroyInstance drops it, so the next getInstance call builds a new one.
 * create tests the requested class against each known view model in turn and throws for anything
 * unmatched.
 */
package com.raldador.ttwd.app;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.raldador.ttwd.EmptyViewModel;
import com.raldador.ttwd.data.DemoRepository;
import com.raldador.ttwd.ui.tabmain.activity.EditEventViewModel;
import com.raldador.ttwd.ui.tabmain.activity.EventListViewModel;
import com.raldador.ttwd.ui.tabmain.fragment.Tab1ViewModel;
import com.raldador.ttwd.ui.tabmain.fragment.Tab3ViewModel;
import com.raldador.ttwd.ui.tabmain.fragment.Tab4ViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile makes a fully constructed factory visible to other threads once the double-checked
     * lock in getInstance publishes it.
     */
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final DemoRepository mRepository;

    /**
     * Only the first call's application is used; later calls return the existing instance and
     * ignore their argument until destroyInstance clears it.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                // Rechecked inside the lock so two threads that both saw null build only one
                // factory.
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts the listed class or any of its supertypes, and the first
        // matching branch wins, so a request for ViewModel.class itself yields an EmptyViewModel.
        if (modelClass.isAssignableFrom(EmptyViewModel.class)) {
            //noinspection unchecked
            return (T) new EmptyViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(Tab1ViewModel.class)) {
            //noinspection unchecked
            return (T) new Tab1ViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(Tab3ViewModel.class)) {
            //noinspection unchecked
            return (T) new Tab3ViewModel(mApplication, mRepository);
        }else if(modelClass.isAssignableFrom(EventListViewModel.class)) {
            //noinspection unchecked
            return (T) new EventListViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(EditEventViewModel.class)) {
            //noinspection unchecked
            return (T) new EditEventViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(Tab4ViewModel.class)) {
            //noinspection unchecked
            return (T) new Tab4ViewModel(mApplication, mRepository);
        }
        // Any view model class not listed above ends here, so adding a screen's view model
        // requires a new branch.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());

    }
}
