/*
 * Holds one tag string in a private final field set by the constructor.
 */
package fm.jihua.here.event;

public class TagEvent {
    private final String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }
}
