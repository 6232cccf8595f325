/*
 * Hands each direct child of a view group, one by one, to a visitor along with this tracker and
 * the JSON object being filled. The children go either in index order or grouped by ascending Z.
 * It also turns a view's on-screen position and size into a JSON rectangle. The two traversal
 * methods have the same shape and differ only in the visitor type they cast to. The viewType
 * chosen at construction decides which factory builds rectangles, and one location buffer is
 * reused by every getViewRect call.
 */
package app.viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.state.AudioPlaybackController;
import rects.RectFactory;
import screenrects.ScreenRectFactory;
import videoplayback.VideoPlaybackController;
import viewjson.ChildVisitor;
import viewjson.ViewJsonExtractor;

public final class ViewTrackerImpl implements ViewTracker, ViewJsonExtractor {
    /**
     * Scratch buffer that getLocationOnScreen fills. getViewRect reads it straight away, and it
     * holds nothing that matters between calls.
     */
    public final int[] location;
    /**
     * 0 selects RectFactory in getViewRect. Every other value selects ScreenRectFactory.
     */
    public final int viewType;

    public ViewTrackerImpl(int viewType) {
        this.viewType = viewType;
        if (viewType != 1) {
            this.location = new int[2];
            return;
        }
        this.location = new int[2];
    }

    @Override
    public void traverseChildren(View root, JSONObject ret, ViewVisitor visitor, boolean includeZOrder, boolean ignoreInvisibleViews) {
        // Only a view group has children. For any other root nothing is visited and ret is left
        // untouched.
        if (root instanceof ViewGroup) {
            int i = 0;
            ViewGroup parent = (ViewGroup) root;
            // Children with equal Z share a bucket and keep their index order inside it. For
            // example, children A (z 0), B (z 4) and C (z 0) are visited in the order A, C, B.
            if (includeZOrder) {
                // Visit children grouped and ordered by their Z value
                Map<Float, ArrayList<View>> viewMap = new HashMap();
                while (i < parent.getChildCount()) {
                    View c = parent.getChildAt(i);
                    // Float keys are equal only by bit pattern, so -0.0 and 0.0 form separate
                    // buckets, and sorting puts -0.0 first.
                    ArrayList<View> zAxisBucket = (ArrayList) viewMap.get(Float.valueOf(c.getZ()));
                    if (zAxisBucket == null) {
                        zAxisBucket = new ArrayList();
                        viewMap.put(Float.valueOf(c.getZ()), zAxisBucket);
                    }
                    zAxisBucket.add(c);
                    i++;
                }
                ArrayList<Float> keys = new ArrayList(viewMap.keySet());
                // HashMap iteration order is unspecified, so without this sort the visits would
                // not follow Z.
                Collections.sort(keys);
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    // visitor must be an AudioPlaybackController, or the cast throws
                    // ClassCastException. The cast runs once per child, so an empty group never
                    // reaches it.
                    Iterator it2 = ((ArrayList) viewMap.get((Float) it.next())).iterator();
                    while (it2.hasNext()) {
                        ((AudioPlaybackController) visitor).visitView((View) it2.next(), this, ret, ignoreInvisibleViews);
                    }
                }
                // Returning here keeps the index-order loop below from visiting the children a
                // second time.
                return;
            }
            // Without Z ordering, children are visited in plain child index order.
            while (i < parent.getChildCount()) {
                ((AudioPlaybackController) visitor).visitView(parent.getChildAt(i), this, ret, ignoreInvisibleViews);
                i++;
            }
        }
    }

    /**
     * Same traversal as traverseChildren, but for the ViewJsonExtractor side. It writes into view,
     * and visitor must be a VideoPlaybackController or the per-child cast throws.
     */
    @Override
    public void fillViewData(View root, JSONObject view, ChildVisitor visitor, boolean includeZOrder, boolean ignoreInvisibleViews) {
        if (root instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root;
            int i = 0;
            View fromParent;
            if (includeZOrder) {
                // Visit children grouped and ordered by their Z value
                Map<Float, ArrayList<View>> viewMap = new HashMap();
                while (i < parent.getChildCount()) {
                    fromParent = parent.getChildAt(i);
                    ArrayList<View> zAxisBucket = (ArrayList) viewMap.get(Float.valueOf(fromParent.getZ()));
                    if (zAxisBucket == null) {
                        zAxisBucket = new ArrayList();
                        viewMap.put(Float.valueOf(fromParent.getZ()), zAxisBucket);
                    }
                    zAxisBucket.add(fromParent);
                    i++;
                }
                ArrayList<Float> keys = new ArrayList(viewMap.keySet());
                Collections.sort(keys);
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    Iterator it2 = ((ArrayList) viewMap.get((Float) it.next())).iterator();
                    while (it2.hasNext()) {
                        ((VideoPlaybackController) visitor).visitView((View) it2.next(), this, view, ignoreInvisibleViews);
                    }
                }
                // Returning here stops the index-order loop from visiting the children again.
                return;
            }
            while (i < parent.getChildCount()) {
                fromParent = parent.getChildAt(i);
                ((VideoPlaybackController) visitor).visitView(fromParent, this, view, ignoreInvisibleViews);
                i++;
            }
        }
    }

    @Override
    public JSONObject getViewRect(View view) {
        // Both branches build the rectangle from screen x, screen y, width and height, and differ
        // only in the factory. For example, a 200 by 50 view whose top-left corner sits at screen
        // (120, 300) becomes create(120, 300, 200, 50).
        switch (this.viewType) {
            case 0: {
                // A null view gives a zero-sized rectangle at the origin rather than an exception.
                if (view == null) {
                    return RectFactory.create(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                // Overwrites location with the view's screen x and y, which are read on the next
                // line.
                view.getLocationOnScreen(this.location);
                return RectFactory.create(this.location[0], this.location[1], width, height);
            }
            default: {
                // A null view gives a zero-sized rectangle here as well, built by the other
                // factory.
                if (view == null) {
                    return ScreenRectFactory.create(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                view.getLocationOnScreen(this.location);
                return ScreenRectFactory.create(this.location[0], this.location[1], width, height);
            }
        }
    }
}
