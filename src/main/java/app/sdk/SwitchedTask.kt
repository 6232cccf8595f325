/*
 * Bundles several unrelated behaviours into one class, where the integer kind and the two untyped
 * slots first and second decide which methods work and what each slot must hold. The static
 * helpers build an IndicatorStyle from an indicator model: applyStyle resolves inactive, active
 * and minimum shapes through resolveSize and adjustSize, picks an animation code and an item
 * placement, then sets the style on the view. The instance methods cast first and second to the
 * types their kind needs, such as a TaskQueue for payload posting, a Database for preference reads
 * and writes, a Handler for typeface results, or an initialization callback for the SDK listener.
 * Calling a method on an instance built for another kind fails at the cast.
 */
package app.sdk

import android.database.Cursor
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.q0_2
import androidx.lifecycle.k0_2
import androidx.work.a0_2
import androidx.work.x_2
import androidx.work.z_2

import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.mbridge.msdk.foundation.same.net.Aa
import com.mbridge.msdk.out.SDKInitStatusListener

import reflect.CornerTreatment

import java.lang.reflect.Method
import java.util.Collections
import java.util.IdentityHashMap

import org.json.JSONObject

import storage.Database
import storage.EntityInserter
import storage.Query

import app.model.CircleShapeModel
import app.model.DefaultItemsPlacementModel
import app.model.DefaultPlacementModel
import app.model.IndicatorAnimation
import app.model.IndicatorModel
import app.model.RoundedRectangleModel
import app.model.RoundedRectangleShapeModel
import app.model.SizeUnit
import app.model.StretchPlacementModel

import div.DivGalleryData
import div.GalleryItem

import tasks.json.PayloadTask
import tasks.json.SessionClearTask
import tasks.queue.QueuedClearTask
import tasks.queue.QueuedPayloadTask

import expr.Expression
import expr.ExpressionResolver

import indicator.CircleShape
import indicator.CircleSize
import indicator.DefaultItemPlacement
import indicator.IndicatorStyle
import indicator.RoundedRectShape
import indicator.StretchItemPlacement

import shapes.CoroutineDelayKt
import utils.ComparisonUtils
import views.IndicatorView

import concurrent.TaskQueue
import futures.ResultFuture
import fonts.TypefaceResult
import fonts.TypefaceRunnable
import callbacks.CallbackRunnable
import core.Entry
import store.DocumentStore
import store.StoreDocument
import ranges.Endpoint

import com.google.firebase.crashlytics.internal.common.m_2
import androidx.loader.content.g_2

