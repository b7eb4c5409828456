/*
 * Defines the "SignIn.API" descriptor, pairing a SignInClientBuilder with a client key, and
 * publishes it with the default SignInOptions as static constants.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

public final class SignInApi
{
    public static final Api<SignInOptions> api;
    public static final SignInOptions apiOptions;
    static {
        // This key instance is the one passed to the Api below.
        final Api.ClientKey clientKey =  new Api.ClientKey();
        new Api.ClientKey<>();
        apiOptions = SignInOptions.zaa;
        final SignInClientBuilder clientBuilder = new SignInClientBuilder();
        new Scope("profile");
        new Scope("email");
        // Both fields are set once, in this static block.
        api = new Api("SignIn.API",
                clientBuilder,
                clientKey);
    }
}
