/*
 * Builds DetailData from a detail response by walking the entries under "output": the "video"
 * array supplies the main video, and every other array entry except "cast" and "seasonsOptions"
 * becomes a VideoSection titled from its key.
 */
package com.ixrorel.rabbithole.data.model.mapper

import android.util.Log

import com.ixrorel.rabbithole.data.model.DetailData
import com.ixrorel.rabbithole.data.model.Video
import com.ixrorel.rabbithole.data.model.VideoSection
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

class DetailDataMapper(private val gson: Gson) : DomainMapper<DetailData, JsonObject> {
    override fun mapToDomain(entity: JsonObject): DetailData = getDetailData(entity)

    override fun mapFromDomain(model: DetailData): JsonObject = JsonObject()

    private fun getDetailData(json: JsonObject): DetailData {
        try {
            // A missing or non-object "output" throws here and ends in the empty DetailData at the
            // bottom.
            val jsonObject = JSONObject(json.toString()).getJSONObject("output")
            // An empty "output" has no names and yields an empty DetailData.
            val keys = jsonObject.names() ?: return DetailData()

            var video: Video? = null
            val sections = mutableListOf<VideoSection>()

            for (i in 0 until keys.length()) {
                val key = keys.getString(i)

                when (key) {
                    "video" -> {
                        val videoArray = jsonObject.getJSONArray(key)
                        // Only the first element is used; an empty array throws JSONException and
                        // discards everything parsed so far.
                        val videoJson = videoArray.getString(0)
                        video = gson.fromJson(videoJson, Video::class.java)
                    }

                    // These keys are not shown as video sections
                    "cast", "seasonsOptions" -> Unit
                    else -> {
                        Log.e("DetailsFragment", "getDetailData: $key")
                        // optJSONArray gives null for a value that is not an array, so such keys
                        // add no section instead of failing.
                        val jsonArray = jsonObject.optJSONArray(key)
                        if (jsonArray != null) {
                            // For example, key "episodes" becomes the title "Episodes".
                            val displayTitle = key.replaceFirstChar { it.uppercase() }
                            sections.add(
                                VideoSection(
                                    videos = jsonArray.toList(gson),
                                    title = displayTitle
                                )
                            )
                        }
                    }
                }
            }

            return DetailData(video = video, sections = sections)
        } catch (e: JSONException) {
            Log.e("DetailsFragment", "getDetailData: ${e.localizedMessage}")
        }

        return DetailData()
    }
}
