/*
 * Wires Hilt dependency injection into fragment subclasses, with the integer kind deciding which
 * concrete fragment class the instance is cast to when its fields are filled. On attach, the host
 * context is first wrapped in a fragment-scoped context wrapper. Then a FragmentComponentManager
 * is built once under a lock, and from its component the singleton providers are read into the
 * subclass's fields. getContext, the layout inflater and the default view-model factory all go
 * through that same wrapper and component, so views and view models made by the fragment reach the
 * same object graph. The wrapper and the component manager are each created at most once per
 * instance and reused on every later attach.
 */
package app.channeldetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import base.PagedListFragment;
import app.di.ActivityImpl;
import app.di.SingletonImpl;
import app.network.RemoteDataSource;

import com.facebook.CallbackManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.bkash.BkashPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure.SubscriptionFailureFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method.PaymentMethodFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal.PaypalPaymentFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.plan.SubscriptionPlanFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.redeem.RedeemCodeFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.ssl.SslPayFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.activate.ActivateTvFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.watchlist.MyWatchListFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.HighlightsFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.highlights.SeeAllHighlightsFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.seeall.SeeAllFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.categories.BrowseCategoryFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.channel.BrowseChannelDetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.detail.video.BrowseVideoDetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.highlight.BrowseHighLightFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.home.BrowseHomeFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.live.BrowseLiveMatchFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;
import com.ixrorel.rabbithole.presentation.fragments.tv.seeall.BrowseSeeAllFragment;
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.task.GoogleSigningTaskContract;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;

