package com.ixrorel.rabbithole.data.remote.api

import com.ixrorel.rabbithole.data.model.BlinkDto
import com.ixrorel.rabbithole.data.model.BlinkVerifyDto
import com.ixrorel.rabbithole.data.model.CategoryDataDto
import com.ixrorel.rabbithole.data.model.ChannelDetailDataDto
import com.ixrorel.rabbithole.data.model.ConnectedTvDto
import com.ixrorel.rabbithole.data.model.CountryWiseDto
import com.ixrorel.rabbithole.data.model.EpisodeDto
import com.ixrorel.rabbithole.data.model.FavouriteDto
import com.ixrorel.rabbithole.data.model.GpSubscriptionDto
import com.ixrorel.rabbithole.data.model.LiveViewCountDto
import com.ixrorel.rabbithole.data.model.NagadDto
import com.ixrorel.rabbithole.data.model.PaymentHistoryDto
import com.ixrorel.rabbithole.data.model.PaymentMethodDto
import com.ixrorel.rabbithole.data.model.RobiUrlDto
import com.ixrorel.rabbithole.data.model.SearchDataDto
import com.ixrorel.rabbithole.data.model.SeeAllDto
import com.ixrorel.rabbithole.data.model.SeriesDto
import com.ixrorel.rabbithole.data.model.SslUrlDto
import com.ixrorel.rabbithole.data.model.SubscriptionInfoDto
import com.ixrorel.rabbithole.data.model.SubscriptionPlanDto
import com.ixrorel.rabbithole.data.model.TvTokenDto
import com.ixrorel.rabbithole.data.model.VideoDetailDataDto
import com.ixrorel.rabbithole.data.model.ViewUpdateDto
import com.ixrorel.rabbithole.data.remote.request.ActivateTvRequest
import com.ixrorel.rabbithole.data.remote.request.BkashRequest
import com.ixrorel.rabbithole.data.remote.request.BlinkPaymentRequest
import com.ixrorel.rabbithole.data.remote.request.BlinkPaymentVerifyRequest
import com.ixrorel.rabbithole.data.remote.request.GpChargeRequest
import com.ixrorel.rabbithole.data.remote.request.GpPinRequest
import com.ixrorel.rabbithole.data.remote.request.RedeemRequest
import com.ixrorel.rabbithole.data.remote.request.TvTokenRequest
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.data.remote.request.VerifyTvTokenRequest
import com.ixrorel.rabbithole.data.remote.responses.BkashPayResponse
import com.ixrorel.rabbithole.data.remote.responses.GpChargeSubscriptionResponse
import com.ixrorel.rabbithole.data.remote.responses.GpRequestPinResponse
import com.ixrorel.rabbithole.data.remote.responses.HomeDataResponse
import com.ixrorel.rabbithole.data.remote.responses.ResponseDTO
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse



import retrofit2.Call
import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Methods that take a Continuation are Kotlin suspend functions returning Response. An HTTP error
 * status comes back as an unsuccessful Response and does not throw. Only network or conversion
 * failures throw. Paths without a leading slash resolve relative to the base URL.
 */
interface RabbitholeApiService {
    @POST("insert/register")
    suspend fun doSocialLogin(@Body map: @JvmSuppressWildcards Map<String, Any>): Response<SocialLoginResponse>

    /**
     * A null key or value in a QueryMap makes Retrofit throw, so leave such entries out of the
     * map.
     */
    @GET("logout")
    suspend fun doLogout(@QueryMap map: Map<String, String>): Response<SuccessResponse>

    /**
     * Path casing differs between endpoints, "getfront" here and "getFront" elsewhere, and each is
     * sent exactly as written.
     */
    @GET("getfront/home")
    suspend fun getHomeData(@Query("device_type") deviceType: Int, @Query("start") start: Int, @Query("limit") limit: Int): Response<HomeDataResponse>

    @GET("get/series/category/{category_id}")
    suspend fun getSeriesList(@Path("category_id") categoryId: Int): Response<ResponseDTO<List<SeriesDto>>>

    @GET("getfront/search")
    suspend fun doSearch(@Query("keyword") keyword: String, @Query("offset") offset: Int, @Query("country") country: String?): Response<ResponseDTO<SearchDataDto>>

    @GET("getFront/seeAll")
    suspend fun getSeeAll(@QueryMap map: Map<String, String>): Response<ResponseDTO<SeeAllDto>>

