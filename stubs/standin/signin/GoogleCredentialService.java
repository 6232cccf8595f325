// Stand-in for Google sign-in on the device: the credential provider side of Credential Manager
// (the system credential service with the Google account provider behind it). Asked for a
// credential, it answers at once with a Google ID token credential of one test account, whose ID
// token the stand-in server accepts (token form: standin.RestApi).
// Under Robolectric install() registers it as the "credential" system service; call it before
// the screen asks for a credential.
package standin.signin;

import android.content.ComponentName;
import android.credentials.ClearCredentialStateRequest;
import android.credentials.CreateCredentialRequest;
import android.credentials.Credential;
import android.credentials.CredentialProviderInfo;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.credentials.IClearCredentialStateCallback;
import android.credentials.ICreateCredentialCallback;
import android.credentials.ICredentialManager;
import android.credentials.IGetCandidateCredentialsCallback;
import android.credentials.IGetCredentialCallback;
import android.credentials.IPrepareGetCredentialCallback;
import android.credentials.ISetEnabledProvidersCallback;
import android.credentials.RegisterCredentialDescriptionRequest;
import android.credentials.UnregisterCredentialDescriptionRequest;
import android.os.IBinder;
import android.os.ICancellationSignal;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.Collections;
import java.util.List;

public final class GoogleCredentialService implements ICredentialManager {
    public static final String TEST_ACCOUNT_EMAIL = "test.user@example.com";
    public static final String TEST_ACCOUNT_NAME = "Test User";
    /** The ID token form the stand-in server accepts: this prefix, then the account's e-mail. */
    public static final String ID_TOKEN_PREFIX = "standin-google-id-token:";

    /** Registers this service as the device's credential service (Robolectric only). */
    public static void install() {
        try {
            Class.forName("org.robolectric.shadows.ShadowServiceManager")
                    .getMethod("addBinderService", String.class, Class.class, IInterface.class)
                    .invoke(null, "credential", ICredentialManager.class, new GoogleCredentialService());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the sign-in stand-in needs Robolectric", e);
        }
    }

    @Override
    public ICancellationSignal executeGetCredential(GetCredentialRequest request, IGetCredentialCallback callback, String callingPackage) throws RemoteException {
        GoogleIdTokenCredential account = new GoogleIdTokenCredential.Builder()
                .setId(TEST_ACCOUNT_EMAIL)
                .setIdToken(ID_TOKEN_PREFIX + TEST_ACCOUNT_EMAIL)
                .setDisplayName(TEST_ACCOUNT_NAME)
                .build();
        System.out.println("[stand-in Google sign-in] credential for " + TEST_ACCOUNT_EMAIL);
        callback.onResponse(new GetCredentialResponse(new Credential(account.getType(), account.getData())));
        return null;
    }

    @Override
    public ICancellationSignal executePrepareGetCredential(GetCredentialRequest request, IPrepareGetCredentialCallback prepareCallback, IGetCredentialCallback callback, String callingPackage) {
        return null;
    }

    @Override
    public ICancellationSignal executeCreateCredential(CreateCredentialRequest request, ICreateCredentialCallback callback, String callingPackage) {
        return null;
    }

    @Override
    public ICancellationSignal getCandidateCredentials(GetCredentialRequest request, IGetCandidateCredentialsCallback callback, IBinder clientCallback, String callingPackage) {
        return null;
    }

    @Override
    public ICancellationSignal clearCredentialState(ClearCredentialStateRequest request, IClearCredentialStateCallback callback, String callingPackage) throws RemoteException {
        callback.onSuccess();
        return null;
    }

    @Override
    public void setEnabledProviders(List<String> primaryProviders, List<String> providers, int userId, ISetEnabledProvidersCallback callback) {
    }

    @Override
    public void registerCredentialDescription(RegisterCredentialDescriptionRequest request, String callingPackage) {
    }

    @Override
    public void unregisterCredentialDescription(UnregisterCredentialDescriptionRequest request, String callingPackage) {
    }

    @Override
    public boolean isEnabledCredentialProviderService(ComponentName componentName, String callingPackage) {
        return true;
    }

    @Override
    public List<CredentialProviderInfo> getCredentialProviderServices(int userId, int providerFilter) {
        return Collections.emptyList();
    }

    @Override
    public List<CredentialProviderInfo> getCredentialProviderServicesForTesting(int providerFilter) {
        return Collections.emptyList();
    }

    @Override
    public boolean isServiceEnabled() {
        return true;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
