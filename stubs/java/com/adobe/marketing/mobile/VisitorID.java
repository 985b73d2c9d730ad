// Stand-in for Adobe Mobile Core's VisitorID (not served): only the authentication states the app passes.
package com.adobe.marketing.mobile;

public final class VisitorID {
    private VisitorID() {}

    public enum AuthenticationState {
        AUTHENTICATED,
        LOGGED_OUT
    }
}
