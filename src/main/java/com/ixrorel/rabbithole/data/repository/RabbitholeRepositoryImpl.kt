/*
 * Every public member sends one request through the data source and returns the answer in one of
 * three shapes: LiveData built by load, a Resource from a suspend call, or a Flow from
 * performSocialLogin. The two CSRF calls are the exception and hand back the Retrofit Call unrun.
 * All Resource results come out of mapBody, which splits transport errors from bodies. mapOutput
 * and toResource build on it, and dataOrNull then turns a Resource into a plain value or null for
 * the members that return bare models or lists. Arguments reach the data source by position, so
 * each member's order decides which server slot a value fills. No state is kept between calls
 * beyond the injected data source.
 */
package com.ixrorel.rabbithole.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.network.RemoteDataSource
import com.ixrorel.rabbithole.data.mapper.BlinkMapperKt
import com.ixrorel.rabbithole.data.mapper.BlinkVerifyMapperKt
import com.ixrorel.rabbithole.data.mapper.CategoryDataMapperKt
import com.ixrorel.rabbithole.data.mapper.ChannelDetailMapperKt
import com.ixrorel.rabbithole.data.mapper.CountryWiseMapperKt
import com.ixrorel.rabbithole.data.mapper.EpisodeMapperKt
import com.ixrorel.rabbithole.data.mapper.GpSubscriptionMapperKt
import com.ixrorel.rabbithole.data.mapper.HomeDataMapperKt
import com.ixrorel.rabbithole.data.mapper.PaymentHistoryMapperKt
import com.ixrorel.rabbithole.data.mapper.PaymentMethodMapperKt
import com.ixrorel.rabbithole.data.mapper.RobiUrlMapperKt
import com.ixrorel.rabbithole.data.mapper.SeriesMapperKt
import com.ixrorel.rabbithole.data.mapper.SslUrlMapperKt
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt
import com.ixrorel.rabbithole.data.mapper.SubscriptionPlanMapperKt
import com.ixrorel.rabbithole.data.mapper.TvTokenMapperKt
import com.ixrorel.rabbithole.data.mapper.VideoMapperKt
import com.ixrorel.rabbithole.data.mapper.ViewUpdateMapperKt
import com.ixrorel.rabbithole.data.mapper.LiveViewCountMapperKt
import com.ixrorel.rabbithole.data.mapper.toFavourite
import com.ixrorel.rabbithole.data.model.ConnectedTvDtoKt
import com.ixrorel.rabbithole.data.model.FlashAdDtoKt
import com.ixrorel.rabbithole.data.model.HomeDataDto
import com.ixrorel.rabbithole.data.model.NagadDtoKt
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
import com.ixrorel.rabbithole.data.remote.source.RabbitholeDataSource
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
import com.ixrorel.rabbithole.domain.model.LiveViewCount
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.responses.ApiErrorResponse
import com.ixrorel.rabbithole.utilities.responses.ApiResponse
import com.ixrorel.rabbithole.utilities.responses.ApiSuccessResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import java.net.HttpURLConnection

/**
 * Turns each data source answer into a Resource. An ApiErrorResponse becomes a Failure with its
 * message and code. A body that is the wrapper itself (SuccessResponse, SocialLoginResponse and
 * the payment answers) is handed over as it came, and its callers read its status. A
 * ResponseDTO's output is mapped to the domain model when its status is "success"; any other
 * status, or a missing output, becomes a Failure with the server's message and code 200. The
 * LiveData members emit Loading first, then the result, and each call starts a new request.
 */
class RabbitholeRepositoryImpl(private val dataSource: RabbitholeDataSource) : RemoteDataSource {

    /**
     * categoryId fills the data source's only argument, its flag parameter.
     */
    override fun getSeriesList(categoryId: Int): LiveData<Resource<List<Video>>> =
        load {
            // Each series becomes a Video card, as the see-all grid shows them.
            dataSource.getSeriesList(categoryId).mapOutput { it.map(SeriesMapperKt::toVideos) }
        }

    /**
     * country fills the data source's language slot, and start and limit fill page and limit.
     */
    override fun getSeriesDetail(id: Int, country: String, start: Int, limit: Int): LiveData<Resource<VideoDetailData>> =
        load { dataSource.getSeriesDetail(id, country, start, limit).mapOutput(VideoMapperKt::toVideoDetailData) }

    /**
     * country fills the data source's season String. An empty episode list still counts as an
     * output and gives Success with an empty list.
     */
    override fun getEpisodes(id: Int, country: String, start: Int, limit: Int): LiveData<Resource<List<Episode>>> =
        load { dataSource.getEpisodes(id, country, start, limit).mapOutput { it.map(EpisodeMapperKt::toEpisode) } }

