// LongPointerWrapper.ptr is internal to the interop library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.soldetra.cryptotradingacademy.feature.local.models

import androidx.appcompat.widget.p_2

import dialog.DialogUtils

import realmsupport.ManagedRealmObject
import realmsupport.RealmObjectCopier
import realmsupport.RealmObjectMethods
import realmsupport.RealmObjectReference
import realmsupport.SchemaProvider

import tasks.PropertyFactory

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

import schema.RealmClassDefinition

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

import entity.ManagedEntity
import entity.RealmEntity

import mapper.BalanceTransactionMapper

import compare.ComparisonUtils

/**
 * Holds one shop product (code, name, image URL, price text, tag and category) as a Realm model
 * object that works both before and after it is stored. Every property accessor checks
 * objectReference: while it is null, values sit in the private backing fields, and once it is set,
 * reads and writes go through readString, readObject, writeString or writeObject, which call the
 * native interop with a property key looked up by name. Writes to links copy unmanaged targets
 * into the realm first, and reject managed targets from another owner. The companion object
 * supplies the schema description, the name-to-property map and a no-argument factory, while
 * equals matches managed objects by version and identity.
 */
open class ShopProductDataEntity : RealmEntity, ManagedRealmObject {
    private var unmanagedCode: String? = ""
    private var unmanagedName: String? = ""
    private var unmanagedImageUrl: String? = ""
    /**
     * The price starts as the text "0", while the other string fields start empty.
     */
    private var unmanagedPriceAsString: String? = "0"
    private var unmanagedTag: ShopProductTagEntity? = null
    private var unmanagedCategory: ShopProductCategoryEntity? = null

    /**
     * Null means the object lives only in memory; once set, every accessor ignores the backing
     * fields, so values stored there before are no longer read through the properties.
     */
    final override var objectReference: RealmObjectReference? = null