// The kind selects which of the merged behaviours an instance provides.
class SwitchedTask : a0_2, SDKInitStatusListener, SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?> {
    /**
     * Stateless helpers that convert model expressions into pixel-sized shapes, using the view's
     * display metrics and the given resolver.
     */
    companion object {
        /**
         * Every expression is evaluated once against the resolver. The inactive shape is used as
         * the base, and the active and minimum shapes are derived from it unless the model gives
         * them explicitly. With a circle base of radius 10 and activeScale 1.25, the active circle
         * gets radius 12.5.
         */
        @JvmStatic
        fun applyStyle(view: IndicatorView, resolver: ExpressionResolver, model: IndicatorModel) {
            val displayMetrics = view.resources.displayMetrics
            val activeShape = model.activeShape
            val activeScale = (model.activeItemScale.evaluate(resolver) as Number).toDouble().toFloat()
            val minimumScale = (model.minimumItemScale.evaluate(resolver) as Number).toDouble().toFloat()
            // Animation code used for any animation other than WORM and SLIDER.
            val defaultAnimation = 1
            val inactiveColor: Expression = model.inactiveColor
            val inactiveShape = model.inactiveShape
            val minimumShape = model.minimumShape
            // The inactive shape is chosen in a fixed order. An explicit inactive shape is used at
            // scale 1. Otherwise the active shape is scaled by 1 / activeScale, so with
            // activeScale 1.25 it becomes 0.8 of the active size. Otherwise the minimum shape is
            // scaled by 1 / minimumScale.
            val resolvedShape: CoroutineDelayKt? = if (inactiveShape != null) {
                resolveSize(inactiveShape, displayMetrics, resolver, inactiveColor, 1.0f)
            } else {
                if (activeShape != null) {
                    resolveSize(activeShape, displayMetrics, resolver, inactiveColor, 1 / activeScale)
                } else {
                    if (minimumShape != null) {
                        resolveSize(minimumShape, displayMetrics, resolver, inactiveColor, 1 / minimumScale)
                    } else {
                        null
                    }
                }
            }
            // Without explicit shapes the inactive shape comes from the generic shape model
            val base: CoroutineDelayKt = resolvedShape ?: run {
                when (val shape = model.shape) {
                    is RoundedRectangleShapeModel -> {
                        resolveSize(shape.value, displayMetrics, resolver, inactiveColor, 1.0f)
                    }
                    is CircleShapeModel -> {
                        val radius = ComparisonUtils.sizeToPx(shape.value.radius, displayMetrics, resolver)
                        val color = (inactiveColor.evaluate(resolver) as Number).toInt()
                        val size = CircleSize(radius * 1.0f)
                        CircleShape(color, size)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            val activeColor: Expression = model.activeColor
            // An explicit active shape is drawn at scale 1 in the active color. Otherwise the base
            // is scaled up by activeScale and recoloured.
            val active: CoroutineDelayKt = if (activeShape != null) {
                resolveSize(activeShape, displayMetrics, resolver, activeColor, 1.0f)
            } else {
                adjustSize(base, activeScale, activeColor.evaluate(resolver) as Int?)
            }
            // An explicit minimum shape keeps the inactive color. Otherwise passing null keeps the
            // base's own color while scaling by minimumScale.
            val minimum: CoroutineDelayKt = if (minimumShape != null) {
                resolveSize(minimumShape, displayMetrics, resolver, inactiveColor, 1.0f)
            } else {
                adjustSize(base, minimumScale, null)
            }
            val animation = when (model.animation.evaluate(resolver) as IndicatorAnimation) {
                IndicatorAnimation.WORM -> 2
                IndicatorAnimation.SLIDER -> 3
                else -> defaultAnimation
            }
            val style = IndicatorStyle(
                animation, active, base, minimum,
                when (val placement = model.itemsPlacement ?: DefaultPlacementModel(DefaultItemsPlacementModel(model.spaceBetweenCenters))) {
                    is DefaultPlacementModel -> {
                        val spacing = ComparisonUtils.fixedSizeToPx(placement.value.spaceBetweenCenters, displayMetrics, resolver)
                        DefaultItemPlacement(spacing)
                    }
                    is StretchPlacementModel -> {
                        val stretch = placement.value
                        val spacing = ComparisonUtils.fixedSizeToPx(stretch.itemSpacing, displayMetrics, resolver)
                        val j = (stretch.maxVisibleItems.evaluate(resolver) as Number).toLong()
                        // Clamp the long value into the int range
                        val maxVisible = if (j shr 31 == 0L || j shr 31 == -1L) j.toInt()
                        else if (j > 0L) Int.MAX_VALUE
                        else Int.MIN_VALUE
                        StretchItemPlacement(spacing, maxVisible)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            )
            view.setStyle(style)
        }

        /**
         * Rescales an already resolved shape. A null color keeps the shape's current color.
         * Rounded rectangles hand the scale to roundedRectShape with their unscaled width, height
         * and corner radius, while circles multiply the radius directly. Any other shape subtype
         * throws.
         */
        @JvmStatic
        fun adjustSize(shape: CoroutineDelayKt, scale: Float, color: Int?): CoroutineDelayKt {
            return when (shape) {
                is RoundedRectShape -> {
                    val resolvedColor = color ?: shape.getColor()
                    val size = shape.size
                    ComparisonUtils.roundedRectShape(
                        resolvedColor,
                        size.width,
                        size.height,
                        size.cornerRadius,
                        scale,
                        shape.borderWidth,
                        shape.borderColor
                    )
                }
                is CircleShape -> {
                    val resolvedColor = color ?: shape.getColor()
                    val radius = shape.size.radius
                    CircleShape(resolvedColor, CircleSize(radius * scale))
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * Converts a rounded rectangle model to a shape in pixels. The scale is passed unchanged
         * to roundedRectShape. The stroke unit defaults to DP when the stroke or its unit is
         * absent. The fill falls back to defaultColor when the model has no background color.
         */
        @JvmStatic
        fun resolveSize(
            shape: RoundedRectangleModel,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver,
            defaultColor: Expression,
            scale: Float,
        ): RoundedRectShape {
            val unit = (shape.stroke?.unit?.evaluate(resolver) as SizeUnit?) ?: SizeUnit.DP
            val stroke = shape.stroke
            val strokeWidthExpression = stroke?.width
            // The stroke width is converted with the stroke's own unit rather than through
            // sizeToPx, and it stays null when there is no stroke width.
            val strokeWidth: Int? = if (strokeWidthExpression != null) {
                ComparisonUtils.unitToPx(
                    (strokeWidthExpression.evaluate(resolver) as Number).toLong(),
                    metrics,
                    unit
                )
            } else {
                null
            }
            val color = ((shape.backgroundColor ?: defaultColor).evaluate(resolver) as Number).toInt()
            val width = ComparisonUtils.sizeToPx(shape.itemWidth, metrics, resolver)
            val height = ComparisonUtils.sizeToPx(shape.itemHeight, metrics, resolver)
            val cornerRadius = ComparisonUtils.sizeToPx(shape.cornerRadius, metrics, resolver)
            val borderWidth = strokeWidth?.toFloat()
            // The border color stays null unless both a stroke and its color expression exist.
            var borderColor: Int? = null
            if (stroke != null) {
                val colorExpression = stroke.color
                if (colorExpression != null) {
                    borderColor = colorExpression.evaluate(resolver) as Int?
                }
            }
            return ComparisonUtils.roundedRectShape(
                color,
                width,
                height,
                cornerRadius,
                scale,
                borderWidth,
                borderColor
            )
        }
    }

    /**
     * Fixed at construction. Each constructor either sets it to a constant or takes it as an
     * argument.
     */
    @JvmField
    val kind: Int
    /**
     * Holds whatever the current kind needs, from a Database, callback or view to a class or
     * message string, and may stay null.
     */
    @JvmField
    var first: Any? = null
    /**
     * The partner slot to first, for example a TaskQueue, Handler, inserter, future or the
     * creating thread, depending on kind.
     */
    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Only second is set, so first stays null. The payload and clear methods need only the queue.
     */
    constructor(queue: TaskQueue, kind: Int) {
        this.kind = kind
        this.second = queue
    }

    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Records the thread that called the constructor alongside the given value.
     */
    constructor(first: Any?) {
        this.kind = 21
        this.first = first
        this.second = Thread.currentThread()
    }

    constructor(galleryData: DivGalleryData, item: GalleryItem) {
        this.kind = 17
        this.first = galleryData
        this.second = item
    }

    /**
     * Kind 3 pairs the database with a set that compares elements by identity, not equals. Every
     * other kind pairs it with a PreferenceInserter bound to this instance, which insertPreference
     * relies on.
     */
    constructor(database: Database, kind: Int) {
        this.kind = kind
        if (kind != 3) {
            this.first = database
            this.second = PreferenceInserter(this, database, 1)
        } else {
            this.first = database
            val newSetFromMap = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            this.second = newSetFromMap
        }
    }

    /**
     * Kinds 6 and 9 leave both slots null. Any kind not listed gets a fresh k0_2 and ResultFuture.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
            }

            7 -> {
                this.first = ""
                this.second = ArrayList<Any?>()
            }

            9 -> {
            }

            16 -> {
                this.first = HashMap<Any?, Any?>()
                this.second = null
            }

            else -> {
                this.first = k0_2()
                this.second = ResultFuture()
                // Must run after both slots are assigned, because registerWorkRequest casts first
                // and second.
                registerWorkRequest(a0_2.v1)
            }
        }
    }

    constructor(textView: TextView) {
        this.kind = 1
        this.first = textView
    }

    constructor(firstEntry: Entry, secondEntry: Entry) {
        this.kind = 18
        this.first = firstEntry
        this.second = secondEntry
    }

    constructor(store: DocumentStore, document: StoreDocument) {
        this.kind = 20
        this.first = store
        this.second = document
    }

    constructor(start: Endpoint, end: Endpoint) {
        this.kind = 8
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
        this.first = start
        this.second = end
    }

    /**
     * Kind 13 enqueues a PayloadTask and every other kind submits a QueuedPayloadTask. Both
     * receive the final argument 0, where postPayloadUpdate passes 1.
     */
    fun postPayload(payload: JSONObject, keys: HashSet<*>, timestamp: Long) {
        when (kind) {
            13 -> (second as TaskQueue).enqueue(PayloadTask(this, keys, payload, timestamp, 0))
            else -> (second as TaskQueue).submit(QueuedPayloadTask(this, keys, payload, timestamp, 0))
        }
    }

    /**
     * Follows the same kind 13 split as postPayload, using the clear task types.
     */
    fun postClear() {
        when (kind) {
            13 -> (second as TaskQueue).enqueue(SessionClearTask(this))
            else -> (second as TaskQueue).submit(QueuedClearTask(this))
        }
    }

    /**
     * Kind 11 treats first as a Class and allocates it through Gson's UnsafeAllocator, which skips
     * constructors. Any failure is rethrown with a message naming the class. Every other kind
     * throws JsonIOException using first as the message, so first must be a String there.
     */
    override fun construct(): Any? {
        when (kind) {
            11 -> {
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(first as Class<*>)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + (first as Class<*>) +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> throw JsonIOException(first as String)
        }
    }

    /**
     * Identical to postPayload except that the tasks get final argument 1.
     */
    fun postPayloadUpdate(payload: JSONObject, keys: HashSet<*>, timestamp: Long) {
        when (kind) {
            13 -> (second as TaskQueue).enqueue(PayloadTask(this, keys, payload, timestamp, 1))
            else -> (second as TaskQueue).submit(QueuedPayloadTask(this, keys, payload, timestamp, 1))
        }
    }

    /**
     * Returns null when no row matches the key or when the stored long_value is NULL. The query
     * binds the key as argument 1.
     */
    fun getLongValue(key: String): Long? {
        val query = Query.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        (first as Database).assertNotSuspending()
        val cursor: Cursor = DbQueries.query(first as Database, query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Needs second to hold the inserter set by the Database constructor. The transaction is marked
     * successful only if insert returns normally, and endTransaction always runs, so a thrown
     * insert is not committed.
     */
    fun insertPreference(preference: Preference) {
        (first as Database).assertNotSuspending()
        (first as Database).beginTransaction()
        try {
            (second as EntityInserter).insert(preference)
            (first as Database).setTransactionSuccessful()
        } finally {
            (first as Database).endTransaction()
        }
    }

    /**
     * Every state is first passed to the k0_2 in first. A z_2 state then completes the future with
     * itself, and an x_2 state fails it with its b value. Any other state leaves the future
     * pending.
     */
    fun registerWorkRequest(state: CornerTreatment) {
        (first as k0_2).k(state)
        if (state is z_2) {
            (second as ResultFuture).set(state)
        } else if (state is x_2) {
            (second as ResultFuture).setException(state.b)
        }
    }

    /**
     * A result code of 0 posts the typeface to the callback in first through the Handler in
     * second. Any other code posts that code instead, so the callback always runs on the Handler's
     * thread.
     */
    fun deliverResult(result: TypefaceResult) {
        val code = result.result
        if (code == 0) {
            val callback = first as q0_2
            (second as Handler).post(TypefaceRunnable(this, callback, result.typeface, 0))
        } else {
            val callback = first as q0_2
            (second as Handler).post(CallbackRunnable(this, callback, code, 5))
        }
    }

    /**
     * The failure message is passed to the callback in first before the error is logged under the
     * adapter's tag.
     */
    override fun onInitFail(message: String) {
        val error: AdError = kotlin.jvm.internal.k_2.g(105, message)
        (first as InitializationCompleteCallback).onInitializationFailed(error.message)
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    /**
     * The reflective call on Aa runs first, and any Throwable it raises is printed and ignored.
     * The success callback is therefore reached even when reflection fails.
     */
    override fun onInitSuccess() {
        try {
            // Invokes the SDK's private method by reflection
            val aa = Aa()
            val declaredMethod: Method = Aa::class.java.getDeclaredMethod("b", String::class.java)
            declaredMethod.isAccessible = true
            declaredMethod.invoke(aa, "Y+H6DFttYrPQYcIBiQKwJQKQYrN=")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        (first as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Casts the previous result to Boolean? and submits a g_2 carrying it through the e member of
     * the m_2 in second. The returned Task is that submission, unchecked-cast to Task<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        val value = result as Boolean?
        return (second as m_2).e.submitTask(
            g_2(2, this, value)
        ) as Task<Any?>
    }
}
