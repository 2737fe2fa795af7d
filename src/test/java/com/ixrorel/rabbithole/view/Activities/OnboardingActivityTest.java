/*
 * Walks the onboarding pager to its last page and follows its sign-in link into the main
 * activity's login screen. It checks that setting up onboarding already records the onboard flag,
 * and that the button reads SKIP on the first page and SIGN IN on the fourth. The click must start
 * MainActivity with a deep link to the login destination and finish onboarding. The captured
 * intent is then given to AppHost, which launches MainActivity with it.
 */
package com.ixrorel.rabbithole.view.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.ixrorel.rabbithole.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Onboarding: four pages, the last one offers "SIGN IN", which hands over to the program's login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ixrorel.rabbithole.view")
public class OnboardingActivityTest {
    // The sandbox's Retrofit platform is chosen here, before the program's screen below builds one.
    private final backend.Backend backend = GenATesting.backend();

    @Test
    public void swipingToTheLastPageAndSigningInOpensTheLogin() {
        OnboardingActivity screen = GenATesting.start(OnboardingActivity.class, new Intent());
        TextView title = screen.findViewById(R.id.title), signIn = screen.findViewById(R.id.tvsignin);
        // The flag is already set once the screen is set up, before any page is turned.
        assertTrue(GenATesting.prefs().getBoolean("onboard", false));
        assertEquals("SKIP", signIn.getText().toString());

        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to the fourth page, index 3, without smooth scrolling, so no scroll
        // animation has to run before the checks.
        pager.setCurrentItem(3, false);
        assertEquals(screen.getString(R.string.title_four), title.getText().toString());
        assertEquals("SIGN IN", signIn.getText().toString());

        signIn.performClick();
        Intent login = GenATesting.nextStarted();
        GenATesting.assertProgramScreen(login, R.id.loginFragment);
        assertTrue(screen.isFinishing());

        // MainActivity, started so, shows its login screen.
        AppHost.INSTANCE.start();
        // Launches MainActivity with the exact intent that onboarding produced, so the deep link
        // must actually resolve to LoginFragment, not just be present.
        MainActivity main = AppHost.INSTANCE.launchMain(login);
        assertTrue(AppHost.INSTANCE.current(main) instanceof LoginFragment);
    }
}
