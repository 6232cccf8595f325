/*
 * Contract for passing a view's children to a visitor that fills a JSON object, and for giving a
 * view's screen rectangle.
 */
package app.viewtree;

import android.view.View;

import org.json.JSONObject;

public interface ViewTracker {
    void traverseChildren(View root, JSONObject ret, ViewVisitor visitor, boolean includeZOrder, boolean ignoreInvisibleViews);
    JSONObject getViewRect(View view);
}
