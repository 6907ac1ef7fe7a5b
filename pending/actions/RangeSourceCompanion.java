/*
 * Returns the serializer held in RangeSource's static INSTANCE field.
 */
package actions;

public final class RangeSourceCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RangeSource.INSTANCE;
    }
}
