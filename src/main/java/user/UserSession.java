package user;

import com.didi.unifylogin.store.LoginStore;

/** The signed-in user of this app session. */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** The login store's uid; empty while nobody is signed in. */
    public String getUserId() {
        return LoginStore.getInstance().getUid();
    }
}
