package actions;

public final class SimklListStatusHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        // The cast throws ClassCastException if serializerLazy holds anything other than a kotlinx.serialization.KSerializer.
        return (kotlinx.serialization.KSerializer) SimklListStatus.serializerLazy.getValue();
    }
}