    override fun getVideoDetail(id: Int, country: String): LiveData<Resource<VideoDetailData>> =
        load { dataSource.getVideoDetail(id, country).mapOutput(VideoMapperKt::toVideoDetailData) }

    /**
     * Only a null output fails. A "success" status with an empty list gives Success(emptyList()).
     */
    override fun updateFavourite(params: Map<String, String>): LiveData<Resource<List<Favourite>>> =
        load { dataSource.updateFavourite(params).mapOutput { favourites -> favourites.map { it.toFavourite() } } }

    /**
     * toResource never reads the SuccessResponse status, so a body reporting failure still arrives
     * here as Success.
     */
    override fun saveGooglePurchaseToken(params: Map<String, String>): LiveData<Resource<SuccessResponse>> =
        load { dataSource.saveGooglePurchaseToken(params).toResource() }

    override fun getGpSubscriptionData(params: Map<String, String>): LiveData<Resource<GpSubscription>> =
        load { dataSource.getGpSubscriptionData(params).mapOutput(GpSubscriptionMapperKt::toGpSubscription) }

    override fun requestForPin(gpPin: GpPinRequest): LiveData<Resource<GpRequestPinResponse>> =
        load { dataSource.requestForPin(gpPin).toResource() }

    override fun getCountryWiseData(): LiveData<Resource<CountryWise>> =
        load { dataSource.getCountryWiseData().mapOutput(CountryWiseMapperKt::toCountryWise) }

    /**
     * packageId goes out as the data source's Long amount argument, and deviceType as its flag.
     */
    override fun getPaymentMethods(packageId: Long, deviceType: Int): LiveData<Resource<List<PaymentMethod>>> =
        load {
            dataSource.getPaymentMethods(packageId, deviceType)
                .mapOutput { it.map(PaymentMethodMapperKt::toPaymentMethod) }
        }

    /**
     * Handed over unrun, like publicCsrfToken: the caller executes it and reads its body.
     */
    override fun csrfToken(params: Map<String, String>): Call<ResponseDTO<String>> =
        dataSource.csrfToken(params)

    /**
     * Takes no arguments, so the request carries nothing from the caller.
     */
    override fun cancelNagadRememberToken(): LiveData<Resource<SuccessResponse>> =
        load { dataSource.cancelNagadRememberToken().toResource() }

    override fun publicCsrfToken(params: Map<String, String>): Call<ResponseDTO<String>> =
        dataSource.publicCsrfToken(params)

    /**
     * Shares subscriptionInfo with subscriptionPlanInfoTv. This one wraps it in LiveData with
     * Loading first; the TV one returns the bare Resource.
     */
    override fun subscriptionPlanInfo(): LiveData<Resource<SubscriptionInfo>> =
        load { subscriptionInfo() }

    override fun cancelSubscription(subscriptionRequestId: String): LiveData<Resource<SuccessResponse>> =
        load { dataSource.cancelSubscription(subscriptionRequestId).toResource() }

    override fun deleteUser(params: Map<String, String>): LiveData<Resource<SuccessResponse>> =
        load { dataSource.deleteUser(params).toResource() }

    /**
     * A getter, not a stored value: each read builds a new LiveData, so reading the property twice
     * starts two requests.
     */
    override val paymentHistory: LiveData<Resource<List<PaymentHistory>>>
        get() = load {
            dataSource.getPaymentHistory().mapOutput { it.map(PaymentHistoryMapperKt::toPaymentHistoryDto) }
        }

    override fun paymentByRedeemCode(redeemRequest: RedeemRequest): LiveData<Resource<SuccessResponse>> =
        load { dataSource.paymentByRedeemCode(redeemRequest).toResource() }

    override fun bkashPayment(bkashRequest: BkashRequest): LiveData<Resource<BkashPayResponse>> =
        load { dataSource.bkashPayment(bkashRequest).toResource() }

    /**
     * userId goes out as the data source's subscription_uuid.
     */
    override fun cancelBkashDirectCharge(userId: String): LiveData<Resource<SuccessResponse>> =
        load { dataSource.cancelBkashDirectCharge(userId).toResource() }

    override fun cancelAgreement(): LiveData<Resource<SuccessResponse>> =
        load { dataSource.cancelAgreement().toResource() }

    /**
     * The Nagad output is mapped only on a "success" status with a non-null output; otherwise a
     * Failure with code 200 comes back.
     */
    override fun nagadPayment(params: Map<String, String>): LiveData<Resource<Nagad>> =
        load { dataSource.nagadPayment(params).mapOutput(NagadDtoKt::toNagad) }

