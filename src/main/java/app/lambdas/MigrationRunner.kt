/*
 * Hands the stored migrations and an updater to DataStoreMigrator.migrate, using the migrator held
 * by DataStoreHolder.
 */
package app.lambdas

import m3.DataStoreHolder
import x7.DataStoreMigrator

/**
 * Runs [migrations] through the given [DataStoreUpdater].
 */
class MigrationRunner(val migrations: List<Any?>) {
    suspend operator fun invoke(initializerApi: DataStoreUpdater) {
        DataStoreMigrator.migrate(DataStoreHolder.migrator, migrations, initializerApi)
    }
}
