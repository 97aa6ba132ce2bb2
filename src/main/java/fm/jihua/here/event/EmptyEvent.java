/*
 * An event class with no fields; an instance carries only its type.
 */
package fm.jihua.here.event;

public class EmptyEvent {
}