    /**
     * Same path as getCSRFToken, but it returns a Call, which can be executed synchronously
     * outside a coroutine.
     */
    @GET("get/cfToken")
    fun csrfToken(@QueryMap map: Map<String, String>): Call<ResponseDTO<String>>

    @GET("get/publicCFToken")
    fun publicCsrfToken(@QueryMap map: Map<String, String>): Call<ResponseDTO<String>>

    /**
     * Suspend counterpart of csrfToken; both request get/cfToken.
     */
    @GET("get/cfToken")
    suspend fun getCSRFToken(@QueryMap map: Map<String, String>): Response<ResponseDTO<String>>

    @GET("getFront/channel")
    suspend fun getChannelDetail(@QueryMap map: Map<String, String>): Response<ResponseDTO<ChannelDetailDataDto>>

    /**
     * A null catId, country, title or rootCategoryId is left out of the URL entirely, so the
     * server sees the parameter as absent, not empty.
     */
    @GET("getFront/highlightsUnified")
    suspend fun getHighlightsUnified(@Query("start") start: Int, @Query("limit") limit: Int, @Query("country") country: String?, @Query("cat_id") catId: Int?, @Query("title") title: String?, @Query("root_category_id") categoryId: String?, @Query("device_type") deviceType: Int): Response<ResponseDTO<CategoryDataDto>>

    @GET("getfront/detail/series/{series_id}")
    suspend fun getSeriesDetail(@Path("series_id") seriesId: Int, @Query("country") country: String?, @Query("start") start: Int, @Query("limit") limit: Int): Response<ResponseDTO<VideoDetailDataDto>>

    @GET("getFront/season/{season_id}/video/list")
    suspend fun getEpisodes(@Path("season_id") seasonId: Int, @Query("country") country: String?, @Query("start") start: Int, @Query("limit") limit: Int): Response<ResponseDTO<List<EpisodeDto>>>

    /**
     * videoId is an int here but a String in getViewUpdate; both go out as query text.
     */
    @GET("getFront/detail")
    suspend fun getVideoDetail(@Query("videoId") videoId: Int, @Query("country") country: String?, @Query("start") offset: Int, @Query("limit") limit: Int): Response<ResponseDTO<VideoDetailDataDto>>

    @GET("payment/userSubscription/getUserPlanInfov2")
    suspend fun subscriptionPlanInfo(): Response<ResponseDTO<SubscriptionInfoDto>>

    @GET("payment/userSubscription/getPaymentHistoryv2")
    suspend fun getPaymentHistory(): Response<ResponseDTO<List<PaymentHistoryDto>>>

    @GET("payment/subscriptionPackage/getByParams")
    suspend fun getSubscriptionPlans(@Query("device_type") deviceType: Int, @Query("country") country: String?, @Query("tag") tag: String?): Response<ResponseDTO<List<SubscriptionPlanDto>>>

    /**
     * The query name is lowercase "packageid" on the wire, unlike the Kotlin parameter name.
     */
    @GET("payment/paymentMethod/getPaymentMethodsByPackage")
    suspend fun getPaymentMethods(@Query("packageid") packageId: Long, @Query("device_type") deviceType: Int): Response<ResponseDTO<List<PaymentMethodDto>>>

    @GET("getfront/categoryPageData")
    suspend fun getCategoryData(@Query("root_category_id") rootCategoryId: String?, @Query("device_type") deviceType: Int): Response<ResponseDTO<CategoryDataDto>>

    @GET("payment/commonPaymentJob/cancelSubscription")
    suspend fun cancelSubscription(@Query("subscriptionRequestId") subscriptionRequestId: String): Response<SuccessResponse>

    /**
     * toNagad turns a missing gatewayPageURL in this response into an empty string.
     */
    @GET("payment/nagad/pay")
    suspend fun nagadPayment(@QueryMap map: Map<String, String>): Response<ResponseDTO<NagadDto>>

    @GET("payment/robiPayment/token")
    suspend fun robiPayment(@QueryMap map: Map<String, String>): Response<ResponseDTO<RobiUrlDto>>

    /**
     * BkashPayResponse is the whole body, not wrapped in ResponseDTO like most payment responses.
     */
    @POST("payment/bkashPayment/pay")
    suspend fun bkashPayment(@Body bkashRequest: BkashRequest): Response<BkashPayResponse>

    @POST("payment/userSubscription/subscriptionInsertv2")
    suspend fun insertSubscription(@Body userSubscriptionRequest: UserSubscriptionRequest): Response<SuccessResponse>

