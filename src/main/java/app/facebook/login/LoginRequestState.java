/*
 * Bundles together what a token refresh carries: the result holder, the current token, a shared
 * refreshing flag, the granted, declined and expired permission sets, and the login arguments. The
 * fields are final, but the sets and the flag are the caller's own objects, so changes made
 * elsewhere stay visible through this holder.
 */
package app.facebook.login;

import com.facebook.AccessToken;

import media.route.convert.RefreshResult;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoginRequestState implements LoginRequest {
    public final AccessToken accessToken;
    public final Set declinedPermissions;
    public final Set expiredPermissions;
    public final Set grantedPermissions;
    public final LoginArgs loginArgs;
    public final RefreshResult refreshResult;
    /**
     * Holds the caller's AtomicBoolean instance, so updates are visible to every holder of that
     * instance.
     */
    public final AtomicBoolean refreshing;

    /**
     * The three HashSets are stored by reference in the order granted, declined, expired.
     */
    public LoginRequestState(RefreshResult refreshResult, AccessToken accessToken, AtomicBoolean atomicBoolean, HashSet set, HashSet set2, HashSet set3, LoginArgs loginArgs) {
        this.refreshResult = refreshResult;
        this.accessToken = accessToken;
        this.refreshing = atomicBoolean;
        this.grantedPermissions = set;
        this.declinedPermissions = set2;
        this.expiredPermissions = set3;
        this.loginArgs = loginArgs;
    }
}
