// Stand-in for Firebase Dynamic Links (not served by any registry): GetDynamicLinkImpl, the
// call that asks for the pending data of a link. No link has pending data here (see DynamicLinksApi), so the link is not kept.
package com.google.firebase.dynamiclinks.internal;

public final class GetDynamicLinkImpl {
    public GetDynamicLinkImpl(Object analytics, String dynamicLink) {
    }
}
