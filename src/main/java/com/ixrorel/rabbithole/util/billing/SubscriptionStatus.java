package com.ixrorel.rabbithole.util.billing;

/**
 * One Play subscription as the server reports it: its product (sku), whether it still gives
 * access, whether it will renew, the grace / account-hold / paused states, and whether it is
 * already owned by another account.
 */
public final class SubscriptionStatus {
    private final String sku;
    private final boolean entitlementActive;
    private final boolean willRenew;
    private final boolean gracePeriod;
    private final boolean accountHold;
    private final boolean paused;
    private final boolean subAlreadyOwned;

    public SubscriptionStatus(String sku, boolean entitlementActive, boolean willRenew, boolean gracePeriod,
                              boolean accountHold, boolean paused, boolean subAlreadyOwned) {
        this.sku = sku;
        this.entitlementActive = entitlementActive;
        this.willRenew = willRenew;
        this.gracePeriod = gracePeriod;
        this.accountHold = accountHold;
        this.paused = paused;
        this.subAlreadyOwned = subAlreadyOwned;
    }

    public String getSku() {
        return sku;
    }

    public boolean isEntitlementActive() {
        return entitlementActive;
    }

    public boolean getWillRenew() {
        return willRenew;
    }

    public boolean isGracePeriod() {
        return gracePeriod;
    }

    public boolean isAccountHold() {
        return accountHold;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean getSubAlreadyOwned() {
        return subAlreadyOwned;
    }
}
