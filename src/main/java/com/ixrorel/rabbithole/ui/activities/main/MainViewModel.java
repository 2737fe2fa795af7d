/*
 * Holds the home screen's slider list and video sections as LiveData, plus the purchase event
 * stream taken from BillingClientLifecycle. Each list is exposed twice: as a MutableLiveData for
 * writers, and as the same object typed as read-only LiveData for observers.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.ixrorel.rabbithole.billing.BillingClientLifecycle;
import com.ixrorel.rabbithole.data.model.Slider;
import com.ixrorel.rabbithole.data.model.VideoSection;

import datarepository.Repository;

import events.LiveEvent;

import java.util.List;
import java.util.Map;

import kotlincollections.SlidersDefault;
import kotlincollections.VideoSectionsDefault;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {

    public final Repository repository;
    /**
     * Starts with SlidersDefault.INSTANCE rather than null, so an observer that attaches before
     * any load still receives a list at once.
     */
    public final MutableLiveData<List<Slider>> sliderData = new MutableLiveData<>(SlidersDefault.INSTANCE);
    public final LiveData<List<Slider>> sliders = sliderData;

    public final MutableLiveData<Map<Integer, VideoSection>> videoSectionData = new MutableLiveData<>(VideoSectionsDefault.INSTANCE);
    public final LiveData<Map<Integer, VideoSection>> videoSections = videoSectionData;

    public final LiveEvent<List<Purchase>> purchases;


    public MainViewModel(Repository repository, BillingClientLifecycle billingClientLifecycle) {
        this.repository = repository;

        // The view model holds the billing object's own event, so purchase updates from billing
        // reach observers of purchases.
        this.purchases = billingClientLifecycle.purchaseUpdatedEvent;
    }
}
