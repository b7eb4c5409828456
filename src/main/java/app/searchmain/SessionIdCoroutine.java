/*
 * Coroutine body bound to a SearchMainViewModel that turns the view model's loading flag on when
 * it runs.
 */
package app.searchmain;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "SearchMainViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.teldetix.rentalcars.ui.searchmain.SearchMainViewModel$getSessionId$1"
)
public final class SessionIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchMainViewModel viewModel;

    public SessionIdCoroutine(SearchMainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance tied to the new completion, because a suspend lambda's
        // state belongs to a single run.
        return new SessionIdCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The input value is dropped; invokeSuspend always receives Unit.
        return ((SessionIdCoroutine)create(value, (Continuation)completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows its exception here, so loadingLive is set only on success.
        ResultKt.throwOnFailure(result);
        viewModel.loadingLive.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
