package app.network;

import androidx.lifecycle.LiveData;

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

import kotlin.coroutines.Continuation;

import java.util.Map;

import ng.d_2;

/**
 * Two calling styles: methods returning LiveData deliver results to observers, and methods taking
 * a Continuation are Kotlin suspend functions that return either the result or the coroutine
 * suspension marker.
 */
public interface RemoteDataSource {

    LiveData getSeriesList(int page);

    LiveData getSeriesDetail(int id,
                             String type,
                             int currentPage,
                             int season);

    LiveData getEpisodes(int id,
                         String type,
                         int currentPage,
                         int season);

    LiveData getVideoDetail(int id,
                            String type);

    /**
     * Map-based calls take their request fields as string pairs; the keys come from the callers.
     */
    LiveData updateFavourite(Map<String, String> params);

    LiveData saveGooglePurchaseToken(Map<String, String> params);

    LiveData getGpSubscriptionData(Map<String, String> params);

    LiveData requestForPin(GpPinRequest gpPin);

    LiveData getCountryWiseData();
    LiveData getPaymentMethods(long id, int typeOfPayment);
    /**
     * Returns a d_2 directly rather than LiveData, like publicCsrfToken and
     * TokenRefresher.refreshToken.
     */
    d_2 csrfToken(Map<String, String> params);

    LiveData cancelNagadRememberToken();

    d_2 publicCsrfToken(Map<String, String> params);

    LiveData subscriptionPlanInfo();

    LiveData cancelSubscription(String paymentMethod);

    LiveData deleteUser(Map<String, String> params);

    LiveData getPaymentHistory();

    LiveData paymentByRedeemCode(RedeemRequest redeemRequest);

    LiveData bkashPayment(BkashRequest bkashRequest);

    LiveData cancelBkashDirectCharge(String id);

    LiveData cancelAgreement();

    LiveData nagadPayment(Map<String, String> params);

    LiveData requestOtpForLogin(Map<String, String> params);

    /**
     * categoryId is boxed, so callers may pass null; the other numeric filters always carry a
     * value.
     */
    LiveData getHighlightsUnified(int countryId, int channel_id, String device,
                                  Integer categoryId, String sort,
                                  String type,
                                  int page);
    LiveData getChannelDetail(Map<String, String> params);

    LiveData getSeeAll(Map<String, String> params);

    LiveData robiPayment(Map<String, String> params);

    LiveData sslCommerzPayment(Map<String, String> params);

    LiveData getCategoryData(String categoryId, int id);
    LiveData chargeSubscription(GpChargeRequest gpChargeRequest);


    LiveData doSearch(String query, int page);
    /**
     * Takes a params map like getChannelDetail, but returns through the coroutine instead of
     * LiveData.
     */
    Object getChannelDetails(Map<String, String> params, Continuation continuation);

    /**
     * channel_id sits where getEpisodes has season.
     */
    Object getEpisodeItems(int id,
                           String type,
                           int currentPage,
                           int channel_id,
                           Continuation continuation);
    Object getVideoDetails(int id, String type, Continuation continuation);
    Object getSeriesDetails(int id,
                            String type,
                            int currentPage,
                            int season,
                            Continuation continuation);
    LiveData getSubscriptionPlans(int free_trial, String userGroupCode, String localCurrency);

    Object createBlinkPayment(BlinkPaymentRequest blinkPaymentRequest, Continuation continuation);
    Object verifyBlinkPayment(BlinkPaymentVerifyRequest blinkPaymentVerifyRequest, Continuation continuation);

    Object doTvSearch(String query, int page, Continuation continuation);
    Object getViewUpdate(String con_id, Continuation continuation);
    Object doLogout(Map<String, String> params, Continuation continuation);
    Object loginWithPhoneNumber(Map<String, String> params, Continuation continuation);
    Object doSocialLogin(Map<String, String> params, Continuation continuation);
    Object subscriptionPlanInfoTv(Continuation continuation);
    Object insertSubscription(UserSubscriptionRequest userSubscriptionRequest, Continuation continuation);
    Object generateTvToken(TvTokenRequest tvTokenRequest, Continuation continuation);
    Object verifyTvToken(VerifyTvTokenRequest verifyTvTokenRequest, Continuation continuation);
    Object getHomeData(int page, int limit, int home_id, Continuation continuation);
    /**
     * Same parameters as getHomeData; only the name tells the two apart.
     */
    Object getHomeDataTv(int page, int limit, int home_id, Continuation continuation);
    Object activateTv(ActivateTvRequest activateTvRequest, Continuation continuation);
    Object logoutTv(Continuation continuation);

}
