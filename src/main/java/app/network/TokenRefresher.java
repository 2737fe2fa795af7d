/*
 * Declares a Retrofit call that sends string parameters and yields a refresh-token response.
 */
package app.network;

import com.ixrorel.rabbithole.data.remote.responses.RefreshTokenResponse;

import java.util.Map;

import retrofit2.Call;

public interface TokenRefresher {
    Call<RefreshTokenResponse> refreshToken(Map<String, String> params);
}
