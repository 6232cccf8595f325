/*
 * Groups nine empty collections and a modified flag into one public, mutable store. Nothing here
 * reads them after construction. weakRefs is a WeakHashMap, so an entry can vanish once its key is
 * no longer referenced elsewhere.
 */
package app.state;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class StateStore {

    public boolean modified;

    public final HashMap entries;
    public final HashMap names;
    public final HashMap values;
    public final HashSet keys;
    public final HashSet tags;
    public final HashSet flags;
    public final HashMap indexes;
    public final HashSet pending;
    public final WeakHashMap weakRefs;

    public StateStore() {
        entries = new HashMap();
        names = new HashMap();
        values = new HashMap();
        keys = new HashSet();
        tags = new HashSet();
        flags = new HashSet();
        indexes = new HashMap();
        pending = new HashSet();
        weakRefs = new WeakHashMap();
    }
}
