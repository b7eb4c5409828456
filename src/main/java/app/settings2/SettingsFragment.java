/*
 * Settings screen that shows the signed-in user's profile and the stored region and currency, and
 * signs users in to Firebase through Google or Facebook. onCreate sets up the Facebook callback
 * manager. onCreateView binds the layout to SettingsViewModel, whose events reach ItemClickHandler
 * through ValueObserver, and onResume refreshes region, currency and profile. Sign-in results
 * return through onActivityResult, which passes each one to the Facebook manager first and then
 * handles the Google request code 104. auth, binding and viewModel are set in onCreateView, and
 * most methods throw if they read them earlier.
 */
package app.settings2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsClient;
import app.binding.AccountBinding;
import app.clicks.ResetClickListener;
import app.events.CallbackAdapter;
import app.json.JsonParser;
import app.logging.AppLogger;
import app.rendato.ProviderClickListener;
import app.rental.AppPrefs;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SettingsFragment extends Fragment {
    public static final int FLAG_NONE = 0;

    /**
     * Set in onCreateView and read by updateProfile, both sign-in paths and ItemClickHandler.
     */
    public FirebaseAuth auth;
    /**
     * Binding for fragment_setting, set in onCreateView. LogoutListener also reads it to reset the
     * profile card.
     */
    public AccountBinding binding;

    public CallbackManager callbackManager;
    /**
     * Set by configureGoogleSignIn; nothing in this file reads it back.
     */
    public GoogleSignInClient googleSignInClient;
    public final AnalyticsClient mixpanel;
    public SettingsViewModel viewModel;
    /**
     * Returned from onCreateView. It stays null if the setup there fails before the binding root
     * is taken.
     */
    public View rootView;

    /**
     * Fails at construction if AppPrefs.context has not been set yet.
     */
    public SettingsFragment() {
        Context context = AppPrefs.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        AnalyticsClient instance = AnalyticsClient.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(SessionManag\u2026ildConfig.MIXPANEL_TOKEN)");
        mixpanel = instance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf\u2026ontainer, false\n        )");
        this.binding = (AccountBinding) inflate;

        Application application = requireActivity().getApplication();
        try {
            Intrinsics.checkNotNullExpressionValue(application, "application");

            // A ViewModelProvider scoped to this fragment returns the instance already in the
            // fragment's store if there is one, so a recreated view reuses the same view model and
            // its LiveData value.
            SettingsViewModel viewModel = this.viewModel =
                    new ViewModelProvider(this, new SettingsViewModelFactory(application)).get(SettingsViewModel.class);

            AccountBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Click bindings in the layout reach the view model through this variable.
            binding.setProfileHandler(viewModel);

            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            binding.setLifecycleOwner(this);

            this.rootView = binding.getRoot();

            // Must be assigned before updateProfile below, which throws while auth is unset.
            this.auth = AuthKt.getAuth(Firebase.INSTANCE);

            // Observing with the view's lifecycle removes this observer when the view is
            // destroyed, so each onCreateView attaches exactly one live handler.
            viewModel.events.observe(getViewLifecycleOwner(), new ValueObserver(new ItemClickHandler(this)));
            configureGoogleSignIn();
            updateProfile();
        } catch (Exception e) {
            // Any failure above is only printed. If it happened before rootView was assigned, the
            // method returns null and the fragment has no view.
            e.printStackTrace();
        }
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // A missing key yields the default "". The null check and the equality test below send
        // both a missing key and a stored empty string down the no-region path without parsing.
        String string = sharedPreferences.getString("region_obj", "");
        if (string == null) {
            string = "";
        }

        boolean isEmpty = Intrinsics.areEqual(string, "");
        RegionModel regionModel = isEmpty ? null : (RegionModel) JsonParser.fromJson(string, RegionModel.class);
        if (regionModel != null) {
            AccountBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView regionText = binding.regionText;
            regionText.setText(regionModel.getCountryName());

            TextView currencyText = binding.currencyText;
            currencyText.setText(regionModel.getCurrencyCode());

            SettingsViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String countryName = regionModel.getCountryName();
            String currencyCode = regionModel.getCurrencyCode();
            AnalyticsClient analytics = viewModel.analytics;
            try {
                JSONObject currencyProperties = new JSONObject();
                // Null codes and names are sent as empty strings. Both events are sent on every
                // resume that finds a stored region, whether or not it changed.
                currencyProperties.put("Currency", currencyCode == null ? "" : currencyCode);
                analytics.track("Changed currency", currencyProperties);
                JSONObject regionProperties = new JSONObject();
                regionProperties.put("Region", countryName != null ? countryName : "");
                analytics.track("Changed region", regionProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when no region is stored, so the profile card is refreshed on every resume.
        updateProfile();
    }

    /**
     * Reads the current Firebase user. With none, only logoutView is hidden, and the name, email
     * and avatar keep whatever they already show. With a user, the card is filled from the display
     * name, email and photo URL, and Glide loads the photo into the avatar view.
     */
    public final void updateProfile() {
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser == null) {
            AccountBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.logoutView.setVisibility(View.GONE);
            return;
        }
        AccountBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.logoutView.setVisibility(View.VISIBLE);
        binding.userNameText.setText(currentUser.getDisplayName());
        binding.userEmailText.setText(currentUser.getEmail());

        Uri photoUrl = currentUser.getPhotoUrl();
        Glide.with(requireContext()).load(photoUrl).into(binding.avatarImage);
    }

    /**
     * Builds Google sign-in options from the defaults plus serverClientId. The ID token read in onActivityResult
     * is taken from the account these options produce.
     */
    public final void configureGoogleSignIn() {
        String serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId).requestEmail().build();
        // The client is kept for starting Google sign-in; onActivityResult handles its result
        // under request code 104.
        this.googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions);
    }

    public final void showLoginSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView((int) R.layout.bottom_sheet_login);
        // Back presses and taps outside the sheet do not close it, so only listeners on its own
        // views can dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The views are looked up after show, and each listener is attached only if its view is
        // found in the sheet's layout.
        MaterialCardView materialCardView = (MaterialCardView) dialog.findViewById(R.id.cv_gl_login);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_skip);
        if (materialCardView != null) {
            materialCardView.setOnClickListener(new ProviderClickListener(4, this, dialog));
        }
        if (textView != null) {
            textView.setOnClickListener(new ResetClickListener(dialog, 2));
        }
    }

    /**
     * Every result first goes to the Facebook callback manager. That manager is created in onCreate, and
     * its null check fails if onCreate has not run.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        CallbackManager callbackManager = this.callbackManager;

        // Throws NullPointerException if callbackManager is still null. That also stops the Google
        // branch below from running.
        Intrinsics.checkNotNull(callbackManager);
        callbackManager.onActivityResult(requestCode, resultCode, intent);

        super.onActivityResult(requestCode, resultCode, intent);

        // Result of the Google sign-in intent
        if (requestCode == 104) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException for a failed task. That is caught below, where the failure is only
                // logged and no UI changes.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                AppLogger.log("firebaseAuthWithGoogle:");
                String idToken = account.getIdToken();
                // A null ID token throws NullPointerException here, which the ApiException catch
                // does not handle.
                Intrinsics.checkNotNull(idToken);
                // The second argument is the access token, which is passed as null because the ID
                // token alone identifies the account.
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                Intrinsics.checkNotNullExpressionValue(credential, "getCredential(idToken, null)");

                FirebaseAuth firebaseAuth = this.auth;
                if (firebaseAuth != null) {
                    // A listener registered with an activity is removed when that activity stops,
                    // so a sign-in that completes after then does not reach CallbackAdapter.
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(requireActivity(), new CallbackAdapter(this, 9));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
            } catch (ApiException exception) {
                AppLogger.log("Google sign in failed " + exception.getStatusCode());
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity().applicationContext");
        // The Facebook SDK is initialised with the application context before LoginManager and
        // CallbackManager are used below.
        FacebookSdk.sdkInitialize(context);

        // Must exist before onActivityResult runs, which sends every activity result to it.
        this.callbackManager = CallbackManager.Factory.create();

        LoginManager instance = LoginManager.getInstance();
        CallbackManager callbackManager = this.callbackManager;
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public final void onError(FacebookException error) {
                AppLogger.log("facebook:onError " + error.getMessage());
            }

            @Override
            public final void onSuccess(LoginResult loginResult) {
                AppLogger.log("facebook:onSuccess:" + loginResult);
                SettingsFragment fragment = SettingsFragment.this;
                // Exchanges the Facebook access token for a Firebase credential and signs in with
                // it. auth is read at that moment, so it must already have been set by
                // onCreateView.
                AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                Intrinsics.checkNotNullExpressionValue(credential, "getCredential(token.token)");
                FirebaseAuth firebaseAuth = fragment.auth;
                if (firebaseAuth != null) {
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(fragment.requireActivity(), new CallbackAdapter(fragment, 11));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
            }

            @Override
            public final void onCancel() {
                AppLogger.log("facebook:onCancel");
            }
        };
        // The callback is bound to callbackManager, so login results reach it only through the
        // call to callbackManager.onActivityResult in onActivityResult.
        instance.registerCallback(callbackManager, facebookCallback);
    }
}
