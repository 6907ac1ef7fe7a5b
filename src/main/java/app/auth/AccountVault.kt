/*
 * Keeps the signed-in accounts, each with its refresh token and profiles, in one private
 * SharedPreferences entry as a JSON array, and mirrors them in a StateFlow for observers. The list
 * is read once when the singleton is built. Every change goes through saveAccounts, which replaces
 * the in-memory list first and then writes the whole array back. upsertAccount, removeAccount and
 * updateSession each copy the current list, change that copy and pass it to saveAccounts.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import com.sysalin.tv.domain.model.UserProfile
import org.json.JSONArray as JsonArray
import org.json.JSONException as JsonException
import org.json.JSONObject as JsonObject
import org.json.JSONTokener as JsonTokener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class AccountVault @Inject constructor(@ApplicationContext context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("richflix_account_vault", Context.MODE_PRIVATE)

    /**
     * Must stay below prefs: property initializers run in declaration order, so loadAccounts would
     * see prefs unset if this line came first.
     */
    val _accounts = MutableStateFlow<List<AccountState>>(loadAccounts())
    val accounts: StateFlow<List<AccountState>> = _accounts.asStateFlow()

    /**
     * Any parse failure anywhere, such as a missing userId in one entry, makes this return an
     * empty list, so one bad entry discards every stored account.
     */
    private fun loadAccounts(): List<AccountState> {
        return runCatching {
            // runCatching is inline, so this return leaves loadAccounts directly with an empty
            // list when nothing is stored yet.
            val jsonStr = prefs.getString("accounts", null) ?: return emptyList()
            // Parse the top-level array element by element
            val tokener = JsonTokener(jsonStr)
            val elements = ArrayList<Any?>()
            if (tokener.nextClean() != '[') {
                throw tokener.syntaxError("A JSONArray text must start with '['")
            }
            val first = tokener.nextClean()
            if (first == '\u0000') {
                throw tokener.syntaxError("Expected a ',' or ']'")
            }
            if (first != ']') {
                tokener.back()
                while (true) {
                    if (tokener.nextClean() == ',') {
                        tokener.back()
                        elements.add(JsonObject.NULL)
                    } else {
                        tokener.back()
                        elements.add(tokener.nextValue())
                    }
                    val separator = tokener.nextClean()
                    if (separator == '\u0000') {
                        throw tokener.syntaxError("Expected a ',' or ']'")
                    }
                    if (separator != ',') {
                        if (separator != ']') {
                            throw tokener.syntaxError("Expected a ',' or ']'")
                        }
                        break
                    }
                    val next = tokener.nextClean()
                    if (next == '\u0000') {
                        throw tokener.syntaxError("Expected a ',' or ']'")
                    }
                    // A comma straight after a comma also ends the loop, so any entries after
                    // "[{...},,{...}" are not read. A closing bracket after a comma, as in
                    // "[{...},]", ends the array without adding an extra slot.
                    if (next == ']' || next == ',') {
                        break
                    }
                    tokener.back()
                }
            }
            buildList {
                for (i in 0 until elements.size) {
                    val element = elements.getOrNull(i) ?: throw JsonException("JSONArray[$i] not found.")
                    if (element !is JsonObject) {
                        throw JsonException("JSONArray[$i] is not a JSONObject.")
                    }
                    val obj = element
                    // A missing "profiles" key gives an account with no profiles, but userId,
                    // email and refreshToken are required and throw when absent.
                    val profilesArray = obj.optJSONArray("profiles") ?: JsonArray()
                    val userId = obj.getString("userId")
                    val email = obj.getString("email")
                    val refreshToken = obj.getString("refreshToken")
                    val profiles = mutableListOf<UserProfile>()
                    for (j in 0 until profilesArray.length()) {
                        val pObj = profilesArray.getJSONObject(j)
                        profiles.add(parseProfile(pObj))
                    }
                    add(
                        AccountState(
                            userId = userId,
                            email = email,
                            refreshToken = refreshToken,
                            profiles = profiles
                        )
                    )
                }
            }
        }.getOrElse {
            emptyList()
        }
    }

    fun findAccount(userId: String): AccountState? {
        return _accounts.value.find { it.userId == userId }
    }

    /**
     * Observers see the new list before the preferences write, and apply() finishes that write in
     * the background.
     */
    fun saveAccounts(list: List<AccountState>) {
        _accounts.value = list
        val array = JsonArray()
        list.forEach { account ->
            val obj = JsonObject().apply {
                put("userId", account.userId)
                put("email", account.email)
                put("refreshToken", account.refreshToken)
                put("profiles", JsonArray().apply {
                    account.profiles.forEach { profile ->
                        put(JsonObject().apply {
                            put("id", profile.id)
                            put("name", profile.name)
                            put("avatarColorHex", profile.avatarColorHex)
                            put("usesPrimaryAddons", profile.usesPrimaryAddons)
                            put("usesPrimaryPlugins", profile.usesPrimaryPlugins)
                            // Null optional fields are left out of the JSON rather than stored as
                            // JSON null, and parseProfile reads absent keys back as null.
                            profile.avatarId?.let { put("avatarId", it) }
                            profile.avatarUrl?.let { put("avatarUrl", it) }
                            profile.profileBackgroundId?.let { put("profileBackgroundId", it) }
                            profile.profileBackgroundUrl?.let { put("profileBackgroundUrl", it) }
                        })
                    }
                })
            }
            array.put(obj)
        }
        prefs.edit().putString("accounts", array.toString()).apply()
    }

    /**
     * Matching is by userId only: an existing entry is replaced in place and keeps its position,
     * and a new one is appended at the end.
     */
    fun upsertAccount(account: AccountState) {
        val current = _accounts.value.toMutableList()
        val index = current.indexOfFirst { it.userId == account.userId }
        if (index >= 0) {
            current[index] = account
        } else {
            current.add(account)
        }
        saveAccounts(current)
    }

    @Synchronized
    fun removeAccount(userId: String) {
        val current = _accounts.value.filter { it.userId != userId }
        saveAccounts(current)
    }

    @Synchronized
    fun updateSession(userId: String, email: String, refreshToken: String) {
        // A blank token never creates or changes an account. An unchanged email and token return
        // early, so no write happens and no new list is emitted.
        if (refreshToken.isBlank()) return
        val existing = findAccount(userId)
        if (existing != null && existing.refreshToken == refreshToken && existing.email == email) return
        // A new user starts with no profiles, and an existing account keeps its profiles while
        // only email and token are replaced.
        val updated = (existing ?: AccountState(userId = userId, email = email, refreshToken = refreshToken, profiles = emptyList()))
            .copy(email = email, refreshToken = refreshToken)
        upsertAccount(updated)
    }

    companion object {
        /** Returns the string at [key], or null when the key is missing or holds JSON null. */
        @JvmStatic
        fun optStringOrNull(obj: JsonObject, key: String): String? {
            if (obj.has(key) && JsonObject.NULL != obj.opt(key)) {
                return obj.getString(key)
            }
            return null
        }

        @JvmStatic
        fun parseProfile(obj: JsonObject): UserProfile {
            val rawId = obj.get("id")
            // A JSON number is truncated, so 7.9 becomes 7. A string such as "7" parses to 7,
            // while "7.5" fails parseInt and is rethrown as a JsonException.
            val id = if (rawId is Number) {
                rawId.toInt()
            } else {
                try {
                    Integer.parseInt(rawId.toString())
                } catch (e: Exception) {
                    throw JsonException("JSONObject[\"id\"] is not a int ($rawId).", e)
                }
            }
            // A missing name becomes empty, a missing colour becomes #1E88E5, and missing flags
            // become false.
            return UserProfile(
                id = id,
                name = obj.optString("name", ""),
                avatarColorHex = obj.optString("avatarColorHex", "#1E88E5"),
                usesPrimaryAddons = obj.optBoolean("usesPrimaryAddons", false),
                usesPrimaryPlugins = obj.optBoolean("usesPrimaryPlugins", false),
                avatarId = optStringOrNull(obj, "avatarId"),
                avatarUrl = optStringOrNull(obj, "avatarUrl"),
                profileBackgroundId = optStringOrNull(obj, "profileBackgroundId"),
                profileBackgroundUrl = optStringOrNull(obj, "profileBackgroundUrl")
            )
        }
    }
}
