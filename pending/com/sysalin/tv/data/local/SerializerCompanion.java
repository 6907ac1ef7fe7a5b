/*
 * Returns the single shared SerializerObject as the kotlinx serializer for this type.
 */
package com.sysalin.tv.data.local;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
