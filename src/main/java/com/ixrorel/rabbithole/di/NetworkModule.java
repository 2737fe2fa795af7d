/*
 * Wires the HTTP stack as two chains. The @Auth chain is a client with only the connectivity
 * interceptor, an AuthApiService on it, and a TokenRefresher over that service. The @Main chain
 * adds the auth interceptor, which itself needs that TokenRefresher, and body logging; it then
 * feeds RabbitholeApiService, its data source and the repository. Keeping the auth interceptor off
 * the @Auth client is what keeps these bindings from depending on themselves. Both services use
 * BASE_URL.
 */
package com.ixrorel.rabbithole.di;

import android.content.Context;

import com.ixrorel.rabbithole.data.remote.api.AuthApiService;
import com.ixrorel.rabbithole.data.remote.api.RabbitholeApiService;
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl;
import com.ixrorel.rabbithole.data.remote.middleware.ConnectivityInterceptorImpl;
import com.ixrorel.rabbithole.data.remote.middleware.RabbitLogger;
import com.ixrorel.rabbithole.data.remote.source.RabbitholeDataSource;
import com.ixrorel.rabbithole.data.remote.source.RabbitholeDataSourceImpl;
import com.ixrorel.rabbithole.data.repository.AuthRepositoryImpl;
import com.ixrorel.rabbithole.data.repository.RabbitholeRepositoryImpl;
import com.ixrorel.rabbithole.di.annotation.Auth;
import com.ixrorel.rabbithole.di.annotation.Main;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.middleware.AuthInterceptor;
import com.ixrorel.rabbithole.utilities.middleware.ConnectivityInterceptor;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.network.RemoteDataSource;
import app.network.TokenRefresher;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule {
    /**
     * The single shared instance; every factory class calls the provide methods through it, and
     * the private constructor keeps it the only one.
     */
    public static final NetworkModule INSTANCE = new NetworkModule();
    
    /**
     * The backend's address. The system property rabbithole.baseUrl points the app at another
     * server (a stand-in on this machine); without it the app talks to its own backend.
     */
    public static final String BASE_URL = System.getProperty("rabbithole.baseUrl", "https://api.service.example/appv2/");

    private NetworkModule() {
    }
    
    /**
     * Client for the token endpoints: requests pass through the connectivity interceptor only,
     * with no auth step and no logging.
     */
    @Auth
    public final OkHttpClient provideOkHttpClient(ConnectivityInterceptor connectivityInterceptor) {
        return new OkHttpClient.Builder().addInterceptor(connectivityInterceptor).build();
    }
    
    @Main
    public final OkHttpClient provideMainOkHttpClient(ConnectivityInterceptor connectivityInterceptor,
            AuthInterceptor authInterceptor, HttpLoggingInterceptor.Logger rabbitLogger) {
        // OkHttp runs application interceptors in the order they were added: auth, then
        // connectivity, then logging. The logger therefore sees each request as the two earlier
        // interceptors left it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(authInterceptor)
                .addInterceptor(connectivityInterceptor);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(rabbitLogger);
        // BODY level logs request and response lines, headers and full bodies for every call on
        // this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return builder.addInterceptor(interceptor).build();
    }
    
    public final HttpLoggingInterceptor.Logger provideRabbitLogger() {
        return new RabbitLogger();
    }
    
    public final ConnectivityInterceptor provideConnectivityInterceptor(Context context) {
        return new ConnectivityInterceptorImpl(context);
    }
    
    public final AuthInterceptor provideAuthInterceptor(Context context, UserFactory userFactory,
            TokenRefresher authRepository, int deviceType) {
        return new AuthInterceptorImpl(context, userFactory, authRepository, deviceType);
    }
    
    @Auth
    public final AuthApiService provideAuthApiService(@Auth OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Retrofit's builder throws IllegalArgumentException if this URL does not end in '/',
        // which also holds for a value set through the system property.
        builder.baseUrl(BASE_URL);
        // This is a fresh default Gson, not the injected one, so settings on the shared Gson do
        // not reach auth responses.
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(gsonConverterFactory);
        // The service returns a plain Call, which Retrofit's default call adapter serves.
        return (AuthApiService) builder.build().create(AuthApiService.class);
    }
    
    @Main
    public final RabbitholeApiService provideRabbitHoleApiService(@Main OkHttpClient okHttpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(BASE_URL);
        // The scalars converter goes into the list before the Gson converter and so holds the
        // earlier slot; keep this order when adding converters.
        ScalarsConverterFactory responseConverterFactory = ScalarsConverterFactory.create();
        builder.addConverterFactory(responseConverterFactory);
        // Retrofit asks converters in order and takes the first that accepts a type. String and
        // primitive bodies are therefore read as raw text, and only other types reach Gson.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return (RabbitholeApiService) builder.build().create(RabbitholeApiService.class);
    }
    
    public final RabbitholeDataSource provideRabbitHoleDataSource(@Main RabbitholeApiService apiService,
            UserFactory userFactory) {
        return new RabbitholeDataSourceImpl(apiService, userFactory);
    }
    
    public final TokenRefresher provideAuthRepository(@Auth AuthApiService apiService) {
        return new AuthRepositoryImpl(apiService);
    }
    
    public final RemoteDataSource provideRabbitholeRepository(RabbitholeDataSource dataSource) {
        return new RabbitholeRepositoryImpl(dataSource);
    }
}
