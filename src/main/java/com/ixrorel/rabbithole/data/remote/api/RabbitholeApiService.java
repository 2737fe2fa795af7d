package com.ixrorel.rabbithole.data.remote.api;

import com.ixrorel.rabbithole.data.model.BlinkDto;
import com.ixrorel.rabbithole.data.model.BlinkVerifyDto;
import com.ixrorel.rabbithole.data.model.CategoryDataDto;
import com.ixrorel.rabbithole.data.model.ChannelDetailDataDto;
import com.ixrorel.rabbithole.data.model.ConnectedTvDto;
import com.ixrorel.rabbithole.data.model.CountryWiseDto;
import com.ixrorel.rabbithole.data.model.EpisodeDto;
import com.ixrorel.rabbithole.data.model.FavouriteDto;
import com.ixrorel.rabbithole.data.model.GpSubscriptionDto;
import com.ixrorel.rabbithole.data.model.LiveViewCountDto;
import com.ixrorel.rabbithole.data.model.NagadDto;
import com.ixrorel.rabbithole.data.model.PaymentHistoryDto;
import com.ixrorel.rabbithole.data.model.PaymentMethodDto;
import com.ixrorel.rabbithole.data.model.RobiUrlDto;
import com.ixrorel.rabbithole.data.model.SearchDataDto;
import com.ixrorel.rabbithole.data.model.SeeAllDto;
import com.ixrorel.rabbithole.data.model.SeriesDto;
import com.ixrorel.rabbithole.data.model.SslUrlDto;
import com.ixrorel.rabbithole.data.model.SubscriptionInfoDto;
import com.ixrorel.rabbithole.data.model.SubscriptionPlanDto;
import com.ixrorel.rabbithole.data.model.TvTokenDto;
import com.ixrorel.rabbithole.data.model.VideoDetailDataDto;
import com.ixrorel.rabbithole.data.model.ViewUpdateDto;
import com.ixrorel.rabbithole.data.remote.request.ActivateTvRequest;
import com.ixrorel.rabbithole.data.remote.request.BkashRequest;
import com.ixrorel.rabbithole.data.remote.request.BlinkPaymentRequest;
import com.ixrorel.rabbithole.data.remote.request.BlinkPaymentVerifyRequest;
import com.ixrorel.rabbithole.data.remote.request.GpChargeRequest;
import com.ixrorel.rabbithole.data.remote.request.GpPinRequest;
import com.ixrorel.rabbithole.data.remote.request.RedeemRequest;
import com.ixrorel.rabbithole.data.remote.request.TvTokenRequest;
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest;
import com.ixrorel.rabbithole.data.remote.request.VerifyTvTokenRequest;
import com.ixrorel.rabbithole.data.remote.responses.BkashPayResponse;
import com.ixrorel.rabbithole.data.remote.responses.GpChargeSubscriptionResponse;
import com.ixrorel.rabbithole.data.remote.responses.GpRequestPinResponse;
import com.ixrorel.rabbithole.data.remote.responses.HomeDataResponse;
import com.ixrorel.rabbithole.data.remote.responses.ResponseDTO;
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse;
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Methods that take a Continuation are Kotlin suspend functions returning Response. An HTTP error
 * status comes back as an unsuccessful Response and does not throw. Only network or conversion
 * failures throw. Paths without a leading slash resolve relative to the base URL.
 */
public interface RabbitholeApiService {
    @POST("insert/register")
    Object doSocialLogin(@Body Map<String, Object> map, Continuation<? super Response<SocialLoginResponse>> continuation);

    /**
     * A null key or value in a QueryMap makes Retrofit throw, so leave such entries out of the
     * map.
     */
    @GET("logout")
    Object doLogout(@QueryMap Map<String, String> map, Continuation<? super Response<SuccessResponse>> continuation);

    /**
     * Path casing differs between endpoints, "getfront" here and "getFront" elsewhere, and each is
     * sent exactly as written.
     */
    @GET("getfront/home")
    Object getHomeData(@Query("device_type") int deviceType, @Query("start") int start, @Query("limit") int limit, Continuation<? super Response<HomeDataResponse>> continuation);

    @GET("get/series/category/{category_id}")
    Object getSeriesList(@Path("category_id") int categoryId, Continuation<? super Response<ResponseDTO<List<SeriesDto>>>> continuation);

    @GET("getfront/search")
    Object doSearch(@Query("keyword") String keyword, @Query("offset") int offset, @Query("country") String country, Continuation<? super Response<ResponseDTO<SearchDataDto>>> continuation);

    @GET("getFront/seeAll")
    Object getSeeAll(@QueryMap Map<String, String> map, Continuation<? super Response<ResponseDTO<SeeAllDto>>> continuation);

