/*
 * Adapts many unrelated one-argument callbacks into a single Function1: invoke switches on kind,
 * casts the argument and the captured target to the types that branch expects, then either
 * performs a side effect and returns Unit or returns a computed value. Click kinds 0 to 4 go
 * through onClick, and kinds 6, 7 and 25 go through dispatchVariable, so both helpers switch on
 * the same kind a second time. Each target accessor is a plain cast evaluated on every read. A
 * kind paired with a target of another type therefore fails with ClassCastException at first use.
 * Apart from the two constructor values, no state is kept.
 */
package app.callbacks4

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.ScaleChange
import app.render.VariableBindingListeners
import app.render.VariableListeners
import app.ui.adapters.ActionHolder
import app.ui.adapters.ClickHolder
import app.ui.click.ClickDispatcher
import app.ui.events.CancelSubscription
import app.ui.events.CompositeLogId
import app.ui.events.HandlerHolder
import app.ui.events.LogEvent
import callbacks.CallbackList
import callbacks.CloseableSubscription
import callbacks.FunctionIterator
import charts.ChartRepository
import containers.ContainerView
import containers.EllipsisView
import descriptors.ClassDescriptor
import descriptors.ClassDescriptorHolder
import descriptors.ModuleDescriptor
import dialogs.DialogUtils
import drawables.BitmapDrawableHolder
import enums.VarianceKind
import filters.IdFilter
import items.ItemEntry
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import listeners.ListenerRegistry
import logging.LogContext
import naming.ClassIdUtils
import one.cryptoguru.cryptotradingacademy.R
import platform.TypeConstants
import reflect.TypeProjection
import reflection.ClassHolder
import scale.ScalableView
import scale.ScaleHolder
import shop.ShopConstants
import storage.RawJsonReader
import tourney.TourneyUserViewHolder
import types.TypeOwner
import validation.IndexedListener
import validation.LiveDataHolder
import validation.MessageView
import validation.ObservableFactory
import validation.ValidationMessage
import validation.ValidationView
import views.ViewRef
import widgets.GalleryItemDecoration
import widgets.GridView
import widgets.PathView
import widgets.ProfileDataHolder
import java.lang.reflect.Method

