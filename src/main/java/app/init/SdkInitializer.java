/*
 * Serves two roles that share the active flag. As a SuccessorProvider it maps a MemberNode, or
 * that node's original when active is set, to the node's linked nodes. initialize does one-time
 * startup of device services from a Context. Variant 0 wires the audio-side holders and any other
 * variant the video-side ones: each branch caches the UI mode manager, screen density and window
 * manager, registers an HDMI audio plug receiver and starts a state tracker once. loadSvgDrawable
 * turns SVG bytes into a PictureDrawable, sized from the viewBox or from the document bounds
 * depending on active.
 */
package app.init;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.media.AudioManager;
import android.view.WindowManager;

import androidx.appcompat.app.a0_2;

import app.shape.ModeBoundController;

import app.storage.ArgumentGuard;

import com.caverock.androidsvg.SVGParseException;

import tasks.PropertyFactory;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.Collection;

import m6.AudioContextHolder;
import m6.AudioManagerHolder;
import m6.AudioRegistry;
import m6.AudioStateTracker;
import m6.ScreenStateTracker;

import mk.SuccessorProvider;

import p6.HdmiAudioReceiver;
import p6.RectFactory;

import qi.MemberNode;

import re.KotlinIntrinsics;

import sh.Unit2;

import v3.CoroutineDelayKt;

import v6.VideoContextHolder;
import v6.VideoManagerHolder;
import v6.VideoStateTracker;

import vj.ComparableWrappers;

import w2.SvgBox;
import w2.SvgDocument;
import w2.SvgRoot;

import y6.ScreenRectFactory;

import zl.BalanceTransactionMapper;

public final class SdkInitializer implements SuccessorProvider {
    /**
     * Selects initialize's branch: 0 for the audio-side setup, any other value for the video-side
     * one.
     */
    public int variant;
    /**
     * Set by initialize to mark setup as done. It also makes successors start from original nodes
     * and makes loadSvgDrawable prefer the viewBox size.
     */
    public boolean active;

    public SdkInitializer(int variant) {
        this.variant = variant;
    }

    public SdkInitializer(boolean active, int variant) {
        this.variant = variant;
        this.active = active;
    }

    /**
     * Starts active with variant 2, so isInitialized is already true and initialize skips all
     * setup.
     */
    public SdkInitializer() {
        this(true, 2);
    }

    @Override
    public final Iterable successors(Object node) {
        // When active, the lookup starts from the node's original rather than the node itself; a
        // null node stays null and falls through to the empty result.
        boolean useOriginal = active;
        MemberNode member = (MemberNode) node;
        int marker = ComparableWrappers.value;
        Collection collection = null;
        if (useOriginal) {
            if (member != null) {
                member = member.getOriginalNode();
            } else {
                member = null;
            }
        }
        if (member != null) {
            collection = member.getLinkedNodes();
        }
        // A missing node or a null link collection falls back to Unit2.EMPTY instead of returning
        // null.
        return collection == null ? Unit2.EMPTY : (Iterable) collection;
    }

