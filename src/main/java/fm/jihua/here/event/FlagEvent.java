/*
 * Carries one final boolean flag, fixed when the event is constructed.
 */
package fm.jihua.here.event;

public class FlagEvent {

    public final boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
