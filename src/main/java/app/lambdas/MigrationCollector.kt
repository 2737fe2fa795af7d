/*
 * Walks the migrations in list order, starting from the current value, and passes each one to
 * BitMixer.verify before its check; an applied migration appends an EmptyMigrationStep to the
 * shared cleanUps list.
 */
package app.lambdas

import a0.BitMixer

class MigrationCollector(
    val migrations: List<Any?>,
    val cleanUps: MutableList<Any?>,
) {

    suspend fun collect(current: Any?): Any? {
        var data = current
        for (migration in migrations) {
            BitMixer.verify(migration)
            // Checking and running a migration always throws here.
            val shouldMigrate: Boolean = throw NullPointerException()
            if (shouldMigrate) {
                cleanUps.add(EmptyMigrationStep())
                data = throw NullPointerException()
            }
        }
        return data
    }
}