/**
 * One-argument callback whose behaviour is selected by [kind]; [target] is the captured object.
 */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * These accessors cast on every access instead of caching, so the object passed as target must
     * already be the holder type its kind expects.
     */
    private val button get() = target as NotificationViewHolder
    private val datePickerListener get() = target as ShopConstants
    private val eventHandler get() = target as ClickHolder
    private val actionPath get() = target as ActionHolder
    private val userView get() = target as TourneyUserViewHolder

    /**
     * Read only by dispatchVariable, for kinds 6 and 7 respectively.
     */
    private val callbacks get() = target as VariableListeners
    private val globalCallbacks get() = target as VariableBindingListeners

    /**
     * Receives variable names in dispatchVariable's fallback branch, which kind 25 reaches.
     */
    private val sink get() = target as ArrayList<String>

    /**
     * Kinds 0 to 3 each pick their own holder, and every other kind falls through to the user row
     * branch, which is how invoke's kind 4 is served. The view argument itself is never read.
     */
    fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = button
                // RecyclerView reports -1 when a holder has no adapter position, so clicks on an
                // unbound or detached row are ignored instead of acting on stale data.
                if (holder.bindingAdapterPosition > -1) {
                    val notification = holder.notification
                    // A bound row without a notification does nothing.
                    if (notification != null) {
                        holder.onClickListener.invoke(notification)
                    }
                }
            }
            1 -> {
                datePickerListener.dismiss()
            }
            2 -> {
                eventHandler.action()
            }
            3 -> {
                actionPath.action()
            }
            else -> {
                val u = userView
                val id = u.bindingAdapterPosition
                if (id > -1) {
                    val userId = u.userId
                    if (userId != null) {
                        val fallback = u.fallback
                        // A null fallback is replaced by "0", so the listener always receives a
                        // non-null second argument.
                        u.onSelected.invoke(userId, fallback ?: "0")
                    }
                }
            }
        }
    }

    /**
     * Kinds 6 and 7 differ only in which holder type supplies the listener collection; each
     * listener receives the same name in iteration order. Any other kind appends the name to the
     * captured list.
     */
    fun dispatchVariable(variableName: String) {
        when (kind) {
            6 -> {
                val cbs = callbacks
                for (cb in cbs.listeners) {
                    cb.invoke(variableName)
                }
            }
            7 -> {
                val cbs = globalCallbacks
                for (cb in cbs.listeners) {
                    cb.invoke(variableName)
                }
            }
            else -> {
                val s = sink
                s.add(variableName)
            }
        }
    }

    /**
     * The return type depends on kind. Side-effect branches return Unit; kinds 8, 10, 21, 27 and
     * the final branch return Boolean; kinds 24 and 26 return String; kinds 22 and 28 return
     * whatever their query or lookup yields.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                onClick(p1 as View)
                return Unit
            }
            1 -> {
                onClick(p1 as View)
                return Unit
            }
            2 -> {
                onClick(p1 as View)
                return Unit
            }
            3 -> {
                onClick(p1 as View)
                return Unit
            }
            4 -> {
                onClick(p1 as View)
                return Unit
            }
            5 -> {
                val view = p1 as ViewRef
                val registry = target as ListenerRegistry
                // The key set registered for this view is copied with toList, so the loop works on
                // a snapshot. A view with no entry yields null, and the branch does nothing.
                val keys = (registry.viewKeys[view.key()] as Set<String>?)?.toList()
                if (keys != null) {
                    for (k in keys) {
                        // Each key leaves pending before its callbacks run.
                        registry.pending.remove(k)
                        val listeners = registry.callbacks[k] as CallbackList?
                        if (listeners != null) {
                            // Every callback stored under the key is run as a no-argument
                            // function, in the iterator's order.
                            val iterator = FunctionIterator(listeners)
                            while (iterator.hasNext()) {
                                (iterator.next() as Function0<*>).invoke()
                            }
                        }
                    }
                }
                return Unit
            }
            6 -> {
                dispatchVariable(p1 as String)
                return Unit
            }
            7 -> {
                dispatchVariable(p1 as String)
                return Unit
            }
            8 -> {
                val event = p1 as CompositeLogId
                val context = target as LogContext
                // Predicate: true only when both tags are equal by equals.
                return event.tag == context.tag
            }
            9 -> {
                val token = p1 as Map<*, *>
                val holder = target as HandlerHolder
                // Removes the pending callbacks and messages on this handler whose token is this
                // map.
                holder.handler.removeCallbacksAndMessages(token)
                return Unit
            }
            10 -> {
                val view = p1 as View
                // A PathView is stored under its path, replacing any earlier view with an equal
                // path, and yields false. Views without a path are skipped but still yield false.
                // Any other view yields true.
                if (view is PathView) {
                    val path = view.path
                    if (path != null) {
                        val map = target as MutableMap<Any, View>
                        map[path] = view
                    }
                    return false
                }
                return true
            }
            11 -> {
                val bitmap = p1 as Bitmap
                val holder = target as BitmapDrawableHolder
                // The cached shader is cleared and the holder marked dirty before invalidating, so
                // no shader built from the previous bitmap is reused on the next draw.
                holder.bitmap = bitmap
                holder.bitmapShader = null
                holder.dirty = true
                holder.invalidateSelf()
                return Unit
            }
            12 -> {
                // Any Number is widened to Long first, so fractional values are truncated before
                // the range check.
                val value = (p1 as Number).toLong()
                val grid = target as GridView
                // Values outside the Int range saturate to its bounds
                val high = value shr 31
                // high is 0 or -1 exactly when value fits in an Int. Example: 5,000,000,000 shr 31
                // is 2, so the count becomes Int.MAX_VALUE; -3 shr 31 is -1, so -3 passes through
                // unchanged.
                grid.setColumnCount(
                    if (high != 0L && high != -1L) {
                        if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        value.toInt()
                    }
                )
                return Unit
            }
            13 -> {
                val enabled = p1 as Boolean
                when (kind) {
                    13 -> {
                        val holder = target as ProfileDataHolder
                        // true installs GalleryItemDecoration as the intercept listener, and false
                        // clears it.
                        holder.setOnInterceptTouchEventListener(
                            if (enabled) GalleryItemDecoration else null
                        )
                    }
                    else -> {
                        target as ScaleHolder
                    }
                }
                return Unit
            }
            14 -> {
                val text = p1 as CharSequence
                when (kind) {
                    14 -> {
                        val bar = target as EllipsisView
                        // Kind 14 matches the inner check, so the text goes to the EllipsisView as
                        // its ellipsis.
                        bar.setEllipsis(text)
                    }
                    else -> {
                        val tv = target as TextView
                        tv.setText(text, TextView.BufferType.NORMAL)
                    }
                }
                return Unit
            }
            15 -> {
                // Kind 15 reaches the inner else branch, writing the text into a TextView target
                // as a normal buffer.
                val text = p1 as CharSequence
                when (kind) {
                    14 -> {
                        val bar = target as EllipsisView
                        bar.setEllipsis(text)
                    }
                    else -> {
                        val tv = target as TextView
                        tv.setText(text, TextView.BufferType.NORMAL)
                    }
                }
                return Unit
            }
            16 -> {
                val enabled = p1 as Boolean
                when (kind) {
                    13 -> {
                        val holder = target as ProfileDataHolder
                        holder.setOnInterceptTouchEventListener(
                            if (enabled) GalleryItemDecoration else null
                        )
                    }
                    else -> {
                        target as ScaleHolder
                    }
                }
                return Unit
            }
            17 -> {
                val event = p1 as ScaleChange
                val view = target as ScalableView
                // The scale event is handed to the view unchanged.
                view.setScale(event)
                return Unit
            }
            18 -> {
                // Renders a validation message into root, either as a full MessageView or as a
                // small counter badge, reusing the existing view when the mode is unchanged.
                val message = p1 as ValidationMessage
                val context = target as ValidationView
                val lastMessage = context.lastMessage
                val isMessage = message.isMessage
                val root = context.root
                // With no previous message, or a switch between message mode and counter mode,
                // both views are removed and nulled so only the view for the current mode is
                // rebuilt below.
                if (lastMessage == null || lastMessage.isMessage != isMessage) {
                    val container = context.counterContainer
                    if (container != null) {
                        root.removeView(container)
                    }
                    context.counterContainer = null
                    val mv = context.messageView
                    if (mv != null) {
                        root.removeView(mv)
                    }
                    context.messageView = null
                }
                val warnings = message.warnings
                val errors = message.errors
                if (isMessage) {
                    if (context.messageView == null) {
                        val c = root.context
                        // Two listeners on the same context, with indices 0 and 1, are passed to
                        // MessageView in that order.
                        val closeCallback = IndexedListener(context, 0)
                        val linkCallback = IndexedListener(context, 1)
                        val mv = MessageView(c, closeCallback, linkCallback)
                        val lp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        root.addView(mv, lp)
                        context.messageView = mv
                    }
                    val mv = context.messageView
                    if (mv != null) {
                        val body = message.body
                        val prefix = message.prefix
                        // Both errors and warnings give prefix and body joined by a blank line. No
                        // warnings gives prefix only. Warnings without errors give body only.
                        // Example: errors 2 and warnings 0 show just the prefix.
                        val text = if (errors > 0 && warnings > 0) {
                            DialogUtils.join(prefix, "\n\n", body)
                        } else if (warnings <= 0) {
                            prefix
                        } else {
                            body
                        }
                        mv.textView.setText(text)
                    }
                } else {
                    val counterText = message.counterText()
                    // An empty counter text removes the badge container entirely.
                    if (counterText.length <= 0) {
                        val container = context.counterContainer
                        if (container != null) {
                            root.removeView(container)
                        }
                        context.counterContainer = null
                    } else if (context.counterContainer == null) {
                        val c = root.context
                        val tv = AppCompatTextView(c, null)
                        tv.setBackgroundResource(R.drawable.error_counter_background)
                        tv.setTextSize(12.0f)
                        tv.setTextColor(ViewCompat.MEASURED_STATE_MASK)
                        tv.setGravity(17)
                        tv.setElevation(tv.resources.getDimension(R.dimen.div_shadow_elevation))
                        tv.setOnClickListener(ClickDispatcher(context, 2))
                        val dm = root.context.resources.displayMetrics
                        // The badge is a square of toPixels(24) with toPixels(8) margins on every
                        // side, both derived from the display metrics.
                        val tvSize = ChartRepository.toPixels(24, dm)
                        val tvLp = ViewGroup.MarginLayoutParams(tvSize, tvSize)
                        val margin = ChartRepository.toPixels(8, dm)
                        tvLp.topMargin = margin
                        tvLp.leftMargin = margin
                        tvLp.rightMargin = margin
                        tvLp.bottomMargin = margin
                        // The badge is the container's first child, which the update step below
                        // relies on when it reads child 0.
                        val container = ContainerView(root.context, null, 0).apply { addView(tv, tvLp) }
                        root.addView(
                            container,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        context.counterContainer = container
                    }
                    val containerCv = context.counterContainer
                    val containerTv = containerCv?.getChildAt(0)
                    // The safe cast means a container whose first child is not an
                    // AppCompatTextView is left untouched.
                    val tv2 = (containerTv as? AppCompatTextView)
                    if (tv2 != null) {
                        tv2.setText(message.counterText())
                        // Warnings plus errors select the combined background, and warnings alone
                        // select the warning one. Every other case, including zero of both, falls
                        // back to the error background.
                        val resId = if (warnings > 0 && errors > 0) {
                            R.drawable.warning_error_counter_background
                        } else if (warnings > 0) {
                            R.drawable.warning_counter_background
                        } else {
                            R.drawable.error_counter_background
                        }
                        tv2.setBackgroundResource(resId)
                    }
                }
                // Stored so the next call can detect a mode change.
                context.lastMessage = message
                return Unit
            }
            19 -> {
                val descriptor = p1 as LogEvent
                val holder = target as LiveDataHolder
                val liveData = holder.observation
                // The previous subscription is closed first, so only one handle stays observed at
                // a time.
                val sub = liveData.e as CloseableSubscription?
                if (sub != null) {
                    sub.close()
                }
                // A new handle is built by the stored factory from the event's source and key.
                val handle = (liveData.a as ObservableFactory).create(
                    descriptor.source,
                    descriptor.key
                )
                val observer = liveData.f as Function2<Any?, Int, Unit>
                // The observer is registered and the handle refreshed, then the observer is called
                // once with the current value and version, so it does not wait for the next
                // change.
                handle.observers.add(observer)
                handle.refresh()
                observer.invoke(handle.value, handle.version)
                // The cancel object is kept in e so the next event can close this subscription.
                liveData.e = CancelSubscription(1, handle, observer)
                return Unit
            }
            20 -> {
                val view = p1 as RecyclerView
                val pool = target as RecyclerView.RecycledViewPool
                // Assigns the captured pool, letting several RecyclerViews share recycled holders.
                view.setRecycledViewPool(pool)
                return Unit
            }
            21 -> {
                val entry = p1 as ItemEntry
                val filter = target as IdFilter
                // Inverted predicate: true for entries whose id the filter does not match.
                return !filter.matches(entry.id)
            }
            22 -> {
                // Example: ids a and b'c produce IN ('a', 'b''c'). No query arguments are bound.
                val reader = p1 as RawJsonReader
                val ids = target as Set<*>
                // Ids are quoted literals, so embedded quotes are doubled
                return reader.db.rawQuery(
                    "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                        ids.joinToString("', '", "('", "')") { it.toString().replace("'", "''") },
                    arrayOf<String>()
                )
            }
            24 -> {
                // The identity check prints a placeholder when a collection contains itself,
                // instead of recursing into its own toString.
                return if (p1 === target) "(this Collection)" else p1.toString()
            }
            25 -> {
                val value = p1 as String
                // Reaches dispatchVariable's fallback, which appends the name to the captured
                // list.
                dispatchVariable(value)
                return Unit
            }
            26 -> {
                val projection = p1 as TypeProjection
                val variance = projection.variance
                // Variance 0 renders as a star projection. Otherwise VarianceKind ordinal 1
                // prefixes "in " and ordinal 2 prefixes "out ", while ordinal 0 leaves the name
                // bare. Example: ordinal 2 with type name String gives "out String".
                return if (variance == 0) {
                    "*"
                } else {
                    val type = projection.type
                    // TypeReference instances render through g(true); any other type uses
                    // toString.
                    var typeName = (type as? TypeReference)?.g(true) ?: type.toString()
                    when (VarianceKind.ordinalOf(variance)) {
                        0 -> {}
                        1 -> {
                            typeName = "in $typeName"
                        }
                        2 -> {
                            typeName = "out $typeName"
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    typeName
                }
            }
            27 -> {
                val descriptor = p1 as ClassDescriptorHolder
                // True only when the holder's kind is 1 and the class's fully qualified name is a
                // key in knownFqNames.
                val result = if (descriptor.kind == 1) {
                    val classDescriptor = descriptor.descriptor() as ClassDescriptor
                    TypeConstants.knownFqNames.containsKey(ClassIdUtils.fqNameOf(classDescriptor))
                } else {
                    false
                }
                return result
            }
            28 -> {
                val descriptor = p1 as ModuleDescriptor
                val provider = target as TypeOwner
                // The owner's fully qualified name is resolved against the module's root package,
                // and the lookup result is returned as is.
                return descriptor.rootPackage().findClass(provider.fqName())
            }
            else -> {
                val method = p1 as Method
                val declaringClass = (target as ClassHolder).clazz
                // Synthetic methods are rejected. On enum classes, values() with no parameters and
                // valueOf(String) are rejected too, and every other method passes. Example: on an
                // enum, valueOf(String) gives false but valueOf(Int) gives true.
                return if (!method.isSynthetic) {
                    if (declaringClass.isEnum) {
                        (method.name != "values" || method.parameterTypes.size != 0) &&
                            (method.name != "valueOf" || !method.parameterTypes.contentEquals(arrayOf(String::class.java)))
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
        }
    }
}
