/*
 * Adapts Google sign-in to the Activity Result API. createIntent launches the client's own sign-in
 * screen, and parseResult turns the returned intent into an account.
 */
package com.ixrorel.rabbithole.utilities.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException

/**
 * Opens Google's account chooser and hands back the signed-in account, or null when the user
 * backs out or sign-in fails.
 */
class GoogleSigningTaskContract(private val client: GoogleSignInClient) :
    ActivityResultContract<Unit, GoogleSignInAccount?>() {

    override fun createIntent(context: Context, input: Unit): Intent = client.signInIntent

    override fun parseResult(resultCode: Int, intent: Intent?): GoogleSignInAccount? {
        // A cancelled chooser comes back with a code other than RESULT_OK, so the intent is not
        // read at all.
        if (resultCode != Activity.RESULT_OK) return null
        return try {
            // getResult rethrows a failed sign-in task's ApiException, which is caught below and
            // turned into null, so callers see failure and cancel alike.
            GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            null
        }
    }
}
