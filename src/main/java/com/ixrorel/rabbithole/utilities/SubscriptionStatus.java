/*
 * Lists ten subscription states; ordinal values follow declaration order.
 */
package com.ixrorel.rabbithole.utilities;

public enum SubscriptionStatus {
    INITIALIZED,
    VERIFIED,
    SUCCEEDED,
    SUCCESS,
    FAILED,
    CANCELLED,
    CANCEL,
    PENDING,
    VALID,
    VALIDATED
};
