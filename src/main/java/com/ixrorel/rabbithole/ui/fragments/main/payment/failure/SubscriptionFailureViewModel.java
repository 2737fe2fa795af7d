/*
 * Holds the app repository for the subscription failure screen; the fragment reads
 * getAppPreferences() from this view model, and the constructor checks the repository with
 * jc.i_2.e before storing it.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.failure;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import repository.AppRepository;

public final class SubscriptionFailureViewModel extends BaseViewModel {
    public final AppRepository repository;

    public SubscriptionFailureViewModel(AppRepository repository) {
        jc.i_2.e(repository, "repository");
        this.repository = repository;
    }
}
