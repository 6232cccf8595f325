// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack, not served by the registries):
// the part of a chart (description, axis, legend) that can be switched off. Only the members the built code calls.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
