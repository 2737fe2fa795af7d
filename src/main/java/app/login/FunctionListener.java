package app.login;

import androidx.activity.result.ActivityResult;

import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.facebook.login.t_2;
import com.google.android.gms.tasks.OnSuccessListener;

import nf.l_2;

/**
 * Adapts one callback to both Task success and activity results; either way the result is passed
 * on unchanged.
 */
public final class FunctionListener implements OnSuccessListener, androidx.activity.result.a_2 {

    public final l_2 callback;

    public FunctionListener(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object result) {
        // Any result that is not an ActivityResult throws ClassCastException here.
        ActivityResult activityResult = (ActivityResult) result;
        int rcd = t_2.f;
        callback.invoke(activityResult);
    }

    @Override
    public void onSuccess(Object result) {
        int rcd = LoginFragment.defaultValue;
        callback.invoke(result);
    }
}
