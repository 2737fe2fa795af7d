/*
 * Adapts the auth API service to the TokenRefresher interface, so the network layer can ask for a
 * token refresh without depending on the API service.
 */
package com.ixrorel.rabbithole.data.repository;

import com.ixrorel.rabbithole.data.remote.api.AuthApiService;
import com.ixrorel.rabbithole.data.remote.responses.RefreshTokenResponse;

import app.network.TokenRefresher;

import java.util.Map;

import retrofit2.Call;

public final class AuthRepositoryImpl implements TokenRefresher {

    private final AuthApiService apiService;

    public AuthRepositoryImpl(AuthApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Call<RefreshTokenResponse> refreshToken(Map<String, String> map) {
        // The Call is returned without being run; the caller executes or enqueues it.
        return apiService.refreshToken(map);
    }
}
