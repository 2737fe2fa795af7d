/*
 * Navigation destination listener for two host activities, with kind picking which one the stored
 * FragmentActivity is cast to. Kind 0 serves the mobile MainActivity. On each destination change
 * it sets the toolbar title, locks or unlocks the drawer, shows or hides the search item and the
 * action bar, and sets the soft input mode, each decided by fixed lists of destination ids. Any
 * other kind serves the TV BrowseMainActivity and only tracks whether home is selected. A kind
 * that does not match the activity's class fails with a ClassCastException.
 */
package app.adapter2;

import kotlin.collections.CollectionsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.binding.ActivityMainBinding;
import app.binding.TvNavigationBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class NavigationDestinationListener implements NavController.OnDestinationChangedListener {
    public NavigationDestinationListener(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }
    public final int kind;
    public final FragmentActivity activity;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        int kind2 = this.kind;
        FragmentActivity activity = this.activity;
        switch (kind2) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Destinations that show no toolbar title
                Integer[] noTitleIds = {Integer.valueOf(R.id.homeFragment), Integer.valueOf(R.id.detailFragment), Integer.valueOf(R.id.channelDetailFragment), Integer.valueOf(R.id.redeemCodeFragment), Integer.valueOf(R.id.paymentSuccessFragment)};
                if (CollectionsKt.listOf(noTitleIds).contains(Integer.valueOf(destination.getId()))) {
                    mainActivity.setToolbarTitle(null);
                } else {
                    // A label's {argument} placeholders take the destination's arguments (a see-all
                    // list's title), as the toolbar's own listener fills them.
                    Matcher placeholder = Pattern.compile("\\{(.+?)\\}").matcher(String.valueOf(destination.getLabel()));
                    StringBuffer title = new StringBuffer();
                    while (placeholder.find()) {
                        // A missing bundle or a missing key fills the placeholder with an empty
                        // string rather than the text "null".
                        Object value = bundle != null ? bundle.get(placeholder.group(1)) : null;
                        // quoteReplacement stops a $ or a backslash in an argument value from
                        // being read as a group reference.
                        placeholder.appendReplacement(title, Matcher.quoteReplacement(String.valueOf(value != null ? value : "")));
                    }
                    // appendTail adds the text after the last placeholder, so a label with no
                    // placeholders passes through whole. A destination with no label gets a null
                    // title instead of the "null" text that String.valueOf produced above.
                    mainActivity.setToolbarTitle(destination.getLabel() != null ? placeholder.appendTail(title) : null);
                }
                // The drawer checks read the controller's current destination, not the destination
                // argument.
                NavDestination currentDestination = mainActivity.getNavController().getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
                    ViewBinding binding = mainActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    DrawerLayout drawerMain = ((ActivityMainBinding) binding).drawerLayout;
                    Intrinsics.checkNotNullExpressionValue(drawerMain, "binding.drawerMain");
                    // Lock mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so only home lets the drawer
                    // be swiped open and shows the drawer indicator.
                    drawerMain.setDrawerLockMode(0);
                    ActionBarDrawerToggle drawerToggle = mainActivity.drawerToggle;
                    if (drawerToggle != null) {
                        drawerToggle.setDrawerIndicatorEnabled(true);
                    }
                } else {
                    ViewBinding binding = mainActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    DrawerLayout drawerMain = ((ActivityMainBinding) binding).drawerLayout;
                    Intrinsics.checkNotNullExpressionValue(drawerMain, "binding.drawerMain");
                    // Lock mode 1 is LOCK_MODE_LOCKED_CLOSED, which keeps the drawer shut on every
                    // screen except home.
                    drawerMain.setDrawerLockMode(1);
                    NavDestination currentDestination2 = mainActivity.getNavController().getCurrentDestination();
                    // Only the payment success screen also turns off the drawer indicator. Other
                    // non-home screens leave the toggle's indicator as it was.
                    if (currentDestination2 != null && currentDestination2.getId() == R.id.paymentSuccessFragment) {
                        ActionBarDrawerToggle drawerToggle = mainActivity.drawerToggle;
                        if (drawerToggle != null) {
                            drawerToggle.setDrawerIndicatorEnabled(false);
                        }
                        ActionBarDrawerToggle toggle = mainActivity.drawerToggle;
                        if (toggle != null) {
                            // Restore the theme's up indicator
                            toggle.setHomeAsUpIndicator(null);
                        }
                    }
                }
                // This step is skipped while the activity holds no search item. Otherwise the item
                // is visible only on the listed destinations.
                MenuItem menuItem = mainActivity.searchMenuItem;
                if (menuItem != null) {
                    Integer[] searchableIds = {Integer.valueOf(R.id.homeFragment), Integer.valueOf(R.id.categoryFragment), Integer.valueOf(R.id.detailFragment), Integer.valueOf(R.id.channelDetailFragment), Integer.valueOf(R.id.seeAllFragment), Integer.valueOf(R.id.highlightsFragment), Integer.valueOf(R.id.liveMatchFragment)};
                    menuItem.setVisible(CollectionsKt.listOf(searchableIds).contains(Integer.valueOf(destination.getId())));
                }
                Integer[] detailIds = {Integer.valueOf(R.id.detailFragment), Integer.valueOf(R.id.channelDetailFragment)};
                // Detail and channel detail hide the action bar. Every other destination shows it
                // again, so leaving a detail screen brings it back.
                if (CollectionsKt.listOf(detailIds).contains(Integer.valueOf(destination.getId()))) {
                    ActionBar supportActionBar = mainActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.hide();
                    }
                } else {
                    ActionBar supportActionBar = mainActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.show();
                    }
                }
                // Payment input screens get soft input mode 5, all others 2
                Integer[] paymentInputIds = {Integer.valueOf(R.id.bkashPayFragment), Integer.valueOf(R.id.gpDobPayFragment), Integer.valueOf(R.id.redeemCodeFragment), Integer.valueOf(R.id.robiPaymentFragment), Integer.valueOf(R.id.sslPayFragment)};
                // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, which opens the keyboard on the payment
                // and redeem code screens. 2 is SOFT_INPUT_STATE_HIDDEN, used everywhere else.
                mainActivity.getWindow().setSoftInputMode(CollectionsKt.listOf(paymentInputIds).contains(Integer.valueOf(destination.getId())) ? 5 : 2);
                break;
            default:
                BrowseMainActivity browseMainActivity = (BrowseMainActivity) activity;
                int defaultCode = BrowseMainActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(browseMainActivity, "this$0");
                Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // On the home destination, item 1 of the TV nav view is also marked as current.
                // Leaving home only clears the flag and leaves the nav view as it is.
                if (destination.getId() == R.id.homeBrowseFragment) {
                    browseMainActivity.setHomeSelected(true);
                    ViewBinding binding = browseMainActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TvNavigationBinding) binding).navView.setCurrentSelected(1);
                    break;
                } else {
                    browseMainActivity.setHomeSelected(false);
                    break;
                }
        }
    }
}
