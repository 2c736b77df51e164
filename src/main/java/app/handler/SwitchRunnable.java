/*
 * Callable whose invoke runs one of six behaviours picked by kind, with primary and secondary as
 * that behaviour's inputs. Kinds 0 to 4 act by side effect and return the unit value k_2.a. Any
 * other kind maps an entry to the entry for the destination actually reached, or to null.
 */
package app.handler;

import L5.l_2;

import S5.i_2;

import android.os.Bundle;

import androidx.lifecycle.E_2;

import app.concurrent.NetUtilsKt;

import java.util.Iterator;

import kotlinx.coroutines.sync.g_2;

import s0.A_2;
import s0.D_2;
import s0.F_2;
import s0.H_2;
import s0.I_2;
import s0.J_2;
import s0.T_2;
import s0.n_2;
import s0.p_2;

import y5.k_2;

public final class SwitchRunnable extends l_2 implements K5.l_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public SwitchRunnable(int i, Object primary, Object secondary) {
        super(1);
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes kind 3 with secondary left null, so invoke calls b on the given object with null.
     */
    public SwitchRunnable(g_2 mutex) {
        super(1);
        this.kind = 3;
        this.primary = mutex;
        this.secondary = null;
    }

    @Override // K5.l_2
    public final Object invoke(Object argument) {
        int i = this.kind;
        Object first = this.primary;
        Object second = this.secondary;
        n_2 backStackEntry = null;
        k_2 unit = k_2.a;
        switch (i) {
            // Kind 0 removes pending posts of the secondary Runnable through removeCallbacks on
            // the primary's f field; the argument is unused.
            case 0:
                ((U5.d_2) first).f.removeCallbacks((Runnable) second);
                return unit;
            // Kind 1 passes the argument through the secondary's apply_2 and hands the result to
            // the primary's k.
            case 1:
                Object apply = ((m.a_2) second).apply_2(argument);
                ((E_2) first).k(apply);
                return unit;
            // Kinds 2 and 3 both call b on the primary: kind 2 passes the secondary's g field,
            // kind 3 the secondary itself.
            case 2:
                Object owner = ((kotlinx.coroutines.sync.c_2) second).g;
                ((g_2) first).b(owner);
                return unit;
            case 3:
                ((g_2) first).b(second);
                return unit;
            case 4:
                J_2 navOptionsBuilder = (J_2) argument;
                L5.k_2.f(navOptionsBuilder, "$this$navOptions");
                H_2 animBuilder = navOptionsBuilder.a;
                animBuilder.g = 0;
                animBuilder.h = 0;
                animBuilder.i = -1;
                animBuilder.j = -1;
                A_2 destination = (A_2) first;
                // Only a D_2 destination can set c and d; any other destination keeps just the
                // reset animation fields.
                if (destination instanceof D_2) {
                    int destinationMarker = A_2.m;
                    L5.k_2.f(destination, "<this>");
                    // If any element of the sequence equals the e of the controller's current
                    // destination, the loop stops and c and d stay unchanged.
                    Iterator it = i_2.w(s0.c_2.i, destination).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            int graphMarker = D_2.r;
                            // Reached only when nothing matched, including when the sequence is
                            // empty.
                            navOptionsBuilder.c = NetUtilsKt.findLastEntry(((F_2) second).h()).k;
                            navOptionsBuilder.d = true;
                            break;
                        }
                        A_2 ancestor = (A_2) it.next();
                        F_2 navController = (F_2) second;
                        A_2 current = navController.f();
                        if (L5.k_2.a(ancestor, current != null ? current.e : null)) {
                            break;
                        }
                    }
                }
                return unit;
            default:
                n_2 navBackStackEntry = (n_2) argument;
                L5.k_2.f(navBackStackEntry, "backStackEntry");
                A_2 entryDestination = navBackStackEntry.e;
                if (!(entryDestination instanceof A_2)) {
                    entryDestination = null;
                }
                if (entryDestination != null) {
                    I_2 extras = (I_2) second;
                    T_2 navigator = (T_2) first;
                    Bundle bundle = navBackStackEntry.f;
                    A_2 navigated = navigator.c(entryDestination, bundle, extras);
                    // A null from c, or a null destination, returns null; the same destination
                    // reuses the incoming entry, while a different one gets a new entry with
                    // arguments from d(bundle).
                    if (navigated != null) {
                        if (navigated.equals(entryDestination)) {
                            backStackEntry = navBackStackEntry;
                        } else {
                            p_2 state = navigator.b();
                            Bundle arguments = navigated.d(bundle);
                            F_2 controller = state.h;
                            backStackEntry = p3.b_2.t(controller.a, navigated, arguments, controller.i(), controller.o);
                        }
                    }
                }
                return backStackEntry;
        }
    }
}
