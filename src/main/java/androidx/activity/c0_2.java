/*
 * Dispatches back presses to OnBackPressedCallback objects kept in a CallbackDeque. a appends a
 * callback and returns an a0_2 handle that removes it. b runs the callback held in c, or else the
 * newest enabled one (flag a), or else the fallback Runnable. d recomputes in g whether any
 * callback is enabled and, on API 33 and later, calls c to register or unregister the platform
 * callback, which is tracked in f.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.k0_2;

import app.password.actions.CredentialState;
import app.password.actions.CredentialStateEmpty;
import app.password.actions.CredentialStateError;
import app.password.actions.CredentialStateIdle;

import collections.CallbackDeque;

import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordActivity;
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import logging.Logger2;

import runtime.Intrinsics;

public final class c0_2 {

    public final Runnable a;
    public final CallbackDeque b;
    public OnBackPressedCallback c;
    public boolean g;
    public OnBackInvokedDispatcher e;
    public OnBackInvokedCallback d;
    public boolean f;

    public c0_2(Runnable fallbackOnBackPressed) {
        this.a = fallbackOnBackPressed;
        this.b = new CallbackDeque();
        // On API 34 and later the platform callback is built from four handlers bound to this
        // dispatcher, and on 33 from one; below 33 d stays null, so c returns at once.
        if (Build.VERSION.SDK_INT >= 33) {
            if (Build.VERSION.SDK_INT >= 34) {
                this.d = y_2.a.a(new t_2(this, 0), new t_2(this, 1), new u_2(this, 0), new u_2(this, 1));
            } else {
                this.d = w_2.a.a(new u_2(this, 2));
            }
        }
    }

    public final void b() {

        // Searching backwards from the end makes the most recently added enabled callback win.
        OnBackPressedCallback pendingCallback = this.c;
        if (pendingCallback == null) {

            CallbackDeque deque = this.b;

            ListIterator iterator = deque.listIterator(deque.getSize());

            while (iterator.hasPrevious()) {

                OnBackPressedCallback cb = (OnBackPressedCallback) iterator.previous();

                if (cb.a) {
                    pendingCallback = cb;
                    break;
                }
            }
        }

        // The field is cleared before the callback runs, so a stored callback is consumed by at
        // most one b call.
        this.c = null;

        if (pendingCallback != null) {

            o0_2 callback = (o0_2) pendingCallback;
            int kind = callback.d;
            Object target = callback.e;
            // Kind 0 belongs to the fragment manager, any other kind to the password restore screen.
            switch (kind) {
                case 0: {
                    u0_2 manager = (u0_2) target;
                    manager.x(true);
                    // When the manager's h callback is enabled, its N handles the back; otherwise
                    // b is called on its g field.
                    if (manager.h.a) {
                        manager.N();
                        break;
                    }
                    manager.g.b();
                    break;
                }
                default: {
                    RestorePasswordActivity activity = (RestorePasswordActivity) target;
                    Logger2 logger = RestorePasswordActivity.logger;
                    RestorePasswordViewModel model = activity.getViewModel();
                    k0_2 state = model.state;
                    CredentialState current = (CredentialState) state.d();
                    // Empty and error states each switch to their own back state, an idle or null
                    // state fires the close event, and any other state changes nothing.
                    if (current instanceof CredentialStateEmpty) {
                        state.j(RestorePasswordViewModel.emptyBackState);
                        break;
                    }
                    if (current instanceof CredentialStateError) {
                        state.j(RestorePasswordViewModel.errorBackState);
                        break;
                    }
                    if (current instanceof CredentialStateIdle || current == null) {
                        model.closeEvent.j(null);
                    }
                    break;
                }
            }

        } else {

            Runnable fallback = this.a;

            if (fallback != null) {
                fallback.run();
            }
        }
    }

    /**
     * The callback is appended and given its handle before d recomputes the enabled state; its
     * disabled listener, a b0_2 bound to this dispatcher, is set last.
     */
    public final a0_2 a(OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        this.b.addLast(onBackPressedCallback);
        a0_2 cancellable = new a0_2(this, onBackPressedCallback);
        onBackPressedCallback.b.add(cancellable);
        d();
        onBackPressedCallback.c = new b0_2(this, 1);

        return cancellable;
    }

    public final void c(boolean shouldBeRegistered) {
        if (this.e == null || this.d == null) {
            return;
        }
        // f keeps this idempotent: true registers only when not yet registered, and false
        // unregisters only when registered.
        if (shouldBeRegistered && !this.f) {
            w_2.a.b(this.e, 0, this.d);
            this.f = true;
        } else {
            if (shouldBeRegistered || !this.f) {
                return;
            }
            w_2.a.c(this.e, this.d);
            this.f = false;
        }
    }

    public final void d() {
        int i = 0;
        boolean previous = this.g;
        CallbackDeque callbacks = this.b;
        // The loop stops at the first enabled callback, so flags false, true give g = true, and an
        // empty deque gives false.
        boolean isEmpty = (callbacks instanceof Collection) && callbacks.isEmpty();
        Iterator it = callbacks.iterator();
        while (true) {
            if (isEmpty || !it.hasNext()) {
                break;
            }
            if (((OnBackPressedCallback) it.next()).a) {
                i = 1;
                break;
            }
        }
        this.g = (i == 1) ? true : false;
        // Platform registration changes only on API 33 and later and only when g flips; for
        // example, false to true registers.
        if (Build.VERSION.SDK_INT < 33 || previous == this.g) {
            return;
        }
        c(this.g);
    }
}
