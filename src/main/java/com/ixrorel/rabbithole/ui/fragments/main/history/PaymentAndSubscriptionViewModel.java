/*
 * Keeps the repository passed to its constructor and rejects null; the history fragment creates it
 * lazily and hands it to PaymentHistoryBlock.
 */
package com.ixrorel.rabbithole.ui.fragments.main.history;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import data.Repository;

import jvm.Checks;

public final class PaymentAndSubscriptionViewModel extends BaseViewModel {

    public final Repository repository;

    public PaymentAndSubscriptionViewModel(Repository repository) {
        Checks.checkParameterNotNull(repository, "repository");
        this.repository = repository;
    }
}
