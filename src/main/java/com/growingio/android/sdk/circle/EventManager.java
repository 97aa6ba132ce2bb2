/*
 * Singleton store of circle events. loadEvents starts an EventLoadTask only while neither loading
 * nor loaded, and that task fills events and calls the listener. findPageEvent and
 * getOrCreateEvent match stored events against the current project name from CollectionManager,
 * the "Android" platform and a page path. On a miss, getOrCreateEvent builds a new event that is
 * not stored until it is passed to addEvent.
 */
package com.growingio.android.sdk.circle;

import com.growingio.android.sdk.collection.CollectionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventManager {

    public static EventManager INSTANCE;
    static {
        INSTANCE = new EventManager();
    }
    public static EventManager getInstance(){
        return INSTANCE;
    }

    private final Object lock = new Object();

    OnEventsLoadedListener listener;

    boolean loaded = false;

    boolean loading = false;

    List events;

    private EventManager() {
        events = new ArrayList<>();
    }

    /**
     * Returns the first "page" event whose platform equals "Android" ignoring case and whose attrs
     * domain and path equal the current project and the given path, or null if none does.
     */
    public CircleEvent findPageEvent(String path){
        CircleEvent curEvent = null;
        String curProject = CollectionManager.getInstance().getProjectName();
        for(Iterator iter = events.iterator();iter.hasNext();){
            CircleEvent event = (CircleEvent)iter.next();
            if(event.eventType.equals("page")){
                if("Android".toUpperCase().equals(event.platform.toUpperCase())){
                    if(event.attrs.domain != null && event.attrs.domain.equals(curProject)){
                        if(event.attrs.path != null && event.attrs.path.equals(path)){
                            curEvent = event;
                            break;
                        }
                    }
                }
            }
        }
        return curEvent;
    }

    /**
     * Types other than "elem" match on type, platform, domain and path alone. An "elem" event must
     * also have an equal xpath and equal content, with a null stored content treated as "", so a
     * caller content of "" matches it.
     */
    CircleEvent getOrCreateEvent(String eventType,String path,String xpath,int sameXPathCount,String content){
        CircleEvent curEvent = null;
        String curProject = CollectionManager.getInstance().getProjectName();
        for(Iterator iter = events.iterator();iter.hasNext();){
            CircleEvent  event = (CircleEvent)iter.next();
            if(event.eventType.equals(eventType)){
                if("Android".toUpperCase().equals(event.platform.toUpperCase())){
                    if(event.attrs.domain != null && event.attrs.domain.equals(curProject)){
                        if(event.attrs.path != null && event.attrs.path.equals(path)){
                            if(!eventType.equals("elem")){
                                return event;
                            }else {
                                if(event.attrs.xpath.equals(xpath)){
                                    String eventContent = event.attrs.content;
                                    if(eventContent == null){
                                        eventContent = "";
                                    }
                                    if(eventContent.equals(content)){
                                        return event;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // On a miss a fresh event is built, with attrs and filter sharing the project domain; it
        // has no id and is not added to events.
        ElementConfig attr = new ElementConfig();
        ElementConfig filter = new ElementConfig();
        attr.domain = curProject;
        filter.domain = attr.domain;
        attr.path = path;

        String eventName = "";
        attr.xpath = xpath;
        if(eventType.equals("elem")){
            attr.content = content;
            // Element event names prefix the content with an "Element:" label.
            eventName = "元素：" + content;
            filter.xpath = xpath;
            filter.content = content;
            // Only a count of 0 pins the filter to this path. For example, a count of 0 sets
            // xpath, content and path, while a count of 2 leaves filter.path null.
            if(sameXPathCount == 0){
                filter.path = path;
            }
        }else {
            attr.content = null;
            eventName = "页面：" + content;
            filter.path = path;
            filter.xpath = null;
            filter.content = null;
        }

        curEvent = new CircleEvent();
        curEvent.name = eventName;
        curEvent.eventType = eventType;
        curEvent.platform = "Android";
        curEvent.attrs = attr;
        curEvent.filter = filter;
        return curEvent;
    }

    /**
     * Only this write takes the lock; the lookups iterate events without it.
     */
    void addEvent(CircleEvent event){
        synchronized (lock){
            events.add(event);
        }
    }

    public void setListener(OnEventsLoadedListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading(){
        return this.loading;
    }

    /**
     * loading is set before the task starts, so repeated calls start no second task; once loaded,
     * later calls do nothing.
     */
    void loadEvents(){
        if(!loading && !loaded){
            loading = true;
            new EventLoadTask(this).execute();
        }
    }
}