    override fun requestOtpForLogin(params: Map<String, String>): LiveData<Resource<SuccessResponse>> =
        load { dataSource.requestOtpForLogin(params).toResource() }

    override fun getHighlightsUnified(
        start: Int,
        limit: Int,
        country: String,
        categoryId: Int?,
        title: String,
        rootCategoryId: String,
        deviceType: Int,
    ): LiveData<Resource<CategoryData>> =
        load {
            // Positional: the data source sends them as start, limit, country, cat_id, title,
            // root_category_id and device_type.
            dataSource.getHighlightsUnified(start, limit, country, categoryId, title, rootCategoryId, deviceType)
                .mapOutput(CategoryDataMapperKt::toCategoryData)
        }

    /**
     * Shares channelDetail with the suspend getChannelDetails, so both map the same way.
     */
    override fun getChannelDetail(params: Map<String, String>): LiveData<Resource<ChannelDetailData>> =
        load { channelDetail(params) }

    /**
     * A null videos list becomes an empty list. For example, output {videos: null} with status
     * "success" gives Success(emptyList()), not a Failure.
     */
    override fun getSeeAll(params: Map<String, String>): LiveData<Resource<List<Video>>> =
        load { dataSource.getSeeAll(params).mapOutput { it.videos.orEmpty().map(VideoMapperKt::toVideo) } }

    override fun robiPayment(params: Map<String, String>): LiveData<Resource<RobiUrl>> =
        load { dataSource.robiPayment(params).mapOutput(RobiUrlMapperKt::toRobiUrl) }

    override fun sslCommerzPayment(params: Map<String, String>): LiveData<Resource<SslUrl>> =
        load { dataSource.sslCommerzPayment(params).mapOutput(SslUrlMapperKt::toSslUrl) }

    /**
     * deviceType fills the data source's page argument, since getCategoryData takes only a
     * category id and a page.
     */
    override fun getCategoryData(categoryId: String, deviceType: Int): LiveData<Resource<CategoryData>> =
        load { dataSource.getCategoryData(categoryId, deviceType).mapOutput(CategoryDataMapperKt::toCategoryData) }

    override fun chargeSubscription(gpChargeRequest: GpChargeRequest): LiveData<Resource<GpChargeSubscriptionResponse>> =
        load { dataSource.chargeSubscription(gpChargeRequest).toResource() }

    /**
     * Shares search with doTvSearch. This form keeps Failure visible; the TV form flattens it to a
     * list.
     */
    override fun doSearch(query: String, page: Int): LiveData<Resource<List<Video>>> =
        load { search(query, page) }

    /**
     * Suspend form of getChannelDetail. It emits no Loading and returns the single Resource.
     */
    override suspend fun getChannelDetails(params: Map<String, String>): Resource<ChannelDetailData> =
        channelDetail(params)

    /**
     * Any Failure, whether an HTTP error or a non-"success" status, becomes an empty list here.
     * The caller cannot tell an error from a season with no episodes.
     */
    override suspend fun getEpisodeItems(seasonId: Int, countryCode: String, page: Int, size: Int): List<Episode> =
        dataSource.getEpisodes(seasonId, countryCode, page, size)
            .mapOutput { it.map(EpisodeMapperKt::toEpisode) }
            .dataOrNull()
            .orEmpty()

    /**
     * Null on any Failure. The message and code are dropped.
     */
    override suspend fun getVideoDetails(id: Int, country: String): VideoDetailData? =
        dataSource.getVideoDetail(id, country).mapOutput(VideoMapperKt::toVideoDetailData).dataOrNull()

    /**
     * Same flattening as getVideoDetails: null stands for any failed answer.
     */
    override suspend fun getSeriesDetails(id: Int, country: String, start: Int, limit: Int): VideoDetailData? =
        dataSource.getSeriesDetail(id, country, start, limit).mapOutput(VideoMapperKt::toVideoDetailData).dataOrNull()

    /**
     * tag fills the data source's registeredCountry slot, and either String may be null.
     */
    override fun getSubscriptionPlans(deviceType: Int, country: String?, tag: String?): LiveData<Resource<List<SubscriptionPlan>>> =
        load {
            dataSource.getSubscriptionPlans(deviceType, country, tag)
                .mapOutput { it.map(SubscriptionPlanMapperKt::toSubscriptionPlan) }
        }

