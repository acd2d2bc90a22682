// Stand-in for Firebase Auth (not served by any registry): the out-of-band e-mail request (password reset).
// No mail leaves here; the request fails for an address that has no account.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.ActionCodeSettings;

public final class SendEmailVerificationWithSettingsRequest extends AuthRequest {
    private final String email;

    public SendEmailVerificationWithSettingsRequest(String email, ActionCodeSettings settings, String tenantId, String requestName) {
        this.email = email;
    }

    @Override
    Object execute(AuthApiClient api) throws Exception {
        api.findUser(email);
        return null;
    }
}
