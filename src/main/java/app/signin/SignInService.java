package app.signin;

import app.signin.internal.SignInCallbacks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.j_2;

/**
 * Extends Api.Client, so an implementation can be what buildClient returns.
 */
public interface SignInService extends Api.Client
{
    void signOut();

    void deliverResult(SignInCallbacks callbacks);

    void saveAccount(j_2 account, boolean flag);

    void revokeAccess();
}
