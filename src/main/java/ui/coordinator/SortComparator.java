/*
 * Compares two objects for sorting, using the rule picked by the kind given at construction. Most
 * kinds cast both arguments to one type and pass a property of each to cf.d_2.h0. Kinds 0 and 2 go
 * through compareViews, kind 1 returns a difference and kind 3 uses natural ordering. Kind 11 and
 * any kind above 17 fall to a string comparison that skips the first four characters.
 */
package ui.coordinator;

import android.view.View;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition;
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState;
import com.soldetra.cryptotradingacademy.models.ChallengeReward;

import io.realm.kotlin.internal.interop.n_2;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.WeakHashMap;

import app.language.LanguageItem;

import l0.g1_2;
import l0.u0_2;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 0 uses the u0_2.m values here; any other kind, including 2, orders by getTop
     * ascending. For example, tops 40 and 10 give 30, so the view at 10 sorts first.
     */
    public final int compareViews(View view, View otherView) {
        switch (this.kind) {
            case 0:
                WeakHashMap weakHashMap = g1_2.a;
                float depth = u0_2.m(view);
                float otherDepth = u0_2.m(otherView);
                // Higher values sort first
                if (depth > otherDepth) {
                    return -1;
                }
                return depth < otherDepth ? 1 : 0;
            default:
                return view.getTop() - otherView.getTop();
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return compareViews((View) first, (View) second);
            case 1:
                androidx.viewpager.widget.b_2 item = (androidx.viewpager.widget.b_2) first;
                androidx.viewpager.widget.b_2 otherItem = (androidx.viewpager.widget.b_2) second;
                // Ascending by each item's field b, taken as a plain difference: b values 2 and 5
                // give -3.
                return item.b - otherItem.b;
            case 2:
                return compareViews((View) first, (View) second);
            case 3:
                // Both arguments must implement Comparable, or the cast throws ClassCastException.
                return ((Comparable) first).compareTo((Comparable) second);
            case 4:
                return cf.d_2.h0(((CfdPosition) first).getSymbolCode(), ((CfdPosition) second).getSymbolCode());
            case 5:
                return cf.d_2.h0(((SymbolState) first).getDescription(), ((SymbolState) second).getDescription());
            case 6:
                return cf.d_2.h0(((ChallengeReward) first).getLevel(), ((ChallengeReward) second).getLevel());
            case 7:
                // Both hidden flags are negated before being passed, and kinds 7 and 8 run the
                // same code.
                return cf.d_2.h0(!((LanguageItem) first).hidden, !((LanguageItem) second).hidden);
            case 8:
                return cf.d_2.h0(!((LanguageItem) first).hidden, !((LanguageItem) second).hidden);
            case 9: {
                // Each view's minimum height is divided by its measured height, and the second
                // view's ratio is passed first. A measured height of 0 yields Infinity or NaN
                // rather than an exception, because the division is in float.
                View otherView = (View) second;
                float f = (float) otherView.getMinimumHeight();
                View view = (View) first;
                return cf.d_2.h0(Float.valueOf(f / otherView.getMeasuredHeight()), Float.valueOf(((float) view.getMinimumHeight()) / view.getMeasuredHeight()));
            }
            case 10: {
                // Same as kind 9, using the minimum and measured widths.
                View otherView = (View) second;
                float f = (float) otherView.getMinimumWidth();
                View view = (View) first;
                return cf.d_2.h0(Float.valueOf(f / otherView.getMeasuredWidth()), Float.valueOf(((float) view.getMinimumWidth()) / view.getMeasuredWidth()));
            }
            case 12:
                return cf.d_2.h0(((n_2) first).m, ((n_2) second).m);
            case 13:
                // As in kinds 9 and 10, the pairs' c values are passed second-first.
                return cf.d_2.h0((ch.c_2) ((rh.h_2) second).c, (ch.c_2) ((rh.h_2) first).c);
            case 14:
                return cf.d_2.h0(((Method) first).getName(), ((Method) second).getName());
            case 15:
                return cf.d_2.h0(((ki.u0_2) ((hi.n_2) first)).getName(), ((ki.u0_2) ((hi.n_2) second)).getName());
            case 16:
                return cf.d_2.h0(vj.d_2.g((qi.f_2) first).b(), vj.d_2.g((qi.f_2) second).b());
            case 17:
                return cf.d_2.h0(vj.d_2.g((qi.f_2) first).b(), vj.d_2.g((qi.f_2) second).b());
            default:
                re.b_2.j0(first, "a");
                re.b_2.j0(second, "b");
                // Worked example: "abcdef" against "abcdefg" matches through index 5, so the loop
                // ends and lengths 6 and 7 return -1.
                int length = ((String) first).length();
                int otherLength = ((String) second).length();
                int minLength = Math.min(length, otherLength);
                // The first four characters are not compared
                for (int index = 4; index < minLength; index++) {
                    char charAt = ((String) first).charAt(index);
                    char otherChar = ((String) second).charAt(index);
                    if (charAt != otherChar) {
                        return re.b_2.p0(charAt, otherChar) >= 0 ? 1 : -1;
                    }
                }
                // Two strings of length 4 or less never enter the loop, so "ab" and "zz" return 0.
                if (length == otherLength) {
                    return 0;
                }
                return length >= otherLength ? 1 : -1;
        }
    }
}
