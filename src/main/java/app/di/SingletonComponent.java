package app.di;

import app.adapter2.AdapterEntryPoint;
import app.adapter3.Adapter3EntryPoint;
import app.inject.component.ComponentMarker;
import app.inject.entry.ViewModelFactoryEntry;
import app.search.SearchEntryPoint;
import app.tv.browse.BrowseEntryPoint;
import app.tv.player.PlayerEntryPoint;
import app.viewmodel.ViewModelFactoryArgs;
import app.viewmodel.ViewModelScopeBuilder;
import com.google.common.collect.ImmutableSet;

/**
 * Holds the singleton and activity-retained components and stands in for every entry-point
 * interface listed, so one instance can be handed to each of them. It keeps no state beyond these
 * two references.
 */
public final class SingletonComponent implements AdapterEntryPoint, Adapter3EntryPoint, app.host.FragmentEntryPoint, app.service.ServiceEntryPoint, BrowseEntryPoint, PlayerEntryPoint, SearchEntryPoint, app.receiver.ReceiverEntryPoint, app.worker.WorkerEntryPoint, ViewModelFactoryEntry, dagger.hilt.android.internal.managers.h_2, ComponentMarker {
  public final ActivityRetainedImpl activityRetainedImpl;
  public final SingletonImpl singletonImpl;
  public final SingletonComponent self = this;

  public SingletonComponent(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  /**
   * Builds the view-model factory arguments from a fixed set of class names and a scope builder
   * over both components. Each call makes a new set and a new builder.
   */
  public final ViewModelFactoryArgs viewModelFactory() {
    // Names are fully qualified because two classes share the simple name ActivateTvViewModel, and
    // simple names would merge them into one entry. ImmutableSet keeps this order and silently
    // drops repeats. The 28 names run in the same order as cases 0 to 27 of
    // ViewModelSwitchingProvider, sorted by simple class name. Keep both lists in step when you
    // add a view model.
    ImmutableSet set = ImmutableSet.of("com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteViewModel","com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.live.BrowseLiveMatchViewModel","com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel","com.ixrorel.rabbithole.presentation.activities.tv.player.BrowsePlayerViewModel","com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.seeall.BrowseSeeAllViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel","com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.player.PlaybackVideoViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentViewModel","com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl.SslPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure.SubscriptionFailureViewModel");
    ViewModelScopeBuilder builder = new ViewModelScopeBuilder(singletonImpl, activityRetainedImpl);
    return new ViewModelFactoryArgs(16, set, builder);
  }
}
