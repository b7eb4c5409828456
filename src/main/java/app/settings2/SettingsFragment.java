package app.settings2;

import a5.t_2;
import a5.u_2;
import a5.w_2;

import aa.h_2;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.o_2;
import androidx.fragment.app.y0;
import androidx.lifecycle.m0_2;

import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.r_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import databinding.FragmentSettingBinding;

import e6.m_2;

import h7.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import l3.i_2;
import l3.p;

import org.json.JSONObject;

import session.SessionManager;

import xb.a0;
import xb.j_2;

/**
 * Settings screen. It shows the stored region and currency and the signed-in profile, and runs
 * Google and Facebook sign-in through Firebase.
 */
public final class SettingsFragment extends o_2 {
    public static final int FLAG_NONE = 0;

    public FirebaseAuth auth;
    public FragmentSettingBinding binding;

    public q4.d_2 callbackManager;
    public d6.a_2 googleSignInClient;
    public final h_2 mixpanel;
    public SettingsViewModel viewModel;
    public View rootView;

    /**
     * Fails at construction if SessionManager.context has not been set yet.
     */
    public SettingsFragment() {
        Context context = SessionManager.context;
        if (context == null) {
            xb.j_2.m("context");
            throw null;
        }
        h_2 instance = h_2.e(context);
        xb.j_2.e(instance, "getInstance(SessionManag\u2026ildConfig.MIXPANEL_TOKEN)");
        mixpanel = instance;
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        xb.j_2.f(inflater, "inflater");

        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        xb.j_2.e(inflate, "inflate(\n            inf\u2026ontainer, false\n        )");
        this.binding = (FragmentSettingBinding) inflate;

        Application application = R().getApplication();
        try {
            xb.j_2.e(application, "application");

            SettingsViewModel viewModel = this.viewModel =
                    new m0_2(this, new SettingsViewModelFactory(application)).a(SettingsViewModel.class);

            FragmentSettingBinding binding = this.binding;
            if (binding == null) {
                j_2.m("binding");
                throw null;
            }
            binding.setViewModel(viewModel);

            FragmentSettingBinding binding2 = this.binding;
            if (binding2 == null) {
                j_2.m("binding");
                throw null;
            }
            binding2.setLifecycleOwner(this);

            FragmentSettingBinding binding3 = this.binding;
            if (binding3 == null) {
                j_2.m("binding");
                throw null;
            }
            this.rootView = binding3.getRoot();

            // auth must be set before updateProfile below, which fails when it is null.
            this.auth = AuthKt.getAuth(Firebase.INSTANCE);

            SettingsViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                j_2.m("viewModel");
                throw null;
            }

            // Action values arrive here; ItemClickHandler resets them to 0 once handled.
            viewModel2.events.e(p(), new ValueObserver(new ItemClickHandler(this)));
            configureGoogleSignIn();
            updateProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.rootView;
    }

