/*
 * Turns a picked video into the search screen's result. It hides the keyboard, packs the video's
 * category id, video id and content type into an Intent, returns it as RESULT_OK and closes the
 * activity.
 */
package app.adapter3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.extensions.view.hideKeyboard
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity
import com.google.android.material.textfield.TextInputEditText

class VideoPickListener(value: SearchActivity, variant: Int) :
    Function2<View, Video, Unit> {
    private val activity = value

    fun onVideoPicked(video: Video) {
        val etSearch: TextInputEditText = activity.binding.etSearch
        etSearch.hideKeyboard()
        // The activity receiving the result gets these three values as extras under exactly these
        // keys.
        val bundle: Bundle = bundleOf(
            Pair("cat_id", video.catId),
            Pair("video_id", video.videoId),
            Pair("type", video.contentType)
        )
        val intent = Intent()
        intent.putExtras(bundle)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * The clicked view is ignored; only the video is used.
     */
    override fun invoke(p1: View, p2: Video) {
        onVideoPicked(p2)
    }
}
