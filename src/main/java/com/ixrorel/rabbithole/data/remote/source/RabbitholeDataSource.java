package com.ixrorel.rabbithole.data.remote.source;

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
import com.ixrorel.rabbithole.utilities.responses.ApiResponse;

import app.coroutine.context.Continuation;

import java.util.List;
import java.util.Map;

import state.PlanState;

/**
 * Calls come in two styles. The token methods return a PlanState directly. The rest take a
 * Continuation and hand it their ApiResponse, so the real result type is the Continuation's type
 * argument, not the Object return.
 */
public interface RabbitholeDataSource {

    /**
     * Returns its result at once, without a Continuation. getCSRFToken carries the same
     * ResponseDTO<String> payload through a Continuation instead.
     */
    PlanState<ResponseDTO<String>> csrfToken(Map<String, String> query);

    /**
     * Same signature and payload type as csrfToken. Only the name tells the two apart, since the
     * types cannot.
     */
    PlanState<ResponseDTO<String>> publicCsrfToken(Map<String, String> query);

    Object getCSRFToken(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<String>>> continuation);

    Object loginWithPhoneNumber(Map<String, String> query, Continuation<? super ApiResponse<SocialLoginResponse>> continuation);

    Object requestOtpForLogin(Map<String, String> query, Continuation<? super ApiResponse<SuccessResponse>> continuation);

    /**
     * This is the only map whose values may be of any type. Every other query map here holds
     * String values only.
     */
    Object doSocialLogin(Map<String, ? extends Object> map, Continuation<? super ApiResponse<SocialLoginResponse>> continuation);

    Object doLogout(Map<String, String> query, Continuation<? super ApiResponse<SuccessResponse>> continuation);

    Object deleteUser(Map<String, String> query, Continuation<? super ApiResponse<SuccessResponse>> continuation);

    Object activateTv(ActivateTvRequest activateTvRequest, Continuation<? super ApiResponse<SocialLoginResponse>> continuation);

    /**
     * Paging here uses both page and pageSize. getCategoryData and doSearch take only a page, so
     * their callers cannot set a page size.
     */
    Object getHomeData(int page, int pageSize, int flag, Continuation<? super ApiResponse<HomeDataResponse>> continuation);

    Object getCategoryData(String categoryId, int page, Continuation<? super ApiResponse<ResponseDTO<CategoryDataDto>>> continuation);

    /**
     * categoryId is a boxed Integer, so null can be passed, unlike the primitive int ids in other
     * methods.
     */
    Object getHighlightsUnified(int page,
                                                 int pageSize,
                                                 String type,
                                                 Integer categoryId,
                                                 String language,
                                                 String sort,
                                                 int flag,
                                                 Continuation<? super ApiResponse<ResponseDTO<CategoryDataDto>>> continuation);

    /**
     * Takes the video id as a String, as getViewUpdate does, while getVideoDetail takes an int.
     * Callers holding an int id must convert it for these two calls.
     */
    Object getLiveViewCount(String videoId, Continuation<? super ApiResponse<LiveViewCountDto>> continuation);

    Object getVideoDetail(int videoId, String language, Continuation<? super ApiResponse<ResponseDTO<VideoDetailDataDto>>> continuation);

    Object getSeeAll(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<SeeAllDto>>> continuation);

    Object getViewUpdate(String videoId, Continuation<? super ApiResponse<ResponseDTO<ViewUpdateDto>>> continuation);

    Object bkashPayment(BkashRequest request, Continuation<? super ApiResponse<BkashPayResponse>> continuation);

    /**
     * Cancellation is keyed by a subscription uuid string, the same key shape that
     * cancelSubscription uses.
     */
    Object cancelBkashDirectCharge(String subscription_uuid, Continuation<? super ApiResponse<SuccessResponse>> continuation);

    Object nagadPayment(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<NagadDto>>> continuation);

    /**
     * Takes nothing but the Continuation. So do logoutTv, getCountryWiseData,
     * subscriptionPlanInfo, checkPendingSubscription, cancelAgreement and getPaymentHistory.
     */
    Object cancelNagadRememberToken(Continuation<? super ApiResponse<SuccessResponse>> continuation);

    Object generateTvToken(TvTokenRequest tokenRequest, Continuation<? super ApiResponse<ResponseDTO<TvTokenDto>>> continuation);