    @GET("payment/subscription/status")
    suspend fun checkPendingSubscription(): Response<ResponseDTO<Boolean>>

    @POST("payment/blPayment/create")
    suspend fun createBlinkPayment(@Body blinkPaymentRequest: BlinkPaymentRequest): Response<ResponseDTO<BlinkDto>>

    @POST("payment/blPayment/verify")
    suspend fun verifyBlinkPayment(@Body blinkPaymentVerifyRequest: BlinkPaymentVerifyRequest): Response<ResponseDTO<BlinkVerifyDto>>

    @GET("payment/bkashPayment/cancelAgreement")
    suspend fun cancelAgreement(): Response<SuccessResponse>

    /**
     * Unlike cancelAgreement, this call names the user explicitly through the userId query.
     */
    @GET("payment/bkashPayment/cancelTokenDC")
    suspend fun cancelBkashDirectCharge(@Query("userId") userId: String): Response<SuccessResponse>

    @GET("payment/nagad/cancelToken")
    suspend fun cancelNagadRememberToken(): Response<SuccessResponse>

    /**
     * FieldMap needs FormUrlEncoded. The map goes out as an application/x-www-form-urlencoded
     * body, not JSON, and null keys or values are rejected.
     */
    @FormUrlEncoded
    @POST("insert/updateFavorite")
    suspend fun updateFavourite(@FieldMap map: Map<String, String>): Response<ResponseDTO<List<FavouriteDto>>>

    @POST("login")
    suspend fun loginWithPhoneNumber(@Body map: Map<String, String>): Response<SocialLoginResponse>

    @POST("login/requestOTP")
    suspend fun requestOtpForLogin(@Body map: Map<String, String>): Response<SuccessResponse>

    @GET("getFront/viewUpdate")
    suspend fun getViewUpdate(@Query("videoId") videoId: String): Response<ResponseDTO<ViewUpdateDto>>

    /**
     * The body is LiveViewCountDto itself, without the ResponseDTO wrapper.
     */
    @GET("getFront/getLiveViewCount")
    suspend fun getLiveViewCount(@Query("counterName") counterName: String): Response<LiveViewCountDto>

    @POST("delete/user")
    suspend fun deleteUser(@Body map: Map<String, String>): Response<SuccessResponse>

    @POST("payment/gpPayment/requestForPin")
    suspend fun requestForPin(@Body gpPinRequest: GpPinRequest): Response<GpRequestPinResponse>

    @POST("payment/gpPayment/chargeSubscription")
    suspend fun chargeSubscription(@Body gpChargeRequest: GpChargeRequest): Response<GpChargeSubscriptionResponse>

    @GET("payment/gpPayment/getSubscriptionData")
    suspend fun getGpSubscriptionData(@QueryMap map: Map<String, String>): Response<ResponseDTO<GpSubscriptionDto>>

    @GET("payment/sslcommerz/session/generate")
    suspend fun sslCommerzPayment(@QueryMap map: Map<String, String>): Response<ResponseDTO<SslUrlDto>>

    /**
     * The leading slash resolves this path from the host root, dropping any path segment of the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/payment/GPayPayment/savePurchaseToken")
    suspend fun saveGooglePurchaseToken(@FieldMap map: Map<String, String>): Response<SuccessResponse>

    @GET("getFront/getCountryData")
    suspend fun getCountryWiseData(): Response<ResponseDTO<CountryWiseDto>>

    @POST("payment/redeemToken/redeem")
    suspend fun paymentByRedeemCode(@Body redeemRequest: RedeemRequest): Response<SuccessResponse>

    /**
     * Returns the same SocialLoginResponse shape as loginWithPhoneNumber and doSocialLogin.
     */
    @POST("auth/authenticateTV")
    suspend fun activateTv(@Body activateTvRequest: ActivateTvRequest): Response<SocialLoginResponse>

    @POST("auth/generateTVToken")
    suspend fun generateTvToken(@Body tvTokenRequest: TvTokenRequest): Response<ResponseDTO<TvTokenDto>>

    /**
     * toConnectedDevice turns missing names in this response into an empty list and a missing
     * total into 0.
     */
    @POST("auth/verifyTVToken")
    suspend fun verifyTvToken(@Body verifyTvTokenRequest: VerifyTvTokenRequest): Response<ResponseDTO<ConnectedTvDto>>

    @GET("auth/logoutTV")
    suspend fun logoutTv(): Response<ResponseDTO<String>>
}

