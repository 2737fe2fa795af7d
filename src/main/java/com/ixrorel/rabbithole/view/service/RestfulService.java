/*
 * Declares the backend HTTP API as a Retrofit interface: each method's annotations give the verb
 * and relative path, and Retrofit builds the request when the returned Call is executed or
 * enqueued. Every route except getVersionDetails starts with {ecoName}/{ecoId}, and per-user
 * routes add {userId}. Responses are parsed by the registered converter into model classes or raw
 * Gson trees. Placeholders bind by the name inside @Path, not by the Java parameter name, and
 * their values are URL-encoded, so a / in an id becomes %2F rather than a new path segment.
 */
package com.ixrorel.rabbithole.view.service;

import com.ixrorel.rabbithole.model.Plans;
import com.ixrorel.rabbithole.model.RestServiceModel;
import com.ixrorel.rabbithole.model.StreamTokens;
import com.ixrorel.rabbithole.model.SubCategories;
import com.ixrorel.rabbithole.model.SubCategoriesResponse;
import com.ixrorel.rabbithole.model.UserDetailsModel;
import com.ixrorel.rabbithole.model.VODResponse;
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

public interface RestfulService {
    /**
     * POST with the map serialized as the JSON body; the response parses into RestServiceModel, as
     * it does for each account call through registration.
     */
    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoId}/user/login")
    Call<RestServiceModel> Login(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId,
                                 @Body Map<String, String> loginObjDtls);

    /**
     * Unlike Login, these take Object-valued maps, so values such as numbers or booleans are
     * written in their own JSON types rather than as strings.
     */
    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoID}/generate/otp")
    Call<RestServiceModel> generateOTP(@Path("ecoName") String ecoName, @Path("ecoID") String eco_id,
                                       @Body HashMap<String, Object> loginObjDtls);


    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoID}/verify/otp")
    Call<RestServiceModel> verifyOTP(@Path("ecoName") String ecoName, @Path("ecoID") String eco_id,
                                     @Body HashMap<String, Object> loginObjDtls);

    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoID}/user/reset/password")
    Call<RestServiceModel> resetPassword(@Path("ecoName") String ecoName, @Path("ecoID") String eco_id,
                                         @Body Map<String, Object> loginObjDtls);

    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoID}/FCM/token")
    Call<RestServiceModel> sendFCMToken(@Path("ecoName") String ecoName, @Path("ecoID") String eco_id,
                                        @Body HashMap<String, Object> reqObjDtls);

    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoId}/user/registration")
    Call<RestServiceModel> registration(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId,
                                        @Body Map<String, Object> loginObjDtls);

    @Multipart
    @POST("{ecoName}/{ecoId}/user/{userId}/profileImage/upload")
    Call<JsonObject> postImage(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId,
                               @Path("userId") String userId,
                               @Part MultipartBody.Part file);

    /**
     * Plain GET with no body; the JSON stays a JsonObject that callers walk themselves.
     */
    @GET("{ecoName}/{ecoId}/{userId}/menu")
    Call<JsonObject> getMenuItems(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);

    @GET("{ecoName}/{ecoId}/{userId}/vod/carousel")
    Call<ArrayList<VODResponse>> getVODCarousel( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);

    /**
     * The only route outside {ecoName}/{ecoId}: the Java parameters named ecoName and ecoId fill
     * {project} and {deviceType}.
     */
    @GET("releases/v1/{project}/{deviceType}")
    Call<JsonObject> getVersionDetails( @Path("project") String ecoName, @Path("deviceType") String ecoId);

    @GET("{ecoName}/{ecoId}/{userId}/home/tabs")
    Call<JsonObject> getHomeTabs(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);

    @GET("{ecoName}/{ecoId}/{userId}/vod")
    Call<JsonObject> getVODScreen( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);

    /**
     * menucategory fills one path segment; for example, movies yields
     * {ecoName}/{ecoId}/{userId}/vod/movies/carousel.
     */
    @GET("{ecoName}/{ecoId}/{userId}/vod/{menucategory}/carousel")
    Call<ArrayList<VODResponse>> getSubCategoriesCarousel( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId,@Path("menucategory") String menucategory);

    @GET("{ecoName}/{ecoId}/{userId}/vod/{menucategory}")
    Call<JsonObject> getSubCategoriesScreen( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId,@Path("menucategory") String menucategory);

    @GET("{ecoName}/{ecoId}/{userId}/vod/{menucategory}/genres")
    Call<ArrayList<SubCategories>> getSubCategoriesGenres( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId,@Path("menucategory") String menucategory);

    /**
     * Shares the vod/{menucategory}/ prefix with the carousel and genres routes, so a genre value
     * of genres produces the same URL as getSubCategoriesGenres.
     */
    @GET("{ecoName}/{ecoId}/{userId}/vod/{menucategory}/{genre}")
    Call<JsonArray> getSubCategoriesGeneryScreen( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId,@Path("menucategory") String menucategory,@Path("genre") String genre);

    /**
     * The parameter named menucategory fills {vodassettabid}, after the fixed subcategory segment.
     */
    @GET("{ecoName}/{ecoId}/{userId}/vod/subcategory/{vodassettabid}")
    Call<JsonArray> getSeeAllInfo(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId, @Path("vodassettabid") String menucategory);

    /**
     * Here too the parameter named menucategory fills {assetId}.
     */
    @GET("{ecoName}/{ecoId}/{userId}/vod/assets/{assetId}")
    Call<JsonObject> getAssetInfo(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId, @Path("assetId") String menucategory);

    /**
     * Not user-scoped; key is sent URL-encoded as the q query parameter, and a null key leaves q
     * out of the URL.
     */
    @GET("{ecoName}/{ecoId}/search")
    Call<JsonArray> getSearchResult(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Query("q") String key);


    @GET("{ecoName}/{ecoId}/{userId}/series/{seriesId}")
    Call<JsonObject> getSeriesInfo(@Path("ecoName") String ecoName,
                                   @Path("ecoId") String ecoId,
                                   @Path("userId") String userId,
                                   @Path("seriesId") String seriesId);

    /**
     * Season lookups are nested under their series, so both seriesId and seasonId are required.
     */
    @GET("{ecoName}/{ecoId}/{userId}/series/{seriesId}/season/{seasonId}")
    Call<JsonObject> getseasonInfo(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId, @Path("seriesId") String seriesId,@Path("seasonId") String seasonId);


    /**
     * Parsed straight into SubCategoriesResponse, while most neighbouring routes return raw Gson
     * trees.
     */
    @GET("{ecoName}/{ecoId}/{userId}/channel")
    Call<SubCategoriesResponse> getLIVEScreen( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);


    @GET("{ecoName}/{ecoId}/{userId}/channel/carousel")
    Call<ArrayList<VODResponse>> getLIVEScreenCarousel(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);

    @GET("{ecoName}/{ecoId}/{userId}/channels/{channelId}")
    Call<JsonObject> getChannelInfo( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId,@Path("channelId") String channelId);

    @GET("{ecoName}/{ecoId}/{userId}/bookmark")
    Call<JsonArray> getListofBookmarks( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);

    /**
     * Same path as getListofBookmarks; only the verb differs, with the map sent as the JSON body.
     */
    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoId}/{userId}/bookmark")
    Call<JsonObject> postActiveBookmark( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId,@Path("userId") String userId,@Body Map<String, Object> map);


    /**
     * Call<Void> discards any response body, so callers learn only the status; the content-type
     * header is sent even though this DELETE carries no body.
     */
    @DELETE("{ecoName}/{ecoId}/{userId}/bookmark/{bookmarkId}")
    @Headers("content-type:application/json")
    Call<Void> postInActiveBookmark(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId,@Path("userId") String userId,@Path("bookmarkId") String bookmarkId);

    /**
     * Uses POST to fetch data because the criteria travel in the JSON body.
     */
    @Headers("content-type:application/json")
    @POST("{ecoName}/{ecoId}/{userId}/assets/morelikethis")
    Call<JsonObject> getMorelikethis(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId,@Body Map<String, Object> map);

    @GET("{ecoName}/{ecoId}/{userId}/notifications")
    Call<JsonObject> getListofNotifcations( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String userId);

    @GET("{ecoName}/{ecoId}/plans")
    Call<Plans> getPlans( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId);

    /**
     * Not user-scoped; the response parses into StreamTokens.
     */
    @GET("{ecoName}/{ecoId}/getTokens")
    Call<StreamTokens> getPlayerTokens( @Path("ecoName") String ecoName, @Path("ecoId") String ecoId);

    /**
     * Reads user/{userId}, the same user/ prefix that login and registration use, into
     * UserDetailsModel.
     */
    @GET("{ecoName}/{ecoId}/user/{userId}")
    Call<UserDetailsModel> getToken(@Path("ecoName") String ecoName, @Path("ecoId") String eco_id, @Path("userId") String receivedID);

    /**
     * The fixed menucategories segment sits where getSubCategoriesScreen puts {menucategory}, so
     * that call with a category of menucategories builds this same URL.
     */
    @GET("{ecoName}/{ecoId}/{userId}/vod/menucategories")
    Call<ArrayList<SubCategories>> getVODMenucategories(@Path("ecoName") String ecoName, @Path("ecoId") String ecoId, @Path("userId") String receivedID);
}
