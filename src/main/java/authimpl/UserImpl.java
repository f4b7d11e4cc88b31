package authimpl;

import authsdk.AuthUser;

/**
 * A user of one app.
 */
public final class UserImpl extends AuthUser {

    public final AppHolder appHolder;

    public UserImpl(String uid, String email, Object app) {
        super(uid, email);
        this.appHolder = new AppHolder(app);
    }

    public static final class AppHolder {

        private final Object app;

        AppHolder(Object app) {
            this.app = app;
        }

        // The app the user belongs to.
        public Object getApp() {
            return app;
        }
    }
}
