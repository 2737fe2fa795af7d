/*
 * Holds a required repository and a string, currentValue, that starts empty rather than null and
 * can be reassigned, since it is public and not final.
 */
package com.ixrorel.rabbithole.ui.fragments.main.detail;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import data.Repository;

import jvm.Checks;

public final class VodPlayerViewModel extends BaseViewModel {
    public final Repository repository;

    public String currentValue;

    public VodPlayerViewModel(Repository repository) {
        Checks.checkParameterNotNull(repository, "repository");
        this.repository = repository;
        this.currentValue = "";
    }
}
