package fm.jihua.here.utils;

import a.a.a_2;

public enum UserManagerSingleton implements a_2<UserManager> {
    INSTANCE;

    @Override
    public UserManager a() {
        return createUserManager();
    }

    public UserManager createUserManager() {
        return new UserManager();
    }

    public static a_2<UserManager> getInstance() {
        return UserManagerSingleton.INSTANCE;
    }
}
