/*
 * Builds every app-wide binding from a single integer id. get() switches on providerId and calls
 * the matching module factory, pulling each input from the other provider fields of the shared
 * SingletonImpl. The id is fixed at construction, so it decides what get() returns for the
 * instance's whole life. Dependencies chain through the root's fields: asking for the repository
 * (5) resolves 6, which resolves 7 and 2, and so on down to the context module.
 */
package app.di;

import android.content.Context;

import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.data.remote.api.AuthApiService;
import com.ixrorel.rabbithole.data.remote.api.RabbitholeApiService;
import com.ixrorel.rabbithole.data.remote.source.RabbitholeDataSource;
import com.ixrorel.rabbithole.di.AppModule;
import com.ixrorel.rabbithole.di.AppModule_ProvideAnalyticsEmitterFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideApplicationFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideBillingClientLifecycleFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideFacebookCallbackManagerFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideFileReaderFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideFirebaseAnalyticsFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideGoogleSignInClientFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideGoogleSignInOptionsFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideGoogleSigningTaskContractFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideGsonFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideSharedPrefFactory;
import com.ixrorel.rabbithole.di.AppModule_ProvideUserFactoryFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideAuthApiServiceFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideAuthInterceptorFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideAuthRepositoryFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideConnectivityInterceptorFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideMainOkHttpClientFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideOkHttpClientFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideRabbitHoleApiServiceFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideRabbitHoleDataSourceFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideRabbitLoggerFactory;
import com.ixrorel.rabbithole.di.NetworkModule_ProvideRabbitholeRepositoryFactory;
import com.ixrorel.rabbithole.util.SharedPref;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.middleware.AuthInterceptor;
import com.ixrorel.rabbithole.utilities.middleware.ConnectivityInterceptor;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import app.network.TokenRefresher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SingletonSwitchingProvider implements Provider {
  public final SingletonImpl singletonImpl;

  /**
   * Valid range is 0 to 22. Any other value is accepted here but reaches the default branch and
   * throws AssertionError on get().
   */
  public final int providerId;

  public SingletonSwitchingProvider(SingletonImpl singletonImpl, int providerId) {
    this.singletonImpl = singletonImpl;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0:
      // Needs the Application object to be a RabbitHole, otherwise the cast throws
      // ClassCastException.
      return
          AppModule_ProvideBillingClientLifecycleFactory.provideBillingClientLifecycle(
              (RabbitHole) (singletonImpl.applicationProvider.get()));
      case 1:
      {
        // checkNotNullFromProvides throws NullPointerException if the context module returns null,
        // so a missing context fails here rather than inside a module method. The same pair of
        // lines repeats in every case that needs a Context.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return AppModule_ProvideApplicationFactory.provideApplication(context);
      }
      case 2:
      // The user factory (2) depends on shared preferences (3) and Gson (4).
      return
          AppModule_ProvideUserFactoryFactory.provideUserFactory(
              (SharedPref) (singletonImpl.sharedPrefProvider.get()),
              (Gson) (singletonImpl.gsonProvider.get()));
      case 3:
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return AppModule_ProvideSharedPrefFactory.provideSharedPref(context);
      }
      case 4:
      // Gson, the logger (15), the sign-in options (19) and the callback manager (20) take no
      // inputs, so they end the dependency chains they appear in.
      return AppModule_ProvideGsonFactory.provideGson();
      case 5:
      return
          NetworkModule_ProvideRabbitholeRepositoryFactory.provideRabbitholeRepository(
              (RabbitholeDataSource) (singletonImpl.rabbitHoleDataSourceProvider.get()));
      case 6:
      return
          NetworkModule_ProvideRabbitHoleDataSourceFactory.provideRabbitHoleDataSource(
              (RabbitholeApiService) (singletonImpl.rabbitHoleApiServiceProvider.get()),
              (UserFactory) (singletonImpl.userFactoryProvider.get()));
      case 7:
      return
          NetworkModule_ProvideRabbitHoleApiServiceFactory.provideRabbitHoleApiService(
              (OkHttpClient) (singletonImpl.mainOkHttpClientProvider.get()),
              (Gson) (singletonImpl.gsonProvider.get()));
      // The main client takes the connectivity interceptor (9), the auth interceptor (10) and the
      // logger (15). Worked trace for 10: it reads 2, 11 and 14. 11 needs 12, which needs the
      // plain client 13, which needs only 9, so no step leads back to 8 or 10.
      case 8:
      return
          NetworkModule_ProvideMainOkHttpClientFactory.provideMainOkHttpClient(
              (ConnectivityInterceptor) (singletonImpl.connectivityInterceptorProvider.get()),
              (AuthInterceptor) (singletonImpl.authInterceptorProvider.get()),
              (HttpLoggingInterceptor.Logger) (singletonImpl.rabbitLoggerProvider.get()));
      case 9:
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return NetworkModule_ProvideConnectivityInterceptorFactory.provideConnectivityInterceptor(context);
      }
      case 10:
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return
            NetworkModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(
                context,
                (UserFactory) (singletonImpl.userFactoryProvider.get()),
                (TokenRefresher) (singletonImpl.authRepositoryProvider.get()),
                (Integer) (singletonImpl.deviceTypeProvider.get()));
      }
      case 11:
      return
          NetworkModule_ProvideAuthRepositoryFactory.provideAuthRepository(
              (AuthApiService) (singletonImpl.authApiServiceProvider.get()));
      case 12:
      return
          NetworkModule_ProvideAuthApiServiceFactory.provideAuthApiService(
              (OkHttpClient) (singletonImpl.okHttpClientProvider.get()));
      // Plain client with only the connectivity interceptor, used by the auth API service (12). If
      // it took the auth interceptor, building 10 would go through 11, 12 and 13 and re-enter 10
      // recursively.
      case 13:
      return
          NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
              (ConnectivityInterceptor) (singletonImpl.connectivityInterceptorProvider.get()));
      case 14:
      {
        // AppModule is reached through its INSTANCE field and provideDeviceType is called on that
        // object. Case 10 reads the result back as an Integer.
        AppModule module = AppModule.INSTANCE;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return module.provideDeviceType(context);
      }
      case 15:
      return NetworkModule_ProvideRabbitLoggerFactory.provideRabbitLogger();
      // The analytics emitter is built from the FirebaseAnalytics object of case 17.
      case 16:
      return
          AppModule_ProvideAnalyticsEmitterFactory.provideAnalyticsEmitter(
              (FirebaseAnalytics) (singletonImpl.firebaseAnalyticsProvider.get()));
      case 17:
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(context);
      }
      // The Google sign-in client needs the context and the sign-in options from 19, and the task
      // contract in 21 is built from this client.
      case 18:
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return
            AppModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(
                context,
                (GoogleSignInOptions) (singletonImpl.googleSignInOptionsProvider.get()));
      }
      case 19:
      return AppModule_ProvideGoogleSignInOptionsFactory.provideGoogleSignInOptions();
      case 20:
      return AppModule_ProvideFacebookCallbackManagerFactory.provideFacebookCallbackManager();
      case 21:
      return
          AppModule_ProvideGoogleSigningTaskContractFactory.provideGoogleSigningTaskContract(
              (GoogleSignInClient) (singletonImpl.googleSignInClientProvider.get()));
      case 22:
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return AppModule_ProvideFileReaderFactory.provideFileReader(context);
      }
      default:
      // Reached only when the id is outside 0 to 22, and the id becomes the error message.
      throw new AssertionError(providerId);
    }
  }
}
