/*
 * Adapts the remote API service to the data-source interface that the rest of the data layer
 * calls. Each method forwards its arguments to the matching RabbitholeApiService endpoint. Every
 * suspend method runs that call inside apiRequest, inherited from SafeApiRequest, which turns the
 * endpoint's result into an ApiResponse. csrfToken and publicCsrfToken instead return the raw
 * Retrofit Call as it is. Apart from its two constructor dependencies, the class keeps no state
 * and enforces no call order, and userFactory is read only by doSearch.
 */
package com.ixrorel.rabbithole.data.remote.source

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
import com.ixrorel.rabbithole.data.remote.api.RabbitholeApiService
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
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.middleware.SafeApiRequest
import com.ixrorel.rabbithole.utilities.responses.ApiResponse
import retrofit2.Call

/**
 * The class holds no caches or mutable fields, so one instance can serve calls in any order.
 * Success and failure reach callers only through the ApiResponse built by apiRequest, or through
 * the Call for the two CSRF methods.
 */
class RabbitholeDataSourceImpl(
    private val apiService: RabbitholeApiService,
    private val userFactory: UserFactory,
) : SafeApiRequest(),
    RabbitholeDataSource {
    /**
     * All wrapped methods share this shape: the lambda given to apiRequest is the only place the
     * endpoint is invoked, and apiRequest decides what ApiResponse the caller receives.
     */
    override suspend fun activateTv(body: ActivateTvRequest): ApiResponse<SocialLoginResponse> =
        apiRequest {
            apiService.activateTv(body)
        }

    override suspend fun bkashPayment(body: BkashRequest): ApiResponse<BkashPayResponse> =
        apiRequest {
            apiService.bkashPayment(body)
        }

    override suspend fun cancelAgreement(): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.cancelAgreement()
        }

    override suspend fun cancelBkashDirectCharge(userId: String): ApiResponse<SuccessResponse> =
        apiRequest {
            // The named argument ties userId to the endpoint parameter of the same name, so a
            // reordering of that parameter list cannot silently swap values here.
            apiService.cancelBkashDirectCharge(userId = userId)
        }

    override suspend fun cancelNagadRememberToken(): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.cancelNagadRememberToken()
        }

    override suspend fun cancelSubscription(subscriptionRequestId: String): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.cancelSubscription(subscriptionRequestId)
        }

    override suspend fun chargeSubscription(body: GpChargeRequest): ApiResponse<GpChargeSubscriptionResponse> =
        apiRequest {
            apiService.chargeSubscription(body)
        }

    override suspend fun checkPendingSubscription(): ApiResponse<ResponseDTO<Boolean>> =
        apiRequest {
            apiService.checkPendingSubscription()
        }

    override suspend fun createBlinkPayment(body: BlinkPaymentRequest): ApiResponse<ResponseDTO<BlinkDto>> =
        apiRequest {
            apiService.createBlinkPayment(body)
        }

    /**
     * This is not suspending and not wrapped in apiRequest. The returned Retrofit Call sends
     * nothing until the caller runs execute or enqueue, and a Call instance can be executed only
     * once. Network and HTTP errors reach the caller directly rather than as an ApiResponse.
     */
    override fun csrfToken(queryMap: Map<String, String>): Call<ResponseDTO<String>> =
        apiService.csrfToken(queryMap)

    override suspend fun deleteUser(map: Map<String, String>): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.deleteUser(map)
        }

    override suspend fun doLogout(map: Map<String, String>): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.doLogout(map)
        }

    /**
     * The caller supplies only the keyword and paging offset. The country code is added here, so
     * search results follow whatever country userFactory reports at the moment of the call.
     */
    override suspend fun doSearch(
        keyword: String,
        offset: Int,
    ): ApiResponse<ResponseDTO<SearchDataDto>> =
        apiRequest {
            // getCountryCode is evaluated inside the lambda, so it is read when apiRequest runs
            // the request rather than when doSearch is entered.
            apiService.doSearch(
                keyword,
                offset,
                userFactory.getCountryCode(),
            )
        }

    override suspend fun doSocialLogin(body: Map<String, Any>): ApiResponse<SocialLoginResponse> =
        apiRequest {
            apiService.doSocialLogin(body)
        }

    override suspend fun generateTvToken(body: TvTokenRequest): ApiResponse<ResponseDTO<TvTokenDto>> =
        apiRequest {
            apiService.generateTvToken(body)
        }

    /**
     * This suspend counterpart of csrfToken reaches a separate endpoint method, getCSRFToken, and
     * its outcome is wrapped in an ApiResponse. Callers that want the blocking-style Call use
     * csrfToken instead.
     */
    override suspend fun getCSRFToken(queryMap: Map<String, String>): ApiResponse<ResponseDTO<String>> =
        apiRequest {
            apiService.getCSRFToken(queryMap)
        }

    override suspend fun getCategoryData(
        categoryId: String,
        deviceType: Int,
    ): ApiResponse<ResponseDTO<CategoryDataDto>> =
        apiRequest {
            apiService.getCategoryData(
                categoryId,
                deviceType,
            )
        }

    override suspend fun getChannelDetail(map: Map<String, String>): ApiResponse<ResponseDTO<ChannelDetailDataDto>> =
        apiRequest {
            apiService.getChannelDetail(map)
        }

    override suspend fun getCountryWiseData(): ApiResponse<ResponseDTO<CountryWiseDto>> =
        apiRequest {
            apiService.getCountryWiseData()
        }

    /**
     * The arguments are passed by position, so their order must match the endpoint signature:
     * seasonId, country, start, limit. For example, start 20 with limit 10 asks for the window
     * after the first twenty episodes.
     */
    override suspend fun getEpisodes(
        seasonId: Int,
        country: String,
        start: Int,
        limit: Int,
    ): ApiResponse<ResponseDTO<List<EpisodeDto>>> =
        apiRequest {
            apiService.getEpisodes(
                seasonId,
                country,
                start,
                limit,
            )
        }

    override suspend fun getGpSubscriptionData(map: Map<String, String>): ApiResponse<ResponseDTO<GpSubscriptionDto>> =
        apiRequest {
            apiService.getGpSubscriptionData(map)
        }

    /**
     * catId is the only nullable input and is passed through unchanged. The other six values must
     * be supplied by the caller.
     */
    override suspend fun getHighlightsUnified(
        start: Int,
        limit: Int,
        country: String,
        catId: Int?,
        title: String,
        categoryId: String,
        deviceType: Int,
    ): ApiResponse<ResponseDTO<CategoryDataDto>> =
        apiRequest {
            // Named arguments are used because start, limit and deviceType are all Int, and
            // country, title and categoryId are all String. Passing them by position would still
            // compile if two same-typed values were swapped.
            apiService.getHighlightsUnified(
                start = start,
                limit = limit,
                country = country,
                catId = catId,
                title = title,
                categoryId = categoryId,
                deviceType = deviceType,
            )
        }

    override suspend fun getHomeData(
        deviceType: Int,
        start: Int,
        limit: Int,
    ): ApiResponse<HomeDataResponse> =
        apiRequest {
            apiService.getHomeData(
                deviceType,
                start,
                limit,
            )
        }

    override suspend fun getLiveViewCount(counterName: String): ApiResponse<LiveViewCountDto> =
        apiRequest {
            apiService.getLiveViewCount(counterName)
        }

    override suspend fun getPaymentHistory(): ApiResponse<ResponseDTO<List<PaymentHistoryDto>>> =
        apiRequest {
            apiService.getPaymentHistory()
        }

    /**
     * packageId is a Long while deviceType is an Int. The named arguments make it clear which plan
     * and which device the returned payment methods are for.
     */
    override suspend fun getPaymentMethods(
        packageId: Long,
        deviceType: Int,
    ): ApiResponse<ResponseDTO<List<PaymentMethodDto>>> =
        apiRequest {
            apiService.getPaymentMethods(
                packageId = packageId,
                deviceType = deviceType,
            )
        }

    override suspend fun getSeeAll(map: Map<String, String>): ApiResponse<ResponseDTO<SeeAllDto>> =
        apiRequest {
            apiService.getSeeAll(map)
        }

    /**
     * Like getEpisodes, this relies on positional order (seriesId, country, start, limit) and
     * returns a VideoDetailDataDto for the series window requested.
     */
    override suspend fun getSeriesDetail(
        seriesId: Int,
        country: String,
        start: Int,
        limit: Int,
    ): ApiResponse<ResponseDTO<VideoDetailDataDto>> =
        apiRequest {
            apiService.getSeriesDetail(
                seriesId,
                country,
                start,
                limit,
            )
        }

    override suspend fun getSeriesList(categoryId: Int): ApiResponse<ResponseDTO<List<SeriesDto>>> =
        apiRequest {
            apiService.getSeriesList(categoryId)
        }

    /**
     * country and tag may be null and are forwarded as they are, so whether a missing value
     * narrows or widens the plan list depends on the endpoint.
     */
    override suspend fun getSubscriptionPlans(
        deviceType: Int,
        country: String?,
        tag: String?,
    ): ApiResponse<ResponseDTO<List<SubscriptionPlanDto>>> =
        apiRequest {
            apiService.getSubscriptionPlans(
                deviceType,
                country,
                tag,
            )
        }

    /**
     * Callers give only the video and country. Paging is fixed below, so this method always asks
     * for a single page.
     */
    override suspend fun getVideoDetail(
        videoId: Int,
        country: String,
    ): ApiResponse<ResponseDTO<VideoDetailDataDto>> =
        apiRequest {
            // The offset is fixed at 0 and the limit at 10_000, so one request starts at the first
            // entry with room for up to ten thousand. For example, a detail list of 40 related
            // items arrives in one response with no further paging calls.
            apiService.getVideoDetail(
                videoId = videoId,
                country = country,
                offset = 0,
                limit = 10_000,
            )
        }

    /**
     * The video id is a String here, whereas getVideoDetail takes an Int, so callers must convert
     * between the two forms themselves.
     */
    override suspend fun getViewUpdate(videoId: String): ApiResponse<ResponseDTO<ViewUpdateDto>> =
        apiRequest {
            apiService.getViewUpdate(videoId)
        }

    override suspend fun insertSubscription(body: UserSubscriptionRequest): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.insertSubscription(body)
        }

    override suspend fun loginWithPhoneNumber(map: Map<String, String>): ApiResponse<SocialLoginResponse> =
        apiRequest {
            apiService.loginWithPhoneNumber(map)
        }

    override suspend fun logoutTv(): ApiResponse<ResponseDTO<String>> =
        apiRequest {
            apiService.logoutTv()
        }

    override suspend fun nagadPayment(queryMap: Map<String, String>): ApiResponse<ResponseDTO<NagadDto>> =
        apiRequest {
            apiService.nagadPayment(queryMap)
        }

    override suspend fun paymentByRedeemCode(body: RedeemRequest): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.paymentByRedeemCode(body)
        }

    /**
     * Like csrfToken, this returns an unexecuted Retrofit Call outside apiRequest, so the caller
     * must execute it once and handle failures directly. It uses the public token endpoint rather
     * than the csrfToken one.
     */
    override fun publicCsrfToken(queryMap: Map<String, String>): Call<ResponseDTO<String>> =
        apiService.publicCsrfToken(queryMap)

    /**
     * This returns the endpoint's own GpRequestPinResponse type rather than a ResponseDTO, so its
     * success fields differ from most other methods in this class.
     */
    override suspend fun requestForPin(body: GpPinRequest): ApiResponse<GpRequestPinResponse> =
        apiRequest {
            apiService.requestForPin(body)
        }

    override suspend fun requestOtpForLogin(map: Map<String, String>): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.requestOtpForLogin(map)
        }

    override suspend fun robiPayment(map: Map<String, String>): ApiResponse<ResponseDTO<RobiUrlDto>> =
        apiRequest {
            apiService.robiPayment(map)
        }

    override suspend fun saveGooglePurchaseToken(map: Map<String, String>): ApiResponse<SuccessResponse> =
        apiRequest {
            apiService.saveGooglePurchaseToken(map)
        }

    override suspend fun sslCommerzPayment(map: Map<String, String>): ApiResponse<ResponseDTO<SslUrlDto>> =
        apiRequest {
            apiService.sslCommerzPayment(map)
        }

    override suspend fun subscriptionPlanInfo(): ApiResponse<ResponseDTO<SubscriptionInfoDto>> =
        apiRequest {
            apiService.subscriptionPlanInfo()
        }

    /**
     * The response carries a list of FavouriteDto, so the caller receives the favourites list
     * returned by the endpoint rather than a plain success flag.
     */
    override suspend fun updateFavourite(map: Map<String, String>): ApiResponse<ResponseDTO<List<FavouriteDto>>> =
        apiRequest {
            apiService.updateFavourite(map)
        }

    /**
     * The request body from the caller is passed through untouched, and the verification result
     * comes back as a BlinkVerifyDto inside ResponseDTO.
     */
    override suspend fun verifyBlinkPayment(body: BlinkPaymentVerifyRequest): ApiResponse<ResponseDTO<BlinkVerifyDto>> =
        apiRequest {
            apiService.verifyBlinkPayment(body)
        }

    /**
     * The returned ConnectedTvDto is delivered through the same apiRequest wrapping as the token
     * generated by generateTvToken.
     */
    override suspend fun verifyTvToken(body: VerifyTvTokenRequest): ApiResponse<ResponseDTO<ConnectedTvDto>> =
        apiRequest {
            apiService.verifyTvToken(body)
        }
}
