/*
 * Holds the layout settings of one CoordinatorLayout child: gravities, an anchor, a keyline, inset
 * and dodge edges, and an optional behavior object. The XML constructor reads these from
 * LayoutParamsAttrs.styleable. When a behavior class name is given, it expands that name to a full
 * class name, builds the behavior by reflection through a per-thread constructor cache, and then
 * calls the behavior's attach callback. The other constructors start from the source's size and
 * margins, reset the coordinator fields to their defaults and leave behavior null.
 */
package ui.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import util.MessageBuilder;

import res.LayoutParamsAttrs;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;
    public int anchorId;
    public View anchorView;
    public CoordinatorBehavior behavior;
    public View dependentView;
    public boolean didBlockInteraction;
    public int dodgeInsetEdges;
    public boolean dodgeFlagHorizontal;
    public boolean dodgeFlagVertical;
    public int gravity;
    /**
     * True only when the XML constructor found the behavior attribute, even if its value was empty
     * and behavior stayed null.
     */
    public boolean hasBehavior = false;
    public boolean insetsApplied;
    public int insetEdge;
    public int insetOffset;
    public int keyline;
    public int layoutGravity;
    /**
     * Every constructor allocates this once per instance; because it is final, each constructor
     * must assign it.
     */
    public final Rect tempRect;

    public CoordinatorLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so params built this way wrap both width and
        // height; keyline and anchorId use -1 as their unset value.
        super(-2, -2);
        layoutGravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tempRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        layoutGravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tempRect = new Rect();
        // Each getter's index is a position in LayoutParamsAttrs.styleable, and each default
        // equals the value set just above, so a missing attribute leaves that field unchanged.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, LayoutParamsAttrs.styleable);
        this.layoutGravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        this.hasBehavior = obtainStyledAttributes.hasValue(3);
        if (this.hasBehavior) {
            String name = obtainStyledAttributes.getString(3);
            String widgetPackageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            CoordinatorBehavior parsedBehavior;
            // A present but empty attribute ends here with a null behavior while hasBehavior stays
            // true.
            if (TextUtils.isEmpty(name)) {
                parsedBehavior = null;
            } else {
                // Resolve relative names against the app package or the widget package
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (name.indexOf(46) < 0) {
                    String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // The map is keyed by the fully qualified name and created lazily for each
                    // thread, so each class is resolved by reflection at most once per thread.
                    ThreadLocal constructorCache = CoordinatorLayout.sConstructors;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // With initialize false, forName loads the class without running its
                        // static initializers at this point. getConstructor finds only a public
                        // constructor matching CONSTRUCTOR_PARAMS, which newInstance then calls
                        // with context and attributeSet.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    parsedBehavior = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception exception) {
                    throw new RuntimeException(MessageBuilder.concat("Could not inflate Behavior subclass ", name), exception);
                }
            }
            this.behavior = parsedBehavior;
        }
        // The TypedArray is recycled before the behavior callback runs, so it must not be read
        // after this line.
        obtainStyledAttributes.recycle();
        // Among this class's constructors, only this one sets behavior, so only here is
        // onAttachedToLayoutParams called.
        if (this.behavior != null) {
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Only what MarginLayoutParams holds, the size and margins, comes from the source; its anchor,
     * gravities, keyline, inset fields and behavior are reset to the defaults instead.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super((ViewGroup.MarginLayoutParams) coordinatorLayoutParams);
        this.layoutGravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.layoutGravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.layoutGravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    /**
     * 0 selects the horizontal dodge flag and 1 the vertical one; any other value returns false.
     */
    public final boolean isFlagSet(int flag) {
        if (flag == 0) {
            return this.dodgeFlagHorizontal;
        }
        switch (flag) {
            case 1:
                return this.dodgeFlagVertical;
            default:
                return false;
        }
    }
}
