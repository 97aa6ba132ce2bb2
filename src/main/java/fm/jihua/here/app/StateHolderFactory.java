/*
 * Enum singleton factory whose get() builds a new StateHolder on every call, so sharing one holder
 * depends on how the component scopes it.
 */
package fm.jihua.here.app;

import dagger.internal.Factory;

public enum StateHolderFactory implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return createStateHolder();
    }

    public StateHolder createStateHolder() {
        return new StateHolder();
    }

    public static Factory<StateHolder> create() {
        return INSTANCE;
    }
}
