/*
 * Maps cycle code strings to a fixed set of singleton cycles, each carrying its length in days.
 * getCycle is the entry point, and the extension functions in SubscriptionCycleKt.kt turn the
 * result into display text.
 */
package com.ixrorel.rabbithole.utilities

/**
 * days is the length of one cycle; Custom and Empty use -1 because they have no fixed length.
 */
sealed class SubscriptionCycle(val days: Int) {
    object OneTime : SubscriptionCycle(1)
    object Daily : SubscriptionCycle(1)
    object Weekly : SubscriptionCycle(7)
    object Fifteen : SubscriptionCycle(15)
    object Thirty : SubscriptionCycle(30)
    object FiftyEight : SubscriptionCycle(58)
    /**
     * CalendarMonth has the same 30 days as Thirty, so code that looks only at days cannot tell
     * them apart.
     */
    object CalendarMonth : SubscriptionCycle(30)
    object Ninety : SubscriptionCycle(90)
    object OneEighty : SubscriptionCycle(180)
    object CalendarYear : SubscriptionCycle(365)
    object Custom : SubscriptionCycle(-1)
    object Empty : SubscriptionCycle(-1)

    companion object {
        private const val ONE_TIME = "ONE_TIME"
        private const val DAILY = "DAILY"
        private const val WEEKLY = "WEEKLY"
        private const val FIFTEEN_DAYS = "FIFTEEN_DAYS"
        private const val THIRTY_DAYS = "THIRTY_DAYS"
        private const val FIFTY_EIGHT_DAYS = "FIFTY_EIGHT_DAYS"
        private const val CALENDAR_MONTH = "CALENDAR_MONTH"
        private const val NINETY_DAYS = "NINETY_DAYS"
        private const val ONE_EIGHTY_DAYS = "ONE_EIGHTY_DAYS"
        private const val CALENDAR_YEAR = "CALENDAR_YEAR"
        private const val CUSTOM = "CUSTOM"
        /**
         * Matching is exact and case-sensitive: "WEEKLY" gives Weekly (7 days), while "weekly" or
         * an empty string falls through to Empty.
         */
        fun getCycle(cycle: String, endDate: Long = 0): SubscriptionCycle {
            val result = when (cycle) {
                ONE_TIME -> OneTime
                DAILY -> Daily
                WEEKLY -> Weekly
                FIFTEEN_DAYS -> Fifteen
                THIRTY_DAYS -> Thirty
                FIFTY_EIGHT_DAYS -> FiftyEight
                CALENDAR_MONTH -> CalendarMonth
                NINETY_DAYS -> Ninety
                ONE_EIGHTY_DAYS -> OneEighty
                CALENDAR_YEAR -> CalendarYear
                // Custom's real length is not known here; readableText and renewDate work it out
                // from an end date instead.
                CUSTOM -> {
                    Custom
                }
                else -> Empty
            }
            return result
        }
    }
}
