/*
 * Holds the repository and the auto-renew flag, which BkashPayFragment resets to false and reads
 * when building its dialog.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.bkash;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import repository.Repository;

public final class BkashPayViewModel extends BaseViewModel {
    public final Repository repository;

    public boolean autoRenew;

    public BkashPayViewModel(Repository repository) {
        super();
        this.repository = repository;
    }
}
