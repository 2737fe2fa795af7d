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
import com.ixrorel.rabbithole.utilities.responses.ApiResponse



import retrofit2.Call

/**
 * Calls come in two styles. The token methods return a PlanState directly. The rest take a
 * Continuation and hand it their ApiResponse, so the real result type is the Continuation's type
 * argument, not the Object return.
 */
interface RabbitholeDataSource {

    /**
     * Returns its result at once, without a Continuation. getCSRFToken carries the same
     * ResponseDTO<String> payload through a Continuation instead.
     */
    fun csrfToken(query: Map<String, String>): Call<ResponseDTO<String>>

    /**
     * Same signature and payload type as csrfToken. Only the name tells the two apart, since the
     * types cannot.
     */
    fun publicCsrfToken(query: Map<String, String>): Call<ResponseDTO<String>>

    suspend fun getCSRFToken(query: Map<String, String>): ApiResponse<ResponseDTO<String>>

    suspend fun loginWithPhoneNumber(query: Map<String, String>): ApiResponse<SocialLoginResponse>

    suspend fun requestOtpForLogin(query: Map<String, String>): ApiResponse<SuccessResponse>

    /**
     * This is the only map whose values may be of any type. Every other query map here holds
     * String values only.
     */
    suspend fun doSocialLogin(map: Map<String, Any>): ApiResponse<SocialLoginResponse>

    suspend fun doLogout(query: Map<String, String>): ApiResponse<SuccessResponse>

    suspend fun deleteUser(query: Map<String, String>): ApiResponse<SuccessResponse>

    suspend fun activateTv(activateTvRequest: ActivateTvRequest): ApiResponse<SocialLoginResponse>

    /**
     * Paging here uses both page and pageSize. getCategoryData and doSearch take only a page, so
     * their callers cannot set a page size.
     */
    suspend fun getHomeData(page: Int, pageSize: Int, flag: Int): ApiResponse<HomeDataResponse>

    suspend fun getCategoryData(categoryId: String, page: Int): ApiResponse<ResponseDTO<CategoryDataDto>>

    /**
     * categoryId is a boxed Integer, so null can be passed, unlike the primitive int ids in other
     * methods.
     */
    suspend fun getHighlightsUnified(page: Int, pageSize: Int, type: String, categoryId: Int?, language: String, sort: String, flag: Int): ApiResponse<ResponseDTO<CategoryDataDto>>

    /**
     * Takes the video id as a String, as getViewUpdate does, while getVideoDetail takes an int.
     * Callers holding an int id must convert it for these two calls.
     */
    suspend fun getLiveViewCount(videoId: String): ApiResponse<LiveViewCountDto>

    suspend fun getVideoDetail(videoId: Int, language: String): ApiResponse<ResponseDTO<VideoDetailDataDto>>

    suspend fun getSeeAll(query: Map<String, String>): ApiResponse<ResponseDTO<SeeAllDto>>

    suspend fun getViewUpdate(videoId: String): ApiResponse<ResponseDTO<ViewUpdateDto>>

    suspend fun bkashPayment(request: BkashRequest): ApiResponse<BkashPayResponse>

    /**
     * Cancellation is keyed by a subscription uuid string, the same key shape that
     * cancelSubscription uses.
     */
    suspend fun cancelBkashDirectCharge(subscription_uuid: String): ApiResponse<SuccessResponse>

    suspend fun nagadPayment(query: Map<String, String>): ApiResponse<ResponseDTO<NagadDto>>

    /**
     * Takes nothing but the Continuation. So do logoutTv, getCountryWiseData,
     * subscriptionPlanInfo, checkPendingSubscription, cancelAgreement and getPaymentHistory.
     */
    suspend fun cancelNagadRememberToken(): ApiResponse<SuccessResponse>

    suspend fun generateTvToken(tokenRequest: TvTokenRequest): ApiResponse<ResponseDTO<TvTokenDto>>

