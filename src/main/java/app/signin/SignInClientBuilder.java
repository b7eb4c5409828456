/*
 * Turns a framework request for a sign-in client into a SignInClientImpl, wiring in the caller's
 * connection and failure listeners.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings settings,
            Object object,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        // The options object must be a SignInOptions or null; any other type fails here with
        // ClassCastException.
        SignInOptions config = (SignInOptions) object;
        // The settings are used twice: passed directly, and converted by
        // createBundleFromClientSettings into a Bundle for the client; the connection callbacks
        // and failure listener go straight through, so connection events reach the caller's
        // listeners.
        return new SignInClientImpl(context, looper, true, settings,
                SignInClientImpl.createBundleFromClientSettings(settings), connectionCallbacks, connectionFailedListener);
    }
}
