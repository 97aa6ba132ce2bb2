/*
 * Dagger factory for UserManager held as an enum singleton. Each get call still creates a new
 * UserManager, so instances and their cached users are not shared.
 */
package fm.jihua.here.utils;

import dagger.internal.Factory;

public enum UserManagerSingleton implements Factory<UserManager> {
    INSTANCE;

    @Override
    public UserManager get() {
        return createUserManager();
    }

    public UserManager createUserManager() {
        return new UserManager();
    }

    public static Factory<UserManager> getInstance() {
        return UserManagerSingleton.INSTANCE;
    }
}
