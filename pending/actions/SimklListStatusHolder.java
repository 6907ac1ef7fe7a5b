package actions;

public final class SimklListStatusHolder {
    public final jd.b_2 serializer() {
        // The cast throws ClassCastException if serializerLazy holds anything other than a jd.b_2.
        return (jd.b_2) SimklListStatus.serializerLazy.getValue();
    }
}
