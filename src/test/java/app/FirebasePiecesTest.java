/*
 * Builds small Firebase and Play services pieces directly under Robolectric with a plain
 * Application. It checks the component factory's kind switch, the installation handler that
 * completes a pending task, and the sign-in API holder with its client builder.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.component.factory.ComponentRegistrarFactory;
import app.installations.InstallationStatusHandler;
import app.signin.SignInApi;
import app.signin.SignInClientBuilder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallationEntry.RegistrationStatus;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebasePiecesTest {

    @Test
    public void registrarFactoryBuildsTheComponentOfItsType() {
        // The argument is null because these kinds do not need it. Kind -3 must return the shared
        // FirebaseRemoteConfig instance itself, not a new one.
        assertTrue(new ComponentRegistrarFactory(0).create(null) instanceof TransportRegistrar);
        assertTrue(new ComponentRegistrarFactory(1).create(null) instanceof DefaultUserAgentPublisher);
        assertSame(FirebaseRemoteConfig.getInstance(), new ComponentRegistrarFactory(-3).create(null));
    }

    @Test
    public void installationIdIsDeliveredOnlyForSettledEntries() {
        // The source starts incomplete, so the task's state shows exactly when the handler
        // delivers the id.
        TaskCompletionSource<String> pending = new TaskCompletionSource<>();
        InstallationStatusHandler handler = new InstallationStatusHandler(pending);
        // NOT_GENERATED is not settled, so handleEntry returns false and the task stays open.
        // REGISTER_ERROR counts as settled: it returns true and completes the task with the
        // entry's id, even though registration failed.
        assertFalse(handler.handleEntry(new PersistedInstallationEntry("fid-1", RegistrationStatus.NOT_GENERATED)));
        assertFalse(pending.getTask().isComplete());
        assertTrue(handler.handleEntry(new PersistedInstallationEntry("fid-1", RegistrationStatus.REGISTER_ERROR)));
        assertEquals("fid-1", pending.getTask().getResult());
    }

    @Test
    public void signInApiBuildsTheSignInClient() {
        assertEquals("SignIn.API", SignInApi.api.zad());
        Application context = RuntimeEnvironment.getApplication();
        // The connection callbacks and the failure listener do nothing; only the type of the built
        // client is checked.
        Object client = new SignInClientBuilder().buildClient(context, Looper.getMainLooper(),
                ClientSettings.createDefault(context), SignInApi.apiOptions,
                new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(android.os.Bundle hint) {
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }
                }, result -> { });
        assertTrue(client instanceof SignInClientImpl);
    }
}
