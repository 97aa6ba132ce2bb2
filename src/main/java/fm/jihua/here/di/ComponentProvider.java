/*
 * Gives static access to the AppComponent held by the running HereApp instance.
 */
package fm.jihua.here.di;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.di.component.AppComponent;

public class ComponentProvider {

    public static AppComponent getComponent() {
        return HereApp.getInstance().getAppComponent();
    }
}
