/*
 * View model that only keeps a repository; the constructor throws through the Kotlin null check
 * when given null.
 */
package com.ixrorel.rabbithole.ui.fragments.main.payment.method;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import data.Repository;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodViewModel extends BaseViewModel {

    public final Repository repository;

    public PaymentMethodViewModel(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
