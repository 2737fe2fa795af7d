package app.lambdas

/**
 * Step recorded for an applied migration; running it always throws.
 */
class EmptyMigrationStep {
    /**
     * Invoking this always throws NullPointerException, so it never completes normally.
     */
    suspend operator fun invoke() {
        throw NullPointerException()
    }
}
