package app.network

import androidx.lifecycle.LiveData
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
import com.ixrorel.rabbithole.data.remote.responses.ResponseDTO
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.domain.model.Blink
import com.ixrorel.rabbithole.domain.model.BlinkVerify
import com.ixrorel.rabbithole.domain.model.CategoryData
import com.ixrorel.rabbithole.domain.model.ChannelDetailData
import com.ixrorel.rabbithole.domain.model.ConnectedDevice
import com.ixrorel.rabbithole.domain.model.CountryWise
import com.ixrorel.rabbithole.domain.model.Episode
import com.ixrorel.rabbithole.domain.model.Favourite
import com.ixrorel.rabbithole.domain.model.GpSubscription
import com.ixrorel.rabbithole.domain.model.HomeData
import com.ixrorel.rabbithole.domain.model.LiveViewCount
import com.ixrorel.rabbithole.domain.model.Nagad
import com.ixrorel.rabbithole.domain.model.PaymentHistory
import com.ixrorel.rabbithole.domain.model.PaymentMethod
import com.ixrorel.rabbithole.domain.model.RobiUrl
import com.ixrorel.rabbithole.domain.model.SslUrl
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.domain.model.TvToken
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.domain.model.VideoDetailData
import com.ixrorel.rabbithole.domain.model.ViewUpdate
import com.ixrorel.rabbithole.utilities.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Call

/**
 * Two calling styles: methods returning LiveData deliver results to observers, and suspend
 * functions return the result to the calling coroutine.
 */
interface RemoteDataSource {

    fun getSeriesList(categoryId: Int): LiveData<Resource<List<Video>>>

    fun getSeriesDetail(
        id: Int,
        country: String,
        start: Int,
        limit: Int,
    ): LiveData<Resource<VideoDetailData>>

    fun getEpisodes(
        id: Int,
        country: String,
        start: Int,
        limit: Int,
    ): LiveData<Resource<List<Episode>>>

    fun getVideoDetail(
        id: Int,
        country: String,
    ): LiveData<Resource<VideoDetailData>>

    /**
     * Map-based calls take their request fields as string pairs; the keys come from the callers.
     */
    fun updateFavourite(params: Map<String, String>): LiveData<Resource<List<Favourite>>>

    fun saveGooglePurchaseToken(params: Map<String, String>): LiveData<Resource<SuccessResponse>>

    fun getGpSubscriptionData(params: Map<String, String>): LiveData<Resource<GpSubscription>>

    fun requestForPin(gpPin: GpPinRequest): LiveData<Resource<GpRequestPinResponse>>

    fun getCountryWiseData(): LiveData<Resource<CountryWise>>
    fun getPaymentMethods(packageId: Long, deviceType: Int): LiveData<Resource<List<PaymentMethod>>>
    /**
     * Returns a Call directly rather than LiveData, like publicCsrfToken and
     * TokenRefresher.refreshToken.
     */
    fun csrfToken(params: Map<String, String>): Call<ResponseDTO<String>>

    fun cancelNagadRememberToken(): LiveData<Resource<SuccessResponse>>

    fun publicCsrfToken(params: Map<String, String>): Call<ResponseDTO<String>>

    fun subscriptionPlanInfo(): LiveData<Resource<SubscriptionInfo>>

    fun cancelSubscription(subscriptionRequestId: String): LiveData<Resource<SuccessResponse>>

    fun deleteUser(params: Map<String, String>): LiveData<Resource<SuccessResponse>>

    /**
     * A property, so Kotlin callers read repository.paymentHistory; Java calls its getter,
     * getPaymentHistory(). Each read starts a new request.
     */
    val paymentHistory: LiveData<Resource<List<PaymentHistory>>>

    fun paymentByRedeemCode(redeemRequest: RedeemRequest): LiveData<Resource<SuccessResponse>>

    fun bkashPayment(bkashRequest: BkashRequest): LiveData<Resource<BkashPayResponse>>

    fun cancelBkashDirectCharge(userId: String): LiveData<Resource<SuccessResponse>>

    fun cancelAgreement(): LiveData<Resource<SuccessResponse>>

    fun nagadPayment(params: Map<String, String>): LiveData<Resource<Nagad>>

    fun requestOtpForLogin(params: Map<String, String>): LiveData<Resource<SuccessResponse>>

