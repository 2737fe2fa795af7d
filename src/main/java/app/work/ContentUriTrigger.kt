/*
 * Holds a content address and whether changes below it also count, equal only to another trigger
 * with both values the same.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(
    @JvmField val uri: Uri,
    @JvmField val triggersForDescendants: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class check, so a subclass instance never equals this one.
        if (ContentUriTrigger::class.java != other?.javaClass) {
            return false
        }
        val trigger = other as ContentUriTrigger
        if (uri != trigger.uri) {
            return false
        }
        return triggersForDescendants == trigger.triggersForDescendants
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        return uri.hashCode() * 31 + (if (triggersForDescendants) 1231 else 1237)
    }
}
