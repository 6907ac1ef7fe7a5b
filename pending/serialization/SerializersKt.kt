/*
 * Resolves kotlinx.serialization serializers from a KType, or from a KClass plus a list of
 * type-argument serializers. lookupSerializer first tries the library caches, which are split by
 * nullability and by whether the type is generic. It then falls back to the class's own
 * serializer, then the module's contextual serializer, and for interfaces to a
 * PolymorphicSerializer. When the type is marked nullable, the result is wrapped with nullable.
 * The serializer overloads turn a null lookup into a SerializationException, and the reified
 * helpers build the KType with typeOf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package serialization

import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SERIALIZERS_CACHE
import kotlinx.serialization.SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.notRegisteredMessage

public fun kotlinx.serialization.modules.SerializersModule.lookupSerializer(type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<Any?>? {
    val kclass = type.kclass()
    val isMarkedNullable = type.isMarkedNullable
    // A star projection has a null type, so any * argument throws IllegalArgumentException before
    // any lookup; for example List<*> fails here, while List<String> gives args = [String].
    val args = type.arguments.map { it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${it.type}") }
    when {
        // Non-generic case
        args.isEmpty() -> {
            // For a non-generic interface, a contextual registration is checked before the caches,
            // so it takes precedence over any cached serializer.
            if (kclass.isInterface()) {
                getContextual(kclass)?.let { return (if (isMarkedNullable) (it as KSerializer<Any>).nullable else it) as KSerializer<Any?> }
            }
            // The nullable and non-null lookups go to different caches, chosen by the type's
            // nullability.
            val serializer = if (!isMarkedNullable) SERIALIZERS_CACHE.get(kclass) else SERIALIZERS_CACHE_NULLABLE.get(kclass)
            if (serializer != null) return serializer as KSerializer<Any?>
        }
        else -> {
            // the module is expected to be the default implementation
            this as kotlinx.serialization.modules.SerialModuleImpl
            // Generic types are cached by class and argument types together, and getOrNull turns a
            // failed cached result into null so resolution continues below.
            val notNullSerializer = (if (!isMarkedNullable) PARAMETRIZED_SERIALIZERS_CACHE.get(
                kclass,
                args
            ) else PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE.get(kclass, args)).getOrNull()
            if (notNullSerializer != null) return notNullSerializer as KSerializer<Any?>
        }
    }
    // This fallback runs only when no cached serializer was returned above.
    val serializerFromModule: KSerializer<*>? = when {
        args.isEmpty() -> {
            kclass.serializerOrNull()
                ?: run {
                    getContextual(kclass) ?: if (kclass.isInterface()) PolymorphicSerializer(kclass) else null
                }
        }

        else -> {
            // If any type argument lacks a serializer, serializersForParameters yields null and
            // the whole lookup returns null.
            val serializers = serializersForParameters(args, failOnMissingTypeArgSerializer) ?: return null
            // The lambda hands over the first argument's classifier, which
            // parametrizedSerializerOrNull uses when the class is an array.
            kclass.parametrizedSerializerOrNull(serializers, { args[0].classifier })
                ?: run {
                    getContextual(kclass, serializers) ?: if (kclass.isInterface()) PolymorphicSerializer(kclass) else null
                }
        }
    }
    // Wrapping with nullable happens only here and in the contextual branch above, never for cache
    // hits, which already come from the nullable or non-null cache.
    if (serializerFromModule != null) return (if (isMarkedNullable) (serializerFromModule as KSerializer<Any>).nullable else serializerFromModule) as KSerializer<Any?>
    return null
}

/**
 * typeOf keeps generic arguments and nullability, so List<String?> goes through the generic branch
 * with a nullable argument.
 */
public inline fun <reified T> serializer(): KSerializer<T> = kotlinx.serialization.serializer(typeOf<T>()) as KSerializer<T>

public inline fun <reified T> kotlinx.serialization.modules.SerializersModule.serializer(): KSerializer<T> =
    this.serializer(typeOf<T>()) as KSerializer<T>

/**
 * The nullable flag is passed as the module overload's third argument, where true wraps the result
 * with nullable.
 */
public fun serializer(
    kClass: KClass<*>,
    typeArgumentsSerializers: List<KSerializer<*>>,
    nullable: Boolean,
): KSerializer<Any?> =
    kotlinx.serialization.modules.EmptySerializersModule().serializer(kClass, typeArgumentsSerializers, nullable) as KSerializer<Any?>

public fun serializer(type: KType): KSerializer<*> = kotlinx.serialization.modules.EmptySerializersModule().serializer(type)

public fun kotlinx.serialization.modules.SerializersModule.serializer(type: KType): KSerializer<*> {
    // The lookup runs with failOnMissingTypeArgSerializer set to true, and a null result becomes a
    // SerializationException whose message names the class.
    return lookupSerializer(type, true) ?: type.kclass().run { throw SerializationException(notRegisteredMessage()) }
}

public fun kotlinx.serialization.modules.SerializersModule.serializer(
    kClass: KClass<*>,
    typeArgumentsSerializers: List<KSerializer<*>>,
    failOnMissingTypeArgSerializer: Boolean
): KSerializer<*> {
    val notNullSerializer = if (typeArgumentsSerializers.isEmpty()) {
        kClass.serializerOrNull()
            ?: run {
                getContextual(kClass)
            }
    } else {
        // If the number of serializers differs from the class's generic parameter count, the
        // resulting IndexOutOfBoundsException is rethrown as a SerializationException.
        try {
            // An array cannot be resolved from a KClass alone, so the element-classifier lambda
            // throws instead of returning one.
            kClass.parametrizedSerializerOrNull(
                typeArgumentsSerializers,
                { throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory") }
            )
                ?: run {
                    getContextual(kClass, typeArgumentsSerializers)
                }
        } catch (e: IndexOutOfBoundsException) {
            throw SerializationException(
                "Unable to retrieve a serializer, the number of passed type serializers differs from the actual number of generic parameters",
                e
            )
        }
    }
    val nullableSerializer =
        if (notNullSerializer != null) {
            // The flag decides the wrapping: true returns the serializer made nullable, false
            // returns it unchanged.
            if (failOnMissingTypeArgSerializer) notNullSerializer.nullable else notNullSerializer
        } else null
    return nullableSerializer ?: kClass.run { throw SerializationException(notRegisteredMessage()) }
}

/**
 * Returns a serializer instance for the given [KClass].
 * @throws SerializationException if the serializer cannot be found.
 */
public fun <T : Any> KClass<T>.serializer(): KSerializer<T> = serializerOrNull()
    ?: throw SerializationException(notRegisteredMessage())
