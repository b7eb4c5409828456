/*
 * Declares the sign-in client's operations on top of Api.Client: signing out, revoking access,
 * saving an account and delivering results.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zae;

public interface SignInService extends Api.Client
{
    void signOut();

    void deliverResult(zae callbacks);

    void saveAccount(IAccountAccessor account, boolean flag);

    void revokeAccess();
}
