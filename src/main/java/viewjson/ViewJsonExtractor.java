/*
 * Contract for writing a View's data, and its rectangle, into JSONObjects.
 */
package viewjson;

import android.view.View;

import org.json.JSONObject;

public interface ViewJsonExtractor {
    void fillViewData(View view, JSONObject json, ChildVisitor childVisitor, boolean firstFlag, boolean secondFlag);

    JSONObject getViewRect(View view);
}