    @Override
    public final void I() {
        H = true;
        SharedPreferences sharedPreferences = SessionManager.sharedPref;
        if (sharedPreferences == null) {
            j_2.m("sharedPref");
            throw null;
        }
        String string = sharedPreferences.getString("region_obj", "");
        if (string == null) {
            string = "";
        }

        boolean isEmpty = j_2.a(string, "");
        RegionModel regionModel = isEmpty ? null : (RegionModel) a4.c_2.f(string, RegionModel.class);
        if (regionModel != null) {
            FragmentSettingBinding binding = this.binding;
            if (binding == null) {
                j_2.m("binding");
                throw null;
            }
            TextView textView = binding.regionText;
            textView.setText(regionModel.getCountryName());

            FragmentSettingBinding binding2 = this.binding;
            if (binding2 == null) {
                j_2.m("binding");
                throw null;
            }
            TextView textView2 = binding2.currencyText;
            textView2.setText(regionModel.getCurrencyCode());

            SettingsViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                j_2.m("viewModel");
                throw null;
            }
            String countryName = regionModel.getCountryName();
            String currencyCode = regionModel.getCurrencyCode();
            // Both events are sent on every resume with a stored region, not only when it changed.
            // Null names are sent as "".
            h_2 analytics = viewModel.analytics;
            try {
                JSONObject currencyProperties = new JSONObject();
                currencyProperties.put("Currency", currencyCode == null ? "" : currencyCode);
                analytics.j("Changed currency", currencyProperties);
                JSONObject regionProperties = new JSONObject();
                regionProperties.put("Region", countryName != null ? countryName : "");
                analytics.j("Changed region", regionProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateProfile();
    }

    /**
     * Signed out: only logoutView is hidden, and the texts keep whatever they showed. Signed in:
     * name, email and photo come from the Firebase user.
     */
    public final void updateProfile() {
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth == null) {
            j_2.m("auth");
            throw null;
        }
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser == null) {
            FragmentSettingBinding binding = this.binding;
            if (binding == null) {
                j_2.m("binding");
                throw null;
            }
            binding.logoutView.setVisibility(8);
            return;
        }
        FragmentSettingBinding binding2 = this.binding;
        if (binding2 == null) {
            j_2.m("binding");
            throw null;
        }
        binding2.logoutView.setVisibility(0);
        FragmentSettingBinding binding3 = this.binding;
        if (binding3 == null) {
            j_2.m("binding");
            throw null;
        }
        binding3.userNameText.setText(currentUser.getDisplayName());
        FragmentSettingBinding binding4 = this.binding;
        if (binding4 == null) {
            j_2.m("binding");
            throw null;
        }
        binding4.userEmailText.setText(currentUser.getEmail());

        l_2 requestManager = com.bumptech.glide.b_2.d(S());
        Uri photoUrl = currentUser.getPhotoUrl();
        requestManager.getClass();
        k_2 requestBuilder = new k_2(requestManager.e, requestManager, Drawable.class, requestManager.f).u(photoUrl);
        FragmentSettingBinding binding5 = binding;
        if (binding5 == null) {
            j_2.m("binding");
            throw null;
        }
        requestBuilder.getClass();
        // Loading into a view is allowed only on the main thread; any other thread throws here.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        ShapeableImageView shapeableImageView = binding5.avatarImage;
        r6.a_2.i(shapeableImageView);
        // Derive the transformation from the view's scale type
        u3.a_2 requestOptions = requestBuilder;
        if (!u3.a_2.e(requestBuilder.e, 2048) && requestBuilder.r && shapeableImageView.getScaleType() != null) {
            switch (shapeableImageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = requestBuilder.clone().f(l3.k_2.c, new l3.h_2());
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().f(l3.k_2.b, new i_2());
                    requestOptions.C = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().f(l3.k_2.a, new p());
                    requestOptions.C = true;
                    break;
                case FIT_XY:
                    requestOptions = requestBuilder.clone().f(l3.k_2.b, new i_2());
                    requestOptions.C = true;
                    break;
                default:
                    break;
            }
        }

        requestBuilder.H.c.getClass();
        v3.e_2 target;
        // The target type follows the transcode class G. Bitmap gets one target and any Drawable
        // subtype another. Anything else throws.
        if (Bitmap.class.equals(requestBuilder.G)) {
            target = new v3.b_2(shapeableImageView);
        } else {
            if (!Drawable.class.isAssignableFrom(requestBuilder.G)) {
                throw new IllegalArgumentException("Unhandled class: " + requestBuilder.G + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new v3.d_2(shapeableImageView);
        }
        requestBuilder.t(target, requestOptions);
    }

    /**
     * Builds Google sign-in options from the defaults plus serverClientId. The ID token read in w
     * is taken from the account these options produce.
     */
    public final void configureGoogleSignIn() {
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.p;
        new HashSet<>();
        new HashMap<>();
        r_2.i(defaultOptions);
        HashSet scopes = new HashSet(defaultOptions.f);
        boolean serverAuthCodeRequested = defaultOptions.i;
        boolean forceCodeForRefreshToken = defaultOptions.j;
        Account account = defaultOptions.g;
        String hostedDomain = defaultOptions.l;
        HashMap extensions = GoogleSignInOptions.C0(defaultOptions.m);
        String logSessionId = defaultOptions.n;
        String serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
        r_2.f(serverClientId);
        String existingServerClientId = defaultOptions.k;
        // Fails if the default options already carry a different server client id.
        r_2.a("two different server client ids provided",
                existingServerClientId == null || existingServerClientId.equals(serverClientId));
        Scope scope = GoogleSignInOptions.q;
        scopes.add(scope);
        Scope scope2 = GoogleSignInOptions.t;
        // Scope s is dropped whenever t is present, so the list never holds both.
        if (scopes.contains(scope2)) {
            Scope scope3 = GoogleSignInOptions.s;
            if (scopes.contains(scope3)) {
                scopes.remove(scope3);
            }
        }
        // scopes already holds q at this point, so it is never empty and r is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.r);
        }
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        this.googleSignInClient = new d6.a_2(R(), googleSignInOptions);
    }

    /**
     * The sheet cannot be dismissed by back or an outside tap, only by its two buttons. A button
     * missing from the layout simply gets no listener.
     */
    public final void showLoginSheet() {
        com.google.android.material.bottomsheet.b_2 dialog = new com.google.android.material.bottomsheet.b_2(S());
        dialog.setContentView((int) R.layout.bottom_sheet_login);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        MaterialCardView materialCardView = (MaterialCardView) dialog.findViewById(R.id.cv_gl_login);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_skip);
        if (materialCardView != null) {
            materialCardView.setOnClickListener(new ia.a_2(4, this, dialog));
        }
        if (textView != null) {
            textView.setOnClickListener(new ma.f(dialog, 1));
        }
    }

