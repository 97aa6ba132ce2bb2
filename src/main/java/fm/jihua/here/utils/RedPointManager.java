/*
 * Keeps badge state in the "red_point" shared preferences as string sets: one global set of
 * values, plus a "<group>_read" set and a "<group>_marked" set for each group. Every call reads
 * the stored set, changes a copy and commits it back. Nothing is cached in the singleton, and each
 * change is a synchronous disk write on the calling thread.
 */
package fm.jihua.here.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import fm.jihua.here.app.HereApp;

public class RedPointManager {

    private static final String PREFS_NAME = "red_point";
    private static final String KEY_VALUES = "values";
    private static final String SUFFIX_READ = "_read";
    private static final String SUFFIX_MARKED = "_marked";

    private static RedPointManager instance;

    private SharedPreferences prefs() {
        return HereApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized RedPointManager getInstance() {
        if (instance == null) {
            instance = new RedPointManager();
        }
        return instance;
    }

    /**
     * The copy is needed because the set returned by getStringSet must not be modified; an absent
     * key gives an empty set.
     */
    private Set<String> getSet(String key) {
        return new HashSet<String>(prefs().getStringSet(key, new HashSet<String>()));
    }

    private void putSet(String key, Set<String> values) {
        prefs().edit().putStringSet(key, values).commit();
    }

    public boolean containsValue(String value) {
        return getSet(KEY_VALUES).contains(value);
    }

    public void addValue(String value) {
        Set<String> values = getSet(KEY_VALUES);
        values.add(value);
        putSet(KEY_VALUES, values);
    }

    public void removeValue(String value) {
        Set<String> values = getSet(KEY_VALUES);
        values.remove(value);
        putSet(KEY_VALUES, values);
    }

    /**
     * An id counts as unread until markRead has stored it in the group's read set.
     */
    public boolean isUnread(String group, String id) {
        return !getSet(group + SUFFIX_READ).contains(id);
    }

    /**
     * Only the first read of an id adds it to the marked set. For example, markRead("t","7"), then
     * unmark("t","7"), then markRead("t","7") leaves "7" read but not marked. The two sets are
     * written by separate commits.
     */
    public void markRead(String group, String id) {
        Set<String> read = getSet(group + SUFFIX_READ);
        if (read.add(id)) {
            putSet(group + SUFFIX_READ, read);
            Set<String> marked = getSet(group + SUFFIX_MARKED);
            marked.add(id);
            putSet(group + SUFFIX_MARKED, marked);
        }
    }

    public boolean isMarked(String group, String id) {
        return getSet(group + SUFFIX_MARKED).contains(id);
    }

    public void unmark(String group, String id) {
        Set<String> marked = getSet(group + SUFFIX_MARKED);
        marked.remove(id);
        putSet(group + SUFFIX_MARKED, marked);
    }
}
