/*
 * Builds HomeData from the home response. It reads app_version and androidPurchaseToken from the
 * root and stores the token in shared preferences. It then walks the entries under "output",
 * collecting menu and slider items and turning every other non-empty array into a VideoSection
 * keyed by an order parsed from its key. Any JSONException yields an empty HomeData.
 */
package com.ixrorel.rabbithole.data.model.mapper

import android.util.Log

import com.ixrorel.rabbithole.data.model.HomeData
import com.ixrorel.rabbithole.data.model.Menu
import com.ixrorel.rabbithole.data.model.Slider
import com.ixrorel.rabbithole.data.model.Video
import com.ixrorel.rabbithole.data.model.VideoSection
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import z4.UserFactory

class HomeDataMapper(
    private val gson: Gson,
    private val userFactory: UserFactory
) : DomainMapper<HomeData, JsonObject> {
    override fun mapToDomain(entity: JsonObject): HomeData = getHomeData(entity)

    override fun mapFromDomain(model: HomeData): JsonObject = JsonObject()

    private fun getHomeData(json: JsonObject): HomeData {
        try {
            val rootJson = JSONObject(json.toString())
            Log.d("Mapper", "getHomeData: $rootJson")

            val jsonObject = rootJson.getJSONObject("output")
            // When the key exists but holds no number, optInt yields 0 rather than the default.
            val appVersion = if (rootJson.has("app_version")) rootJson.optInt("app_version") else 73
            val androidPurchaseToken = if (rootJson.has("androidPurchaseToken")) rootJson.optInt("androidPurchaseToken") else 0

            // The token is saved only after "output" was found, and it stays saved even if a later
            // key throws.
            userFactory.getPreferences().editSharedPreferences {
                putInt("PREF_ANDROID_PURCHASE_TOKEN", androidPurchaseToken)
            }

            val keys = jsonObject.names() ?: return HomeData()

            val videoSections = mutableMapOf<Int, VideoSection>()
            val menus = mutableListOf<Menu>()
            val sliders = mutableListOf<Slider>()

            for (i in 0 until keys.length()) {
                val key = keys.getString(i)
                when (key) {
                    "androidPurchaseToken" -> continue
                    "menu" -> {
                        val menuArray = jsonObject.getJSONArray("menu")
                        menus.addAll(menuArray.toList(gson))
                    }

                    "slider" -> {
                        val sliderArray = jsonObject.getJSONArray("slider")
                        sliders.addAll(sliderArray.toList(gson))
                    }

                    else -> {
                        // Section keys carry the title and the order as the third and fourth dash-separated parts
                        val keySplit = key.split("-")
                        val title = if (keySplit.size > 3) keySplit[2] else ""
                        val order = if (keySplit.size > 3) keySplit[3].toIntOrNull() ?: 0 else 0
                        // Unlike the detail mapper, a non-array value here throws and empties the
                        // whole HomeData.
                        val jsonArray = jsonObject.getJSONArray(key)
                        val videos = jsonArray.toList<Video>(gson)
                        if (videos.isNotEmpty()) {
                            // Sections sharing an order overwrite each other, so only the last one
                            // read survives; empty arrays add none.
                            videoSections[order] = VideoSection(title.replaceFirstChar { it.uppercase() }, videos)
                        }
                    }
                }
            }

            return HomeData(
                menus = menus,
                slider = sliders,
                videoSections = videoSections,
                appVersion = appVersion
            )
        } catch (e: JSONException) {
            Log.d("Mapper", "getHomeData: ${e.message}")
        }

        return HomeData()
    }
}
