/*
 * Constructs view models by integer id. get() switches on providerId and calls the matching
 * constructor with inputs read from the shared SingletonImpl providers. Each get() runs a new
 * constructor, so two calls on the same instance give two distinct view models. Case numbers
 * follow the order of SingletonComponent.VIEW_MODEL_NAMES: entry i names the class that case i
 * builds. Most constructors take the repository and many also the user factory. Only 15 and 18
 * need the billing lifecycle, and only 18 the file reader.
 */
package app.di;

import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchViewModel;
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvViewModel;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel;
import com.ixrorel.rabbithole.presentation.activities.tv.player.BrowsePlayerViewModel;
import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.categories.CategoryViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure.SubscriptionFailureViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.google.GoogleInAppPurchaseViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl.SslPayViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteViewModel;
import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllViewModel;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailViewModel;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailViewModel;
import com.ixrorel.rabbithole.presentation.fragments.tv.live.BrowseLiveMatchViewModel;
import com.ixrorel.rabbithole.presentation.fragments.tv.player.PlaybackVideoViewModel;
import com.ixrorel.rabbithole.presentation.fragments.tv.seeall.BrowseSeeAllViewModel;
import com.ixrorel.rabbithole.util.FileReader;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle;

import javax.inject.Provider;
import app.network.RemoteDataSource;
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginViewModel;
import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteViewModel;

public final class ViewModelSwitchingProvider implements Provider {
  /**
   * Shared root. Every get() reads its providers at call time, so SingletonImpl's constructor must
   * have set them first.
   */
  public final SingletonImpl singletonImpl;

  /**
   * Valid range is 0 to 29, and any other value throws AssertionError from get().
   */
  public final int providerId;

  public ViewModelSwitchingProvider(SingletonImpl singletonImpl,
      int providerId) {
    this.singletonImpl = singletonImpl;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      // Every repository argument comes from rabbitholeRepositoryProvider and is cast to
      // RemoteDataSource. A provider result of another type throws ClassCastException before the
      // constructor runs.
      case 0:
      return (new AccountDeleteViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 1:
      // The imported ActivateTvViewModel is the TV-activity one (activities.tv.activate). Case 2
      // names the mobile-fragment class in full because the two share a simple name and only one
      // can be imported.
      return (new ActivateTvViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 2:
      return (new com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 3:
      // Repository only, as in cases 4, 8, 9, 12, 16, 17, 19, 21 to 24 and 26.
      return (new BanglalinkPayViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 4:
      return (new BkashPayViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 5:
      // Repository plus user factory, the shape shared by cases 0 to 2, 5 to 7, 10, 11, 13, 14,
      // 20, 25 and 27 to 29.
      return (new BrowseChannelDetailViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 6:
      return (new BrowseLiveMatchViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 7:
      return (new BrowseMainViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 8:
      return (new BrowsePlayerViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 9:
      return (new BrowseSearchViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 10:
      return (new BrowseSeeAllViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 11:
      return (new BrowseVideoDetailViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 12:
      return (new CategoryViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 13:
      {
        // the user factory is resolved before the repository here
        UserFactory factory = (UserFactory) (singletonImpl.userFactoryProvider.get());
        // Arguments still go repository first, factory second. Only the order in which the two
        // providers are queried differs from the other cases.
        return (new ChannelDetailViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),factory));
      }

      case 14:
      return (new DetailViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 15:
      // Three inputs: repository, user factory and billing lifecycle, read in that order.
      return (new GoogleInAppPurchaseViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get()),(BillingClientLifecycle) (singletonImpl.billingClientLifecycleProvider.get())));

      case 16:
      return (new GpDobPayViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 17:
      return (new LoginViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 18:
      // The widest constructor: repository, user factory, billing lifecycle and the file reader
      // built by root provider 22.
      return (new MainViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get()),(BillingClientLifecycle) (singletonImpl.billingClientLifecycleProvider.get()),(FileReader) (singletonImpl.fileReaderProvider.get())));

      case 19:
      return (new NagadPayViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 20:
      return (new PaypalViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 21:
      return (new PlaybackVideoViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 22:
      return (new RedeemCodeViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 23:
      return (new RobiPaymentViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 24:
      return (new SearchViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 25:
      return (new SeeAllViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 26:
      return (new SslPayViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get())));

      case 27:
      return (new SubscriptionFailureViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      // Here TvLoginViewModel comes before TvAccountDeleteViewModel, so take a case's id from the
      // class's position in VIEW_MODEL_NAMES, not from sorting the names.
      case 28:
      return (new TvLoginViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      case 29:
      return (new TvAccountDeleteViewModel((RemoteDataSource) (singletonImpl.rabbitholeRepositoryProvider.get()),(UserFactory) (singletonImpl.userFactoryProvider.get())));

      default:
      // The bad id becomes the AssertionError message, and nothing is built.
      throw new AssertionError(providerId);
    }
  }
}
