package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApi
{
    public static final Api<SignInApiOptions> api;
    public static final SignInOptions apiOptions;
    static {
        final Api.ClientKey clientKey =  new Api.ClientKey();
        new Api.ClientKey<>();
        apiOptions = new SignInOptions();
        new SignInClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
        // Built last so apiOptions is already assigned when passed in; both fields are set once,
        // in this static block.
        api = new Api("SignIn.API",
                apiOptions,
                clientKey);
    }
}
