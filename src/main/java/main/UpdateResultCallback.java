/*
 * Logs whatever value udResult posts, including null, and returns Unit as a Kotlin Function1 must;
 * nothing else changes on this path.
 */
package main;

import com.teldetix.rentalcars.ui.main.MainActivity5;

import app.logging.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the user-data upload's response posted to MainViewModel.udResult.
 */
public final class UpdateResultCallback implements Function1<Object, Unit> {
    public final MainActivity5 activity;

    public UpdateResultCallback(MainActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object result) {
        AppLogger.log("UD result = " + result);
        return Unit.INSTANCE;
    }
}
