/*
 * Wraps one delegate object together with an integer type tag, and implements many unrelated
 * callback interfaces on top of that pair. Each interface method casts the delegate to the one
 * type it expects. So a holder only works for the interfaces whose expected type matches what it
 * was built with. Several methods also branch on the tag. getVisibleRootViews and getViewRect
 * choose between audio-side and video-side state by tag 28. onApplyWindowInsets chooses app-bar or
 * bottom-sheet handling by tag 6. toString formats tags 4 and 25 specially. The constructors fix
 * the tag for good, and tag 24 is the only one that creates its own delegate: a latch released by
 * the task listener callbacks.
 */
package app.webkit.support;

import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.recyclerview.widget.g1_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.soldetra.cryptotradingacademy.feature.main.MainActivity;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import tasks.PropertyFactory;

import reflect.CornerTreatment;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import viewcompat.LayoutCompat;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompat;
import viewcompat.ViewPropertyStore;
import viewcompat.WindowInsetsCompat;

import accessibility.LifecycleCallback;

import one.cryptoguru.cryptotradingacademy.R;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import markup.ElementBase;
import markup.TaggedElement;

import jsonwriter.JsonValueWriter;

import webcompat.CallbackHolder;
import webcompat.WebMessageData;

import app.sdk.LetterBinding;
import audiostate.OutputStateMap;
import audiostate.RectFactory;
import app.binding.MainBinding;
import audiowalker.AudioTreeWalker;
import enums.OutputType;
import measurement.wrap.AnalyticsCallable;
import mainscreen.Logger2;
import videolog.FragmentUtilsKt;
import mapping.BalanceTransactionMapper;
import videostate.ScreenRectFactory;
import videostate.ScreenStateMap;
import videowalker.VideoTreeWalker;
import app.storage.Utils2;
import app.dispatch.TaggedCallback;
import audiodevice.ComparisonUtils;
import gsonreflect.ReflectionUtils;
import reflecthelper.ReflectionLogger;
import audiotrack.AudioTrackEntry;
import menu.MenuBuilder;
import menu.MenuViewCallback;
import util.ObjectUtils;
import audiosession.AudioSession;
import app.viewtree.ViewTracker;
import app.viewtree.ViewVisitor;
import sheet.BottomSheetInsetsListener;
import sheet.ExpandableBottomSheetDialog;
import crashsettings.DefaultSettingsSpiCall;
import crashsettings.SettingsRequest;
import crashsettings.SettingsSpiCall;
import app.cylalix.VideoTrackEntry;
import videosession.VideoSession;
import viewjson.ChildVisitor;
import viewjson.ViewJsonExtractor;

public final class DelegateHolder implements WebMessageListenerBoundaryInterface, ProviderFactory, OnApplyWindowInsetsListener, LifecycleCallback, com.google.android.material.internal.q_2, com.google.android.material.button.a_2, com.google.android.material.internal.f_2, MenuViewCallback, com.google.firebase.components.d_2, Continuation, SuccessContinuation, DataEncoder, OnSuccessListener, OnFailureListener, OnCanceledListener, com.google.gson.internal.n_2, ViewTracker, ViewJsonExtractor {
    /**
     * Wrapped object. Each interface method casts it to the type that method needs, so calling a
     * method whose cast does not match what was stored fails with ClassCastException.
     */
    public Object delegate;
    /**
     * Fixed at construction. getVisibleRootViews, getViewRect, onApplyWindowInsets and toString
     * read it to pick a branch.
     */
    public int type;

    /**
     * Tag-only constructor. Tag 24 gets a CountDownLatch of count 1 for the task listener methods.
     * Tag 5 sets delegate to null explicitly. Any other tag leaves delegate at its default null,
     * so callers must not rely on it.
     */
    public DelegateHolder(int i) {
        this.type = i;
        if (i != 5) {
            if (i == 24) {
                this.delegate = new CountDownLatch(1);
                return;
            }
            return;
        }
        this.delegate = null;
    }