    /**
     * Every result first goes to the Facebook callback manager. That manager is created in z, and
     * its null check fails if z has not run.
     */
    @Override
    public final void w(int requestCode, int resultCode, Intent intent) {
        q4.d_2 callbackManager = this.callbackManager;

        xb.j_2.c(callbackManager);
        callbackManager.a(requestCode, resultCode, intent);

        super.w(requestCode, resultCode, intent);

        // Result of the Google sign-in intent
        if (requestCode == 104) {
            k6.a_2 logger = m_2.a;
            d6.b_2 signInResult;
            // A missing intent counts as failure with Status.l. An account extra means success
            // whatever the status extra says. No account and no status also gives Status.l.
            if (intent == null) {
                signInResult = new d6.b_2(null, Status.l);
            } else {
                Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                if (googleSignInAccount != null) {
                    signInResult = new d6.b_2(googleSignInAccount, Status.j);
                } else {
                    if (status == null) {
                        status = Status.l;
                    }
                    signInResult = new d6.b_2(null, status);
                }
            }

            Status status2 = signInResult.e;
            GoogleSignInAccount signedInAccount;
            x_2 task;
            // Success needs both a successful status and a non-null account; otherwise the task
            // carries an exception built from the status.
            if (status2.z0() && (signedInAccount = signInResult.f) != null) {
                task = h7.l_2.e(signedInAccount);
            } else {
                task = h7.l_2.d(a0.N(status2));
            }

            try {
                // o throws b_2 for a failed task. That is caught below, where the failure is only
                // logged and no UI changes.
                GoogleSignInAccount account = (GoogleSignInAccount) task.o(com.google.android.gms.common.api.b_2.class);
                we.a_2.a("firebaseAuthWithGoogle:");
                String idToken = account.g;
                // Fails if the account came back without an ID token.
                xb.j_2.c(idToken);
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                xb.j_2.e(credential, "getCredential(idToken, null)");

                FirebaseAuth firebaseAuth = this.auth;
                if (firebaseAuth != null) {
                    firebaseAuth.signInWithCredential(credential).b(R(), new y0(this, 9));
                } else {
                    j_2.m("auth");
                    throw null;
                }
            } catch (com.google.android.gms.common.api.b_2 exception) {
                we.a_2.a("Google sign in failed " + exception.e);
            }
        }
    }

    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        Context context = R().getApplicationContext();
        xb.j_2.e(context, "requireActivity().applicationContext");
        b4.x_2.k(context);

        // Must exist before w runs, since w sends every activity result to it.
        this.callbackManager = new q4.d_2();

        u_2.a_2 companion = u_2.b;
        if (u_2.d == null) {
            synchronized (companion) {
                u_2.d = new u_2();
                jb.o_2 unit = jb.o_2.a;
            }
        }
        u_2 instance = u_2.d;
        if (instance == null) {
            xb.j_2.m("instance");
            throw null;
        }
        q4.d_2 callbackManager = this.callbackManager;
        b4.m_2<w_2> facebookCallback = new b4.m_2<w_2>() {
            @Override
            public final void a(b4.p error) {
                we.a_2.a("facebook:onError " + error.getMessage());
            }

            @Override
            public final void b(w_2 loginResult) {
                we.a_2.a("facebook:onSuccess:" + loginResult);
                int flagNone = SettingsFragment.FLAG_NONE;
                SettingsFragment this$0 = SettingsFragment.this;
                this$0.getClass();
                // Exchanges the Facebook access token for a Firebase credential, so both providers
                // end in the same Firebase user.
                AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.a.i);
                xb.j_2.e(credential, "getCredential(token.token)");
                FirebaseAuth firebaseAuth = this$0.auth;
                if (firebaseAuth != null) {
                    firebaseAuth.signInWithCredential(credential).b(this$0.R(), new b0.b_2(this$0, 11));
                } else {
                    j_2.m("auth");
                    throw null;
                }
            }

            @Override
            public final void onCancel() {
                we.a_2.a("facebook:onCancel");
            }
        };
        if (!(callbackManager instanceof q4.d_2)) {
            throw new b4.p("Unexpected CallbackManager, please use the provided Factory.");
        }

        int requestCode = q4.d_2.c_2.Login.d();
        t_2 callback = new t_2(instance, facebookCallback);

        callbackManager.getClass();
        // The callback is stored under the Login request code, next to any other codes already in
        // the map.
        callbackManager.a.put(requestCode, callback);
    }
}
