/*
 * Runs one of many unrelated single-argument behaviours, chosen by the fixed kind, and treats
 * target and payload as that behaviour's captured context. invoke is the entry point. Kinds 4, 10,
 * 11 and 13 share the helpers applyList, applyImage, applyString and applyOrientation with kinds
 * 22, 20, 17 and 14, and each helper branches on kind again to pick its half. The behaviours cover
 * deduplicated value updates, future completion, Realm entity building, div view and adapter
 * updates, and reflective resolution of Kotlin and Java class descriptors. The instance's own
 * fields are read-only, so any state lives in the target or payload objects it mutates, and every
 * cast expects the argument types its kind was built for.
 */
package androidx.lifecycle

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductsEntity
import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity

import io.realm.kotlin.internal.interop.NativePointer

import java.util.concurrent.CancellationException

import one.cryptoguru.cryptotradingacademy.R

import divmodels.DivImageScale
import divmodels.DivOrientation
import divmodels.DivStateEntry
import divmodels.DivVisibility

import divadapters.VisibilityAwareAdapter

// Several single-argument callbacks merged into one class; [kind] selects which one runs.
class g1_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 11 reaches the first branch, and kind 17 falls through to the variable-setting branch.
     */
    fun applyString(value: String) {
        when (kind) {
            11 -> {
                val view = payload as View
                // Writes the string to the view under the state-description tag id through a
                // ViewTagProperty built with these fixed arguments.
                viewcompat.ViewTagProperty(R.id.tag_state_description, 64, 30, 2).set(view, value)
            }

            else -> {
                // When the name held in target is null, nothing is written, so the variable
                // controller is only touched once a name is known.
                val name = (target as kotlin.jvm.internal.a0_2).b
                if (name != null) {
                    (payload as divvariables.VariableController).setVariable(name as String, value)
                }
            }
        }
    }

    /**
     * Kind 4 reaches the symbol-state branch, and kind 22 falls through to the statement-appending
     * branch.
     */
    fun applyList(list: List<*>) {
        when (kind) {
            4 -> {
                val symbolCode = target as String
                // Takes only the first state whose symbolCode matches. If none match, the holder
                // is left unchanged, so a list without the symbol never clears the stored state.
                val symbolState = list
                    .firstOrNull { (it as SymbolState).symbolCode == symbolCode } as SymbolState?
                if (symbolState != null) {
                    (payload as symbolstate.SymbolStateHolder).states.update(symbolState)
                }
            }

            else -> {
                // The incoming list must be mutable because one raw-JSON insert statement is
                // appended to it, using the default conflict strategy.
                val rawJsons = payload as List<*>
                (list as MutableList<Any?>).add(
                    statements.InsertRawJsonsStatement(rawJsons, statements.ConflictStrategy.DEFAULT)
                )
            }
        }
    }

    /**
     * Kind 10 reaches the callback branch, and kind 20 falls through to the ImageView branch.
     */
    fun applyImage(image: imageloading.LoadedImage?) {
        when (kind) {
            10 -> {
                (target as (Any?) -> Any?).invoke(image)
                (payload as divwidgets.DivImageView).setTag(R.id.bitmap_load_references_tag, null)
            }

            else -> {
                // A null image leaves the ImageView as it was, but the container below is still
                // made visible in every case.
                if (image != null) {
                    val view = payload as ImageView
                    view.visibility = View.VISIBLE
                    // Only drawable and bitmap images are set. Any other LoadedImage subtype makes
                    // the view visible without changing its content.
                    if (image is imageloading.DrawableImage) {
                        view.setImageDrawable(image.drawable)
                    } else if (image is imageloading.BitmapImage) {
                        view.setImageBitmap(image.bitmap)
                    }
                }
                (target as loadingviews.ImageContainerView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Kind 13 drives a linear layout and kind 14 falls through to a wrap layout. Both map
     * HORIZONTAL to 0 and every other orientation to 1.
     */
    fun applyOrientation(orientation: DivOrientation) {
        when (kind) {
            13 -> {
                val layout = target as divwidgets.DivLinearLayout
                layout.setOrientation(
                    when (orientation) {
                        DivOrientation.HORIZONTAL -> 0
                        else -> 1
                    }
                )
            }

            else -> {
                val layout = target as divwidgets.DivWrapLayout
                layout.setWrapDirection(
                    when (orientation) {
                        DivOrientation.HORIZONTAL -> 0
                        else -> 1
                    }
                )
            }
        }
    }

    /**
     * Each branch casts p1, target and payload to the types its kind was built with. Branches
     * without a meaningful result return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val liveData = target as i0_2<Any?>
                val previousValue = liveData.d()
                val firstTime = payload as kotlin.jvm.internal.w_2
                // Forwards the value on the first call whatever it is, and afterwards only on a
                // change. For example, with previous null, a new null is skipped, a new "a" is
                // forwarded, and a later "a" is skipped because it equals the previous value.
                if (firstTime.b || previousValue == null && p1 != null || previousValue != null && previousValue != p1) {
                    // Cleared before forwarding, so only the first call bypasses the change check.
                    firstTime.b = false
                    liveData.j(p1)
                }
                return Unit
            }

            1 -> {
                // A null throwable means success, a CancellationException means cancellation, and
                // any other throwable is stored as the failure.
                val error = p1 as Throwable?
                if (error != null) {
                    if (error is CancellationException) {
                        val completer = target as futures.FutureCompleter
                        // Marked before the null check, so a completer whose future is already
                        // gone still records the attempt.
                        completer.attemptedSetting = true
                        val future = completer.future
                        // The references are cleared only when the delegate accepts the
                        // cancellation, so a future that is already complete keeps them.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = target as futures.FutureCompleter
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = target as futures.FutureCompleter
                    // The success value is read from the payload only on the success path, where
                    // no throwable was reported.
                    val value = (payload as deferred.DeferredResult).getCompletedValue()
                    completer.attemptedSetting = true
                    val future = completer.future
                    // As in the other paths, the completer releases tag, future and
                    // cancellationFuture only once the delegate accepts the value.
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                return Unit
            }

            4 -> {
                applyList(p1 as List<*>)
                return Unit
            }

            5 -> {
                // Builds a persistable graph entity from the network model, using the local data
                // source's performance-graph mapper for both chart lists.
                val localDataSource = (target as repository.CfdRepository).localDataSource
                val graph = payload as PerformanceGraph
                val mapper = localDataSource.performanceGraphMapper
                // The same mapper is wrapped with selector 0 for balance items and selector 1 for
                // deal items below.
                val balanceChartItems = realmlists.RealmLists.mapToRealmList(
                    graph.balanceChartItems,
                    app.chart2.ChartItemMapper(mapper, 0),
                )
                val statisticalData = graph.statisticalData
                val winningDays = statisticalData.winningDays
                val losingDays = statisticalData.losingDays
                val totalPnl = statisticalData.totalPnl
                val totalProfit = statisticalData.totalProfit
                val totalLoss = statisticalData.totalLoss
                val largestProfit = statisticalData.largestProfit
                val largestLoss = statisticalData.largestLoss
                val maxTradeVolume = statisticalData.maxTradeVolume
                val minTradeVolume = statisticalData.minTradeVolume
                val avgTradeVolume = statisticalData.avgTradeVolume
                val percentProfitableDeals = statisticalData.percentProfitableDeals
                // Every numeric statistic except the day counts is stored as text through
                // toPlainString.
                val statistics = TradingStatisticsEntity()
                // Both the statistics and the graph entity get the fixed id 1 on every call, so
                // each built graph carries the same identity.
                statistics.id = 1
                statistics.winningDays = winningDays
                statistics.losingDays = losingDays
                statistics.totalPnl = totalPnl.toPlainString()
                statistics.totalProfit = totalProfit.toPlainString()
                statistics.totalLoss = totalLoss.toPlainString()
                statistics.largestProfit = largestProfit.toPlainString()
                statistics.largestLoss = largestLoss.toPlainString()
                statistics.maxTradeVolume = maxTradeVolume.toPlainString()
                statistics.minTradeVolume = minTradeVolume.toPlainString()
                statistics.avgTradeVolume = avgTradeVolume.toPlainString()
                statistics.percentProfitableDeals = percentProfitableDeals.toPlainString()
                val dealsChartItems = realmlists.RealmLists.mapToRealmList(
                    graph.dealsChartItems,
                    app.chart2.ChartItemMapper(mapper, 1),
                )
                val entity = PerformanceGraphEntity()
                entity.id = 1
                entity.balanceChartItems = balanceChartItems
                entity.statisticalData = statistics
                entity.dealsChartItems = dealsChartItems
                return entity
            }

            6 -> {
                val localDataSource = (target as repository.CfdRepository).localDataSource
                val list = payload as List<*>
                val mapper = localDataSource.shopProductMapper
                // Each product is mapped into a Realm list through the shop-product mapper wrapped
                // in a LambdaGroup. The wrapper entity gets no id here.
                val products = realmlists.RealmLists.mapToRealmList(list, shared.LambdaGroup(mapper, 23))
                val entity = ShopProductsEntity()
                entity.products = products
                return entity
            }

            7 -> {
                // Builds the unmanaged entity by applying the target function to the payload, and
                // only then copies it in through the write transaction given as p1.
                val instance = (target as (Any?) -> Any?).invoke(payload) as realmmodel.RealmEntity
                val transaction = p1 as realmdb.WriteTransaction
                val mediator = (transaction.owner as realmdb.RealmConfig).mediator
                // The mediator comes from the transaction owner's configuration, and the reference
                // from the transaction, so the copy lands in that transaction's realm.
                val reference = transaction.getReference()
                return realmdb.ObjectCopier.copyToRealm(
                    mediator,
                    reference,
                    instance,
                    2,
                    LinkedHashMap<Any?, Any?>(),
                ) as realmmodel.RealmEntity
            }

            8 -> {
                val changed = p1 as observable.ChangedValue
                val value: Any? = changed.getValue()
                val lastValue = target as kotlin.jvm.internal.a0_2
                // Compares with equals against the last value stored in target. The callback fires
                // only on a change, and the stored value is updated before it fires.
                if (lastValue.b != value) {
                    lastValue.b = value
                    (payload as callbacks.ValueCallback).onChanged(value)
                }
                return Unit
            }

            9 -> {
                val div = p1 as divmodels.Div
                // Only state divs contribute. Their id expression is evaluated with the payload
                // resolver and collected.
                if (div is divmodels.StateDiv) {
                    (target as listutil.ItemCollector).add(
                        div.value.id.evaluate(payload as expressions.ExpressionResolver)
                    )
                }
                // Returns true for every div, whether or not an id was collected.
                return true
            }

            10 -> {
                applyImage(p1 as imageloading.LoadedImage?)
                return Unit
            }

            11 -> {
                applyString(p1 as String)
                return Unit
            }

            12 -> {
                val needClipping = p1 as Boolean
                val container = payload as ViewGroup
                (container as divwidgets.ClippingView).setNeedClipping(needClipping)
                // Turning clipping off also clears clipChildren on the parent ViewGroup. Turning
                // it on leaves the parent's setting as it was.
                container.parent?.let {
                    if (needClipping.not() && it is ViewGroup) {
                        it.clipChildren = false
                    }
                }
                return Unit
            }

            13 -> {
                applyOrientation(p1 as DivOrientation)
                return Unit
            }

            14 -> {
                applyOrientation(p1 as DivOrientation)
                return Unit
            }

            15 -> {
                val scale = p1 as DivImageScale
                (payload as divwidgets.DivScaleImageView).setImageScale(
                    classlookup.LookupResult.toImageScale(scale)
                )
                return Unit
            }

            16 -> {
                val inputMask = p1 as inputmask.InputMask?
                (target as kotlin.jvm.internal.a0_2).b = inputMask
                if (inputMask != null) {
                    val input = payload as divwidgets.DivInputView
                    input.setText(inputMask.getValue())
                    // The cursor is set after the text, so replacing the text cannot undo the
                    // mask's cursor position.
                    input.setSelection(inputMask.cursorPosition)
                }
                return Unit
            }

            17 -> {
                applyString(p1 as String)
                return Unit
            }

            18 -> {
                val visibility = p1 as DivVisibility
                val adapter = target as VisibilityAwareAdapter
                val item = payload as listutil.IndexedItem
                // An item missing from the map counts as not visible. Any visibility other than
                // GONE counts as visible.
                val wasVisible = adapter.visibilityMap[item.value] as Boolean? ?: false
                val isVisible = visibility != DivVisibility.GONE
                val visibleItems = adapter.visibleItems

                if (!wasVisible && isVisible) {
                    // Inserts before the first visible item with a larger source index, keeping
                    // source order. For example, with visible indices [0, 2, 5] and item index 3,
                    // it goes to position 2. With no larger index, it goes at the end.
                    val insertPosition =
                        visibleItems.indexOfFirst { (it as listutil.IndexedItem).index > item.index }
                            .takeIf { it != -1 }
                            ?: visibleItems.size
                    visibleItems.add(insertPosition, item)
                    adapter.notifyItemInserted(insertPosition)
                } else if (wasVisible && !isVisible) {
                    // Removes the item at its current position, and the adapter is told that same
                    // position.
                    val position = visibleItems.indexOf(item)
                    visibleItems.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                // Recorded after the list update, so the next call compares against this
                // visibility.
                adapter.visibilityMap[item.value] = isVisible
                return Unit
            }

            19 -> {
                val stateEntry = p1 as DivStateEntry
                val resolver = target as expressions.ExpressionResolver
                // Matches when the entry's state id, evaluated with the target resolver, equals
                // the payload string.
                return stateEntry.stateId.evaluate(resolver) == payload as String
            }

            20 -> {
                applyImage(p1 as imageloading.LoadedImage?)
                return Unit
            }

            21 -> {
                val value = (p1 as Number).toLong()
                (target as divtabs.TabsBinder).selectedTab = value
                val divTabsAdapter = (payload as divwidgets.DivTabsLayout).divTabsAdapter
                if (divTabsAdapter != null) {
                    val pagerController = divTabsAdapter.pagerController
                    if (pagerController != null) {
                        // clamp the long value into the int range
                        val high = value shr 31
                        // A long fits in an Int exactly when the top 33 bits are all equal. For
                        // example, 3,000,000,000 shr 31 is 1, so the position is Int.MAX_VALUE.
                        // The value -5 shr 31 is -1, so -5 is used as is.
                        val position = if (high != 0L && high != -1L) {
                            if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                        } else {
                            value.toInt()
                        }
                        // Scrolls, with smooth scrolling, only when the pager is not already on
                        // the target position, which avoids redundant page changes.
                        if ((pagerController.viewPager as viewpager.ScrollableViewPager).currentItem != position) {
                            (pagerController.viewPager as viewpager.ScrollableViewPager).setCurrentItem(position, true)
                        }
                    }
                }
                return Unit
            }

            22 -> {
                applyList(p1 as List<*>)
                return Unit
            }

            23 -> {
                val scheduler = p1 as NativePointer<*>
                // Calls p_2.j with the target pointer and the scheduler in p1, and receives a
                // pointer and a Boolean flag as a pair.
                val opened = io.realm.kotlin.internal.interop.p_2.j(target as NativePointer<*>, scheduler)
                val pointer = opened.first as NativePointer<*>
                val fileCreated = opened.second as Boolean
                val instance = payload as realmdb.RealmInstance
                val reference = realmdb.LiveReference(instance, pointer)
                // The snapshot is taken before the live reference is released, and only the
                // snapshot and the flag are returned.
                val snapshot = reference.snapshot(instance)
                resources.Releaser.release(reference)
                return tuples.ValuePair(snapshot, fileCreated)
            }

            24 -> {
                val accessorName = p1 as classnames.Name
                val function = target as descriptors.SimpleFunctionDescriptor
                // A function whose own name matches the requested name is the only result.
                // Otherwise, methods with that name are searched in supertypes and in the scope.
                return if (function.name == accessorName) {
                    listOf(function)
                } else {
                    val scope = payload as lazyjava.LazyClassMemberScope
                    val methods = lazyjava.LazyClassMemberScope.searchMethodsByName(scope, accessorName)
                    // Supertype matches come first in the combined list, followed by the scope's
                    // own methods.
                    lazyjava.LazyClassMemberScope.searchMethodsInSupertypes(scope, accessorName) + methods
                }
            }

            25 -> {
                val name = p1 as classnames.Name
                val scope = target as lazyjava.LazyClassMemberScope
                // Tries three sources in order: real nested Java classes, generated nested
                // classes, then enum entries. A name in none of them yields null.
                val isNestedClass = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = scope.ownerDescriptor
                var result: Any? = null
                if (isNestedClass) {
                    val context = payload as resolvecontext.ResolverContext
                    val classFinder = context.components.javaClassFinder
                    val ownerClassId = descriptorutils.DescriptorUtils.getClassId(owner)!!
                    val classId = ownerClassId.createNestedClassId(name)
                    val packageFqName = classId.getPackageFqName()
                    // Builds the binary class name. For example, package a.b with relative name
                    // Outer.Inner gives "a.b.Outer$Inner", and the root package gives
                    // "Outer$Inner".
                    val relativeName = classId.getRelativeClassName().asString().replace('.', '$')
                    val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                    // A class the loader cannot find leaves the result null instead of failing.
                    val klass = reflectsupport.ClassLoading.tryLoadClass(classFinder.classLoader, className)
                    val javaClass = if (klass != null) structure.ReflectJavaClass(klass) else null
                    if (javaClass != null) {
                        result = lazyjava.LazyJavaClassDescriptor(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = payload as resolvecontext.ResolverContext
                    val generated = buildList<descriptorapi.ClassDescriptor> {
                        (context.components.syntheticPartsProvider as synthetic.SyntheticPartsProvider)
                            .generateNestedClass(context, owner, name, this)
                    }
                    // No generated class leaves null and one is returned as the result. Two or
                    // more with the same name raise an error.
                    when (generated.size) {
                        0 -> {}
                        1 -> result = generated.single()
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as structure.JavaField?
                    if (field != null) {
                        val context = payload as resolvecontext.ResolverContext
                        val storageManager = context.getStorageManager()
                        val enumMemberNames = lazyjava.ScopeLambda(scope, 2)
                        // The enum entry's member names are computed lazily under the context's
                        // storage manager, so they are computed only when first needed.
                        val lazyMemberNames = storage.LazyValue(
                            storageManager as storage.LockBasedStorageManager,
                            enumMemberNames,
                        )
                        result = descriptors.EnumEntryClassDescriptor.create(
                            context.getStorageManager(),
                            scope.ownerDescriptor,
                            name,
                            lazyMemberNames,
                            annotationresolve.LazyAnnotations.resolveAnnotations(context, field),
                            (context.components.sourceElementFactory as runtime.RuntimeSourceElementFactory).source(field),
                        )
                    }
                }
                return result
            }

            26 -> {
                // Finds a Kotlin binary class either through the Java class supplied in the
                // request or by class id. It then prefers a deserialized Kotlin descriptor and
                // falls back to a Java class descriptor.
                val request = p1 as lazyjava.FindClassRequest
                val scope = target as lazyjava.LazyPackageScope
                val classId = classnames.ClassId(scope.packageFragment.fqName, request.name)
                val scopeContext = scope.context
                var javaClass = request.javaClass
                val kotlinClassResult: kotlinclass.KotlinClassResult?
                if (javaClass != null) {
                    val classFinder = (payload as resolvecontext.ResolverContext).components.kotlinClassFinder
                    scopeContext.components.deserializedDescriptorResolver.getComponents().configuration
                    val finder = classFinder as runtime.RuntimeKotlinClassFinder
                    // With a Java class supplied, its fully qualified name is loaded through the
                    // Kotlin class finder's class loader and wrapped as a reflected Kotlin class.
                    val className = (javaClass as structure.ReflectJavaClass).getFqName().asString()
                    val klass = reflectsupport.ClassLoading.tryLoadClass(finder.classLoader, className)
                    kotlinClassResult = if (klass != null) {
                        val reflectKotlinClass = descriptorapi.ReflectClasses.create(klass)
                        if (reflectKotlinClass != null) kotlinclass.KotlinClassResult(reflectKotlinClass) else null
                    } else {
                        null
                    }
                } else {
                    val classFinder = (payload as resolvecontext.ResolverContext).components.kotlinClassFinder
                    scopeContext.components.deserializedDescriptorResolver.getComponents().configuration
                    kotlinClassResult = (classFinder as runtime.RuntimeKotlinClassFinder)
                        .findKotlinClass(classId, metadata.JvmMetadataVersion.INSTANCE)
                }
                val kotlinClass = kotlinClassResult?.kotlinClass
                val kotlinClassId = if (kotlinClass != null) {
                    structure.ReflectClassUtil.classIdOf((kotlinClass as runtime.ReflectKotlinClass).klass)
                } else {
                    null
                }
                var result: Any? = null
                // Continues only when no Kotlin class id was found, or when the id is a top-level,
                // non-local class. A nested Kotlin class returns null here.
                if (kotlinClassId == null || kotlinClassId.relativeName.parent().isRoot() && !kotlinClassId.local) {
                    var lookupResult: classlookup.LookupResult = lazyjava.ClassNotFound
                    if (kotlinClass != null) {
                        val reflectClass = kotlinClass as runtime.ReflectKotlinClass
                        // Only class headers of kind CLASS are deserialized. Any other header kind
                        // is treated as synthetic and yields null.
                        if (reflectClass.classHeader.kind == classheader.HeaderKind.CLASS) {
                            val resolver = scopeContext.components.deserializedDescriptorResolver
                            val classData = resolver.readClassData(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.getComponents().classDeserializer.deserializeClass(
                                    structure.ReflectClassUtil.classIdOf(reflectClass.klass),
                                    classData,
                                )
                            }
                            // If the class data cannot be read or deserialized, the lookup stays
                            // ClassNotFound and the Java fallback below runs.
                            if (descriptor != null) {
                                lookupResult = lazyjava.ClassFound(descriptor)
                            }
                        } else {
                            lookupResult = lazyjava.SyntheticClass
                        }
                    }
                    when (lookupResult) {
                        is lazyjava.ClassFound -> result = lookupResult.descriptor
                        is lazyjava.SyntheticClass -> {}
                        is lazyjava.ClassNotFound -> {
                            // The Java class is loaded by binary name only when the request did
                            // not already supply one.
                            if (javaClass == null) {
                                val classFinder = (payload as resolvecontext.ResolverContext).components.javaClassFinder
                                val packageFqName = classId.getPackageFqName()
                                val relativeName = classId.getRelativeClassName().asString().replace('.', '$')
                                val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                                val klass = reflectsupport.ClassLoading.tryLoadClass(classFinder.classLoader, className)
                                javaClass = if (klass != null) structure.ReflectJavaClass(klass) else null
                            }
                            if (javaClass != null) {
                                val fqName = (javaClass as structure.ReflectJavaClass).getFqName()
                                if (fqName != null && !fqName.isRoot()) {
                                    val parentFqName = fqName.parent()
                                    val fragment = scope.packageFragment
                                    // Accepts the Java class only when it sits directly in this
                                    // scope's package, so a class found elsewhere yields null.
                                    if (parentFqName == fragment.fqName) {
                                        val context = payload as resolvecontext.ResolverContext
                                        result = lazyjava.LazyJavaClassDescriptor(context, fragment, javaClass, null)
                                    }
                                }
                            }
                        }
                    }
                }
                return result
            }

            27 -> {
                val index = (p1 as Number).toInt()
                val signature = target as typeenhance.PredefinedSignature?
                if (signature != null) {
                    val byIndex = signature.qualifiersByIndex
                    if (byIndex != null) {
                        val found = byIndex.get(index) as typeenhance.TypeQualifiers?
                        if (found != null) {
                            return found
                        }
                    }
                }
                val defaults = payload as Array<typeenhance.TypeQualifiers>
                // An index outside the defaults array, including a negative one, yields
                // TypeQualifiers.NONE.
                return defaults.getOrElse(index) { typeenhance.TypeQualifiers.NONE }
            }

            28 -> {
                val parts = target as shared.SignatureParts
                val type = (payload as typeenhance.TypeAndQualifiers).type
                val annotation = p1 as annotationapi.AnnotationDescriptor
                if (annotation is javaannotations.ExternalAnnotation) {
                    annotation.isIdeExternalAnnotation()
                }
                // A lazy annotation counts at once when it is freshly supported as type-use, or
                // when qualifiers apply to type parameter bounds.
                if (annotation is lazyjava.LazyAnnotationDescriptor) {
                    if (annotation.freshlySupportedTypeUse ||
                        parts.applicabilityType == qualifiers.QualifierApplicabilityType.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }
                if (type != null) {
                    val classifier = (type as types.KotlinType).getConstructor().getDeclarationDescriptor()
                    // For primitive types, the annotation still counts when its Target
                    // meta-annotation lists an entry named TYPE.
                    if (classifier != null && builtins.BuiltInTypes.primitiveTypeOf(classifier) != null) {
                        val resolver = parts.getAnnotationResolver()
                        val argument = resolver.getAnnotationArgument(annotation, builtins.AnnotationFqNames.TARGET)
                        if (argument != null) {
                            val entryNames = resolver.enumEntryNames(argument, false)
                            if (entryNames.any { it == "TYPE" }) {
                                return true
                            }
                        }
                    }
                }
                // Every other annotation, including any annotation on a null type, is rejected.
                return false
            }

            else -> {
                // Every kind not handled above lands here. It turns a type's arguments into child
                // TypeAndQualifiers entries.
                val typeInfo = p1 as typeenhance.TypeAndQualifiers
                val parts = target as shared.SignatureParts
                val type = typeInfo.type
                // When flexible bounds are skipped, a flexible type with a lower bound yields
                // null, so its arguments get no entries.
                if (parts.skipFlexibleBounds) {
                    val lowerBound = if (type != null) {
                        val context = payload as typesystem.TypeSystemContext
                        val flexibleType = context.asFlexibleType(type)
                        if (flexibleType != null) context.lowerBound(flexibleType) else null
                    } else {
                        null
                    }
                    if (lowerBound != null) {
                        return null
                    }
                }
                var result: Any? = null
                if (type != null) {
                    val context = payload as typesystem.TypeSystemContext
                    val constructor = context.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = context.getParameters(constructor)
                        if (parameters != null) {
                            // zip stops at the shorter of parameters and arguments, so extra
                            // arguments or parameters are dropped. For example, two parameters and
                            // three arguments give two entries.
                            result = parameters.zip(context.getArguments(type)) { parameter, argument ->
                                val defaultQualifiers = typeInfo.defaultQualifiers
                                // A star projection keeps no type and takes the default qualifiers
                                // unchanged.
                                if (context.isStarProjection(argument)) {
                                    typeenhance.TypeAndQualifiers(null, defaultQualifiers, parameter)
                                } else {
                                    val argumentType = context.getType(argument)
                                    // Other arguments get the default qualifiers merged with their
                                    // own annotations.
                                    val merged = parts.getAnnotationResolver()
                                        .mergeDefaultQualifiers(defaultQualifiers, argumentType.getAnnotations())
                                    typeenhance.TypeAndQualifiers(argumentType, merged, parameter)
                                }
                            }
                        }
                    }
                }
                return result
            }
        }
    }
}
