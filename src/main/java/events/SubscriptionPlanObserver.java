package events;

import androidx.lifecycle.Observer;

import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt;
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo;
import com.ixrorel.rabbithole.utilities.DeleteState;
import com.ixrorel.rabbithole.utilities.Resource;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * The user's plan decides the first delete step (kind 4): an active subscription must stop
 * renewing first; without one (or when the plan cannot be read) the screen starts at deleting the
 * account. Loading changes nothing.
 */
public final class SubscriptionPlanObserver implements Observer<Resource<SubscriptionInfo>> {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public SubscriptionPlanObserver(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource<SubscriptionInfo> resource) {
        if (resource instanceof Resource.Success) {
            boolean active = SubscriptionInfoMapperKt.succeeded(((Resource.Success<SubscriptionInfo>) resource).getData());
            fragment.getDeleteViewModel().setDeleteState(active ? DeleteState.StopAutoRenew.INSTANCE : DeleteState.DeleteAccount.INSTANCE);
        } else if (resource instanceof Resource.Failure) {
            fragment.getDeleteViewModel().setDeleteState(DeleteState.DeleteAccount.INSTANCE);
        }
    }
}
