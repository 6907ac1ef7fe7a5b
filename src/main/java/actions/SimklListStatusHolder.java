/*
 * Returns the serializer obtained from SimklListStatus's companion serializer method.
 */
package actions;

public final class SimklListStatusHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return SimklListStatus.Companion.serializer();
    }
}
