package actions;

public final class PayloadDtoCompanion {
    public final jd.b_2 serializer() {
        // Always hands back the single PayloadDtoSerializer instance, never a new one.
        return PayloadDtoSerializer.INSTANCE;
    }
}
