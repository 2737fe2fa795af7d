/*
 * Holds the Repository passed to its constructor so that code reaching this view model can use it.
 */
package com.ixrorel.rabbithole.ui.activities.search;

import datarepository.Repository;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public class SearchViewModel extends BaseViewModel {

    public final Repository repository;


    public SearchViewModel(Repository repository) {
        this.repository = repository;
    }
}
