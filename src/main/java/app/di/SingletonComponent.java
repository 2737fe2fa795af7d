/*
 * Activity-scope component: it fills the injected fields of each activity from singleton-scope
 * providers, builds the view-model factory from a fixed list of view-model class names, and
 * creates fragment components that point back to it. Instances come from
 * ActivityRetainedImpl.activityComponentBuilder(), which passes in the singleton root and the
 * retained component. Both are held for the component's life and read by the methods here.
 * Fragment components built here delegate their view-model factory back to
 * getHiltInternalFactoryFactory().
 */
package app.di;

import android.app.Application;

import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity;
import com.ixrorel.rabbithole.presentation.activities.mobile.splash.SplashScreenActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.tv.player.BrowsePlayerActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.player.BrowsePlayerActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchActivity_GeneratedInjector;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity_GeneratedInjector;
import com.ixrorel.rabbithole.util.UserFactory;
import app.network.RemoteDataSource;
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle;
import app.viewmodel.ViewModelScopeBuilder;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class SingletonComponent implements ActivityComponent, MainActivity_GeneratedInjector, SearchActivity_GeneratedInjector, SplashScreenActivity_GeneratedInjector, InternalWebViewActivity_GeneratedInjector, BrowseSplashScreenActivity_GeneratedInjector, ActivateTvActivity_GeneratedInjector, BrowseMainActivity_GeneratedInjector, BrowsePlayerActivity_GeneratedInjector, BrowseSearchActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * The retained component that built this one, handed to each ViewModelScopeBuilder.
   */
  public final ActivityRetainedImpl activityRetainedImpl;
  /**
   * Root component: every injected field, and the Application passed to the factory, is read from
   * its providers.
   */
  public final SingletonImpl singletonImpl;
  public final SingletonComponent self = this;

  /**
   * Static and immutable, so one set is shared by every component instance and every factory it
   * builds. Entries 1 and 2 share a simple name and differ only in package: activities.tv.activate
   * versus fragments.mobile.profile.activate.
   */
  public static final ImmutableSet VIEW_MODEL_NAMES = ImmutableSet.of("com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteViewModel","com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.live.BrowseLiveMatchViewModel","com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel","com.ixrorel.rabbithole.presentation.activities.tv.player.BrowsePlayerViewModel","com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.seeall.BrowseSeeAllViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel","com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.player.PlaybackVideoViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentViewModel","com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl.SslPayViewModel","com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure.SubscriptionFailureViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginViewModel","com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteViewModel");

  public SingletonComponent(SingletonImpl singletonImpl, ActivityRetainedImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  /**
   * Builds the view-model factory from the fixed set of class names and a scope builder over both
   * components. Each call makes a new builder.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Names are fully qualified because two classes share the simple name ActivateTvViewModel, and
    // simple names would merge them into one entry. ImmutableSet keeps this order and silently
    // drops repeats. The 30 names run in the same order as cases 0 to 29 of
    // ViewModelSwitchingProvider, sorted by simple class name up to case 27. Keep both lists in step when you
    // add a view model.
    ImmutableSet set = VIEW_MODEL_NAMES;
    // A fresh builder per call, holding the root and retained components, so two calls give
    // factories that share the name set but not the builder.
    ViewModelScopeBuilder builder = new ViewModelScopeBuilder(singletonImpl, activityRetainedImpl);
    // The Application comes from the root's applicationProvider, and the cast throws
    // ClassCastException if that provider yields anything else.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance((Application) singletonImpl.applicationProvider.get(), set, builder);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Returns a new anonymous builder on each call, and that builder keeps no state.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        // ActivityImpl keeps this component and delegates getHiltInternalFactoryFactory() to it,
        // so fragments get the same view-model name set and a new scope builder over this
        // component's root and retained components.
        return new ActivityImpl(singletonImpl, SingletonComponent.this);
      }
    };
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // The billing lifecycle is read from its provider at inject time. Whether each injection gets
    // a new instance depends on how the root built that provider.
    activity.billingClientLifecycle = (BillingClientLifecycle) singletonImpl.billingClientLifecycleProvider.get();
  }

  @Override
  public void injectSearchActivity(SearchActivity activity) {
    // SearchActivity receives only the user factory.
    activity.userFactory = (UserFactory) singletonImpl.userFactoryProvider.get();
  }

  @Override
  public void injectSplashScreenActivity(SplashScreenActivity activity) {
    // No injected fields.
  }

  @Override
  public void injectInternalWebViewActivity(InternalWebViewActivity activity) {
    // No injected fields.
  }

  @Override
  public void injectBrowseSplashScreenActivity(BrowseSplashScreenActivity activity) {
    // Same user-factory field as SearchActivity. Of the TV activities, only this one and the
    // player receive anything.
    activity.userFactory = (UserFactory) singletonImpl.userFactoryProvider.get();
  }

  @Override
  public void injectActivateTvActivity(ActivateTvActivity activity) {
    // No injected fields.
  }

  @Override
  public void injectBrowseMainActivity(BrowseMainActivity activity) {
    // No injected fields.
  }

  @Override
  public void injectBrowsePlayerActivity(BrowsePlayerActivity activity) {
    // The repository provider yields the object built for the rabbitholeRepository binding, and
    // the cast throws ClassCastException if it is not a RemoteDataSource.
    activity.repository = (RemoteDataSource) singletonImpl.rabbitholeRepositoryProvider.get();
    activity.userFactory = (UserFactory) singletonImpl.userFactoryProvider.get();
  }

  @Override
  public void injectBrowseSearchActivity(BrowseSearchActivity activity) {
    // No injected fields.
  }
}