    Object verifyTvToken(VerifyTvTokenRequest request, Continuation<? super ApiResponse<ResponseDTO<ConnectedTvDto>>> continuation);

    Object logoutTv(Continuation<? super ApiResponse<ResponseDTO<String>>> continuation);

    Object saveGooglePurchaseToken(Map<String, String> query, Continuation<? super ApiResponse<SuccessResponse>> continuation);

    /**
     * country and registeredCountry are separate String arguments and may differ.
     */
    Object getSubscriptionPlans(int type, String country, String registeredCountry, Continuation<? super ApiResponse<ResponseDTO<List<SubscriptionPlanDto>>>> continuation);

    Object getCountryWiseData(Continuation<? super ApiResponse<ResponseDTO<CountryWiseDto>>> continuation);

    Object subscriptionPlanInfo(Continuation<? super ApiResponse<ResponseDTO<SubscriptionInfoDto>>> continuation);

    Object doSearch(String searchQuery, int page, Continuation<? super ApiResponse<ResponseDTO<SearchDataDto>>> continuation);


    /**
     * amount is a long, the only 64-bit argument in this interface.
     */
    Object getPaymentMethods(long amount, int flag, Continuation<? super ApiResponse<ResponseDTO<List<PaymentMethodDto>>>> continuation);

    Object getChannelDetail(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<ChannelDetailDataDto>>> continuation);

    /**
     * season is a String, not an int. page and limit split the episode list into pages.
     */
    Object getEpisodes(int seriesId,
                                                       String season,
                                                       int page,
                                                       int limit,
                                                       Continuation<? super ApiResponse<ResponseDTO<List<EpisodeDto>>>> continuation);

    /**
     * Takes the same seriesId, page and limit as getEpisodes, but yields a single
     * VideoDetailDataDto rather than a list.
     */
    Object getSeriesDetail(int seriesId,
                                                           String language,
                                                           int page,
                                                           int limit,
                                                           Continuation<? super ApiResponse<ResponseDTO<VideoDetailDataDto>>> continuation);

    Object getSeriesList(int flag, Continuation<? super ApiResponse<ResponseDTO<List<SeriesDto>>>> continuation);

    Object cancelSubscription(String subscription_uuid, Continuation<? super ApiResponse<SuccessResponse>> continuation);

    Object insertSubscription(UserSubscriptionRequest userSubscriptionRequest, Continuation<? super ApiResponse<SuccessResponse>> continuation);

    Object getGpSubscriptionData(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<GpSubscriptionDto>>> continuation);

    Object requestForPin(GpPinRequest gpPinRequest, Continuation<? super ApiResponse<GpRequestPinResponse>> continuation);

    Object chargeSubscription(GpChargeRequest gpChargeRequest, Continuation<? super ApiResponse<GpChargeSubscriptionResponse>> continuation);

    /**
     * The payload is a boxed Boolean inside ResponseDTO, so it can be null, unlike a primitive
     * flag.
     */
    Object checkPendingSubscription(Continuation<? super ApiResponse<ResponseDTO<Boolean>>> continuation);

    Object sslCommerzPayment(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<SslUrlDto>>> continuation);

    Object robiPayment(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<RobiUrlDto>>> continuation);

    Object cancelAgreement(Continuation<? super ApiResponse<SuccessResponse>> continuation);

    Object createBlinkPayment(BlinkPaymentRequest blinkPaymentRequest, Continuation<? super ApiResponse<ResponseDTO<BlinkDto>>> continuation);

    Object verifyBlinkPayment(BlinkPaymentVerifyRequest paymentVerifyRequest, Continuation<? super ApiResponse<ResponseDTO<BlinkVerifyDto>>> continuation);

    Object getPaymentHistory(Continuation<? super ApiResponse<ResponseDTO<List<PaymentHistoryDto>>>> continuation);

    /**
     * Despite the update name, the result delivered is a list of FavouriteDto.
     */
    Object updateFavourite(Map<String, String> query, Continuation<? super ApiResponse<ResponseDTO<List<FavouriteDto>>>> continuation);

    Object paymentByRedeemCode(RedeemRequest redeemRequest, Continuation<? super ApiResponse<SuccessResponse>> continuation);


}
