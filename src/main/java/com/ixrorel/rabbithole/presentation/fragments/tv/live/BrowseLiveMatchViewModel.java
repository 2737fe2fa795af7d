/*
 * Gives the TV live match screen the channel list of a channel detail request. getChannelDetail
 * sends the caller's map to the remote data source and maps each state, unwrapping a success's
 * ChannelDetailData to its channels.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

import app.network.RemoteDataSource;

import com.ixrorel.rabbithole.domain.model.ChannelDetail;
import com.ixrorel.rabbithole.domain.model.ChannelDetailData;
import com.ixrorel.rabbithole.util.UserFactory;
import com.ixrorel.rabbithole.utilities.Resource;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import java.util.List;
import java.util.Map;

public final class BrowseLiveMatchViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;

    public BrowseLiveMatchViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
    }

    /** The channels of a getChannelDetail request; loading and failures pass through. */
    @SuppressWarnings("unchecked")
    public final LiveData<Resource<List<ChannelDetail>>> getChannelDetail(Map<String, String> params) {
        // A non-success resource is not copied: the same object goes on under the new type
        // parameter through an unchecked cast, and the explicit Function1 cast fixes the lambda's
        // input and output types.
        return Transformations.map(repository.getChannelDetail(params), (Function1<Resource<ChannelDetailData>, Resource<List<ChannelDetail>>>) resource ->
                resource instanceof Resource.Success
                        ? new Resource.Success<>(((Resource.Success<ChannelDetailData>) resource).getData().getChannels())
                        : (Resource<List<ChannelDetail>>) (Resource<?>) resource);
    }
}
