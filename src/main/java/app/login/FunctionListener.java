/*
 * Adapts two callback interfaces, an activity-result callback and a Tasks success listener, to one
 * Kotlin Function1, so the same lambda can receive either an ActivityResult or a task's success
 * value.
 */
package app.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class FunctionListener implements OnSuccessListener, ActivityResultCallback {

    public final Function1 callback;

    public FunctionListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast throws ClassCastException if anything other than an ActivityResult is
        // delivered.
        ActivityResult activityResult = (ActivityResult) result;
        callback.invoke(activityResult);
    }

    @Override
    public void onSuccess(Object result) {
        int rcd = LoginFragment.defaultValue;
        callback.invoke(result);
    }
}
