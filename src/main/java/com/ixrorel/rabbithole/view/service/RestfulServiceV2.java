/*
 * Retrofit declarations for the app's HTTP API: each method maps to one endpoint, and Retrofit
 * builds the URL by resolving the relative path against the base URL set on its builder. Every
 * path starts with an eco id segment, filled from the first argument. Replies come back either as
 * model classes or as raw Gson JsonObject/JsonArray trees that callers read by field name. Nothing
 * is sent until the caller runs the returned Call with execute or enqueue, and a Call can be run
 * only once.
 */
package com.ixrorel.rabbithole.view.service;

import com.ixrorel.rabbithole.model.LeftMenuResponse;
import com.ixrorel.rabbithole.model.Plan;
import com.ixrorel.rabbithole.model.RestServiceModel;
import com.ixrorel.rabbithole.model.StremToken;
import com.ixrorel.rabbithole.model.SubCategories;
import com.ixrorel.rabbithole.model.SubCategoriesResponse;
import com.ixrorel.rabbithole.model.UserDetailsModel;
import com.ixrorel.rabbithole.model.VODResponse;
import com.ixrorel.rabbithole.model.VersionModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestfulServiceV2 {

    /**
     * Retrofit fills {ecoId} from ecoid and serializes the map through the converter configured on
     * the Retrofit instance, so the map keys become the JSON field names.
     */
    @Headers({
            "content-type:application/json"
    })
    @POST("{ecoId}/user/registration")
    Call<RestServiceModel> registration(
            @Path("ecoId") String ecoid,
            @Body Map<String, Object> data
    );

    /**
     * The map's values are all strings here, unlike registration's Object map, so numbers or flags
     * must be passed as text.
     */
    @Headers({
            "content-type:application/json"
    })
    @POST("{ecoId}/user/login")
    Call<RestServiceModel> Login(
            @Path("ecoId") String ecoid,
            @Body Map<String, String> data
    );

    @Headers({
            "content-type:application/json"
    })
    @POST("{ecoID}/user/reset/password")
    Call<RestServiceModel> resetPassword(
            @Path("ecoID") String ecoid,
            @Body Map<String, Object> data
    );

    /**
     * The version number goes into the query string: ecoid "e1", deviceType "tv" and 42 give
     * e1/tv/version?versionNumber=42.
     */
    @GET("{ecoId}/{deviceType}/version")
    Call<VersionModel> getVersionDetails(
            @Path("ecoId") String ecoid,
            @Path("deviceType") String deviceType,
            @Query("versionNumber") int versionnumber
    );

    @Headers({
            "content-type:application/json"
    })
    @POST("{ecoId}/assets/morelikethis")
    Call<JsonArray> getMorelikethis(
            @Path("ecoId") String ecoid,
            @Body Map<String, Object> data
    );

    @GET("{ecoId}/home/tabs")
    Call<JsonArray> getHomeTabs(@Path("ecoId") String ecoid);

    @GET("{ecoId}/menu")
    Call<JsonObject> getMenuItems(@Path("ecoId") String ecoid);

    /**
     * Returns an untyped JSON object; callers pick fields out by name, so a renamed server field
     * fails only at read time.
     */
    @GET("{ecoId}/vod")
    Call<JsonObject> getVODScreen(@Path("ecoId") String ecoid);

    @GET("{ecoId}/channels/carousels")
    Call<ArrayList<VODResponse>> getLIVEScreenCarousel(@Path("ecoId") String ecoid);


    /**
     * encoded = true inserts the category text as is, so "vod/sports" yields
     * e1/vod/sports/carousels with the slash kept; without it the slash would be escaped to %2F
     * and form a single segment.
     */
    @GET("{ecoId}/{menucategory}/carousels")
    Call<ArrayList<VODResponse>> getSubCategoriesCarousel(
            @Path("ecoId") String ecoid,
            @Path(value = "menucategory", encoded = true) String subcategories
    );



    /**
     * Same URL template as getSubCategoriesResp, but the reply is parsed as a JSON array; the
     * caller has to pick the method that matches the reply's shape, or conversion fails. The name
     * is also overloaded by the three-argument genre version below.
     */
    @GET("{ecoId}/{menucategory}")
    Call<JsonArray> getSubCategoriesGeneryScreen(
            @Path("ecoId") String ecoid,
            @Path(value = "menucategory", encoded = true) String subcategories

    );

    @GET("{ecoId}/{menucategory}/genres")
    Call<ArrayList<SubCategories>> getSubCategoriesGenres(
            @Path("ecoId") String ecoid,
            @Path(value = "menucategory", encoded = true) String subcategories
    );

    @GET("{ecoId}/{menucategory}")
    Call<JsonObject> getSubCategoriesResp(
            @Path("ecoId") String ecoid,
            @Path(value = "menucategory", encoded = true) String subcategories
    );



    @GET("{ecoId}/vod/carousels")
    Call<ArrayList<VODResponse>> getVODCarousel(@Path("ecoId") String ecoid);

    /**
     * Here menucategory is not marked encoded, so any slash in the value is escaped and stays
     * inside one path segment.
     */
    @GET("{ecoId}/vod/menucategories/{menucategory}")
    Call<JsonObject> getSubCategoriesScreen(
            @Path("ecoId") String ecoid,
            @Path("menucategory") String subcategories
    );

    @GET("{ecoId}/vod/menucategories/{menucategory}/genres/{genre}")
    Call<JsonArray> getSubCategoriesGeneryScreen(
            @Path("ecoId") String ecoid,
            @Path("menucategory") String subcategories,
            @Path("genre") String genre

    );

    @GET("{ecoId}/vod/assets/{assetId}")
    Call<JsonObject> getAssetInfo(
            @Path("ecoId") String ecoid,
            @Path("assetId") String assetid

    );

    @GET("{ecoId}/vod/subcategories/{vodassettabid}")
    Call<JsonArray> getSeeAllInfo(
            @Path("ecoId") String ecoid,
            @Path("vodassettabid") String vodassettabid

    );

    @GET("{ecoId}/bookmarks")
    Call<JsonArray> getListofBookmarks(@Path("ecoId") String ecoid);

    @Headers("content-type:application/json")
    @POST("{ecoId}/bookmark")
    Call<JsonObject> postActiveBookmark(
            @Path("ecoId") String ecoid,
            @Body Map<String, Object> data
    );

    /**
     * Sends HTTP DELETE to bookmarks/{bookmarkId}; Call<Void> discards any reply body, so success
     * can only be judged from the response status.
     */
    @DELETE("{ecoId}/bookmarks/{bookmarkId}")
    @Headers("content-type:application/json")
    Call<Void>postInActiveBookmark(
            @Path("ecoId") String ecoid,
            @Path("bookmarkId") String bookmarkid
    );

    @Multipart
    @POST("{ecoId}/user/profileImage/upload")
    Call<JsonObject> postImage(
            @Path("ecoId") String ecoid,
            @Part MultipartBody.Part part
    );

    @GET("{ecoId}/channels")
    Call<SubCategoriesResponse> getLIVEScreen(@Path("ecoId") String ecoid);

    @GET("{ecoId}/channels/{channelId}")
    Call<JsonObject> getChannelInfo(
            @Path("ecoId") String ecoid,
            @Path("channelId") String channelid);


    /**
     * The second segment comes wholly from planExt, so "plans" requests e1/plans; without encoded,
     * a slash in planExt is escaped rather than adding a segment.
     */
    @GET("{ecoId}/{plan_ext}")
    Call<ArrayList<Plan>> getPlans(@Path("ecoId") String ecoid,
                                   @Path("plan_ext") String planExt
    );

    @GET("{ecoId}/notifications")
    Call<JsonArray> getListofNotifcations(@Path("ecoId") String ecoid);


    /**
     * The search text goes into the q query parameter and is URL-encoded by Retrofit, so spaces
     * and symbols need no escaping by the caller.
     */
    @GET("{ecoId}/search")
    Call<JsonArray> getSearchResult(@Path("ecoId") String ecoid, @Query("q") String query);

    /**
     * All three path values are escaped as single segments; the reply is a list, one StremToken
     * per element of the JSON array.
     */
    @GET("{ecoId}/stream/{contentType}/{contentId}/tokens")
    Call<ArrayList<StremToken>> getPlayerTokens(
            @Path("ecoId") String ecoid,
            @Path("contentType") String contentType,
            @Path("contentId") String contentId

    );

    @GET("{ecoId}/user")
    Call<UserDetailsModel> getToken(@Path("ecoId") String ecoid);


    @GET("{ecoId}/user/logout")
    Call<JsonObject> logoutFromApp(@Path("ecoId") String ecoid);

    @GET("{ecoId}/vod/menucategories")
    Call<ArrayList<SubCategories>> getVODMenucategories(@Path("ecoId") String ecoid);

    /**
     * The reply is read as a JSON array whose elements are themselves arrays, each turned into a
     * LeftMenuResponse[]; a flat array of objects would fail to convert.
     */
    @GET("{ecoId}/{deviceType}/{appVersion}/home/leftmenu")
    Call<ArrayList<LeftMenuResponse[]>> getLeftMenuDetails(
            @Path("ecoId") String ecoid,
            @Path("deviceType") String deviceType,
            @Path("appVersion") String appVersion
    );

    @GET("{ecoId}/series/{seriesId}")
    Call<JsonObject> getSeriesInfo(@Path("ecoId") String ecoid, @Path("seriesId") String seriesId);

    /**
     * Needs both the series id and the season id; the reply is an untyped JSON array.
     */
    @GET("{ecoId}/series/{seriesId}/seasons/{seasonId}")
    Call<JsonArray> getseasonInfo(@Path("ecoId") String ecoid, @Path("seriesId") String seriesId, @Path("seasonId") String seasonId);

    // OTP

    @Headers("content-type:application/json")
    @POST("{ecoID}/generate/otp")
    Call<JsonObject> generateOTP(
            @Path("ecoID") String ecoId,
            @Body HashMap<String, Object> mobileNumber);

    @Headers("content-type:application/json")
    @POST("{ecoID}/verify/otp")
    Call<JsonObject> verifyOTP(
            @Path("ecoID") String ecoId,
            @Body HashMap<String, Object> body);


    /**
     * Like the OTP calls, this one takes a HashMap body rather than Map, so callers must pass that
     * concrete type.
     */
    @Headers("content-type:application/json")
    @POST("{ecoID}/device/token")
    Call<JsonObject> sendFCMToken(
            @Path("ecoID") String ecoId,
            @Body HashMap<String, Object> fcmToken);

}