    /**
     * categoryId is boxed, so callers may pass null; the other numeric filters always carry a
     * value.
     */
    fun getHighlightsUnified(start: Int, limit: Int, country: String,
                             categoryId: Int?, title: String,
                             rootCategoryId: String,
                             deviceType: Int): LiveData<Resource<CategoryData>>
    fun getChannelDetail(params: Map<String, String>): LiveData<Resource<ChannelDetailData>>

    fun getSeeAll(params: Map<String, String>): LiveData<Resource<List<Video>>>

    fun robiPayment(params: Map<String, String>): LiveData<Resource<RobiUrl>>

    fun sslCommerzPayment(params: Map<String, String>): LiveData<Resource<SslUrl>>

    fun getCategoryData(categoryId: String, deviceType: Int): LiveData<Resource<CategoryData>>
    fun chargeSubscription(gpChargeRequest: GpChargeRequest): LiveData<Resource<GpChargeSubscriptionResponse>>


    fun doSearch(query: String, page: Int): LiveData<Resource<List<Video>>>
    /**
     * Takes a params map like getChannelDetail, but returns through the coroutine instead of
     * LiveData.
     */
    suspend fun getChannelDetails(params: Map<String, String>): Resource<ChannelDetailData>

    /**
     * size sits where getEpisodes has limit. The episodes come back bare: a failed request gives
     * an empty list.
     */
    suspend fun getEpisodeItems(seasonId: Int,
                                countryCode: String,
                                page: Int,
                                size: Int): List<Episode>
    /**
     * Null when the request fails.
     */
    suspend fun getVideoDetails(id: Int, country: String): VideoDetailData?
    /**
     * Null when the request fails.
     */
    suspend fun getSeriesDetails(id: Int,
                                 country: String,
                                 start: Int,
                                 limit: Int): VideoDetailData?
    fun getSubscriptionPlans(deviceType: Int, country: String?, tag: String?): LiveData<Resource<List<SubscriptionPlan>>>

    suspend fun createBlinkPayment(blinkPaymentRequest: BlinkPaymentRequest): Resource<Blink>
    suspend fun verifyBlinkPayment(blinkPaymentVerifyRequest: BlinkPaymentVerifyRequest): Resource<BlinkVerify>

    /**
     * The videos come back bare: a failed request gives an empty list.
     */
    suspend fun doTvSearch(query: String, page: Int): List<Video>
    /**
     * doTvSearch for the first page, delivered to observers.
     */
    fun tvSearch(query: String): LiveData<List<Video>>
    suspend fun getViewUpdate(videoId: String): Resource<ViewUpdate>
    /**
     * Counts the caller as a viewer of a live channel (its counter name, the channel's
     * counterUrl) and gives the current number of viewers.
     */
    suspend fun getLiveViewCount(counterName: String): Resource<LiveViewCount>
    suspend fun doLogout(params: Map<String, String>): Resource<SuccessResponse>
    suspend fun loginWithPhoneNumber(params: Map<String, String>): Resource<SocialLoginResponse>
    suspend fun doSocialLogin(params: Map<String, Any?>): Resource<SocialLoginResponse>
    /**
     * doSocialLogin as a flow: Loading, then the result.
     */
    fun performSocialLogin(params: Map<String, Any?>): Flow<Resource<SocialLoginResponse>>
    suspend fun subscriptionPlanInfoTv(): Resource<SubscriptionInfo>
    suspend fun insertSubscription(userSubscriptionRequest: UserSubscriptionRequest): Resource<SuccessResponse>
    suspend fun generateTvToken(tvTokenRequest: TvTokenRequest): Resource<TvToken>
    suspend fun verifyTvToken(verifyTvTokenRequest: VerifyTvTokenRequest): Resource<ConnectedDevice>
    suspend fun getHomeData(deviceType: Int, start: Int, limit: Int): Resource<HomeData>
    /**
     * Same parameters as getHomeData; only the name tells the two apart.
     */
    suspend fun getHomeDataTv(deviceType: Int, start: Int, limit: Int): Resource<HomeData>
    suspend fun activateTv(activateTvRequest: ActivateTvRequest): Resource<SocialLoginResponse>
    suspend fun logoutTv(): Resource<String>

}