    /**
     * General form: every typed constructor below except the Field and SwipeDismissBehavior ones
     * funnels into this one with a fixed tag.
     */
    public DelegateHolder(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * Tag 18. The component discovery method i() casts delegate back to this Class to name the
     * service component.
     */
    public DelegateHolder(Class cls) {
        this(cls, 18);
    }

    public DelegateHolder(TreeTypeAdapter treeTypeAdapter) {
        this(treeTypeAdapter, 27);
    }

    /**
     * A default holder is a latch holder, so one success, failure or cancellation releases whoever
     * waits on it.
     */
    public DelegateHolder() {
        this(24);
    }

    public DelegateHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 10);
    }

    /**
     * Sets tag 17 and writes fixed values into the behavior rather than storing it. f becomes 0.1
     * and g becomes 0.6, each passed through the min/max pair that clamps into [0, 1]. d is reset
     * to 0, which is the value perform compares against 0 and 1 as the direction.
     */
    public DelegateHolder(SwipeDismissBehavior swipeDismissBehavior) {
        this.type = 17;
        // getClass() is called only to throw NullPointerException on a null argument before any
        // field is written.
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }

    public DelegateHolder(Field field) {
        this.type = 25;
        // requireNonNull rejects a null Field at construction, which lets toString's tag-25 branch
        // call Field.toString without a check.
        this.delegate = (Field) Objects.requireNonNull(field);
    }

    // Collects the distinct root views of all visible tracked views, ordered by elevation.
    public final ArrayList getVisibleRootViews() {
        // Tag 28 reads AudioSession entries, and every other tag reads VideoSession entries. Apart
        // from the session and entry types, the two branches run the same filtering, deduplication
        // and ordering.
        switch (this.type) {
            case 28:
                ArrayList arrayList = new ArrayList();
                AudioSession audioSession = AudioSession.instance;
                // With no session instance, the result is an empty list, never null.
                if (audioSession != null) {
                    Collection unmodifiableCollection = Collections.unmodifiableCollection(audioSession.entries);
                    // An identity map removes duplicate roots by reference, so several tracked
                    // views in one window contribute that window's root only once.
                    IdentityHashMap identityHashMap = new IdentityHashMap((unmodifiableCollection.size() * 2) + 3);
                    Iterator it = unmodifiableCollection.iterator();
                    loop1: while (it.hasNext()) {
                        AudioTrackEntry entry = (AudioTrackEntry) it.next();
                        // Entries hold weak references. A view that has been collected reads as
                        // null and is skipped, as is a view that is not attached or not shown.
                        View view = (View) entry.viewRef.get();
                        if (view != null && view.isAttachedToWindow() && view.isShown()) {
                            View ancestor = view;
                            // Walks from the view itself up through every View parent. Any
                            // ancestor with alpha exactly 0 makes the view invisible, and the
                            // labelled continue moves to the next entry. The walk ends when a
                            // parent is not a View.
                            do {
                                if (ancestor != null) {
                                    if (ancestor.getAlpha() == 0.0f) {
                                        continue loop1;
                                    }
                                    ViewParent parent = ancestor.getParent();
                                    ancestor = parent instanceof View ? (View) parent : null;
                                }
                            } while (ancestor != null);
                            View rootView = view.getRootView();
                            if (rootView != null && !identityHashMap.containsKey(rootView)) {
                                identityHashMap.put(rootView, rootView);
                                float z = rootView.getZ();
                                // Insertion by Z: step back past every already collected root with
                                // strictly greater Z, then insert, so the list stays ascending and
                                // equal Z keeps discovery order. Example: existing Zs [0, 4] and a
                                // new root with Z 2; size starts at 2, 4 > 2 gives 1, 0 > 2 stops,
                                // and the result is [0, 2, 4].
                                int size = arrayList.size();
                                while (size > 0 && ((View) arrayList.get(size - 1)).getZ() > z) {
                                    size--;
                                }
                                arrayList.add(size, rootView);
                            }
                        }
                    }
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                VideoSession videoSession = VideoSession.instance;
                if (videoSession != null) {
                    // Same visibility walk, identity deduplication and Z-ordered insertion as the
                    // tag-28 branch, over VideoSession entries.
                    Collection unmodifiableCollection2 = Collections.unmodifiableCollection(videoSession.entries);
                    IdentityHashMap identityHashMap2 = new IdentityHashMap((unmodifiableCollection2.size() * 2) + 3);
                    Iterator it2 = unmodifiableCollection2.iterator();
                    loop5: while (it2.hasNext()) {
                        VideoTrackEntry entry2 = (VideoTrackEntry) it2.next();
                        View view3 = (View) entry2.viewRef.get();
                        if (view3 != null && view3.isAttachedToWindow() && view3.isShown()) {
                            View ancestor2 = view3;
                            do {
                                if (ancestor2 != null) {
                                    if (ancestor2.getAlpha() == 0.0f) {
                                        continue loop5;
                                    }
                                    ViewParent parent2 = ancestor2.getParent();
                                    ancestor2 = parent2 instanceof View ? (View) parent2 : null;
                                }
                            } while (ancestor2 != null);
                            View rootView2 = view3.getRootView();
                            if (rootView2 != null && !identityHashMap2.containsKey(rootView2)) {
                                identityHashMap2.put(rootView2, rootView2);
                                float z2 = rootView2.getZ();
                                int size2 = arrayList2.size();
                                while (size2 > 0 && ((View) arrayList2.get(size2 - 1)).getZ() > z2) {
                                    size2--;
                                }
                                arrayList2.add(size2, rootView2);
                            }
                        }
                    }
                }
                return arrayList2;
        }
    }

    @Override // com.google.firebase.encoders.DataEncoder
    public final String encode(Object obj) {
        // Delegates to the Writer overload. An IOException is swallowed, so a failed write returns
        // whatever reached the buffer before the failure, possibly an empty string.
        StringWriter stringWriter = new StringWriter();
        try {
            encode(obj, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override // com.google.firebase.encoders.DataEncoder
    public final void encode(Object obj, Writer writer) throws IOException {
        // Each call builds a fresh JsonValueWriter from the builder's current object encoders,
        // value encoders, fallback encoder and null-value flag, so the delegate must be the
        // JsonDataEncoderBuilder.
        JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, ((JsonDataEncoderBuilder) this.delegate).objectEncoders, ((JsonDataEncoderBuilder) this.delegate).valueEncoders, ((JsonDataEncoderBuilder) this.delegate).fallbackEncoder, ((JsonDataEncoderBuilder) this.delegate).ignoreNullValues);
        jsonValueWriter.writeValue(obj, false);
        // finish runs before flush so that anything it writes is also pushed to the caller's
        // writer.
        jsonValueWriter.finish();
        jsonValueWriter.writer.flush();
    }

    @Override // com.google.gson.internal.n_2
    public final Object d() {
        try {
            return ((Constructor) this.delegate).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe((Constructor) this.delegate) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe((Constructor) this.delegate) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            ReflectionLogger helper = ReflectionUtils.helper;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    /**
     * Collects component registrar class names from the meta-data of the service component whose
     * class is delegate. The flag 128 is PackageManager.GET_META_DATA, without which
     * serviceInfo.metaData would not be filled.
     */
    public final List i(Object obj) {
        Context context = (Context) obj;
        BaseBundle bundle = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class) this.delegate), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", (Class) this.delegate + " has no service info.");
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        // Every failure path leaves bundle null: no PackageManager, no service info, or a
        // NameNotFoundException. Each of these yields an empty list rather than an exception.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (String str : bundle.keySet()) {
            // A key counts only when its value equals the registrar marker string and it starts
            // with the prefix. substring(31) drops that 31-character prefix, so the key
            // "com.google.firebase.components:a.b.Registrar" yields "a.b.Registrar".
            if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                arrayList.add(str.substring(31));
            }
        }
        return arrayList;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return null;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) throws JSONException {
        SettingsController settingsController = (SettingsController) this.delegate;
        SettingsSpiCall settingsSpiCall = settingsController.settingsSpiCall;
        SettingsRequest settingsRequest = settingsController.settingsRequest;
        DefaultSettingsSpiCall defaultSettingsSpiCall = (DefaultSettingsSpiCall) settingsSpiCall;
        String str = defaultSettingsSpiCall.url;
        Logger logger = defaultSettingsSpiCall.logger;
        JSONObject jSONObject = null;
        try {
            HashMap createQueryParams = DefaultSettingsSpiCall.createQueryParams(settingsRequest);
            HttpGetRequest buildHttpGetRequest = defaultSettingsSpiCall.requestFactory.buildHttpGetRequest(str, createQueryParams)
                    .header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion())
                    .header("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
            DefaultSettingsSpiCall.applyHeaders(buildHttpGetRequest, settingsRequest);
            logger.d("Requesting settings from " + str);
            logger.v("Settings query params were: " + createQueryParams);
            jSONObject = defaultSettingsSpiCall.parseResponse(buildHttpGetRequest.execute());
        } catch (IOException e) {
            logger.e("Settings request failed.", e);
        }
        // Only a parsed response is acted on. It is turned into Settings, cached with its expiry
        // time, logged, and the request's instance identifier is stored. The live settings are
        // then replaced and the pending settings task is completed; trySetResult does nothing if
        // that task already has a result.
        if (jSONObject != null) {
            Settings parseSettingsJson = ((SettingsController) this.delegate).settingsJsonParser.parseSettingsJson(jSONObject);
            ((SettingsController) this.delegate).cachedSettingsIo.writeCachedSettings(parseSettingsJson.expiresAtMillis, jSONObject);
            ((SettingsController) this.delegate).logSettings(jSONObject, "Loaded settings: ");
            SettingsController settingsController2 = (SettingsController) this.delegate;
            settingsController2.setStoredBuildInstanceIdentifier(settingsController2.settingsRequest.instanceIdentifier);
            ((SettingsController) this.delegate).settings.set(parseSettingsJson);
            ((TaskCompletionSource) ((SettingsController) this.delegate).settingsTask.get()).trySetResult(parseSettingsJson);
        }
        // The returned task succeeds with null even when the fetch failed, so a failed request
        // does not fail the caller's task chain.
        return Tasks.forResult(null);
    }

    /**
     * All three task outcomes count down the same latch, so a thread waiting on it wakes once the
     * task ends in any way. This needs a holder built with tag 24, which is what creates the
     * latch.
     */
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override // ViewTracker
    public final void traverseChildren(View rootView, JSONObject rootViewInfo, ViewVisitor traversalNode, boolean isFirst, boolean isDeep) {
        Iterator it = ((ArrayList) getVisibleRootViews()).iterator();
        while (it.hasNext()) {
            ((AudioTreeWalker) traversalNode).visit((View) it.next(), (ViewTracker) this.delegate, rootViewInfo, isDeep);
        }
    }

    @Override // ViewJsonExtractor
    public final void fillViewData(View rootView, JSONObject rootViewInfo, ChildVisitor traversalNode, boolean isFirst, boolean isDeep) {
        Iterator it = ((ArrayList) getVisibleRootViews()).iterator();
        while (it.hasNext()) {
            ((VideoTreeWalker) traversalNode).visit((View) it.next(), (ViewJsonExtractor) this.delegate, rootViewInfo, isDeep);
        }
    }

    @Override // ViewTracker, ViewJsonExtractor
    public final JSONObject getViewRect(View view) {
        int currentModeType;
        int category = 2;
        boolean noOutputDevice = true;
        if (this.type == 28) {
            JSONObject createRect = RectFactory.createRect(0, 0, 0, 0);
            UiModeManager uiModeManager = BalanceTransactionMapper.uiModeManager;
            if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
                category = ComparisonUtils.tvCategory;
            }
            // The state table is indexed by the category's ordinal. A value of 1 keeps
            // noOutputDevice true, and any other value sets it false. Example: outside TV mode the
            // category stays 2, so the flag is true only if the entry for ordinal(2) is 1.
            switch (OutputStateMap.outputStates[OutputType.ordinal(category)]) {
                case 1:
                    break;
                default:
                    noOutputDevice = false;
                    break;
            }
            // If putting the flag fails, the error is logged and the rect is still returned, just
            // without the flag.
            try {
                createRect.put("noOutputDevice", noOutputDevice);
            } catch (JSONException e) {
                Utils2.logError("Error with setting output device status", e);
            }
            return createRect;
        }
        // Tags other than 28 use the screen-side rect factory, UI mode holder, TV category and
        // state table, with the same rule.
        JSONObject createRect2 = ScreenRectFactory.createRect(0, 0, 0, 0);
        UiModeManager uiModeManager2 = PropertyFactory.uiModeManager;
        if (uiModeManager2 != null && (currentModeType = uiModeManager2.getCurrentModeType()) != 1 && currentModeType == 4) {
            category = CornerTreatment.tvCategory;
        }
        switch (ScreenStateMap.outputStates[OutputType.ordinal(category)]) {
            case 1:
                break;
            default:
                noOutputDevice = false;
                break;
        }
        try {
            createRect2.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            FragmentUtilsKt.logError("Error with setting output device status", e);
        }
        return createRect2;
    }

    @Override // ProviderFactory
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The provider returns a raw object, which castToSuppLibClass wraps as the boundary
        // interface. The delegate must be the WebViewProviderFactoryBoundaryInterface, as in the
        // other ProviderFactory methods.
        return (WebViewProviderBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override // ProviderFactory
    public final String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override // ProviderFactory
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public final String[] getSupportedFeatures() {
        // These two feature names are what this listener declares to WebView as supported.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override // ProviderFactory
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override // MenuViewCallback
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override // MenuViewCallback
    public final boolean onNavigationItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        int selectedItemIdKey = com.google.android.material.navigation.l_2.g;
        // Nothing changes unless the navigation view holds a listener. The listener's payload
        // supplies the binding whose pager is switched.
        if (((com.google.android.material.navigation.l_2) this.delegate).f != null) {
            MainBinding binding = (MainBinding) ((TaggedCallback) ((com.google.android.material.navigation.l_2) this.delegate).f).payload;
            Logger2 companion = MainActivity.Companion;
            int itemId = menuItem.getItemId();
            int page;
            // Maps navigation ids to pager pages without animation: home 0, trading 1, tourney 2,
            // academy 3, profile 4. Example: the academy id sets page 3 and the method returns
            // false.
            if (itemId == R.id.navigation_home) {
                page = 0;
            } else {
                page = 1;
                if (itemId != R.id.navigation_trading) {
                    if (itemId == R.id.navigation_tourney) {
                        page = 2;
                    } else if (itemId == R.id.navigation_academy) {
                        page = 3;
                    } else {
                        if (itemId != R.id.navigation_profile) {
                            // An unknown item id returns true without touching the pager. Known
                            // ids, and the case with no listener, return false.
                            return true;
                        }
                        page = 4;
                    }
                }
            }
            binding.pager.setCurrentItem(page, false);
        }
        return false;
    }

    // Slides the view out of sight in the configured swipe direction.
    @Override // LifecycleCallback
    public final boolean perform(View view) {
        // Nothing moves unless the behavior's w check passes for this view, in which case the
        // method returns true. Otherwise it returns false.
        boolean swipeable = ((SwipeDismissBehavior) this.delegate).w(view);
        boolean isRtl = false;
        int towardsEnd = 0;
        if (swipeable) {
            WeakHashMap weakHashMap = ViewPropertyStore.viewProperties;
            if (ViewCompat.getLayoutDirection(view) == 1) {
                isRtl = true;
            }
            int direction = ((SwipeDismissBehavior) this.delegate).d;
            // towardsEnd stays 0, which moves the view left by its width, only for direction 0 in
            // RTL or direction 1 in LTR. Every other combination, including any other direction
            // value, moves it right. Example: direction 0 in LTR gives an offset of +width.
            if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
                towardsEnd = 1;
            }
            view.offsetLeftAndRight((towardsEnd != 0 ? 1 : -1) * view.getWidth());
            // The view is offset and made fully transparent. It is not removed from its parent.
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.delegate).getClass();
            return true;
        }
        return false;
    }

    @Override // com.google.android.material.internal.q_2
    public final WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat, g1_2 relativePadding) {
        // Adds window insets to the stored padding and applies the result. The bottom inset is
        // added to d. The left and right insets are added to a and c, swapped in RTL. Then a, b, c
        // and d are passed to setPaddingRelative as start, top, end and bottom. Example: in LTR
        // with a = 8 and a left inset of 24, start becomes 32.
        int bottom = relativePadding.d;
        relativePadding.d = windowInsetsCompat.getBottom() + bottom;
        WeakHashMap weakHashMap = ViewPropertyStore.viewProperties;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = windowInsetsCompat.getLeft();
        int right = windowInsetsCompat.getRight();
        int start = relativePadding.a += isRtl ? right : left;
        int end = relativePadding.c += isRtl ? left : right;
        ViewCompat.setPaddingRelative(view, start, relativePadding.b, end, relativePadding.d);
        return windowInsetsCompat;
    }

    @Override // OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Tag 6 treats delegate as an AppBarLayout. Every other tag treats it as the expandable
        // bottom sheet dialog.
        switch (this.type) {
            case 6:
                AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = ViewPropertyStore.viewProperties;
                // When isLaidOut reports false, null is recorded instead of the incoming insets.
                WindowInsetsCompat newInsets = LayoutCompat.isLaidOut(appBarLayout) ? windowInsetsCompat : null;
                // Work happens only when the recorded insets change. willNotDraw is cleared only
                // when v is non-null and the top inset is positive, and then a new layout pass is
                // requested.
                if (!ObjectUtils.equals(appBarLayout.h, newInsets)) {
                    appBarLayout.h = newInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                // The insets are returned unchanged, not consumed, in both branches.
                return windowInsetsCompat;
            default:
                // Replaces any previous listener. The old one is removed from the behavior's W
                // list first, so a stale listener built from older insets no longer receives
                // callbacks. A new one is then created from these insets and attached to the
                // dialog window.
                if (((ExpandableBottomSheetDialog) this.delegate).insetsListener != null) {
                    ExpandableBottomSheetDialog expandableBottomSheetDialog = (ExpandableBottomSheetDialog) this.delegate;
                    expandableBottomSheetDialog.behavior.W.remove(expandableBottomSheetDialog.insetsListener);
                }
                ((ExpandableBottomSheetDialog) this.delegate).insetsListener = new BottomSheetInsetsListener(((ExpandableBottomSheetDialog) this.delegate).context, windowInsetsCompat);
                ((ExpandableBottomSheetDialog) this.delegate).insetsListener.attachToWindow(((ExpandableBottomSheetDialog) this.delegate).getWindow());
                ExpandableBottomSheetDialog expandableBottomSheetDialog2 = (ExpandableBottomSheetDialog) this.delegate;
                BottomSheetBehavior bottomSheetBehavior = expandableBottomSheetDialog2.behavior;
                BottomSheetInsetsListener bottomSheetInsetsListener = expandableBottomSheetDialog2.insetsListener;
                ArrayList arrayList = bottomSheetBehavior.W;
                // The contains check keeps the same listener from being added to the list twice.
                if (!arrayList.contains(bottomSheetInsetsListener)) {
                    arrayList.add(bottomSheetInsetsListener);
                }
                return windowInsetsCompat;
        }
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public final void onPostMessage(WebView webView, InvocationHandler messageObj, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        // Rebuilds the message for the app side. Each port handler is wrapped in a LetterBinding,
        // keeping the ports' order.
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(WebMessageBoundaryInterface.class, messageObj);
        InvocationHandler[] ports = message.getPorts();
        LetterBinding[] letterBindingArr = new LetterBinding[ports.length];
        for (int index = 0; index < ports.length; index++) {
            InvocationHandler invocationHandler = ports[index];
            LetterBinding letterBinding = new LetterBinding();
            letterBinding.port = (WebMessagePortBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(WebMessagePortBoundaryInterface.class, invocationHandler);
            letterBindingArr[index] = letterBinding;
        }
        WebMessageData messageData = null;
        // When WebView supports array buffers, the payload type picks the data: 0 is read as a
        // string and 1 as an array buffer. Any other type leaves messageData null, and the message
        // is dropped without calling the bridge. Without that support, getData supplies the
        // message data.
        if (FeatureSupport.arrayBufferFeature.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            int type = payload.getType();
            if (type != 0) {
                if (type == 1) {
                    messageData = new WebMessageData(payload.getAsArrayBuffer(), letterBindingArr);
                }
            } else {
                messageData = new WebMessageData(payload.getAsString(), letterBindingArr);
            }
        } else {
            messageData = new WebMessageData(message.getData(), letterBindingArr);
        }
        if (messageData != null) {
            IsomorphicObjectBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxy);
            // The reply proxy is wrapped once per boundary object through getOrCreatePeer. The
            // callable is only used when a peer must be built.
            ReplyProxy peer = (ReplyProxy) proxy.getOrCreatePeer(new AnalyticsCallable(proxy, 2));
            com.unity3d.services.core.webview.a_2 listener = (com.unity3d.services.core.webview.a_2) (CallbackHolder) this.delegate;
            // The listener's a value picks the bridge entry point: 0 goes to onHandleInvocation,
            // and any other value goes to onHandleCallback.
            int kind = listener.a;
            WebViewBridgeInterface bridge = listener.b;
            switch (kind) {
                case 0:
                    bridge.onHandleInvocation(webView, messageData, sourceOrigin, isMainFrame, peer);
                    return;
                default:
                    bridge.onHandleCallback(webView, messageData, sourceOrigin, isMainFrame, peer);
                    return;
            }
        }
    }

    @Override
    public final String toString() {
        // Tag 4 renders the element as a tag with its id, and a null delegate gives an empty
        // string. Example: tag name div and id x give <div id="x">. Tag 25 shows the wrapped
        // Field. Every other tag falls back to Object's default form.
        switch (this.type) {
            case 4:
                ElementBase element = (TaggedElement) this.delegate;
                return element != null ? String.format("<%s id=\"%s\">", element.tagName(), ((TaggedElement) this.delegate).id) : "";
            case 25:
                return ((Field) this.delegate).toString();
            default:
                return super.toString();
        }
    }
}
