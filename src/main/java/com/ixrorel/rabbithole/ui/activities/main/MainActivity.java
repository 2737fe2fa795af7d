/*
 * Hosts the app's drawer-and-toolbar shell around a navigation host and wires it in onCreate.
 * Navigation controller, app bar configuration and two view models are held in lazies that are
 * resolved on first read, so the inflated binding must exist by then. inflateBinding checks every
 * required child view and names the first one missing. Orientation changes show or hide the action
 * bar and notify the optional drawer controller, which also takes back presses in landscape. A
 * static listener on AuthInterceptorImpl is set on create and cleared on destroy only if it still
 * points at this activity's listener.
 */
package com.ixrorel.rabbithole.ui.activities.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.billing.BillingClientLifecycle;
import com.ixrorel.rabbithole.data.model.User;
import com.ixrorel.rabbithole.ui.fragments.main.payment.google.GoogleInAppPurchaseViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;
import java.util.Objects;
import java.util.Set;

import adapter.MenuAdapter;

import callbacks.IntentResultCallback;

import controller.DrawerController;

import databinding.ActivityMainBinding;
import databinding.ContentMainBinding;
import databinding.NavContentBinding;

import extensions.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import mainactivity.AuthListener;
import mainactivity.DestinationChangedListener;
import mainactivity.DrawerToggleListener;
import mainactivity.FunctionAdapter;
import mainactivity.MenuItemClickListener;
import mainactivity.NavigateUpCallback;
import mainactivity.ProfileClickListener;
import mainactivity.PurchaseObserver;
import mainactivity.SearchClickListener;
import mainactivity.SliderObserver;
import mainactivity.SlidersBlock;
import mainactivity.VideoSectionObserver;
import mainactivity.VideoSectionsBlock;
import mainactivity.WebLinkClickListener;

import network.AuthInterceptorImpl;

import transform.ImageTransform;

public final class MainActivity extends Hilt_MainActivity {
    public static final int INITIAL_STATE;
    /**
     * May stay null; every use checks it first, and onBackPressed falls back to the default
     * behaviour when it is null.
     */
    public DrawerController drawerController;
    /**
     * Must be assigned before onCreate, where getMenuAdapter reads it.
     */
    public MenuAdapter menuAdapter;
    /**
     * Must be assigned by the time super.onCreate returns; onCreate throws
     * UninitializedPropertyAccessException otherwise.
     */
    public BillingClientLifecycle billingClientLifecycle;
    /**
     * Resolved on the first getNavController call, which needs the binding, so it cannot be read
     * before onCreate.
     */
    public final Lazy navControllerLazy;
    public final Lazy topLevelDestinationIdsLazy;
    public final Lazy appBarConfigurationLazy;
    /**
     * ViewModelLazy creates or fetches the view model from this activity's ViewModelStore on first
     * getValue, using the Hilt-wrapped default factory.
     */
    public final Lazy mainViewModelLazy;
    public final Lazy googleViewModelLazy;
    /**
     * Registration has to happen before the activity reaches STARTED, and doing it in the
     * constructor meets that requirement.
     */
    public final ActivityResultLauncher<Intent> intentLauncher;
    /**
     * Kept per instance so onDestroy can compare it by identity with the static
     * AuthInterceptorImpl.listener.
     */
    private AuthListener authListener;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Builds only lazies and the result launcher; nothing here touches views, because the binding
     * does not exist until onCreate.
     */
    public MainActivity() {
        final class NavControllerInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MainActivity activity = MainActivity.this;
                // Looks up the NavController through the id of the content's
                // FragmentContainerView.
                return Navigation.findNavController(activity,
                        ((FragmentContainerView) MainActivity.requireMainBinding(activity).contentMain.navHostMainFragment).getId());
            }

