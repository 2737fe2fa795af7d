/*
 * Keeps the repository for a payment screen, refusing null at construction, and a selected index
 * that starts at 1 rather than 0.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.gp;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import data.Repository;

import kotlin.jvm.internal.Intrinsics;

public final class GpDopPayViewModel extends BaseViewModel {
    public final Repository repository;
    public int selectedIndex = 1;

    public GpDopPayViewModel(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
