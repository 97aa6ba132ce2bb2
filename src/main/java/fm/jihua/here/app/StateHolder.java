/*
 * Holds the connection flag and posts a FlagEvent on the default EventBus only when the value
 * actually changes.
 */
package fm.jihua.here.app;

import de.greenrobot.event.EventBus;
import fm.jihua.here.event.FlagEvent;
import fm.jihua.here.http.api.KeyLocation;

public class StateHolder {

    private boolean connected = false;
    private KeyLocation keyLocation = null;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        // Example: going from false to true posts FlagEvent(true); a repeated true posts nothing.
        if (this.connected != connected) {
            this.connected = connected;
            EventBus.getDefault().post(new FlagEvent(this.connected));
        }
    }

}
