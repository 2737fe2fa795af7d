/*
 * Holds the repository and user factory passed in at construction as public final fields, and adds
 * no behavior to BaseViewModel.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.seeall;

import com.ixrorel.rabbithole.util.UserFactory;

import repository.AppRepository;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class SeeAllBrowseViewModel extends BaseViewModel {
    public final AppRepository repository;
    public final UserFactory userFactory;

    public SeeAllBrowseViewModel(AppRepository repository, UserFactory userFactory) {
        super();
        this.repository = repository;
        this.userFactory = userFactory;
    }
}
