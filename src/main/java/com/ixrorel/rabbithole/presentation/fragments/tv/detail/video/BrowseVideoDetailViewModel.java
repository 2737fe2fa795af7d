package com.ixrorel.rabbithole.presentation.fragments.tv.detail.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.r0_2;

import app.network.RemoteDataSource;
import app.tv.detail.DetailDataHandler;
import app.tv.detail.LoadVideoDetailsContinuation;

import com.ixrorel.rabbithole.util.UserFactory;

import auth.base.b_2;

import com.ixrorel.rabbithole.presentation.base.BaseViewModel;

import xf.z_2;

import z7.l_2;

public final class BrowseVideoDetailViewModel extends BaseViewModel {
    public final RemoteDataSource repository;
    public final UserFactory userFactory;
    /**
     * videoList and typeState are inputs. typeResults is derived from typeState in the
     * constructor.
     */
    public final MutableLiveData videoList;
    public final MutableLiveData typeState;
    public final r0_2 typeResults;

    public BrowseVideoDetailViewModel(RemoteDataSource repository, UserFactory userFactory) {
        this.repository = repository;
        this.userFactory = userFactory;
        this.videoList = new MutableLiveData();
        this.typeState = new MutableLiveData();
        this.typeResults = b_2.L(typeState, new DetailDataHandler(this, 1));
        // The value this call returns is not kept, unlike the typeState call above.
        b_2.L(videoList, new DetailDataHandler(this, 0));
    }

    /**
     * Returns nothing to the caller. The type and categoryId are passed unchanged to
     * LoadVideoDetailsContinuation, along with this view model.
     */
    public final void fetchVideos(int categoryId, String type) {
        l_2.I(z_2.h(this), null, null, new LoadVideoDetailsContinuation(type, this, categoryId, null), 3);
    }
}
