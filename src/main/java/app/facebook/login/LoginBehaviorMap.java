/*
 * Maps three AccessTokenSource constants to the switch cases 1, 2 and 3 in a static table.
 */
package app.facebook.login;

import com.facebook.AccessTokenSource;

// Ordinal lookup table for switches over TokenSource.
public abstract class LoginBehaviorMap {
    public static final int[] $SwitchMap$app$facebook$login$TokenSource;

    static {
        // The array is sized to all enum values, so any ordinal indexes it; sources not set here
        // keep 0, which falls to a switch's default.
        int[] map = new int[AccessTokenSource.values().length];
        map[AccessTokenSource.FACEBOOK_APPLICATION_WEB.ordinal()] = 1;
        map[AccessTokenSource.CHROME_CUSTOM_TAB.ordinal()] = 2;
        map[AccessTokenSource.WEB_VIEW.ordinal()] = 3;
        $SwitchMap$app$facebook$login$TokenSource = map;
    }
}
