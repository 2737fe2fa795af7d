/*
 * Click listener for MainActivity's drawer and related buttons, with the constructor's kind
 * picking the action on each click. Kinds 0 to 2 close the drawer first and then move on: to the
 * subscription plan screen, to the profile screen, or to login with the home state as its
 * destination. Kind 3 opens the drawer from the start edge. Any other kind launches the system
 * Wi-Fi settings screen through the activity's result launcher.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;
import androidx.core.view.GravityCompat;

import app.binding.ActivityMainBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.util.LoginDestinationState;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind2 = this.kind;
        MainActivity activity2 = this.activity;
        switch (kind2) {
            case 0: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.closeNavigationDrawer();
                // Passes content_id -1 and an empty type as the plan screen's arguments, with no
                // navigation options.
                activity2.getNavController().navigate(R.id.subscriptionPlanFragment, BundleKt.bundleOf(new Pair<>("content_id", -1), new Pair<>("type", "")), null);
                break;
            }
            case 1: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.closeNavigationDrawer();
                activity2.getNavController().navigate(R.id.profileFragment, null, null);
                break;
            }
            case 2: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.closeNavigationDrawer();
                activity2.navigateToLogin(LoginDestinationState.HomeState.INSTANCE);
                break;
            }
            case 3: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null binding fails this check and throws, so this branch works only after the
                // activity has set its binding.
                ViewBinding viewBinding = activity2.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ActivityMainBinding) viewBinding).drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
            default: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Kind 4 is the listener that MainActivityTaskRunnable attaches to its
                // no-connection snackbar, so that snackbar's Connect action lands here.
                Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                activity2.getResultLauncher().launch(wifiSettingsIntent);
                break;
            }
        }
    }
}
