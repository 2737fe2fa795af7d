package com.ixrorel.rabbithole.data.remote.api;

import com.ixrorel.rabbithole.data.remote.responses.RefreshTokenResponse;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AuthApiService {
    /**
     * Returns a plain Call so it can be run synchronously, outside coroutines.
     */
    @GET("refreshToken")
    Call<RefreshTokenResponse> refreshToken(@QueryMap Map<String, String> params);
}