    /**
     * Same path as getCSRFToken, but it returns a Call, which can be executed synchronously
     * outside a coroutine.
     */
    @GET("get/cfToken")
    Call<ResponseDTO<String>> csrfToken(@QueryMap Map<String, String> map);

    @GET("get/publicCFToken")
    Call<ResponseDTO<String>> publicCsrfToken(@QueryMap Map<String, String> map);

    /**
     * Suspend counterpart of csrfToken; both request get/cfToken.
     */
    @GET("get/cfToken")
    Object getCSRFToken(@QueryMap Map<String, String> map, Continuation<? super Response<ResponseDTO<String>>> continuation);

    @GET("getFront/channel")
    Object getChannelDetail(@QueryMap Map<String, String> map, Continuation<? super Response<ResponseDTO<ChannelDetailDataDto>>> continuation);

    /**
     * A null catId, country, title or rootCategoryId is left out of the URL entirely, so the
     * server sees the parameter as absent, not empty.
     */
    @GET("getFront/highlightsUnified")
    Object getHighlightsUnified(@Query("start") int start, @Query("limit") int limit, @Query("country") String country, @Query("cat_id") Integer catId, @Query("title") String title, @Query("root_category_id") String rootCategoryId, @Query("device_type") int deviceType, Continuation<? super Response<ResponseDTO<CategoryDataDto>>> continuation);

    @GET("getfront/detail/series/{series_id}")
    Object getSeriesDetail(@Path("series_id") int seriesId, @Query("country") String country, @Query("start") int start, @Query("limit") int limit, Continuation<? super Response<ResponseDTO<VideoDetailDataDto>>> continuation);

    @GET("getFront/season/{season_id}/video/list")
    Object getEpisodes(@Path("season_id") int seasonId, @Query("country") String country, @Query("start") int start, @Query("limit") int limit, Continuation<? super Response<ResponseDTO<List<EpisodeDto>>>> continuation);

    /**
     * videoId is an int here but a String in getViewUpdate; both go out as query text.
     */
    @GET("getFront/detail")
    Object getVideoDetail(@Query("videoId") int videoId, @Query("country") String country, @Query("start") int start, @Query("limit") int limit, Continuation<? super Response<ResponseDTO<VideoDetailDataDto>>> continuation);

    @GET("payment/userSubscription/getUserPlanInfov2")
    Object subscriptionPlanInfo(Continuation<? super Response<ResponseDTO<SubscriptionInfoDto>>> continuation);

    @GET("payment/userSubscription/getPaymentHistoryv2")
    Object getPaymentHistory(Continuation<? super Response<ResponseDTO<List<PaymentHistoryDto>>>> continuation);

    @GET("payment/subscriptionPackage/getByParams")
    Object getSubscriptionPlans(@Query("device_type") int deviceType, @Query("country") String country, @Query("tag") String tag, Continuation<? super Response<ResponseDTO<List<SubscriptionPlanDto>>>> continuation);

    /**
     * The query name is lowercase "packageid" on the wire, unlike the Kotlin parameter name.
     */
    @GET("payment/paymentMethod/getPaymentMethodsByPackage")
    Object getPaymentMethods(@Query("packageid") long packageId, @Query("device_type") int deviceType, Continuation<? super Response<ResponseDTO<List<PaymentMethodDto>>>> continuation);

    @GET("getfront/categoryPageData")
    Object getCategoryData(@Query("root_category_id") String rootCategoryId, @Query("device_type") int deviceType, Continuation<? super Response<ResponseDTO<CategoryDataDto>>> continuation);

    @GET("payment/commonPaymentJob/cancelSubscription")
    Object cancelSubscription(@Query("subscriptionRequestId") String subscriptionRequestId, Continuation<? super Response<SuccessResponse>> continuation);

    /**
     * toNagad turns a missing gatewayPageURL in this response into an empty string.
     */
    @GET("payment/nagad/pay")
    Object nagadPayment(@QueryMap Map<String, String> map, Continuation<? super Response<ResponseDTO<NagadDto>>> continuation);

    @GET("payment/robiPayment/token")
    Object robiPayment(@QueryMap Map<String, String> map, Continuation<? super Response<ResponseDTO<RobiUrlDto>>> continuation);

    /**
     * BkashPayResponse is the whole body, not wrapped in ResponseDTO like most payment responses.
     */
    @POST("payment/bkashPayment/pay")
    Object bkashPayment(@Body BkashRequest bkashRequest, Continuation<? super Response<BkashPayResponse>> continuation);

    @POST("payment/userSubscription/subscriptionInsertv2")
    Object insertSubscription(@Body UserSubscriptionRequest userSubscriptionRequest, Continuation<? super Response<SuccessResponse>> continuation);

    @GET("payment/subscription/status")
    Object checkPendingSubscription(Continuation<? super Response<ResponseDTO<Boolean>>> continuation);

