/*
 * Coroutine body that resets MainViewModel's stored user data to a single country code. When
 * resumed, it clears the user factory, saves the given country code, and then posts null to the
 * user LiveData, so its observers receive null.
 */
package app.adapter2;

import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveCountryCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    public final String countryCode;

    public SaveCountryCodeCoroutine(MainViewModel viewModel, String countryCode, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.countryCode = countryCode;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start builds a fresh instance carrying the same view model and code, because a
        // SuspendLambda runs its body on a new instance per invocation.
        return new SaveCountryCodeCoroutine(this.viewModel, this.countryCode, completion);
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((SaveCountryCodeCoroutine) create(value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point, so it runs to completion in one pass; a failed result
        // passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(p);
        MainViewModel that = this.viewModel;
        that.userFactory.clear();
        that.userFactory.saveCountryCode(this.countryCode);
        that.userLiveData.postValue(null);
        return Unit.INSTANCE;
    }
}
