package app.auth

import android.content.Context
import android.content.SharedPreferences
import com.sysalin.tv.domain.model.UserProfile
import json.JsonArray
import json.JsonException
import json.JsonObject
import json.JsonParseSettings
import json.JsonTokener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Persists signed-in accounts in a private preferences file and exposes them as a flow that is
 * seeded from storage when the vault is constructed.
 */
class AccountVault(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("richflix_account_vault", Context.MODE_PRIVATE)

    val _accounts = MutableStateFlow<List<AuthAccount>>(loadAccounts())
    val accounts: StateFlow<List<AuthAccount>> = _accounts.asStateFlow()

    private fun loadAccounts(): List<AuthAccount> {
        // Any failure while parsing drops every stored account and yields an empty list, not a
        // partial one.
        return runCatching {
            val jsonStr = prefs.getString("accounts", null) ?: return emptyList()
            // Parse the top-level array element by element
            val tokener = JsonTokener(jsonStr, JsonParseSettings(1))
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
                    // A comma where a value should be records JsonObject.NULL, which the type
                    // check below rejects.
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
                    // A trailing comma before ']' ends the array; a doubled comma also ends it,
                    // and anything after it is not read.
                    if (next == ']' || next == ',') {
                        break
                    }
                    tokener.back()
                }
            }
            buildList {
                for (i in 0 until elements.size) {
                    val element = elements.getOrNull(i) ?: throw JsonException("JSONArray[$i] not found.")
                    // Non-object entries throw, so one bad entry discards the whole list.
                    if (element !is JsonObject) {
                        throw JsonArray.wrongValueType(element, i, "JSONObject")
                    }
                    val obj = element
                    // Missing "profiles" means no profiles, but userId, email and refreshToken are
                    // required.
                    val profilesArray = obj.optJSONArray("profiles") ?: JsonArray()
                    val userId = obj.getString("userId")
                    val email = obj.getString("email")
                    val refreshToken = obj.getString("refreshToken")
                    val profiles = mutableListOf<UserProfile>()
                    for (j in 0 until profilesArray.values.size) {
                        val pObj = profilesArray.getJSONObject(j)
                        profiles.add(parseProfile(pObj))
                    }
                    add(
                        AuthAccount(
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

    fun findAccount(userId: String): AuthAccount? {
        return _accounts.value.find { it.userId == userId }
    }

    fun saveAccounts(list: List<AuthAccount>) {
        // The flow is updated before the write; apply() commits to disk asynchronously.
        _accounts.value = list
        val array = JsonArray()
        list.forEach { account ->
            val obj = JsonObject().apply {
                // putValue takes the value first and the key second.
                putValue(account.userId, "userId")
                putValue(account.email, "email")
                putValue(account.refreshToken, "refreshToken")
                putValue(JsonArray().apply {
                    account.profiles.forEach { profile ->
                        put(JsonObject().apply {
                            putValue(profile.id, "id")
                            putValue(profile.name, "name")
                            putValue(profile.avatarColorHex, "avatarColorHex")
                            put("usesPrimaryAddons", profile.usesPrimaryAddons)
                            put("usesPrimaryPlugins", profile.usesPrimaryPlugins)
                            // Null optional fields are left out, and optStringOrNull reads absent
                            // keys back as null.
                            profile.avatarId?.let { putValue(it, "avatarId") }
                            profile.avatarUrl?.let { putValue(it, "avatarUrl") }
                            profile.profileBackgroundId?.let { putValue(it, "profileBackgroundId") }
                            profile.profileBackgroundUrl?.let { putValue(it, "profileBackgroundUrl") }
                        })
                    }
                }, "profiles")
            }
            array.put(obj)
        }
        prefs.edit().putString("accounts", array.toString()).apply()
    }

    fun upsertAccount(account: AuthAccount) {
        val current = _accounts.value.toMutableList()
        // An existing userId is replaced in place, keeping its position; otherwise the account is
        // appended.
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
        // A blank token is ignored and leaves any stored session unchanged.
        if (refreshToken.isBlank()) return
        val existing = findAccount(userId)
        // Skips the write when nothing changed.
        if (existing != null && existing.refreshToken == refreshToken && existing.email == email) return
        // An existing account keeps its profiles; a new one starts with none.
        val updated = (existing ?: AuthAccount(userId = userId, email = email, refreshToken = refreshToken, profiles = emptyList()))
            .copy(email = email, refreshToken = refreshToken)
        upsertAccount(updated)
    }

    companion object {
        /** Returns the string at [key], or null when the key is missing or holds JSON null. */
        @JvmStatic
        fun optStringOrNull(obj: JsonObject, key: String): String? {
            if (obj.map.containsKey(key) && JsonObject.NULL != obj.opt(key)) {
                return obj.getString(key)
            }
            return null
        }

        @JvmStatic
        fun parseProfile(obj: JsonObject): UserProfile {
            val rawId = obj.get("id")
            // A numeric id is truncated, so 3.9 becomes 3; a string such as "42" is parsed to 42;
            // anything else throws.
            val id = if (rawId is Number) {
                rawId.toInt()
            } else {
                try {
                    Integer.parseInt(rawId.toString())
                } catch (e: Exception) {
                    throw JsonObject.wrongValueType("id", "int", rawId, e)
                }
            }
            // Missing fields default to an empty name, colour "#1E88E5" and false for both flags.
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
