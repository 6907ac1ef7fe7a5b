/*
 * Holds a JSON object's members in a LinkedTreeMap. Two objects are equal when their member maps
 * are equal, and getMember returns the map's entry for a name.
 */
package json;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObject extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>(false);

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonObject
                && ((JsonObject) o).members.equals(members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    public JsonElement getMember(String memberName) {
        return members.get(memberName);
    }
}
