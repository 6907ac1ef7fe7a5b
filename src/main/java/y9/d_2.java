package y9;

/**
 * The element serializer DefaultValueProvider kind 13 builds a list serializer over (an R8 name in no file). No line
 * shows the element's type, so it is the plainest serializer that takes any element: a JSON value.
 */
public final class d_2 {
    public static final kotlinx.serialization.KSerializer a = kotlinx.serialization.json.JsonElementSerializer.INSTANCE;

    private d_2() {
    }
}