/**
 * Base for many fragments, chosen by kind: 0 ChannelDetailFragment, 1 DetailFragment, 2
 * HomeFragment, 3 LoginFragment, 4 BanglalinkPayFragment, 5 BkashPayFragment, 6
 * SubscriptionFailureFragment, 7 PaymentMethodFragment, 8 NagadPayFragment, 9
 * PaypalPaymentFragment, 10 SubscriptionPlanFragment, 11 RobiPaymentFragment, 12 SslPayFragment,
 * 13 AccountDeleteFragment, 14 MySubscriptionFragment, 15 SeeAllFragment, 16 to 21 BrowseCategory,
 * BrowseChannelDetail, BrowseVideoDetail, BrowseHighLight, BrowseHome and BrowseLiveMatch
 * fragments, 22 ActivateTvFragment, 23 MyWatchListFragment, 30 HighlightsFragment, 31
 * SeeAllHighlightsFragment, 40 GpDobPayFragment, 41 RedeemCodeFragment, 50 TvLoginFragment, 51
 * TvAccountDeleteFragment, and any other value
 * BrowseSeeAllFragment.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends PagedListFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Fragment-scoped wrapper around the host context. It is null until initComponentManager first
     * runs and is never replaced afterwards, so getContext hands out this one object for the life
     * of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    // When set, getContext() hands out the wrapped context even before the fragment has its own.
    public boolean fragmentGetContextFix;
    /**
     * Built lazily by componentManager() and the lazy helpers using double-checked locking. It is
     * volatile so that a thread seeing it non-null outside the lock also sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    // Selects which concrete fragment this base injects into.
    public final int kind;

    /**
     * Dedicated monitor for creating generatedComponent. Because it is a private object rather
     * than this, code elsewhere that synchronizes on the fragment cannot hold up component
     * creation.
     */
    public final Object lock;
    /**
     * Read and set only by injectFragment; false after construction, true from the first
     * injectFragment call onward.
     */
    public boolean injected;

    /**
     * contentLayoutId goes unchanged to PagedListFragment. kind must name the concrete subclass as
     * listed in the class comment. For example, a HomeFragment built with kind 3 reaches the
     * LoginFragment cast on its first attach and throws ClassCastException.
     */
    public HiltBaseFragment(int contentLayoutId, int kind) {
        super(contentLayoutId);

        // Final, so every thread that reads it in the switches sees the value set here without any
        // locking.
        this.kind = kind;

        lock = new Object();
        injected = false;
    }

    /**
     * Meets the GeneratedComponentManager contract by delegating to the lazily built
     * FragmentComponentManager. The first call creates that manager, so it need not exist
     * beforehand; injectFragment reaches the component this way.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Rejects reattachment to a different activity. On the first attach componentManager is null
     * and the check passes. Once the wrapper exists, the activity found behind it must be the same
     * instance passed in here, or Preconditions.checkState throws with the message shown. The
     * androidx Fragment.onAttach(Context) forwards to this overload when its host has an activity,
     * so the check runs inside super.onAttach in the Context overload, before
     * initComponentManager.
     */
    @Override
    public final void onAttach(Activity activity) {
        // The superclass call comes first, as Fragment requires, so the check runs against an
        // already attached fragment.
        super.onAttach(activity);

        // The field is read once into a local, so the null test and findActivity look at the same
        // reference.
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], this);
    }

    /**
     * Final, so no subclass can skip or reorder the wrapper and injection steps. On a reattach
     * both steps do nothing: initComponentManager keeps the first wrapper, and injectFragment
     * returns early on the injected flag.
     */
    @Override
    public final void onAttach(Context context) {
        // Order matters. super.onAttach first makes super.getContext() non-null for
        // initComponentManager. The manager must exist before injectFragment, because injection
        // goes through generatedComponent().
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    /**
     * Rebinds the inflater the superclass produced. createContextWrapper wraps the inflater's
     * context together with this fragment, and cloneInContext returns an inflater bound to that
     * wrapper. Views inflated for this fragment therefore get a context through which the
     * fragment's component can be reached. The cast assumes the wrapper is a
     * FragmentContextWrapper; any other type throws ClassCastException.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Three outcomes follow from the checks below. Before the first attach, super.getContext() is
     * null and the flag is still false, so null is returned, as with a plain unattached fragment.
     * While attached, the wrapper is returned. After detach, super.getContext() is null again:
     * with the flag false the result is null, and with it true the existing wrapper is still
     * returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFix) {
            // Callers must null-check this result before attach, exactly as with an ordinary
            // fragment.
            return null;
        }
        // The flag can only be true once a wrapper has been built, so this call never builds from
        // a null host context. If getContext is called while attached but before onAttach's own
        // initComponentManager runs, the wrapper is built here, and the later call in onAttach
        // does nothing.
        initComponentManager();
        // This is the wrapper, not the host context itself. Casting it to an Activity type fails;
        // the activity is reached through getActivity instead.
        return componentManager;
    }

    /**
     * Hilt's fragment factory wraps the superclass default factory, which serves as the delegate
     * for view models that Hilt does not create itself.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Every branch, default included, returns new FragmentComponentManager(this), so the result
     * does not depend on kind. Within this class it is called only inside the locked sections of
     * componentManager() and the lazy helpers, so those paths build at most one manager per
     * instance.
     */
    public final FragmentComponentManager createComponent() {
        switch (kind) {
            case 0:
                return new FragmentComponentManager(this);

            case 1:
                return new FragmentComponentManager(this);

            case 2:
                return new FragmentComponentManager(this);

            case 3:
                return new FragmentComponentManager(this);

            case 4:
                return new FragmentComponentManager(this);

            case 5:
                return new FragmentComponentManager(this);

            case 6:
                return new FragmentComponentManager(this);

            case 7:
                return new FragmentComponentManager(this);

            case 8:
                return new FragmentComponentManager(this);

            case 9:
                return new FragmentComponentManager(this);

            case 10:
                return new FragmentComponentManager(this);

            case 11:
                return new FragmentComponentManager(this);

            case 12:
                return new FragmentComponentManager(this);

            case 13:
                return new FragmentComponentManager(this);

            case 14:
                return new FragmentComponentManager(this);

            case 15:
                return new FragmentComponentManager(this);

            case 16://TV
                return new FragmentComponentManager(this);

            case 17://TV
                return new FragmentComponentManager(this);

            case 18://TV
                return new FragmentComponentManager(this);

            case 19://TV
                return new FragmentComponentManager(this);

            case 20://TV
                return new FragmentComponentManager(this);

            case 21://TV
                return new FragmentComponentManager(this);

            default:
                return new FragmentComponentManager(this);

        }
    }

    /**
     * Runs on every onAttach(Context). The injected flag limits the field assignments to the first
     * attach of this instance. The casts of generatedComponent() and this also check that kind matches both
     * the component type and the fragment class.
     */
    public final void injectFragment() {
        // Every case follows one shape. It checks and sets the guard, asks generatedComponent()
        // for the component, and casts this to the kind's class. It then copies provider results
        // from the component's singletonImpl into that class's fields. Kinds with no fields to
        // fill still call generatedComponent(), so the component manager is built on the first
        // attach regardless of kind.
        switch (kind) {
            case 0:
                // The flag is set before the casts and provider calls. If one of them throws,
                // injected stays true and any later attach of this instance skips injection
                // entirely.
                if (injected) return;
                injected = true;
                // generatedComponent() is cast to the fragment component. If the component
                // was built for another type, this throws before any field is touched.
                ActivityImpl channelDetailComponent = (ActivityImpl) generatedComponent();
                // Casting this is how the base writes into fields that only the subclass declares.
                // Those fields must be accessible from this package for the assignments to
                // compile.
                ChannelDetailFragment channelDetailFragment = (ChannelDetailFragment) this;
                // The values come from singletonImpl, the application-wide part reached through
                // the activity-level component, not from a fragment-scoped binding. Each get()
                // returns whatever that provider yields.
                SingletonImpl channelDetailSingleton = channelDetailComponent.singletonImpl;
                // The field is typed RemoteDataSource but is filled from
                // rabbitholeRepositoryProvider; the cast throws if that provider yields another
                // type.
                channelDetailFragment.repository = (RemoteDataSource) channelDetailSingleton.rabbitholeRepositoryProvider.get();
                channelDetailFragment.userFactory = (UserFactory) channelDetailSingleton.userFactoryProvider.get();
                return;

            case 1:
                if (injected) return;
                injected = true;
                ActivityImpl videoDetailComponent = (ActivityImpl) generatedComponent();
                DetailFragment detailFragment = (DetailFragment) this;
                SingletonImpl videoDetailSingleton = videoDetailComponent.singletonImpl;
                // DetailFragment gets the same two fields as kind 0, from the same two providers.
                detailFragment.repository = (RemoteDataSource) videoDetailSingleton.rabbitholeRepositoryProvider.get();
                detailFragment.userFactory = (UserFactory) videoDetailSingleton.userFactoryProvider.get();
                return;

            case 2:
                if (injected) return;
                injected = true;
                ActivityImpl homeComponent = (ActivityImpl) generatedComponent();
                HomeFragment homeFragment = (HomeFragment) this;
                SingletonImpl homeSingleton = homeComponent.singletonImpl;
                // HomeFragment receives the user factory and the analytics emitter, but no
                // repository.
                homeFragment.userFactory = (UserFactory) homeSingleton.userFactoryProvider.get();
                homeFragment.emitter = (FirebaseAnalyticsEmitter) homeSingleton.analyticsEmitterProvider.get();
                return;

            case 3:
                if (injected) return;
                injected = true;
                ActivityImpl loginComponent = (ActivityImpl) generatedComponent();
                LoginFragment loginFragment = (LoginFragment) this;
                SingletonImpl loginSingleton = loginComponent.singletonImpl;
                loginFragment.userFactory = (UserFactory) loginSingleton.userFactoryProvider.get();
                loginFragment.emitter = (FirebaseAnalyticsEmitter) loginSingleton.analyticsEmitterProvider.get();
                // LoginFragment receives five fields, the most of any kind. All of them are
                // resolved here during attach, and Fragment runs onAttach before onCreate, so they
                // are set by the time the fragment's later lifecycle methods run.
                loginFragment.googleSignInClient = (GoogleSignInClient) loginSingleton.googleSignInClientProvider.get();
                loginFragment.fbCallbackManager = (CallbackManager) loginSingleton.facebookCallbackManagerProvider.get();
                loginFragment.googleSigningTaskContract = (GoogleSigningTaskContract) loginSingleton.googleSigningTaskContractProvider.get();
                return;

            case 4:
                if (injected) return;
                injected = true;
                // Kinds 4, 5, 8 to 14, 21, 22, 40, 41, 51 and the default fill no fields. Their
                // work is the two casts and the component build that generatedComponent()
                // triggers.
                ActivityImpl banglalinkPayComponent = (ActivityImpl) generatedComponent();
                BanglalinkPayFragment banglalinkPayFragment = (BanglalinkPayFragment) this;
                return;

            case 5:
                if (injected) return;
                injected = true;
                ActivityImpl bkashPayComponent = (ActivityImpl) generatedComponent();
                BkashPayFragment bkashPayFragment = (BkashPayFragment) this;
                return;

            case 6:
                if (injected) return;
                injected = true;
                ActivityImpl subscriptionFailureComponent = (ActivityImpl) generatedComponent();
                SubscriptionFailureFragment subscriptionFailureFragment = (SubscriptionFailureFragment) this;
                SingletonImpl subscriptionFailureSingleton = subscriptionFailureComponent.singletonImpl;
                // SubscriptionFailureFragment receives an analytics emitter and a Gson instance,
                // both from singleton providers.
                subscriptionFailureFragment.analyticsEmitter = (FirebaseAnalyticsEmitter) subscriptionFailureSingleton.analyticsEmitterProvider.get();
                subscriptionFailureFragment.gson = (Gson) subscriptionFailureSingleton.gsonProvider.get();
                return;

            case 7:
                if (injected) return;
                injected = true;
                ActivityImpl paymentMethodComponent = (ActivityImpl) generatedComponent();
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this;
                // singletonImpl is read inline here rather than through a local variable; the
                // source is the same as in the other cases.
                paymentMethodFragment.analyticsEmitter = (FirebaseAnalyticsEmitter) paymentMethodComponent.singletonImpl.analyticsEmitterProvider.get();
                return;

            case 8:
                if (injected) return;
                injected = true;
                ActivityImpl nagadPayComponent = (ActivityImpl) generatedComponent();
                NagadPayFragment nagadPayFragment = (NagadPayFragment) this;
                return;

            case 9:
                if (injected) return;
                injected = true;
                ActivityImpl paypalComponent = (ActivityImpl) generatedComponent();
                PaypalPaymentFragment paypalPaymentFragment = (PaypalPaymentFragment) this;
                return;

            case 10:
                if (injected) return;
                injected = true;
                ActivityImpl subscriptionPlanComponent = (ActivityImpl) generatedComponent();
                SubscriptionPlanFragment subscriptionPlanFragment = (SubscriptionPlanFragment) this;
                return;

            case 11:
                if (injected) return;
                injected = true;
                ActivityImpl robiPaymentComponent = (ActivityImpl) generatedComponent();
                RobiPaymentFragment robiPaymentFragment = (RobiPaymentFragment) this;
                return;

            case 12:
                if (injected) return;
                injected = true;
                ActivityImpl sslPayComponent = (ActivityImpl) generatedComponent();
                SslPayFragment sslPayFragment = (SslPayFragment) this;
                return;

            case 13:
                if (injected) return;
                injected = true;
                ActivityImpl accountDeleteComponent = (ActivityImpl) generatedComponent();
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this;
                return;

            case 14:
                if (injected) return;
                injected = true;
                ActivityImpl mySubscriptionComponent = (ActivityImpl) generatedComponent();
                MySubscriptionFragment mySubscriptionFragment = (MySubscriptionFragment) this;
                return;

            case 15:
                if (injected) return;
                injected = true;
                ActivityImpl seeAllComponent = (ActivityImpl) generatedComponent();
                SeeAllFragment seeAllFragment = (SeeAllFragment) this;
                // Kinds 15 to 20, 23, 30 and 31 each receive only userFactory. Kind 21, although
                // grouped with 16 to 20, receives nothing.
                seeAllFragment.userFactory = (UserFactory) seeAllComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 16:
                if (injected) return;
                injected = true;
                ActivityImpl browseCategoryComponent = (ActivityImpl) generatedComponent();
                BrowseCategoryFragment browseCategoryFragment = (BrowseCategoryFragment) this;
                browseCategoryFragment.userFactory = (UserFactory) browseCategoryComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 17:
                if (injected) return;
                injected = true;
                ActivityImpl browseChannelDetailComponent = (ActivityImpl) generatedComponent();
                BrowseChannelDetailFragment browseChannelDetailFragment = (BrowseChannelDetailFragment) this;
                browseChannelDetailFragment.userFactory = (UserFactory) browseChannelDetailComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 18:
                if (injected) return;
                injected = true;
                ActivityImpl browseVideoDetailComponent = (ActivityImpl) generatedComponent();
                BrowseVideoDetailFragment browseVideoDetailFragment = (BrowseVideoDetailFragment) this;
                browseVideoDetailFragment.userFactory = (UserFactory) browseVideoDetailComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 19:
                if (injected) return;
                injected = true;
                ActivityImpl browseHighLightComponent = (ActivityImpl) generatedComponent();
                BrowseHighLightFragment browseHighLightFragment = (BrowseHighLightFragment) this;
                browseHighLightFragment.userFactory = (UserFactory) browseHighLightComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 20:
                if (injected) return;
                injected = true;
                ActivityImpl browseHomeComponent = (ActivityImpl) generatedComponent();
                BrowseHomeFragment browseHomeFragment = (BrowseHomeFragment) this;
                browseHomeFragment.userFactory = (UserFactory) browseHomeComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 21:
                if (injected) return;
                injected = true;
                ActivityImpl browseLiveMatchComponent = (ActivityImpl) generatedComponent();
                BrowseLiveMatchFragment browseLiveMatchFragment = (BrowseLiveMatchFragment) this;
                return;

            case 22:
                if (injected) return;
                injected = true;
                ActivityImpl activateTvComponent = (ActivityImpl) generatedComponent();
                ActivateTvFragment activateTvFragment = (ActivateTvFragment) this;
                return;

            case 23:
                if (injected) return;
                injected = true;
                ActivityImpl myWatchListComponent = (ActivityImpl) generatedComponent();
                MyWatchListFragment myWatchListFragment = (MyWatchListFragment) this;
                myWatchListFragment.userFactory = (UserFactory) myWatchListComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 30:
                if (injected) return;
                injected = true;
                ActivityImpl highlightsComponent = (ActivityImpl) generatedComponent();
                HighlightsFragment highlightsFragment = (HighlightsFragment) this;
                highlightsFragment.userFactory = (UserFactory) highlightsComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 31:
                if (injected) return;
                injected = true;
                ActivityImpl seeAllHighlightsComponent = (ActivityImpl) generatedComponent();
                SeeAllHighlightsFragment seeAllHighlightsFragment = (SeeAllHighlightsFragment) this;
                seeAllHighlightsFragment.userFactory = (UserFactory) seeAllHighlightsComponent.singletonImpl.userFactoryProvider.get();
                return;

            case 40:
                if (injected) return;
                injected = true;
                ActivityImpl gpDobPayComponent = (ActivityImpl) generatedComponent();
                GpDobPayFragment gpDobPayFragment = (GpDobPayFragment) this;
                return;

            case 41:
                if (injected) return;
                injected = true;
                ActivityImpl redeemCodeComponent = (ActivityImpl) generatedComponent();
                RedeemCodeFragment redeemCodeFragment = (RedeemCodeFragment) this;
                return;

            case 50:
                if (injected) return;
                injected = true;
                ActivityImpl tvLoginComponent = (ActivityImpl) generatedComponent();
                TvLoginFragment tvLoginFragment = (TvLoginFragment) this;
                // TvLoginFragment receives only the Facebook callback manager, unlike kind 3,
                // which receives five fields.
                tvLoginFragment.fbCallbackManager = (CallbackManager) tvLoginComponent.singletonImpl.facebookCallbackManagerProvider.get();
                return;

            case 51:
                if (injected) return;
                injected = true;
                ActivityImpl tvAccountDeleteComponent = (ActivityImpl) generatedComponent();
                TvAccountDeleteFragment tvAccountDeleteFragment = (TvAccountDeleteFragment) this;
                return;

            // Reached for any kind without its own case, so such a fragment must be a
            // BrowseSeeAllFragment, or the casts throw.
            default:
                if (injected) return;
                injected = true;
                ActivityImpl browseSeeAllComponent = (ActivityImpl) generatedComponent();
                BrowseSeeAllFragment browseSeeAllFragment = (BrowseSeeAllFragment) this;
                return;
        }
    }

    /**
     * Kind 0 performs the double-checked creation inline, and kinds 1 to 21 each call a helper of
     * the same shape. Every other kind falls to the default, including 22, 23, 30, 31, 40, 41, 50
     * and 51, which do have their own injection cases. All paths read and write the same
     * generatedComponent field under the same lock, so the path taken never changes the result:
     * one manager per instance.
     */
    public final FragmentComponentManager componentManager() {
        switch (kind) {
            case 0:
                // Worked trace: threads A and B both see null outside the lock. A enters, finds
                // null, creates the manager and publishes it. B then enters, sees A's manager and
                // skips createComponent, so both return the same object. Once the volatile read is
                // non-null, later calls skip the lock entirely.
                if (generatedComponent == null) {
                    synchronized (lock) {
                        if (generatedComponent == null) {
                            generatedComponent = createComponent();
                        }
                    }
                }
                // Read after the lock is released. Because the field is volatile, the value
                // returned is the one published inside the synchronized block.
                return generatedComponent;

            case 1:
                return lazyDetailComponent();

            case 2:
                return lazyHomeComponent();

            case 3:
                return lazyLoginComponent();

            case 4:
                return lazyBanglalinkPayComponent();

            case 5:
                return lazyBkashPayComponent();

            case 6:
                return lazySubscriptionFailureComponent();

            case 7:
                return lazyPaymentMethodComponent();

            case 8:
                return lazyNagadPayComponent();

            case 9:
                return lazyPaypalPaymentComponent();

            case 10:
                return lazySubscriptionPlanComponent();

            case 11:
                return lazyRobiPaymentComponent();

            case 12:
                return lazySslPayComponent();

            case 13:
                return lazyAccountDeleteComponent();

            case 14:
                return lazyMySubscriptionComponent();

            case 15:
                return lazySeeAllComponent();

            case 16:
                return lazyBrowseCategoryComponent();

            case 17:
                return lazyBrowseChannelDetailComponent();

            case 18:
                return lazyBrowseVideoDetailComponent();

            case 19:
                return lazyBrowseHighLightComponent();

            case 20:
                return lazyBrowseHomeComponent();

            case 21:
                return lazyBrowseLiveMatchComponent();

            default:
                // Reached for every kind above 21 and for any unlisted value such as 24 or -1. It
                // shares the field and the lock with all the other paths.
                return lazyBrowseSeeAllComponent();
        }
    }

    /**
     * Builds the wrapper from super.getContext(), the raw host context, because this.getContext()
     * would call back into this method. Its callers are onAttach(Context), after super.onAttach,
     * and getContext. Each case does the same thing, and nothing here takes the lock. On the first
     * build super.getContext() must be non-null; getContext ensures this, since its flag is only
     * true after a build.
     */
    public final void initComponentManager() {
        switch (kind) {
            case 0:
                // The null check makes this a one-time build: a later attach to a new host keeps
                // the first wrapper. It is onAttach(Activity) that throws if the activity has
                // changed.
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    // The flag is read from the same host context at the moment the wrapper is
                    // made and is never changed afterwards. getContext relies on it, once the
                    // fragment's own context is gone, to choose between null and the wrapper.
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 1:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 2:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 3:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 4:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 5:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 6:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 7:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 8:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 9:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 10:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 11:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 12:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 13:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 14:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 15:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 16:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 17:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 18:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 19:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 20:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;

            case 21:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                // break instead of return; with nothing after the switch, the method exits the
                // same way.
                break;

            default:
                if (componentManager == null) {
                    componentManager =
                            (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }
    }

    /**
     * Serves kind 18. It creates the manager only if no path has done so yet; because every helper
     * shares generatedComponent, whichever runs first wins and the rest return its result.
     */
    private final FragmentComponentManager lazyBrowseVideoDetailComponent() {
        if (generatedComponent == null) {
            // The second null test inside the lock stops a thread that lost the race from building
            // a second manager.
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 19. It has the same double-checked shape, field and lock as the inline branch
     * for kind 0.
     */
    private final FragmentComponentManager lazyBrowseHighLightComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 20. After the first call the outer test fails fast, so later calls take no lock.
     */
    private final FragmentComponentManager lazyBrowseHomeComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 21. Although injectFragment gives kind 21 no fields, this still returns the
     * shared manager that generatedComponent() relies on.
     */
    private final FragmentComponentManager lazyBrowseLiveMatchComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves every kind outside 0 to 21, including 22, 23, 30, 31, 40, 41, 50 and 51. They use
     * this helper while being injected into their own fragment classes.
     */
    private final FragmentComponentManager lazyBrowseSeeAllComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 1. A null result is impossible here: either another thread's published manager
     * is read, or createComponent, which always returns a new object, fills the field.
     */
    private final FragmentComponentManager lazyDetailComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 2. It is first reached from generatedComponent() during injectFragment on the
     * first attach.
     */
    private final FragmentComponentManager lazyHomeComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 3. It returns the same manager that the context wrapper and the view-model
     * factory work with afterwards.
     */
    private final FragmentComponentManager lazyLoginComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 4. Although no fields are injected for this kind, the manager is still built on
     * the first attach.
     */
    private final FragmentComponentManager lazyBanglalinkPayComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 5. Like the other helpers, it never resets the field, so the manager lasts as
     * long as the fragment instance.
     */
    private final FragmentComponentManager lazyBkashPayComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 6. The manager created here backs the component from which the emitter and the
     * Gson instance are read.
     */
    private final FragmentComponentManager lazySubscriptionFailureComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 7. Concurrent first calls converge on a single manager through the locked
     * re-check.
     */
    private final FragmentComponentManager lazyPaymentMethodComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 8. Apart from the kind it serves, it is identical to the other helpers.
     */
    private final FragmentComponentManager lazyNagadPayComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 9. The volatile field lets a fully built manager be read without holding the
     * lock.
     */
    private final FragmentComponentManager lazyPaypalPaymentComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 10. It is reached through componentManager() from both generatedComponent() and
     * injectFragment.
     */
    private final FragmentComponentManager lazySubscriptionPlanComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 11. If createComponent throws, the field stays null and the next call tries
     * again.
     */
    private final FragmentComponentManager lazyRobiPaymentComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 12. It shares the same state and lock as every other lazy helper.
     */
    private final FragmentComponentManager lazySslPayComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 13. The returned manager is not rebuilt on a reattach, because the field is
     * never cleared.
     */
    private final FragmentComponentManager lazyAccountDeleteComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 14. It follows the same double-checked pattern as the inline branch for kind 0.
     */
    private final FragmentComponentManager lazyMySubscriptionComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 15. This is the manager whose component supplies the user factory to
     * SeeAllFragment.
     */
    private final FragmentComponentManager lazySeeAllComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 16. It feeds the component from which BrowseCategoryFragment gets its user
     * factory.
     */
    private final FragmentComponentManager lazyBrowseCategoryComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Serves kind 17. Once any helper or the kind 0 branch has filled the field, this returns that
     * same manager without creating one.
     */
    private final FragmentComponentManager lazyBrowseChannelDetailComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }
}