    /**
     * No Loading step. The caller gets the mapped Blink or a Failure straight from the suspend
     * call.
     */
    override suspend fun createBlinkPayment(blinkPaymentRequest: BlinkPaymentRequest): Resource<Blink> =
        dataSource.createBlinkPayment(blinkPaymentRequest).mapOutput(BlinkMapperKt::toBlink)

    /**
     * Any status gives a BlinkVerify, with isSuccess telling a "success" status from the others,
     * so a pending or refused payment still reaches the result screen.
     */
    override suspend fun verifyBlinkPayment(blinkPaymentVerifyRequest: BlinkPaymentVerifyRequest): Resource<BlinkVerify> =
        dataSource.verifyBlinkPayment(blinkPaymentVerifyRequest).mapBody { response ->
            Resource.Success(BlinkVerifyMapperKt.toBlinkVerify(response.dto, isSuccess(response.status), response.message))
        }

    /**
     * A failed search and a search with no hits both return an empty list.
     */
    override suspend fun doTvSearch(query: String, page: Int): List<Video> =
        search(query, page).dataOrNull().orEmpty()

    /**
     * Always asks for page 0. It emits no Loading, only the final list, once, when the LiveData is
     * first observed.
     */
    override fun tvSearch(query: String): LiveData<List<Video>> =
        liveData { emit(doTvSearch(query, 0)) }

    /**
     * Only a "success" status with a non-null output gives a ViewUpdate.
     */
    override suspend fun getViewUpdate(videoId: String): Resource<ViewUpdate> =
        dataSource.getViewUpdate(videoId).mapOutput(ViewUpdateMapperKt::toViewUpdate)

    /** The body is the count itself, without the ResponseDTO wrapper. */
    override suspend fun getLiveViewCount(counterName: String): Resource<LiveViewCount> =
        dataSource.getLiveViewCount(counterName).mapBody { Resource.Success(LiveViewCountMapperKt.toViewCount(it)) }

    /**
     * The body comes back whole; callers read its status themselves.
     */
    override suspend fun doLogout(params: Map<String, String>): Resource<SuccessResponse> =
        dataSource.doLogout(params).toResource()

    /**
     * Same pass-through as doLogout: a SocialLoginResponse with a failing status still arrives as
     * Success.
     */
    override suspend fun loginWithPhoneNumber(params: Map<String, String>): Resource<SocialLoginResponse> =
        dataSource.loginWithPhoneNumber(params).toResource()

    /**
     * The map goes out as built, null values included (the JSON then carries explicit nulls).
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doSocialLogin(params: Map<String, Any?>): Resource<SocialLoginResponse> =
        dataSource.doSocialLogin(params as Map<String, Any>).toResource()

    /**
     * The Flow is cold: each collection emits Loading again and sends a new login request.
     */
    override fun performSocialLogin(params: Map<String, Any?>): Flow<Resource<SocialLoginResponse>> =
        flow {
            emit(Resource.Loading())
            emit(doSocialLogin(params))
        }

    override suspend fun subscriptionPlanInfoTv(): Resource<SubscriptionInfo> =
        subscriptionInfo()

    override suspend fun insertSubscription(userSubscriptionRequest: UserSubscriptionRequest): Resource<SuccessResponse> =
        dataSource.insertSubscription(userSubscriptionRequest).toResource()

    /**
     * The token is mapped only when the status is "success" and an output is present.
     */
    override suspend fun generateTvToken(tvTokenRequest: TvTokenRequest): Resource<TvToken> =
        dataSource.generateTvToken(tvTokenRequest).mapOutput(TvTokenMapperKt::toTvToken)

    override suspend fun verifyTvToken(verifyTvTokenRequest: VerifyTvTokenRequest): Resource<ConnectedDevice> =
        dataSource.verifyTvToken(verifyTvTokenRequest).mapOutput(ConnectedTvDtoKt::toConnectedDevice)

    /**
     * Positional: deviceType fills the data source's page, start its pageSize and limit its flag.
     */
    override suspend fun getHomeData(deviceType: Int, start: Int, limit: Int): Resource<HomeData> =
        dataSource.getHomeData(deviceType, start, limit).toHomeData()

    /**
     * Same request and mapping as getHomeData; only the member name differs.
     */
    override suspend fun getHomeDataTv(deviceType: Int, start: Int, limit: Int): Resource<HomeData> =
        dataSource.getHomeData(deviceType, start, limit).toHomeData()

    /**
     * The body is passed through unmapped, the same as the login calls.
     */
    override suspend fun activateTv(activateTvRequest: ActivateTvRequest): Resource<SocialLoginResponse> =
        dataSource.activateTv(activateTvRequest).toResource()

