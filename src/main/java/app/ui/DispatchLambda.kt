/*
 * Wraps many small deferred computations behind one no-argument function, so callers can hand a
 * single type to lazy values, listeners or executors and run it later. Each instance carries a
 * numeric selector plus two untyped slots, receiver and payload, which the chosen branch casts to
 * the types it expects. A mismatched pairing is not caught at construction and only fails with
 * ClassCastException when invoke runs. invoke handles some selectors inline and routes others to
 * private helpers grouped by return type (File, SimpleType, List, Unit), and each helper checks
 * the selector again to pick its branch. Selectors invoke does not list, including 20, fall
 * through to type refinement of the payload's lazily computed type.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.c4_2
import annotating.AnnotationEntryRenderer
import annotationsmodel.Annotations
import app.futured.donut.DonutProgressView
import builtins.BuiltInClassFactory
import builtins.BuiltInMemberScope
import builtins.BuiltInsCustomizer
import builtins.JvmBuiltIns
import components.JavaResolverComponents
import components.LazyPackageProvider
import components.TypeParameterResolver
import constraints.ConstraintController
import constraints.ConstraintListener
import core.ReflectionError
import database.ConfigurationImpl
import database.OpenRequest
import database.OpenedConfig
import datastore.DataStoreFiles
import deserialization.DeserializationComponents
import deserialization.MemberDeserializer
import deserialized.DeserializedDescriptor
import descriptorimpl.ClassDescriptorImpl
import descriptors.Annotated
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import filtering.FilterInput
import filters.FilterHolder
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.d0_2
import io.realm.kotlin.internal.interop.realmcJNI
import javadescriptors.JavaClassDescriptor
import javadescriptors.JavaPackageFragment
import javadescriptors.JavaPackageScope
import javastructure.JavaPackage
import javatypes.TypeFqName
import listing.Entry
import listing.EntryList
import loading.LoadRequest
import loading.Loader
import logging.ErrorLogger
import lookup.ModuleLookup
import naming.Name
import notfound.NotFoundClasses
import observing.ObservedValue
import org.json.JSONObject
import projections.TypeProjection
import protobuf.ProtoType
import protobuf.ProtoTypeParameter
import protonames.NameResolver
import providers.ErrorTransformerProvider
import qualifiers.DefaultQualifiers
import rawjson.RawJsonCursor
import rawjson.RawJsonStorage
import reflection.ArgumentTypeComputation
import reflection.FunctionReference
import reflection.JavaTypeComputation
import reflection.ReflectedType
import reflection.ReflectionLambdas
import reflection.SignatureMapper
import resolution.ResolverContext
import sections.SectionEntry
import selection.SelectionState
import stdlib.SettingsComputation
import storage.StorageManager
import transformers.ErrorTransformer
import typechecking.KotlinTypeRefiner
import typechecking.TypeRefiners
import typechecking.refineTypes
import typemodel.KotlinTypeMarker
import types.LazyType
import types.SimpleType
import types.SupertypeHolder
import types.SupertypeSnapshot
import java.io.File
import java.nio.charset.StandardCharsets
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// One function object for many small callbacks; [kind] picks the one that runs.
class DispatchLambda(
    private val kind: Int,
    private val receiver: Any?,
    private val payload: Any?,
) : Function0<Any?> {

    /**
     * Branches either return a fresh value or, through runAction, Unit; selector 4 is the only
     * branch that mutates one of its slots.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Selectors 0 and 9 both produce a File, and resolveFile decides the naming scheme.
            0 -> resolveFile()
            // These selectors only have side effects, so invoke yields Unit for them.
            1, 2, 3, 5, 7 -> runAction()
            4 -> {
                // Selector 4 acts as one iterator step: the shared IntRef is the cursor, skipped
                // past non-Entry items, and each call returns the next Entry's value. Example:
                // entries [x, Entry(a), Entry(b)] with cursor 0 returns a and leaves the cursor at
                // 2; the next call returns b with cursor 3; later calls return null.
                val index = receiver as Ref.IntRef
                val list = payload as EntryList
                while (index.element < list.entries().size && list.entries()[index.element] !is Entry) {
                    index.element++
                }
                // After the loop the cursor is either past the end, where getOrNull gives null, or
                // on an Entry.
                val entry = list.entries().getOrNull(index.element) as? Entry
                // The cursor advances only on a hit, so calls after the end leave it at the list
                // size.
                if (entry != null) {
                    index.element++
                }
                entry?.value
            }
            // The filter result is cast to Boolean, so any other result type throws here.
            6 -> (receiver as FilterHolder).filter.matches(payload as FilterInput) as Boolean
            8 -> {
                val loader = receiver as Loader
                val request = payload as LoadRequest
                // The load runs before complete, so if load throws, the request is never
                // completed.
                val result = loader.load(request.key)
                request.complete(request.key.id)
                result
            }
            9 -> resolveFile()
            10 -> {
                val rawJson = receiver as RawJsonCursor
                // Reading after the wrapper is closed is refused before the cursor is touched.
                if (rawJson.closed) {
                    throw IllegalStateException("Data no longer valid!")
                }
                val cursor = rawJson.cursor
                // The column index is looked up by name on every call; the blob is decoded as
                // UTF-8 and parsed, and malformed text makes JSONObject throw.
                val blob = cursor.getBlob(RawJsonStorage.columnIndex(payload as RawJsonStorage, cursor, "raw_json_data"))
                JSONObject(String(blob, StandardCharsets.UTF_8))
            }
            11 -> {
                // With no provider only the transformer built from payload's b and c is returned;
                // otherwise a two-element array, provider's transformer first and that built one
                // second, is passed to p_2.
                val externalErrorTransformer = receiver as ErrorTransformerProvider?
                if (externalErrorTransformer == null) {
                    val setup = payload as androidx.appcompat.app.c_2
                    androidx.appcompat.widget.p_2(setup.b as c4_2, setup.c as ErrorLogger)
                } else {
                    val transformers = arrayOfNulls<ErrorTransformer>(2)
                    transformers[0] = externalErrorTransformer.get()
                    val setup = payload as androidx.appcompat.app.c_2
                    transformers[1] = androidx.appcompat.widget.p_2(setup.b as c4_2, setup.c as ErrorLogger)
                    androidx.appcompat.widget.p_2(transformers)
                }
            }
            12 -> {
                val configuration = receiver as ConfigurationImpl
                d0_2.a
                // A fresh native config handle from realm_config_new is passed through the
                // configuration's initializer, whose result must be a NativePointer.
                val configPointer = configuration.configInitializer.invoke(
                    LongPointerWrapper(realmcJNI.realm_config_new())
                ) as NativePointer<*>
                val request = payload as OpenRequest
                // The config pointer and the request schema's pointer are passed together to
                // p_2.j, and its b field becomes the pointer stored with the request.
                val schemaPointer = io.realm.kotlin.internal.interop.p_2.j(configPointer, request.schema.pointer).b as NativePointer<*>
                OpenedConfig(request, schemaPointer)
            }
            13 -> {
                // Selector 13 resolves a reflected function to exactly one descriptor; the name
                // "<init>" selects constructors and any other name selects functions with that
                // identifier.
                val reference = receiver as FunctionReference
                val container = reference.container
                val name = payload as String
                val signature = reference.signature
                val members = if (name == "<init>") {
                    container.constructorDescriptors().toList()
                } else {
                    container.functionsByName(Name.identifier(name))
                }
                // A candidate is kept only if its mapped JVM signature string equals the
                // reference's signature exactly.
                val matches = members.filter { SignatureMapper.mapSignature(it as FunctionDescriptor).asString() == signature }
                // Zero matches and several matches both fail; the message lists each candidate on
                // its own line, or says none were found.
                if (matches.size != 1) {
                    val allMembers = members.joinToString("\n", transform = ReflectionLambdas.renderDescriptor)
                    throw ReflectionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (allMembers.isEmpty()) " no members found" else "\n$allMembers",
                        2,
                    )
                }
                matches.single() as FunctionDescriptor
            }
            14 -> loadList()
            15 -> {
                // Selector 15 renders an annotation as source-like text: '@', the canonical class
                // name, then entries joined by ", " inside parentheses, so an empty map still ends
                // in "()".
                val annotationClass = receiver as Class<*>
                val values = payload as Map<*, *>
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = AnnotationEntryRenderer.INSTANCE)
                }
            }
            16 -> {
                // Selector 16 builds a class descriptor under the declaration computed from the
                // module, named by the factory's constant, with the module's Any type as its sole
                // supertype.
                val factory = receiver as BuiltInClassFactory
                val computeContainingDeclaration = factory.computeContainingDeclaration
                val moduleDescriptor = factory.moduleDescriptor
                val containingDeclaration = computeContainingDeclaration.invoke(moduleDescriptor) as DeclarationDescriptor
                val className = BuiltInClassFactory.CLASS_NAME
                val supertypes = listOf(moduleDescriptor.builtIns.anyType)
                val storageManager = payload as StorageManager
                val classDescriptor = ClassDescriptorImpl(containingDeclaration, className, 4, 2, supertypes, storageManager)
                // The member scope takes the descriptor itself, so it can only be attached after
                // construction.
                classDescriptor.initialize(BuiltInMemberScope(storageManager, classDescriptor), emptySet(), null)
                classDescriptor
            }
            17 -> {
                // Selector 17 creates a customizer for the built-ins module using the payload
                // storage manager and settings computed from these built-ins.
                val builtIns = receiver as JvmBuiltIns
                val builtInsModule = builtIns.builtInsModule
                BuiltInsCustomizer(builtInsModule, payload as StorageManager, SettingsComputation(builtIns, 8))
            }
            18 -> computeType()
            19 -> {
                // Selector 19 copies every component of the descriptor's resolver context into a
                // new components object, wraps it in a new context with the same type-parameter
                // resolver and qualifier delegate, and builds a Java class descriptor for the same
                // class model and containing declaration.
                val descriptor = receiver as JavaClassDescriptor
                val outerClass = payload as ClassDescriptor
                val context = descriptor.context
                val components = context.components as JavaResolverComponents
                val copiedComponents = JavaResolverComponents(
                    components.storageManager,
                    components.finder,
                    components.kotlinClassFinder,
                    components.deserializedDescriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.javaPropertyInitializerEvaluator,
                    components.samConversionResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.qualifierResolver,
                    components.signatureEnhancement,
                    components.javaClassesTracker,
                    components.settings,
                    components.kotlinTypeChecker,
                    components.javaTypeEnhancementState,
                    components.javaModuleResolver,
                )
                val copiedContext = ResolverContext(
                    copiedComponents,
                    context.typeParameterResolver as TypeParameterResolver,
                    context.qualifiersDelegate as Lazy<*>,
                )
                val containingDeclaration = descriptor.containingDeclaration
                JavaClassDescriptor(copiedContext, containingDeclaration, descriptor.javaClassModel, outerClass)
            }
            21 -> computeType()
            22 -> {
                // Default qualifiers come from the context's lazy defaults, forced here on first
                // use, combined with the payload's annotations.
                val context = receiver as ResolverContext
                val annotations = (payload as Annotated).annotations
                (context.components as JavaResolverComponents).qualifierResolver.resolveDefaultQualifiers(
                    (context.defaultQualifiers as Lazy<*>).value as DefaultQualifiers,
                    annotations,
                )
            }
            23 -> {
                // Same resolution as selector 22, except the payload already is the annotation
                // set.
                val context = receiver as ResolverContext
                val additionalAnnotations = payload as Annotations
                (context.components as JavaResolverComponents).qualifierResolver.resolveDefaultQualifiers(
                    (context.defaultQualifiers as Lazy<*>).value as DefaultQualifiers,
                    additionalAnnotations,
                )
            }
            // Selector 24 creates a package fragment for the payload package in the provider's
            // context.
            24 -> JavaPackageFragment((receiver as LazyPackageProvider).context, payload as JavaPackage)
            25 -> {
                // no class names are known for this package
                ((receiver as ResolverContext).components as JavaResolverComponents).finder
                (payload as JavaPackageScope).packageFragment.fqName
                null
            }
            26, 27, 28 -> loadList()
            else -> (receiver as KotlinTypeRefiner).refineType((payload as LazyType).computation.invoke() as KotlinTypeMarker)
        }

    /**
     * Selector 18 looks the factory's class id up across the owner module's dependencies, passing
     * a NotFoundClasses built on the payload storage manager; every other selector, 21 in
     * practice, takes a built-in class by the payload's fully qualified name; both return that
     * class's default type.
     */
    private fun computeType(): SimpleType =
        when (kind) {
            18 -> {
                val customizer = receiver as BuiltInsCustomizer
                val ownerModule = customizer.settings.ownerModule
                ModuleLookup.findClassAcrossDependencies(
                    ownerModule,
                    BuiltInClassFactory.CLASS_ID,
                    NotFoundClasses(payload as StorageManager, customizer.settings.ownerModule),
                ).defaultType
            }
            else -> {
                val context = receiver as ResolverContext
                context.module.builtIns.getBuiltInClassByFqName((payload as TypeFqName).fqName).defaultType
            }
        }

    /**
     * Each branch returns a list: type-argument projections, deserialized annotations or refined
     * supertypes.
     */
    private fun loadList(): List<Any?> {
        return when (kind) {
            14 -> {
                val reflectedType = receiver as ReflectedType
                // Selector 14 maps each type argument to a projection; with no arguments it
                // returns at once without creating the lazy Java type.
                val arguments = reflectedType.type.arguments()
                if (arguments.isEmpty()) {
                    emptyList()
                } else {
                    // The parameterized Java type is computed at most once and shared by all
                    // argument computations; PUBLICATION mode lets racing threads compute it but
                    // keeps only one result.
                    val parameterizedTypeJava = lazy(LazyThreadSafetyMode.PUBLICATION, JavaTypeComputation(reflectedType, 0))
                    // The payload is only tested for null; when null, no argument type gets a Java
                    // type computation.
                    val computeJavaType = payload as Function0<*>?
                    arguments.mapIndexed { index, projection ->
                        if (projection.isStarProjection()) {
                            TypeProjection.STAR
                        } else {
                            val argumentType = ReflectedType(
                                projection.type,
                                if (computeJavaType == null) null else ArgumentTypeComputation(reflectedType, index, parameterizedTypeJava),
                            )
                            // Kind is chosen by ordinal: 0 goes to p_2.r, 1 and 2 become
                            // projections with the numbers 2 and 3, and any other ordinal throws.
                            when (projection.projectionKind().ordinal) {
                                0 -> androidx.appcompat.widget.p_2.r(argumentType)
                                1 -> TypeProjection(2, argumentType)
                                2 -> TypeProjection(3, argumentType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            26 -> {
                // Selector 26 loads type annotations from the proto type, resolving names through
                // the deserializer context.
                val context = (receiver as MemberDeserializer).context
                (context.components as DeserializationComponents).annotationLoader
                    .loadTypeAnnotations(payload as ProtoType, context.nameResolver as NameResolver)
            }
            27 -> {
                val descriptor = receiver as DeserializedDescriptor
                val annotationLoader = (descriptor.context.components as DeserializationComponents).annotationLoader
                // Selector 27 loads the owner's type-parameter annotations and copies them into a
                // list.
                annotationLoader.loadTypeParameterAnnotations(descriptor.owner, payload as ProtoTypeParameter).toList()
            }
            else -> {
                // The receiver is only cast; the snapshot's supertypes are refined with the shared
                // refiner.
                receiver as SupertypeHolder
                val types = (payload as SupertypeSnapshot).allSupertypes()
                TypeRefiners.refiner.refineTypes(types)
            }
        }
    }

    private fun runAction() {
        when (kind) {
            1 -> {
                val tracker = (receiver as ConstraintController).tracker
                val listener = payload as ConstraintListener
                // Removal and the emptiness check share the tracker's lock, so a listener added
                // concurrently cannot slip in between them.
                synchronized(tracker.lock) {
                    // Tracking stops only when this call removed the last listener, so removing an
                    // unknown listener never stops it.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            2 -> {
                val view = receiver as DonutProgressView
                val section = payload as SectionEntry
                val name = section.name
                // The section is removed and the view redrawn only when view.b(name) returns
                // false.
                if (!view.b(name)) {
                    view.u.remove(section)
                    view.invalidate()
                }
            }
            // The receiver's e is cast to a one-argument function and called with the observed
            // value.
            3 -> ((receiver as androidx.lifecycle.f1_2).e as Function1<Any?, Any?>).invoke(payload as ObservedValue)
            // Selector 5 forwards a click on the payload view to the listener.
            5 -> (receiver as View.OnClickListener).onClick(payload as View)
            else -> {
                // Only selector 7 reaches here: the payload list is reported under the target's
                // scope and key with the tag "selection".
                val state = receiver as SelectionState
                val target = state.target
                state.reporter.report(target.scope, target.key, payload as List<*>, "selection", null)
            }
        }
    }

    /**
     * Selector 0 names a DataStore file from the delegate, for example name "settings" gives
     * settings.preferences_pb; selector 9 puts a JSON file in filesDir, for example payload "main"
     * gives divkit_optimized_viewpool_profile_main.json.
     */
    private fun resolveFile(): File =
        when (kind) {
            0 -> {
                val applicationContext = receiver as Context
                val name = (payload as PreferenceDataStoreDelegate).name
                DataStoreFiles.dataStoreFile(applicationContext, "$name.preferences_pb")
            }
            else -> File(
                (receiver as Context).filesDir,
                "divkit_optimized_viewpool_profile_%s.json".format(payload as String),
            )
        }
}
