/*
 * Holds the state of the TV main screen as LiveData fields that the UI observes: the signed-in
 * user, progress, menus, video sections, an error flag and the pending navigation destination. The
 * user field is seeded from UserFactory at construction. logout and navigate publish changes with
 * postValue, so they can be called off the main thread, and observers receive the values on the
 * main thread.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.main;

import androidx.lifecycle.MutableLiveData;

import com.ixrorel.rabbithole.domain.model.Menu;
import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.domain.model.VideoSection;
import com.ixrorel.rabbithole.util.NavDestinations;
import com.ixrorel.rabbithole.util.UserFactory;

import java.util.List;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import repository.AppRepository;

public final class TvViewModel extends BaseViewModel
{
    public final AppRepository repository;
    public final UserFactory userFactory;


    public final MutableLiveData<User> userData;


    public final MutableLiveData<Boolean> progressData;
    public final MutableLiveData<List<Menu>> menusData;

    public final MutableLiveData<List<VideoSection>> videoSectionsData;

    public final MutableLiveData<Boolean> errorData;


    public final MutableLiveData<NavDestinations> navigationData;


    public TvViewModel(final AppRepository repository, final UserFactory userFactory) {
        super();
        this.repository = repository;
        this.userFactory = userFactory;
        this.userData = new MutableLiveData<>(userFactory.getUser());
        this.progressData = new MutableLiveData<>();
        this.menusData = new MutableLiveData<>();
        this.videoSectionsData = new MutableLiveData<>();
        this.errorData = new MutableLiveData<>();
        this.navigationData = new MutableLiveData<>();
    }

    public final void logout() {
        // The country code is read before clear and saved again afterwards, so it survives logout.
        // Swapping these steps would lose it.
        final String countryCode = userFactory.getCountryCode();
        userFactory.clear();
        userFactory.saveCountryCode(countryCode);
        // Observers of userData receive null once logout completes.
        userData.postValue(null);
    }

    public final void navigate(NavDestinations screen_ROOT) {
        this.navigationData.postValue(screen_ROOT);
    }

}