    /**
     * Success carries the output text, "" when there is none.
     */
    override suspend fun logoutTv(): Resource<String> =
        dataSource.logoutTv().mapBody { response ->
            val output: String? = response.dto
            // With status "SUCCESS" and a null output the result is Success(""). With status
            // "failed" it is Failure(message or the default, 200).
            if (isSuccess(response.status)) Resource.Success(output ?: "") else failure(response.message)
        }

    /**
     * The single mapping behind both subscriptionPlanInfo and subscriptionPlanInfoTv.
     */
    private suspend fun subscriptionInfo(): Resource<SubscriptionInfo> =
        dataSource.subscriptionPlanInfo().mapOutput(SubscriptionInfoMapperKt::toSubscriptionInfo)

    private suspend fun channelDetail(params: Map<String, String>): Resource<ChannelDetailData> =
        dataSource.getChannelDetail(params).mapOutput(ChannelDetailMapperKt::toChannelDetailData)

    /**
     * Maps videos the same way as getSeeAll, so a null list gives Success(emptyList()).
     */
    private suspend fun search(query: String, page: Int): Resource<List<Video>> =
        dataSource.doSearch(query, page).mapOutput { it.videos.orEmpty().map(VideoMapperKt::toVideo) }

    /**
     * The home answer is its own wrapper: its app_version becomes HomeData's onlineVersion, and
     * its country and flash ad go in beside the mapped lists.
     */
    private fun ApiResponse<HomeDataResponse>.toHomeData(): Resource<HomeData> =
        mapBody { response ->
            val output: HomeDataDto? = response.output
            // The home body reads output, not dto, and needs both a "success" status and a
            // non-null output.
            if (isSuccess(response.status) && output != null) {
                Resource.Success(
                    HomeDataMapperKt.toHomeData(
                        output,
                        response.appVersion ?: 0,
                        response.country ?: "",
                        response.flashAd?.let(FlashAdDtoKt::toFlashAd),
                    )
                )
            } else {
                // A failing status or a missing output keeps the server's message, or the default
                // one, with code 200.
                failure(response.message)
            }
        }

    /** Loading for the observers first, then the result of block. */
    private fun <T> load(block: suspend () -> Resource<T>): LiveData<Resource<T>> =
        liveData {
            // The liveData block runs when the LiveData first gets an active observer, and every
            // call to load builds a fresh one. So observers see Loading before any request
            // finishes.
            emit(Resource.Loading())
            // block is the whole request and mapping, and its Resource is the last value this
            // LiveData emits.
            emit(block())
        }

    /** The body as it came. */
    private fun <T> ApiResponse<T>.toResource(): Resource<T> =
        mapBody { Resource.Success(it) }

    /** The output through map when the status is "success" and there is an output. */
    private inline fun <E, T> ApiResponse<ResponseDTO<E>>.mapOutput(map: (E) -> T): Resource<T> =
        mapBody { response ->
            val output: E? = response.dto
            // The status check ignores case. A "Success" status with dto non-null gives
            // Success(map(dto)); a "success" status with a null dto gives Failure(message or
            // default, 200).
            if (isSuccess(response.status) && output != null) Resource.Success(map(output)) else failure(response.message)
        }

    /**
     * The when has no else branch, so it compiles only while ApiSuccessResponse and
     * ApiErrorResponse are the only ApiResponse subtypes. Adding a subtype needs a branch here. An
     * error keeps its own message and code, unlike the code 200 used by failure.
     */
    private inline fun <B, T> ApiResponse<B>.mapBody(map: (B) -> Resource<T>): Resource<T> =
        when (this) {
            is ApiSuccessResponse -> map(body)
            is ApiErrorResponse -> Resource.Failure(errorMessage, code)
        }

    /**
     * Loading and Failure both give null, so callers of this lose the error detail.
     */
    private fun <T> Resource<T>.dataOrNull(): T? = (this as? Resource.Success)?.data

    /** An answer that came (HTTP 200) but whose status is not "success". */
    private fun failure(message: String?): Resource<Nothing> =
        Resource.Failure(message ?: DEFAULT_ERROR_MESSAGE, HttpURLConnection.HTTP_OK)

    /** The status is a plain string; Gson leaves it null when the key is absent. */
    private fun isSuccess(status: String?): Boolean = SUCCESS.equals(status, ignoreCase = true)

    companion object {
        // Compared with ignoreCase, so "SUCCESS" and "Success" match too.
        private const val SUCCESS = "success"
        // Used only when the server's message is null, so a non-null empty message is kept as it
        // came.
        private const val DEFAULT_ERROR_MESSAGE = "Something went wrong, Please try again later"
    }
}