    @POST("payment/blPayment/create")
    Object createBlinkPayment(@Body BlinkPaymentRequest blinkPaymentRequest, Continuation<? super Response<ResponseDTO<BlinkDto>>> continuation);

    @POST("payment/blPayment/verify")
    Object verifyBlinkPayment(@Body BlinkPaymentVerifyRequest blinkPaymentVerifyRequest, Continuation<? super Response<ResponseDTO<BlinkVerifyDto>>> continuation);

    @GET("payment/bkashPayment/cancelAgreement")
    Object cancelAgreement(Continuation<? super Response<SuccessResponse>> continuation);

    /**
     * Unlike cancelAgreement, this call names the user explicitly through the userId query.
     */
    @GET("payment/bkashPayment/cancelTokenDC")
    Object cancelBkashDirectCharge(@Query("userId") String userId, Continuation<? super Response<SuccessResponse>> continuation);

    @GET("payment/nagad/cancelToken")
    Object cancelNagadRememberToken(Continuation<? super Response<SuccessResponse>> continuation);

    /**
     * FieldMap needs FormUrlEncoded. The map goes out as an application/x-www-form-urlencoded
     * body, not JSON, and null keys or values are rejected.
     */
    @FormUrlEncoded
    @POST("insert/updateFavorite")
    Object updateFavourite(@FieldMap Map<String, String> map, Continuation<? super Response<ResponseDTO<List<FavouriteDto>>>> continuation);

    @POST("login")
    Object loginWithPhoneNumber(@Body Map<String, String> map, Continuation<? super Response<SocialLoginResponse>> continuation);

    @POST("login/requestOTP")
    Object requestOtpForLogin(@Body Map<String, String> map, Continuation<? super Response<SuccessResponse>> continuation);

    @GET("getFront/viewUpdate")
    Object getViewUpdate(@Query("videoId") String videoId, Continuation<? super Response<ResponseDTO<ViewUpdateDto>>> continuation);

    /**
     * The body is LiveViewCountDto itself, without the ResponseDTO wrapper.
     */
    @GET("getFront/getLiveViewCount")
    Object getLiveViewCount(@Query("counterName") String counterName, Continuation<? super Response<LiveViewCountDto>> continuation);

    @POST("delete/user")
    Object deleteUser(@Body Map<String, String> map, Continuation<? super Response<SuccessResponse>> continuation);

    @POST("payment/gpPayment/requestForPin")
    Object requestForPin(@Body GpPinRequest gpPinRequest, Continuation<? super Response<GpRequestPinResponse>> continuation);

    @POST("payment/gpPayment/chargeSubscription")
    Object chargeSubscription(@Body GpChargeRequest gpChargeRequest, Continuation<? super Response<GpChargeSubscriptionResponse>> continuation);

    @GET("payment/gpPayment/getSubscriptionData")
    Object getGpSubscriptionData(@QueryMap Map<String, String> map, Continuation<? super Response<ResponseDTO<GpSubscriptionDto>>> continuation);

    @GET("payment/sslcommerz/session/generate")
    Object sslCommerzPayment(@QueryMap Map<String, String> map, Continuation<? super Response<ResponseDTO<SslUrlDto>>> continuation);

    /**
     * The leading slash resolves this path from the host root, dropping any path segment of the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/payment/GPayPayment/savePurchaseToken")
    Object saveGooglePurchaseToken(@FieldMap Map<String, String> map, Continuation<? super Response<SuccessResponse>> continuation);

    @GET("getFront/getCountryData")
    Object getCountryWiseData(Continuation<? super Response<ResponseDTO<CountryWiseDto>>> continuation);

    @POST("payment/redeemToken/redeem")
    Object paymentByRedeemCode(@Body RedeemRequest redeemRequest, Continuation<? super Response<SuccessResponse>> continuation);

    /**
     * Returns the same SocialLoginResponse shape as loginWithPhoneNumber and doSocialLogin.
     */
    @POST("auth/authenticateTV")
    Object activateTv(@Body ActivateTvRequest activateTvRequest, Continuation<? super Response<SocialLoginResponse>> continuation);

    @POST("auth/generateTVToken")
    Object generateTvToken(@Body TvTokenRequest tvTokenRequest, Continuation<? super Response<ResponseDTO<TvTokenDto>>> continuation);

    /**
     * toConnectedDevice turns missing names in this response into an empty list and a missing
     * total into 0.
     */
    @POST("auth/verifyTVToken")
    Object verifyTvToken(@Body VerifyTvTokenRequest verifyTvTokenRequest, Continuation<? super Response<ResponseDTO<ConnectedTvDto>>> continuation);

    @GET("auth/logoutTV")
    Object logoutTv(Continuation<? super Response<ResponseDTO<String>>> continuation);
}