    public final void initialize(Context context) {
        switch (variant) {
            case 0:
                CoroutineDelayKt.requireNonNull(context, "Application Context cannot be null");
                // Setup runs once per instance. active is set before anything else, so a repeated
                // or nested call returns straight away.
                if (!isInitialized()) {
                    active = true;
                    ModeBoundController.getPrimary().attach(context);

                    AudioManagerHolder.instance.init(context);
                    if (context != null) {
                        BalanceTransactionMapper.uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                    }
                    WindowManager previousWindowManager = RectFactory.windowManager;
                    if (context != null) {
                        RectFactory.density = context.getResources().getDisplayMetrics().density;
                        RectFactory.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    }
                    // HDMI listener
                    IntentFilter filter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
                    // This branch registers on the application context; the video branch registers
                    // on the given context itself.
                    context.getApplicationContext().registerReceiver(new HdmiAudioReceiver(0), filter);
                    AudioContextHolder.instance.context = context.getApplicationContext();
                    AudioStateTracker tracker = AudioStateTracker.instance;
                    // The tracker is a shared instance, so this flag keeps its registry from being
                    // registered and started twice across initializers.
                    if (!tracker.registered) {
                        AudioRegistry registry = tracker.registry;
                        registry.register(context);
                        registry.callback = tracker;
                        registry.start();
                        // Copies the registry's state just after start, so the tracker begins with
                        // the current value.
                        tracker.enabled = registry.state;
                        tracker.registered = true;
                    }
                    ScreenStateTracker screenTracker = ScreenStateTracker.instance;
                    // A weak reference, so the tracker does not keep the context alive.
                    screenTracker.contextRef = new WeakReference<>(context);

                    // Screen on/off receiver
                    context.getApplicationContext().registerReceiver(new a0_2(screenTracker, 3),
                            new IntentFilter(Intent.ACTION_SCREEN_OFF) {{
                                // One receiver handles both the screen-off and the screen-on
                                // broadcasts; only the audio branch sets this up.
                                addAction(Intent.ACTION_SCREEN_ON);
                            }});
                }
                return;
            default:
                ArgumentGuard.requireNonNull(context, "Application Context cannot be null");
                if (!isInitialized()) {
                    active = true;
                    ModeBoundController.getSecondary().attach(context);

                    VideoManagerHolder.instance.init(context);
                    if (context != null) {
                        PropertyFactory.uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                    }
                    WindowManager previousWindowManager = ScreenRectFactory.windowManager;
                    if (context != null) {
                        ScreenRectFactory.density = context.getResources().getDisplayMetrics().density;
                        ScreenRectFactory.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    }
                    // HDMI listener
                    IntentFilter filter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
                    context.registerReceiver(new HdmiAudioReceiver(1), filter);
                    VideoContextHolder.instance.context = context.getApplicationContext();
                    VideoStateTracker tracker = VideoStateTracker.instance;
                    if (!tracker.registered) {
                        AudioRegistry registry = tracker.registry;
                        registry.register(context);
                        registry.callback = tracker;
                        registry.start();
                        tracker.enabled = registry.state;
                        tracker.registered = true;
                    }
                }
                return;
        }
    }

    public final boolean isInitialized() {
        return active;
    }

    /**
     * Returns null when the bytes do not parse as SVG, and throws IllegalArgumentException when
     * the parsed document has no root.
     */
    public final PictureDrawable loadSvgDrawable(ByteArrayInputStream source) {
        try {
            // parse the svg data
            SvgDocument svgDocument = SvgDocument.fromStream(source);
            KotlinIntrinsics.checkNotNullExpressionValue(svgDocument, "getFromInputStream(source)");
            SvgRoot svgRoot;
            float width, height;
            if ((svgRoot = svgDocument.root) == null)
                throw new IllegalArgumentException("SVG document is empty");
            // get svg viewBox
            SvgBox viewBox = svgRoot.viewBox;
            RectF rectViewBox;
            if (viewBox == null) {
                rectViewBox = null;
            } else {
                // RectF takes left, top, right and bottom, so width() is maxX minus minX; for
                // example, a box from (10,10) to (34,34) measures 24 by 24.
                rectViewBox = new RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY());
            }
            // The viewBox size is used only when active is set and a viewBox exists; otherwise the
            // document bounds give the size.
            if (active && rectViewBox != null) {
                width = rectViewBox.width();
                height = rectViewBox.height();
            } else {
                if (svgDocument.root == null)
                    throw new IllegalArgumentException("SVG document is empty");
                else
                    width = svgDocument.documentBounds().width; // document width
                if (svgDocument.root == null)
                    throw new IllegalArgumentException("SVG document is empty");
                else
                    height = svgDocument.documentBounds().height; // document height
            }

            // Without a viewBox, use one that covers the document size
            if (viewBox == null && width > 0.0F && height > 0.0F) {
                if ((svgRoot = svgDocument.root) == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                // With bounds of 100 by 50, the root gets SvgBox(0, 0, 100, 50). A zero or
                // negative width or height leaves the root without a box.
                svgRoot.viewBox = new SvgBox(0.0F, 0.0F, width, height);
            }
            return new PictureDrawable(svgDocument.toPicture());
        } catch (SVGParseException svgParseException) {
            // A parse failure gives null instead of an exception, so callers must handle a missing
            // drawable.
            return null;
        }
    }

}