    /**
     * The property names passed to the helpers here and below must match the names in PROPERTIES
     * and schema(), because the native key is looked up by that string.
     */
    var code: String?
        get() {
            val reference = objectReference ?: return unmanagedCode
            return readString(reference, "code")
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                unmanagedCode = value
            } else {
                writeString(reference, "code", value)
            }
        }

    var name: String?
        get() {
            val reference = objectReference ?: return unmanagedName
            return readString(reference, "name")
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                unmanagedName = value
            } else {
                writeString(reference, "name", value)
            }
        }

    var imageUrl: String?
        get() {
            val reference = objectReference ?: return unmanagedImageUrl
            return readString(reference, "imageUrl")
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                unmanagedImageUrl = value
            } else {
                writeString(reference, "imageUrl", value)
            }
        }

    var tag: ShopProductTagEntity?
        get() {
            val reference = objectReference ?: return unmanagedTag
            // The target class is passed so the stored link can be turned back into an instance of
            // the right model type.
            return readObject(reference, "tag", ShopProductTagEntity::class)
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                unmanagedTag = value
            } else {
                writeObject(reference, "tag", value)
            }
        }

    var category: ShopProductCategoryEntity?
        get() {
            val reference = objectReference ?: return unmanagedCategory
            return readObject(reference, "category", ShopProductCategoryEntity::class)
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                unmanagedCategory = value
            } else {
                writeObject(reference, "category", value)
            }
        }

    var priceAsString: String?
        get() {
            val reference = objectReference ?: return unmanagedPriceAsString
            return readString(reference, "priceAsString")
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                unmanagedPriceAsString = value
            } else {
                writeString(reference, "priceAsString", value)
            }
        }

    /**
     * propertyInfoOrThrow throws for a name the reference does not know, so a misspelled property
     * name fails at the call rather than reading the wrong column.
     */
    private fun readString(reference: RealmObjectReference, propertyName: String): String? {
        val key = reference.propertyInfoOrThrow(propertyName).key
        val pointer = reference.objectPointer
        val value = DialogUtils.allocateValue(pointer, "obj")
        realmcJNI.realm_get_value((pointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(value), value)
        // Type 0 marks a null value
        if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) {
            return null
        }
        // Reached only when the stored value has a non-null type, so the string read here is
        // backed by real data.
        return realmcJNI.realm_value_t_string_get(value.swigCPtr, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> readObject(reference: RealmObjectReference, propertyName: String, type: KClass<T>): T? {
        reference.checkValid()
        val key = reference.metadata.getOrThrow(propertyName).key
        val pointer = reference.objectPointer
        val value = DialogUtils.allocateValue(pointer, "obj")
        val wrapper = pointer as LongPointerWrapper
        realmcJNI.realm_get_value(wrapper.ptr, key, realm_value_t.getCPtr(value), value)
        // The value is read once only to test for null; for example an unset tag returns null
        // without building any object.
        val result: ManagedRealmObject? = if (realmcJNI.realm_value_t_type_get(value.swigCPtr, value) == 0) {
            null
        } else {
            // A second, fresh realm_value_t is filled for the link itself and handed on with the
            // reference's mediator and owner, so the resulting object belongs to the same realm as
            // this one.
            val linkValue = realm_value_t()
            realmcJNI.realm_get_value(wrapper.ptr, key, realm_value_t.getCPtr(linkValue), linkValue)
            BalanceTransactionMapper.toRealmObject(r_2.a(linkValue), type, reference.mediator, reference.owner)
        }
        // The cast is unchecked; its correctness rests on toRealmObject returning an instance of
        // the requested type.
        return result as T?
    }

    private fun writeString(reference: RealmObjectReference, propertyName: String, value: String?) {
        // Validity and the key are checked before any allocation, so a bad reference or unknown
        // name throws without touching native memory.
        reference.checkValid()
        val key = reference.propertyInfoOrThrow(propertyName).key
        val metadata = reference.metadata
        val primaryKeyProperty = metadata.primaryKeyProperty
        val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
        // A write that targets the class's primary-key column is refused with
        // IllegalArgumentException naming the class and property, before any value is sent.
        if (primaryKey != null && o_2.a(key, primaryKey)) {
            val property = metadata.propertyByKey(primaryKey.a)!!
            throw IllegalArgumentException("Cannot update primary key property '${reference.className}.${property.name}'")
        }
        val allocator = k_2()
        val pointer = reference.objectPointer
        // Null and non-null strings are built through different allocator calls, so null is stored
        // as a null value and not as text.
        val transport = if (value == null) allocator.j() else allocator.l(value)
        realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(transport), transport, false)
        // Called only after realm_set_value returns, so the transport value is still available
        // while the native write uses it.
        allocator.h()
    }

    private fun writeObject(reference: RealmObjectReference, propertyName: String, value: ManagedEntity?) {
        // Shared with copyToRealm so objects already copied during this write are tracked in one
        // place.
        val cache = LinkedHashMap<Any, Any>()
        reference.checkValid()
        val key = reference.metadata.getOrThrow(propertyName).key
        reference.checkValid()
        var target: ManagedEntity? = value
        if (value != null) {
            val existingReference = BalanceTransactionMapper.objectReferenceOf(value)
            val owner = reference.owner
            if (existingReference != null) {
                // A managed object is linked directly only when it belongs to the same owner as
                // this object; one from another owner throws and must be found again with
                // findLatest.
                if (existingReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                target = RealmObjectCopier.copyToRealm(reference.mediator, owner.liveRealm(), value, 2, cache)
            }
        }
        // A null value gives a null reference, and that reference is passed to the allocator in
        // the same way as a real one.
        val targetReference = if (target != null) BalanceTransactionMapper.objectReferenceOf(target) else null
        val allocator = k_2()
        val transport = allocator.k(targetReference)
        val pointer = reference.objectPointer
        realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(transport), transport, false)
        allocator.h()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Objects of a different runtime class, or a null argument, fall through to false.
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as ManagedEntity
            // Identity is compared only when the other object is managed and both report the same
            // version, so two in-memory copies with equal fields are never equal to each other.
            if (ComparisonUtils.isManaged(otherObject) && ComparisonUtils.version(this) == ComparisonUtils.version(otherObject)) {
                return BalanceTransactionMapper.identityOf(this) == BalanceTransactionMapper.identityOf(otherObject)
            }
        }
        return false
    }

    final override fun hashCode(): Int {
        // hashCode and toString are delegated so that they follow the same rules for managed
        // objects as the shared helpers define.
        return RealmObjectMethods.hashCodeOf(this)
    }

    final override fun toString(): String {
        return RealmObjectMethods.toStringOf(this)
    }

    companion object : SchemaProvider {
        @JvmField
        val SCHEMA_VERSION: Int = 1

        @JvmField
        val kClass: KClass<ShopProductDataEntity> = ShopProductDataEntity::class

        @JvmField
        val CLASS_NAME: String = "ShopProductDataEntity"

        /**
         * Maps each stored property name to its Kotlin property, and the keys repeat the names
         * used by the accessors and by schema().
         */
        @JvmField
        val PROPERTIES: Map<String, KMutableProperty1<ShopProductDataEntity, *>> = mapOf(
            "code" to ShopProductDataEntity::code,
            "name" to ShopProductDataEntity::name,
            "imageUrl" to ShopProductDataEntity::imageUrl,
            "tag" to ShopProductDataEntity::tag,
            "category" to ShopProductDataEntity::category,
            "priceAsString" to ShopProductDataEntity::priceAsString
        )

        override fun schemaVersion(): Int {
            return SCHEMA_VERSION
        }

        override fun className(): String {
            return CLASS_NAME
        }

        override fun modelClass(): KClass<*> {
            return kClass
        }

        override fun fields(): Map<String, KMutableProperty1<ShopProductDataEntity, *>> {
            return PROPERTIES
        }

        override fun newInstance(): ShopProductDataEntity {
            return ShopProductDataEntity()
        }

        /**
         * The two link properties name their target model classes and pass true, while the four
         * string properties pass null and false, so the schema entries differ in kind as well as
         * name.
         */
        override fun schema(): RealmClassDefinition {
            val properties: List<n_2> = listOf(
                PropertyFactory.createProperty("code", 3, 1, null, false, false),
                PropertyFactory.createProperty("name", 3, 1, null, false, false),
                PropertyFactory.createProperty("imageUrl", 3, 1, null, false, false),
                PropertyFactory.createProperty("tag", 9, 1, ShopProductTagEntity::class, true, false),
                PropertyFactory.createProperty("category", 9, 1, ShopProductCategoryEntity::class, true, false),
                PropertyFactory.createProperty("priceAsString", 3, 1, null, false, false)
            )
            // The class definition gets the class name and the property count as a Long, and the
            // list itself, so both must describe the same six properties.
            return RealmClassDefinition(
                p_2.m(CLASS_NAME, null, properties.size.toLong()),
                properties
            )
        }

        /**
         * No property is reported as a primary key for this class.
         */
        override fun primaryKey(): KMutableProperty1<*, *>? {
            return null
        }
    }
}