            public NavControllerInitializer() {
                super(0);
            }
        }
        navControllerLazy = LazyKt.lazy(new NavControllerInitializer());
        topLevelDestinationIdsLazy = LazyKt.lazy(TopLevelDestinationIds.INSTANCE);
        final class AppBarConfigurationInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reading this inner lazy on first use means the id set is built when the app bar
                // configuration is first needed in onCreate.
                Set topLevelDestinationIds = (Set) MainActivity.this.topLevelDestinationIdsLazy.getValue();
                DrawerLayout drawerLayout = MainActivity.requireMainBinding(MainActivity.this).drawerLayout;
                // Wrapped by FunctionAdapter and used as the fallback when NavigationUI cannot
                // navigate up itself.
                NavigateUpCallback fallback = NavigateUpCallback.INSTANCE;
                return new AppBarConfiguration.Builder(topLevelDestinationIds)
                        .setOpenableLayout(drawerLayout)
                        .setFallbackOnNavigateUpListener(new FunctionAdapter(fallback))
                        .build();
            }

            public AppBarConfigurationInitializer() {
                super(0);
            }
        }
        appBarConfigurationLazy = LazyKt.lazy(new AppBarConfigurationInitializer());
        MainViewModelFactoryProvider mainFactoryProvider = new MainViewModelFactoryProvider(this);
        mainViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new MainViewModelStoreProvider(this), mainFactoryProvider);
        GoogleViewModelFactoryProvider googleFactoryProvider = new GoogleViewModelFactoryProvider(this);
        googleViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GoogleInAppPurchaseViewModel.class),
                new GoogleViewModelStoreProvider(this), googleFactoryProvider);
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new IntentResultCallback(this));
    }

    /**
     * Static accessor for the lazy initializers; throws NullPointerException when called before
     * BaseActivity.onCreate has stored the binding.
     */
    public static final ActivityMainBinding requireMainBinding(MainActivity activity) {
        ViewBinding currentBinding = activity.binding;
        Intrinsics.checkNotNull(currentBinding);
        return (ActivityMainBinding) currentBinding;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // No parent and attachToRoot false; the root is attached later through setContentView in
        // BaseActivity.
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        int missingId = R.id.contentMain;
        View contentMainView = ViewBindings.findChildViewById(rootView, R.id.contentMain);
        // Every failed lookup leaves the id it was looking for in one of three variables and
        // leaves this labelled block at its level. missingId covers the root's own children,
        // contentMissingId the children of contentMain, and navMissingId the children of
        // navContent. For example, if ivSearch is absent, contentMissingId holds R.id.ivSearch and
        // the throw after the content checks names that resource.
        missing: {
            if (contentMainView != null) {
                int contentMissingId = R.id.ivAppLogo;
                ShapeableImageView ivAppLogo = (ShapeableImageView) ViewBindings.findChildViewById(contentMainView,
                        R.id.ivAppLogo);
                if (ivAppLogo != null) {
                    contentMissingId = R.id.ivProfilePicture;
                    ShapeableImageView ivProfilePicture = (ShapeableImageView) ViewBindings.findChildViewById(contentMainView,
                            R.id.ivProfilePicture);
                    if (ivProfilePicture != null) {
                        contentMissingId = R.id.ivSearch;
                        ShapeableImageView ivSearch = (ShapeableImageView) ViewBindings.findChildViewById(contentMainView,
                                R.id.ivSearch);
                        if (ivSearch != null) {
                            contentMissingId = R.id.navHostMainFragment;
                            FragmentContainerView navHostMainFragment = (FragmentContainerView) ViewBindings.findChildViewById(contentMainView,
                                    R.id.navHostMainFragment);
                            if (navHostMainFragment != null) {
                                contentMissingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(contentMainView,
                                        R.id.toolbar);
                                if (toolbar != null) {
                                    ContentMainBinding contentMain = new ContentMainBinding((ConstraintLayout) contentMainView,
                                            ivAppLogo, ivProfilePicture, ivSearch, navHostMainFragment, toolbar);
                                    // The root view itself is the drawer and is passed twice to
                                    // ActivityMainBinding, as the root and as drawerLayout.
                                    DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                    missingId = R.id.navContent;
                                    View navContentView = ViewBindings.findChildViewById(rootView, R.id.navContent);
                                    if (navContentView != null) {
                                        int navMissingId = R.id.ivProfileImage;
                                        ShapeableImageView ivProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(navContentView,
                                                R.id.ivProfileImage);
                                        if (ivProfileImage != null) {
                                            navMissingId = R.id.llBottom;
                                            LinearLayoutCompat llBottom = (LinearLayoutCompat) ViewBindings.findChildViewById(navContentView,
                                                    R.id.llBottom);
                                            if (llBottom != null) {
                                                navMissingId = R.id.llTop;
                                                RelativeLayout llTop = (RelativeLayout) ViewBindings.findChildViewById(navContentView,
                                                        R.id.llTop);
                                                if (llTop != null) {
                                                    navMissingId = R.id.rvNavMenu;
                                                    RecyclerView rvNavMenu = (RecyclerView) ViewBindings.findChildViewById(navContentView,
                                                            R.id.rvNavMenu);
                                                    if (rvNavMenu != null) {
                                                        navMissingId = R.id.textViewDeveloperName;
                                                        MaterialTextView textViewDeveloperName = (MaterialTextView) ViewBindings.findChildViewById(navContentView,
                                                                R.id.textViewDeveloperName);
                                                        if (textViewDeveloperName != null) {
                                                            navMissingId = R.id.tvFooter;
                                                            MaterialTextView tvFooter = (MaterialTextView) ViewBindings.findChildViewById(navContentView,
                                                                    R.id.tvFooter);
                                                            if (tvFooter != null) {
                                                                navMissingId = R.id.tvUserName;
                                                                MaterialTextView tvUserName = (MaterialTextView) ViewBindings.findChildViewById(navContentView,
                                                                        R.id.tvUserName);
                                                                if (tvUserName != null) {
                                                                    navMissingId = R.id.tvVersionId;
                                                                    MaterialTextView tvVersionId = (MaterialTextView) ViewBindings.findChildViewById(navContentView,
                                                                            R.id.tvVersionId);
                                                                    if (tvVersionId != null) {
                                                                        navMissingId = R.id.webLink;
                                                                        MaterialTextView webLink = (MaterialTextView) ViewBindings.findChildViewById(navContentView,
                                                                                R.id.webLink);
                                                                        if (webLink != null) {
                                                                            NavContentBinding navContent = new NavContentBinding((RelativeLayout) navContentView,
                                                                                    ivProfileImage, llBottom, llTop, rvNavMenu,
                                                                                    textViewDeveloperName, tvFooter, tvUserName,
                                                                                    tvVersionId, webLink);
                                                                            NavigationView navViewMain = (NavigationView) ViewBindings.findChildViewById(rootView,
                                                                                    R.id.navViewMain);
                                                                            if (navViewMain != null) {
                                                                                return new ActivityMainBinding(drawerLayout, contentMain,
                                                                                        drawerLayout, navContent, navViewMain);
                                                                            }
                                                                            missingId = R.id.navViewMain;
                                                                            // Leaves with missingId set to navViewMain, so the
                                                                            // final throw names it.
                                                                            break missing;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when any child of navContent is absent;
                                        // navMissingId names the first one not found.
                                        String resourceName = navContentView.getResources().getResourceName(navMissingId);
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(resourceName));
                                    }
                                    // Reached when navContent itself is absent; missingId was set
                                    // to navContent just before the lookup.
                                    break missing;
                                }
                            }
                        }
                    }
                }
                String resourceName = contentMainView.getResources().getResourceName(contentMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when contentMain is absent, which keeps the initial missingId, or when
        // navContent or navViewMain is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the adapter was
     * never assigned.
     */
    public final MenuAdapter getMenuAdapter() {
        MenuAdapter menuAdapter = this.menuAdapter;
        if (menuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
            throw null;
        }
        return menuAdapter;
    }

    @Override
    public void onBackPressed() {
        // In landscape with a controller, back goes only to the controller and never to super. In
        // portrait, or without a controller, the default behaviour runs.
        if (drawerController != null
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DrawerController controller = drawerController;
            if (controller != null) {
                controller.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait shows the action bar; every other orientation value, not just landscape,
        // hides it and calls onLandscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.show();
            }
            DrawerController controller = drawerController;
            if (controller != null) {
                controller.onPortrait();
            }
        } else {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            DrawerController controller = drawerController;
            if (controller != null) {
                controller.onLandscape();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflates and sets the binding through BaseActivity, so every binding read below depends
        // on this call coming first.
        super.onCreate(savedInstanceState);
        // Must come before getSupportActionBar, which would otherwise return null.
        setSupportActionBar((Toolbar) ((ActivityMainBinding) binding).contentMain.toolbar);
        Lifecycle lifecycle = getLifecycle();
        BillingClientLifecycle billingClientLifecycle = this.billingClientLifecycle;
        if (billingClientLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
            throw null;
        }
        lifecycle.addObserver(billingClientLifecycle);
        ActionBar supportActionBar = getSupportActionBar();
        // Keeps its initial value when the session has no user or the user has no picture; both
        // profile images are then loaded with that value.
        String proPicUrl = "";
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
        }
        DrawerLayout drawerLayout = ((ActivityMainBinding) binding).drawerLayout;
        Toolbar toggleToolbar = (Toolbar) ((ActivityMainBinding) binding).contentMain.toolbar;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toggleToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // With the drawer indicator off, the toolbar shows the custom drawable, and its clicks go
        // to DrawerToggleListener instead of the toggle's own open and close.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.ic_toggle_menu);
        ((ActivityMainBinding) binding).drawerLayout.addDrawerListener(toggle);
        // Syncs the indicator with the drawer's current open state after the toggle is attached.
        toggle.syncState();
        toggle.setToolbarNavigationClickListener(new DrawerToggleListener(this));
        Toolbar toolbar = (Toolbar) ((ActivityMainBinding) binding).contentMain.toolbar;
        // First read of the NavController lazy; it works here because the binding was set by
        // super.onCreate.
        NavController navController = getNavController();
        AppBarConfiguration appBarConfiguration = (AppBarConfiguration) appBarConfigurationLazy.getValue();
        // Destinations in the top-level set get no Up arrow from NavigationUI, and the drawer
        // layout is the openable it drives.
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
        NavigationView navViewMain = ((ActivityMainBinding) binding).navViewMain;
        NavController navViewController = getNavController();
        // Lets the NavigationView's menu items navigate through the same controller as the
        // toolbar.
        NavigationUI.setupWithNavController(navViewMain, navViewController);
        // Receives the toggle so destination changes can adjust the toolbar indicator.
        getNavController().addOnDestinationChangedListener(new DestinationChangedListener(toggle, this));
        ((ActivityMainBinding) binding).navContent.rvNavMenu.setAdapter(getMenuAdapter());
        // Set after the adapter is attached, and read from the same adapter instance that
        // getMenuAdapter returns.
        getMenuAdapter().onItemClickListener = new MenuItemClickListener(this);
        // The picture comes from the session's user, while the name below comes from
        // getCurrentUser, so the two can come from different sources.
        User user = getMainViewModel().getSession().getUser();
        if (user != null) {
            String proPic = user.getProPic();
            if (proPic != null) {
                proPicUrl = proPic;
            }
        }
        ShapeableImageView ivProfilePicture = (ShapeableImageView) ((ActivityMainBinding) binding).contentMain.ivProfilePicture;
        ViewUtils.loadImage(ivProfilePicture, proPicUrl, new ImageTransform());
        ShapeableImageView ivProfileImage = ((ActivityMainBinding) binding).navContent.ivProfileImage;
        ViewUtils.loadImage(ivProfileImage, proPicUrl, new ImageTransform());
        User currentUser = getMainViewModel().getCurrentUser();
        if (currentUser != null) {
            ((ActivityMainBinding) binding).navContent.tvUserName.setText(currentUser.getName());
        }
        ((ActivityMainBinding) binding).navContent.tvVersionId.setText("Version: 2.4.5");
        ((ActivityMainBinding) binding).navContent.tvFooter
                .setText(getString(R.string.txt_copy_right,
                Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        ((ActivityMainBinding) binding).navContent.webLink.setOnClickListener(new WebLinkClickListener(this));
        // requireNonNull throws NullPointerException if the lazy yields null. Each liveData block
        // runs while its LiveData has an active observer, and observing with this activity ties
        // that to its lifecycle.
        MainViewModel slidersModel = getMainViewModel();
        Objects.requireNonNull(slidersModel);
        // liveData with the default context and timeout
        CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new SlidersBlock(slidersModel, null))
                .observe(this, new SliderObserver(this));
        MainViewModel sectionsModel = getMainViewModel();
        Objects.requireNonNull(sectionsModel);
        CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new VideoSectionsBlock(sectionsModel, null))
                .observe(this, new VideoSectionObserver(this));
        ((GoogleInAppPurchaseViewModel) googleViewModelLazy.getValue()).billingFlowEvent.observe(this, new PurchaseObserver(this));
        // The field is static and shared: the most recently created MainActivity holds it, and only
        // that instance's onDestroy sets it back to null.
        authListener = new AuthListener(this);
        AuthInterceptorImpl.listener = authListener;
        User loggedUser = getMainViewModel().getCurrentUser();
        // Logs a null id when no user is signed in.
        Logger.log("AuthInterceptorImpl onCreate: ", loggedUser != null ? loggedUser.getId() : null, "MainActivity");
        ((ShapeableImageView) ((ActivityMainBinding) binding).contentMain.ivProfilePicture)
                .setOnClickListener(new ProfileClickListener(this));
        ((ShapeableImageView) ((ActivityMainBinding) binding).contentMain.ivSearch)
                .setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, if still set by this activity, so the static field stops
        // referencing it.
        if (AuthInterceptorImpl.listener == authListener) {
            AuthInterceptorImpl.listener = null;
        }
        super.onDestroy();
    }

    public final NavController getNavController() {
        return (NavController) navControllerLazy.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModelLazy.getValue();
    }

    /**
     * Example: openLiveChannel(12, 3) builds a bundle with cat_id as the string "3" and channel_id
     * as the Integer 12, so the destination has to read the two keys as different types.
     */
    public final void openLiveChannel(int channelId, int catId) {
        // Pops back to homeFragment but keeps it, so back from the live channel returns home.
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, false)
                .build();
        NavController controller = getNavController();
        Pair[] arguments = new Pair[2];
        String catIdText = String.valueOf(catId);
        arguments[0] = new Pair<>("cat_id", catIdText);
        Integer channelIdValue = channelId;
        arguments[1] = new Pair<>("channel_id", channelIdValue);
        controller.navigate(R.id.liveChannelFragment, BundleKt.bundleOf(arguments), navOptions);
    }

    public final void openHome() {
        // Inclusive pop removes the existing homeFragment too, so navigating leaves one fresh home
        // at the base instead of stacking a second one.
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, true)
                .build();
        getNavController().navigate(R.id.homeFragment, BundleKt.bundleOf(), navOptions);
    }
}
