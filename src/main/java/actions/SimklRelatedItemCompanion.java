/*
 * Returns the serializer held in SimklRelatedItemSerializer's static INSTANCE field.
 */
package actions;

public final class SimklRelatedItemCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SimklRelatedItemSerializer.INSTANCE;
    }
}
