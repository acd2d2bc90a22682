// Stand-in for Firebase Auth (not served by any registry): the auth API client.
// It runs the requests on the main thread and keeps the accounts in memory (the server's part).
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.DefaultUserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AuthApiClient {
    private static final String NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted.";
    private static final String WRONG_PASSWORD = "The password is invalid or the user does not have a password.";
    private static final String EMAIL_IN_USE = "The email address is already in use by another account.";
    private static final String CREDENTIAL_IN_USE = "This credential is already associated with a different user account.";
    private static final String OTHER_USER = "The supplied credentials do not correspond to the previously signed in user.";

    private final FirebaseApp app;
    private final Random random = new Random();
    private final Map<String, DefaultFirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, DefaultFirebaseUser> usersByProviderAccount = new HashMap<>();

    public AuthApiClient(FirebaseApp app) {
        this.app = app;
    }

    /** Wraps the request for sending; the request is sent as it is. */
    public AuthRequest wrap(AuthRequest request) {
        return request;
    }

    /** Sends the request; the task completes on the main thread with its result. */
    public Task send(AuthRequest wrapped, AuthRequest request) {
        return FirebaseApp.post(() -> wrapped.execute(this));
    }

    public DefaultFirebaseUser findUser(String email) throws Exception {
        DefaultFirebaseUser user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            // A plain Exception carrying the server's message, where the real client raises
            // FirebaseAuthInvalidUserException.
            throw new Exception(NO_USER);
        }
        return user;
    }

    public DefaultFirebaseUser signIn(String email, String password) throws Exception {
        DefaultFirebaseUser user = findUser(email);
        if (!password.equals(passwords.get(user.getUid()))) {
            // Also a plain Exception, where the real client raises
            // FirebaseAuthInvalidCredentialsException.
            throw new Exception(WRONG_PASSWORD);
        }
        return user;
    }

    /**
     * Neither the address format nor the password length is checked here, while the real server
     * rejects malformed e-mails and passwords under six characters.
     */
    public DefaultFirebaseUser createUser(String email, String password) throws Exception {
        DefaultFirebaseUser user = new DefaultFirebaseUser(app, newUid(), false);
        addEmail(user, email, password);
        return user;
    }

    public void setPassword(DefaultFirebaseUser user, String password) {
        passwords.put(user.getUid(), password);
    }

    /** An e-mail credential signs in to its account; a provider credential to its account, made on first use. */
    public DefaultFirebaseUser signIn(AuthCredential credential) throws Exception {
        if (credential instanceof EmailAuthCredential) {
            return signIn(((EmailAuthCredential) credential).email, ((EmailAuthCredential) credential).password);
        }
        // Keyed by the token string, so a new token for the same person makes a new account, while
        // the real server keys by the provider's user id.
        DefaultFirebaseUser user = usersByProviderAccount.get(providerAccount(credential));
        if (user == null) {
            user = new DefaultFirebaseUser(app, newUid(), false);
            addProvider(user, credential);
        }
        return user;
    }

    public DefaultFirebaseUser link(DefaultFirebaseUser user, AuthCredential credential) throws Exception {
        if (credential instanceof EmailAuthCredential) {
            addEmail(user, ((EmailAuthCredential) credential).email, ((EmailAuthCredential) credential).password);
        } else {
            // A user may gain a second account of the same provider here, while the real server
            // refuses a provider that is already linked.
            addProvider(user, credential);
        }
        user.anonymous = false;
        return user;
    }

    public Void reauthenticate(DefaultFirebaseUser user, AuthCredential credential) throws Exception {
        DefaultFirebaseUser owner = credential instanceof EmailAuthCredential
                ? signIn(credential)
                : usersByProviderAccount.get(providerAccount(credential));
        if (owner != user) {
            throw new Exception(OTHER_USER);
        }
        return null;
    }

    private void addEmail(DefaultFirebaseUser user, String email, String password) throws Exception {
        String key = email.toLowerCase(Locale.ROOT);
        if (usersByEmail.containsKey(key)) {
            throw new Exception(EMAIL_IN_USE);
        }
        usersByEmail.put(key, user);
        passwords.put(user.getUid(), password);
        user.userInfo.email = email;
        user.providers.add(new DefaultUserInfo(EmailAuthProvider.PROVIDER_ID, email, email));
    }

    private void addProvider(DefaultFirebaseUser user, AuthCredential credential) throws Exception {
        String key = providerAccount(credential);
        if (usersByProviderAccount.containsKey(key)) {
            throw new Exception(CREDENTIAL_IN_USE);
        }
        usersByProviderAccount.put(key, user);
        user.providers.add(new DefaultUserInfo(credential.getProvider(), credential.accountKey(), null));
    }

    private static String providerAccount(AuthCredential credential) {
        return credential.getProvider() + ":" + credential.accountKey();
    }

    private String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(random.nextInt(chars.length())));
        }
        return uid.toString();
    }
}
