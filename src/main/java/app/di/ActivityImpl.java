package app.di;

import accountdelete.AccountDeleteEntryPoint;
import app.billing.google.GoogleBillingEntryPoint;
import app.category.CategoryEntryPoint;
import app.channeldetail.ChannelDetailEntryPoint;
import app.detail.video.DetailVideoEntryPoint;
import app.distribution.DistributionEntryPoint;
import app.fragment.FragmentEntryPoint;
import app.home.HomeEntryPoint;
import app.inject.component.ComponentMarker;
import app.inject.entry.ViewModelEntry;
import app.login.LoginEntryPoint;
import app.payment.PaymentEntryPoint;
import app.payment.banglalink.BanglalinkEntryPoint;
import app.payment.bkash.BkashEntryPoint;
import app.payment.dob.DobEntryPoint;
import app.payment.success.SuccessEntryPoint;
import app.player.PlayerEntryPoint;
import app.presentation.browse.BrowseDetailEntryPoint;
import app.presentation.browse.BrowseEntryPoint;
import app.presentation.redeem.RedeemEntryPoint;
import app.seeall.ui.SeeAllEntryPoint;
import app.slider.SliderEntryPoint;
import app.subscription.SubscriptionEntryPoint;
import app.subscription.plan.PlanEntryPoint;
import app.tv.detail.TvDetailEntryPoint;
import app.tv.highlight.TvHighlightEntryPoint;
import paypal.PaypalEntryPoint;
import bradedor.BradeDorEntryPoint;

/**
 * Activity-level component. It is passed to each listed entry point and holds only the singleton
 * component and a SingletonComponent. It declares no methods of its own.
 */
public final class ActivityImpl implements FragmentEntryPoint, CategoryEntryPoint, ChannelDetailEntryPoint, DetailVideoEntryPoint, BrowseEntryPoint, BrowseDetailEntryPoint, HomeEntryPoint, SliderEntryPoint, LoginEntryPoint, BanglalinkEntryPoint, BkashEntryPoint, DistributionEntryPoint, app.payment.failure.EntryPoint, GoogleBillingEntryPoint, DobEntryPoint, app.payment.nagad.EntryPoint, app.payment.robi.EntryPoint, PaypalEntryPoint, PlanEntryPoint, RedeemEntryPoint, PaymentEntryPoint, app.payment.ssl.EntryPoint, SuccessEntryPoint, app.profile.EntryPoint, BradeDorEntryPoint, AccountDeleteEntryPoint, SubscriptionEntryPoint, app.tv.category.EntryPoint, app.tv.channel.EntryPoint, SeeAllEntryPoint, app.tv.live.EntryPoint, app.tv.main.EntryPoint, app.tv.search.EntryPoint, TvDetailEntryPoint, TvHighlightEntryPoint, app.tv.seeall.EntryPoint, app.tv.playback.EntryPoint, PlayerEntryPoint, app.tv.video.EntryPoint, app.tv.menu.EntryPoint, app.tv.settings.EntryPoint, ViewModelEntry, ComponentMarker {
  public final SingletonImpl singletonImpl;

  /**
   * Despite the name, this field holds a SingletonComponent, the object that exposes
   * viewModelFactory(). It does not hold an ActivityRetainedImpl. Reach the retained component
   * through that object's own activityRetainedImpl field.
   */
  public final SingletonComponent activityRetainedImpl;

  public ActivityImpl(SingletonImpl singletonImpl,
      SingletonComponent activityRetainedImpl) {
    // Both references are stored as given, with no null check here.
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }
}
