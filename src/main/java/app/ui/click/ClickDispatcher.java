/*
 * One View.OnClickListener shared by several screens. The actionId given at construction picks the
 * action in onClick, and target is cast to the type that action expects, so a target of another
 * type fails with a ClassCastException at click time. Ids 0 to 4 have their own case, and any
 * other id goes to IntegrationInspectorActivity.d with the clicked view.
 */
package app.ui.click;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.c4_2;
import androidx.appcompat.widget.y_2;

import com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingActivity;
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import j.a0_2;
import j.q_2;

import java.util.List;

import app.sdk.f_2;

import app.model.r0_2;

import app.ui.events.k_2;

import vd.l_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;

        switch (actionId) {
            // Ids 0 and 1 do the same thing: they call b on the OnBackPressedDispatcher, of
            // ProTradingActivity and of SymbolDetailsActivity.
            case 0:
                ((ProTradingActivity) target).getOnBackPressedDispatcher().b();
                return;
            case 1:
                ((SymbolDetailsActivity) target).getOnBackPressedDispatcher().b();
                return;
            case 2: {
                c4_2 state = ((ae.g_2) target).c;
                state.j(ae.h_2.a((ae.h_2) state.g, true, 0, 0, null, null, 30));
                return;
            }
            case 3: {
                ze.n_2 list = ((ze.o_2) target).w;
                ListView listView = list.d;
                // The ListView field may be null; n runs either way.
                if (listView != null) {
                    listView.setSelectionAfterHeaderView();
                }
                list.n();
                return;
            }
            case 4: {
                y_2 popupMenu = new y_2(view.getContext(), view, 83);
                f_2 menuSource = ((df.a_2) target).c;
                // With a null menuSource the popup is still shown, only without items.
                if (menuSource != null) {
                    vd.n_2 menuItems = (vd.n_2) menuSource;
                    k_2 bindingContext = menuItems.h;
                    sd.t_2 divView = bindingContext.a;
                    if_.h_2 resolver = bindingContext.b;
                    j.o_2 menu = (j.o_2) popupMenu.c;
                    for (r0_2 action : (List<r0_2>) menuItems.i) {
                        // position is read before menu.a adds the item, so items get positions 0,
                        // 1, 2 in list order; with three actions the third gets 2.
                        int position = menu.f.size();
                        q_2 item = menu.a(0, 0, 0, (CharSequence) action.c.a(resolver));
                        vd.t_2 handler = menuItems.j;
                        item.p = new l_2(divView, action, resolver, handler, position);
                    }
                }
                // Show the popup anchored to the clicked view
                a0_2 helper = (a0_2) popupMenu.e;
                // When b returns false, a null f throws IllegalStateException instead of reaching
                // d.
                if (!helper.b()) {
                    if (helper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    helper.d(0, 0, false, false);
                }
                return;
            }
            // Every id outside 0 to 4 lands here, so target must then be an
            // IntegrationInspectorActivity.
            default:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) target, view);
                return;
        }
    }
}
