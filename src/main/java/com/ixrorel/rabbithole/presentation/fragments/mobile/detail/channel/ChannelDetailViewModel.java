package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.network.RemoteDataSource;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixrorel.rabbithole.domain.model.Cast;
import com.ixrorel.rabbithole.domain.model.ChannelDetail;
import com.ixrorel.rabbithole.domain.model.ChannelDetailData;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

public final class ChannelDetailViewModel extends BaseViewModel {
    /**
     * The channel strings start empty rather than null, so readers need no null checks before they
     * are set.
     */
    public String channelId;
    public String channelImage;
    public String channelName;
    /** The video resolutions of the playing stream, as the player listener reports them. */
    public final MutableLiveData channelState;
    /** The channel's live viewer counter name, set when its detail arrives. */
    public String counterUrl = "";
    /** The last stream URL resolved, kept for the next Loading of the stream state. */
    public String tempStreamUrl = "";
    public boolean canAttemptToResolve = false;
    /** A stream URL resolved for the screen (Success carries it), or why it failed. */
    private final MutableLiveData<Resource<String>> streamState = new MutableLiveData<>();
    /** The channel the screen shows; each new id loads getFront/channel again. */
    private final MutableLiveData<Integer> requestedChannel = new MutableLiveData<>();
    /** The detail of the requested channel: the channel, all channels and the related videos. */
    public final LiveData<Resource<ChannelDetailData>> channelDetailData;
    public final RemoteDataSource repository;
    public String tokenKey;
    public final UserFactory userFactory;

    public ChannelDetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        Intrinsics.checkNotNullParameter(userFactory, "userFactory");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.userFactory = userFactory;
        this.channelName = "";
        this.channelImage = "";
        // Unlike the other strings, tokenKey starts non-empty.
        this.tokenKey = "token";
        this.channelId = "";
        this.channelState = new MutableLiveData();
        this.channelDetailData = Transformations.switchMap(requestedChannel, id -> {
            Map<String, String> params = new HashMap<>();
            params.put("channel_id", String.valueOf(id));
            params.put("country", userFactory.getCountryCode());
            return repository.getChannelDetail(params);
        });
    }

    public final void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    /** Loads the channel unless it is the one already shown. */
    private void request(int channelId) {
        Integer current = requestedChannel.getValue();
        if (current == null || current != channelId) {
            requestedChannel.setValue(channelId);
        }
    }

    /** The channel with this id once its detail arrives; null while loading or after a failure. */
    public final LiveData<ChannelDetail> getChannelDetail(int channelId) {
        request(channelId);
        return Transformations.map(channelDetailData, resource -> resource instanceof Resource.Success
                ? ((ChannelDetailData) ((Resource.Success) resource).getData()).getCurrentChannel() : null);
    }

    /** Switches the screen to another channel, picked from its lists. */
    public final void fetchChannelDetail(int channelId, Context context) {
        request(channelId);
    }

    /** The detail rows (casting info) of the channel shown, for a tab of the screen. */
    public final LiveData<List<Cast>> getRelatedChannel(CharSequence tab, int channelId, Context context) {
        request(channelId);
        return Transformations.map(channelDetailData, resource -> {
            if (!(resource instanceof Resource.Success)) return null;
            ChannelDetail channel = ((ChannelDetailData) ((Resource.Success) resource).getData()).getCurrentChannel();
            return channel == null ? null : channel.getCastingInfo();
        });
    }

    public final LiveData<Resource<String>> getChannelState() {
        return streamState;
    }

    /**
     * A stream answer as the object it describes: a JSON object is a TmdbCardItem, anything else
     * stays the string it is (a plain URL).
     */
    public final Object getObjectFromJson(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                return new Gson().fromJson(element, TmdbCardItem.class);
            }
        } catch (JsonParseException e) {
            // not JSON: a plain URL
        }
        return json;
    }

    /** Counts this device as a viewer of the channel on its live counter (counterUrl). */
    public final void updateWatchCount() {
        String counter = counterUrl;
        if (counter.isEmpty()) return;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.getLiveViewCount(counter, (Continuation) continuation));
    }
}
