/*
 * Extension functions turn a SubscriptionCycle into a type label, a duration phrase and a renewal
 * date for display. Custom cycles get their length from an endDate argument, which is multiplied
 * by 1000 before it goes to DateTimeUtils. Each when covers every subclass without an else, so
 * adding a cycle needs a new branch in each function.
 */
package com.ixrorel.rabbithole.utilities

fun SubscriptionCycle.subscriptionType(): String = when (this) {
    is SubscriptionCycle.OneTime -> "One Time"
    is SubscriptionCycle.Daily -> "Daily"
    is SubscriptionCycle.Weekly -> "Weekly"
    is SubscriptionCycle.Fifteen -> "Fifteen"
    is SubscriptionCycle.Thirty -> "Thirty"
    is SubscriptionCycle.FiftyEight -> "Fifty Eight"
    is SubscriptionCycle.CalendarMonth -> "Calendar Month"
    is SubscriptionCycle.Ninety -> "Ninety"
    is SubscriptionCycle.OneEighty -> "One Eighty"
    is SubscriptionCycle.CalendarYear -> "Calendar Year"
    is SubscriptionCycle.Custom -> ""
    is SubscriptionCycle.Empty -> ""
}
/**
 * Fixed cycles return fixed phrases and ignore endDate; only Custom counts days from it.
 */
fun SubscriptionCycle.readableText(endDate: Long = 0): String = when (this) {
    is SubscriptionCycle.OneTime -> "For 24 Hours"
    is SubscriptionCycle.Daily -> "For 24 Hours"
    is SubscriptionCycle.Weekly -> "For 7 Days"
    is SubscriptionCycle.Fifteen -> "For 15 Days"
    is SubscriptionCycle.Thirty -> "For 1 Month"
    is SubscriptionCycle.FiftyEight -> "Fifty Eight Days"
    is SubscriptionCycle.CalendarMonth -> "For 1 Month"
    is SubscriptionCycle.Ninety -> "For 3 Months"
    is SubscriptionCycle.OneEighty -> "For 6 Months"
    is SubscriptionCycle.CalendarYear -> "For 1 Year"
    is SubscriptionCycle.Custom -> "For ${DateTimeUtils.calculateDays(endDate*1000)} Days"
    is SubscriptionCycle.Empty -> ""
}

/**
 * The same getRenewDate call receives either the scaled endDate for Custom or the cycle's day
 * count, so Weekly passes 7 and Empty passes -1.
 */
fun SubscriptionCycle.renewDate(endDate: Long = 0): String {
    return if (this is SubscriptionCycle.Custom) DateTimeUtils.getRenewDate(endDate * 1000)
    else DateTimeUtils.getRenewDate(days)
}
