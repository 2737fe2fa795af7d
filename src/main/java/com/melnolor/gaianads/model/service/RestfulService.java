/*
 * Retrofit endpoints for fetching VMAP break lists and VAST ads as XML, posting tracking requests
 * and downloading a file by full URL. Relative paths resolve against each Retrofit instance's base
 * URL.
 */
package com.melnolor.gaianads.model.service;

import com.melnolor.gaianads.model.AdsModel;
import com.melnolor.gaianads.model.VmapModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RestfulService {

    @GET("{request}")
    Call<VmapModel> getVmapAds(@Path("request") String request);
    @GET("{request}")
    Call<AdsModel> getADS(@Path("request") String request,@Query("deviceIp") String deviceIp,@Query("hls") boolean hls);
    @POST("{request}")
    Call<Void> getTrackingResponse(@Path("request") String request);
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * This call's only fixed header is the content type; AdsParser adds its token through the
     * client it passes to Retrofit.
     */
    @Headers("content-type:application/xml")
    @GET("{ecoId}/{contentType}/{contentId}/breakInfo")
    Call<VmapModel> getBreakInfo(@Path("ecoId") String ecoId, @Path("contentType") String contentType, @Path("contentId")String contentId);
}