    suspend fun verifyTvToken(request: VerifyTvTokenRequest): ApiResponse<ResponseDTO<ConnectedTvDto>>

    suspend fun logoutTv(): ApiResponse<ResponseDTO<String>>

    suspend fun saveGooglePurchaseToken(query: Map<String, String>): ApiResponse<SuccessResponse>

    /**
     * country and registeredCountry are separate String arguments and may differ.
     */
    suspend fun getSubscriptionPlans(type: Int, country: String?, registeredCountry: String?): ApiResponse<ResponseDTO<List<SubscriptionPlanDto>>>

    suspend fun getCountryWiseData(): ApiResponse<ResponseDTO<CountryWiseDto>>

    suspend fun subscriptionPlanInfo(): ApiResponse<ResponseDTO<SubscriptionInfoDto>>

    suspend fun doSearch(searchQuery: String, page: Int): ApiResponse<ResponseDTO<SearchDataDto>>


    /**
     * amount is a long, the only 64-bit argument in this interface.
     */
    suspend fun getPaymentMethods(amount: Long, flag: Int): ApiResponse<ResponseDTO<List<PaymentMethodDto>>>

    suspend fun getChannelDetail(query: Map<String, String>): ApiResponse<ResponseDTO<ChannelDetailDataDto>>

    /**
     * season is a String, not an int. page and limit split the episode list into pages.
     */
    suspend fun getEpisodes(seriesId: Int, season: String, page: Int, limit: Int): ApiResponse<ResponseDTO<List<EpisodeDto>>>

    /**
     * Takes the same seriesId, page and limit as getEpisodes, but yields a single
     * VideoDetailDataDto rather than a list.
     */
    suspend fun getSeriesDetail(seriesId: Int, language: String, page: Int, limit: Int): ApiResponse<ResponseDTO<VideoDetailDataDto>>

    suspend fun getSeriesList(flag: Int): ApiResponse<ResponseDTO<List<SeriesDto>>>

    suspend fun cancelSubscription(subscription_uuid: String): ApiResponse<SuccessResponse>

    suspend fun insertSubscription(userSubscriptionRequest: UserSubscriptionRequest): ApiResponse<SuccessResponse>

    suspend fun getGpSubscriptionData(query: Map<String, String>): ApiResponse<ResponseDTO<GpSubscriptionDto>>

    suspend fun requestForPin(gpPinRequest: GpPinRequest): ApiResponse<GpRequestPinResponse>

    suspend fun chargeSubscription(gpChargeRequest: GpChargeRequest): ApiResponse<GpChargeSubscriptionResponse>

    /**
     * The payload is a boxed Boolean inside ResponseDTO, so it can be null, unlike a primitive
     * flag.
     */
    suspend fun checkPendingSubscription(): ApiResponse<ResponseDTO<Boolean>>

    suspend fun sslCommerzPayment(query: Map<String, String>): ApiResponse<ResponseDTO<SslUrlDto>>

    suspend fun robiPayment(query: Map<String, String>): ApiResponse<ResponseDTO<RobiUrlDto>>

    suspend fun cancelAgreement(): ApiResponse<SuccessResponse>

    suspend fun createBlinkPayment(blinkPaymentRequest: BlinkPaymentRequest): ApiResponse<ResponseDTO<BlinkDto>>

    suspend fun verifyBlinkPayment(paymentVerifyRequest: BlinkPaymentVerifyRequest): ApiResponse<ResponseDTO<BlinkVerifyDto>>

    suspend fun getPaymentHistory(): ApiResponse<ResponseDTO<List<PaymentHistoryDto>>>

    /**
     * Despite the update name, the result delivered is a list of FavouriteDto.
     */
    suspend fun updateFavourite(query: Map<String, String>): ApiResponse<ResponseDTO<List<FavouriteDto>>>

    suspend fun paymentByRedeemCode(redeemRequest: RedeemRequest): ApiResponse<SuccessResponse>


}

