package app.tv.browse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.util.NavDestinations

/**
 * Results of the screens [BrowseMainActivity] starts; [kind] selects one: 0 the search (the chosen
 * video opens its detail), 1 the exit dialog (OK closes the app), 2 the logout dialog (OK logs
 * out), 3 the update dialog (OK opens the store page).
 */
internal class ResultCallback(
    private val activity: BrowseMainActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        when (kind) {
            0 -> {
                val data = result.data ?: return
                activity.viewModel.navDestination.postValue(
                    NavDestinations.VideoDetailDestination(
                        bundleOf(
                            "content_id" to data.getIntExtra("video_id", 0),
                            "type" to data.getStringExtra("type").orEmpty()
                        )
                    )
                )
            }
            1 -> activity.finish()
            2 -> activity.observeLogout()
            else -> try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                intent.setPackage("com.android.vending")
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
                Log.e("BrowseMain", "navigateToGooglePlayStore: " + e.message)
            }
        }
    }
}
