/*
 * Runs one of three pre-draw actions against the stored target, chosen by the type given at
 * construction. Type 0 calls p(0) on a CoordinatorLayout and lets the frame draw. Type 1 builds a
 * five-step spotlight tutorial for a deal dialog, at most once per fragment, when the dialog's
 * root view is visible, and sends analytics events around it. Any other type adjusts a TextView's
 * line limit through an EllipsizeHolder in two passes. The first pass returns false to cancel a
 * frame while the new limit takes effect.
 */
package ui.coordinator;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.d0_2;

import java.util.ArrayList;

import one.cryptoguru.cryptotradingacademy.R;

import app.analytics.TrackerGroup;
import app.binding.DialogDealBinding;
import app.deal.dialog.DealDialogFragment;
import app.recycler.EllipsizeConfig;
import app.recycler.EllipsizeHolder;

public final class PreDrawTask implements ViewTreeObserver.OnPreDrawListener {
    /**
     * onPreDraw casts this according to type, so a mismatched pair throws ClassCastException on
     * the first pre-draw.
     */
    public final Object target;
    public final int type;

    public PreDrawTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                CoordinatorLayout layout = (CoordinatorLayout) obj;
                // Returning true tells the ViewTreeObserver to go on drawing this frame.
                layout.p(0);
                return true;
            case 1:
                DealDialogFragment fragment = (DealDialogFragment) obj;
                DialogDealBinding dialogDealBinding = fragment.binding;
                re.b_2.g0(dialogDealBinding);
                View view = dialogDealBinding.rootView;
                re.b_2.i0(view, "binding.root");
                // 0 is View.VISIBLE; while the dialog root is not visible nothing is set up, and
                // the frame still draws.
                if (view.getVisibility() == 0) {
                    android.os.Looper mainLooper = android.os.Looper.getMainLooper();
                    android.os.Handler androidHandler = new android.os.Handler(mainLooper);
                    // Posting to the main looper makes this task run after the current pre-draw
                    // pass returns, not inside it.
                    androidHandler.post(new androidx.activity.d_2(fragment, 23));
                    // Targets go into the list in tutorial order, and the third createTarget
                    // argument numbers them 1 to 5: inputAmountLayout, slTpLayout, leverageLayout,
                    // volumeLayout, then buttonsLayout.
                    ArrayList arrayList = new ArrayList();
                    String string = fragment.getString(R.string.trading_order_new_tips_amount_title);
                    re.b_2.i0(string, "getString(R.string.tradi\u2026er_new_tips_amount_title)");
                    String string2 = fragment.getString(R.string.trading_order_new_tips_amount_message);
                    re.b_2.i0(string2, "getString(R.string.tradi\u2026_new_tips_amount_message)");
                    DialogDealBinding dialogDealBinding2 = fragment.binding;
                    re.b_2.g0(dialogDealBinding2);
                    LinearLayout linearLayout = dialogDealBinding2.inputAmountLayout;
                    re.b_2.i0(linearLayout, "binding.inputAmountLayout");
                    // Only step 1 uses the bottom tip layout; steps 2 to 5 use the top tip layout.
                    arrayList.add(DealDialogFragment.createTarget(fragment, R.layout.tutorial_bottom_tip_target, 1, string, string2, linearLayout));
                    String string3 = fragment.getString(R.string.trading_order_new_tips_sltp_title);
                    re.b_2.i0(string3, "getString(R.string.tradi\u2026rder_new_tips_sltp_title)");
                    String string4 = fragment.getString(R.string.trading_order_new_tips_sltp_message);
                    re.b_2.i0(string4, "getString(R.string.tradi\u2026er_new_tips_sltp_message)");
                    DialogDealBinding dialogDealBinding3 = fragment.binding;
                    re.b_2.g0(dialogDealBinding3);
                    LinearLayout linearLayout2 = dialogDealBinding3.slTpLayout;
                    re.b_2.i0(linearLayout2, "binding.slTpLayout");
                    arrayList.add(DealDialogFragment.createTarget(fragment, R.layout.tutorial_top_tip_target, 2, string3, string4, linearLayout2));
                    String string5 = fragment.getString(R.string.trading_order_new_tips_leverage_title);
                    re.b_2.i0(string5, "getString(R.string.tradi\u2026_new_tips_leverage_title)");
                    String string6 = fragment.getString(R.string.trading_order_new_tips_leverage_message);
                    re.b_2.i0(string6, "getString(R.string.tradi\u2026ew_tips_leverage_message)");
                    DialogDealBinding dialogDealBinding4 = fragment.binding;
                    re.b_2.g0(dialogDealBinding4);
                    FrameLayout frameLayout = dialogDealBinding4.leverageLayout;
                    re.b_2.i0(frameLayout, "binding.leverageLayout");
                    arrayList.add(DealDialogFragment.createTarget(fragment, R.layout.tutorial_top_tip_target, 3, string5, string6, frameLayout));
                    String string7 = fragment.getString(R.string.trading_order_new_tips_total_title);
                    re.b_2.i0(string7, "getString(R.string.tradi\u2026der_new_tips_total_title)");
                    String string8 = fragment.getString(R.string.trading_order_new_tips_total_message);
                    re.b_2.i0(string8, "getString(R.string.tradi\u2026r_new_tips_total_message)");
                    DialogDealBinding dialogDealBinding5 = fragment.binding;
                    re.b_2.g0(dialogDealBinding5);
                    LinearLayout linearLayout3 = dialogDealBinding5.volumeLayout;
                    re.b_2.i0(linearLayout3, "binding.volumeLayout");
                    arrayList.add(DealDialogFragment.createTarget(fragment, R.layout.tutorial_top_tip_target, 4, string7, string8, linearLayout3));
                    String string9 = fragment.getString(R.string.trading_order_new_tips_action_title);
                    re.b_2.i0(string9, "getString(R.string.tradi\u2026er_new_tips_action_title)");
                    String string10 = fragment.getString(R.string.trading_order_new_tips_action_message);
                    re.b_2.i0(string10, "getString(R.string.tradi\u2026_new_tips_action_message)");
                    DialogDealBinding dialogDealBinding6 = fragment.binding;
                    re.b_2.g0(dialogDealBinding6);
                    FrameLayout buttonsLayout = dialogDealBinding6.buttonsLayout;
                    re.b_2.i0(buttonsLayout, "binding.buttonsLayout");
                    arrayList.add(DealDialogFragment.createTarget(fragment, R.layout.tutorial_top_tip_target, 5, string9, string10, buttonsLayout));
                    // The spotlight and its events are created only while the fragment has none. A
                    // later visible pre-draw still rebuilds the target list above, but it neither
                    // rebuilds the spotlight nor repeats the events.
                    if (fragment.spotlight == null) {
                        long defaultDuration = xb.a_2.g;
                        d0_2 fragmentActivity = fragment.requireActivity();
                        re.b_2.i0(fragmentActivity, "requireActivity()");
                        // Before a() produces the spotlight kept on the fragment, the builder
                        // receives the targets, the dialog root as e, the brand_black_opacity50
                        // color as d, 1000 as b, and a DecelerateInterpolator with factor 2.0 as
                        // c.
                        xb.a_2 spotlightBuilder = new xb.a_2(fragmentActivity);
                        spotlightBuilder.b(arrayList);
                        DialogDealBinding dialogDealBinding7 = fragment.binding;
                        re.b_2.g0(dialogDealBinding7);
                        FrameLayout rootView = dialogDealBinding7.rootView;
                        re.b_2.i0(rootView, "binding.root");
                        spotlightBuilder.e = rootView;
                        d0_2 colorContext = fragment.requireActivity();
                        Object lockObject = z.h_2.a;
                        spotlightBuilder.d = z.d_2.a(colorContext, R.color.brand_black_opacity50);
                        spotlightBuilder.b = 1000L;
                        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.0F);
                        spotlightBuilder.c = decelerateInterpolator;
                        fragment.spotlight = spotlightBuilder.a();
                        // tutorialBegin with flow basic.3 is sent before c() is called on the new
                        // spotlight. tutorialStepPresent with the same flow and step 1 is sent
                        // after it, matching the first target's number.
                        fragment.getAnalyticsInteractor().trackEvent("tutorialBegin", re.b_2.R1(new rh.h_2("flow", "basic.3")));
                        xb.d_2 spotlight = fragment.spotlight;
                        if (spotlight == null) {
                            re.b_2.E2("spotlight");
                            throw null;
                        }
                        spotlight.c();
                        TrackerGroup group = fragment.getAnalyticsInteractor();
                        rh.h_2[] pairArr = new rh.h_2[2];
                        rh.h_2 pair = new rh.h_2("flow", "basic.3");
                        pairArr[0] = pair;
                        Integer num = 1;
                        rh.h_2 pair2 = new rh.h_2("step", num);
                        pairArr[1] = pair2;
                        group.trackEvent("tutorialStepPresent", sh.l_2.u3(pairArr));
                    }
                }
                return true;
            default:
                // When the holder has no config or the TextView's text is empty, nothing changes
                // and the frame draws.
                EllipsizeHolder holder = (EllipsizeHolder) obj;
                EllipsizeConfig ellipsizeConfig = holder.config;
                boolean continueDrawing = true;
                if (ellipsizeConfig != null) {
                    TextView textView = holder.textView;
                    if (!TextUtils.isEmpty(textView.getText())) {
                        // pending means the previous pass changed the line limit and cancelled its
                        // frame. This pass runs after that change, so it calls reset(), clears the
                        // flag and lets drawing continue.
                        if (holder.pending) {
                            holder.reset();
                            holder.pending = false;
                        } else {
                            Integer num = Integer.MAX_VALUE;
                            num.intValue();
                            int lineCount = textView.getLineCount();
                            // Worked example with maxLines 3 and lineTolerance 1: a 4-line text
                            // gives 4 <= 4, so the limit becomes Integer.MAX_VALUE and nothing is
                            // cut. A 6-line text keeps the limit at 3.
                            int lineTolerance = ellipsizeConfig.lineTolerance;
                            int maxLines = ellipsizeConfig.maxLines;
                            // Text only slightly longer than the limit is shown in full
                            Integer expectMaxLines = lineCount <= lineTolerance + maxLines ? num : null;
                            if (expectMaxLines != null) {
                                maxLines = expectMaxLines;
                            }
                            boolean linesUnchanged = false;
                            // If the wanted limit differs from the current one, it is applied,
                            // pending is set and false is returned, so this frame is cancelled and
                            // the next pre-draw takes the pending branch. If the limit already
                            // matches, reset() is called and the frame draws.
                            if (maxLines != textView.getMaxLines()) {
                                textView.setMaxLines(maxLines);
                                holder.pending = true;
                            } else {
                                holder.reset();
                                linesUnchanged = true;
                            }
                            continueDrawing = linesUnchanged;
                        }
                    }
                }
                return continueDrawing;
        }
    }
}
