/*
 * Packs seven single-argument callbacks into one `(Any?) -> Any?` object. Each public constructor
 * fixes a kind code from 0 to 6 along with typed captures, and `invoke` casts the argument and the
 * captures back to those types. The kinds handle these jobs: picking a navigation route, emitting
 * home catalog list items, submitting a PIN for a profile action, reacting to an account-switch
 * result, attaching a speech listener inside a disposable effect, applying a search query, and
 * emitting settings catalog items. The primary constructor is private, so every cast in `invoke`
 * matches the constructor that built the object.
 */
package app.ui.screens

import android.content.Context
import android.speech.SpeechRecognizer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.auth.AccountState
import app.common.ScrollEffect
import effect.DisposeAction as RecognizerDisposable
import app.home.AnimatedSubHomeCatalogRow
import app.profile.PinSource
import app.profile.ProfileActionEdit
import app.profile.ProfileActionOpen
import app.profile.ProfileProvider
import app.profile.ProfileViewModel
import app.profile.SetPinAction
import app.profile.UnlockAction
import app.profile.VisitCache
import app.search.ClearSearch
import app.search.SearchUiState
import app.search.SearchViewModel
import app.search.VoiceRecognitionListener
import app.search.setExpanded
import app.search.setFocused
import app.search.setToggled
import app.ui.settings.CatalogItemScope
import app.ui.settings.CatalogState
import app.ui.settings.EventSink
import com.sysalin.tv.domain.model.CatalogRow as HomeCatalogRow
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.domain.model.stableKey
import com.richflix.tv.R
import kotlinx.coroutines.launch

// Several single-argument lambdas share this class; `kind` selects which one runs and
// how the eight captured values are read.
class ComposeLambda2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val eighth: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 0. The argument is the chosen route string. The keyboard is hidden before the route is
     * reported and navigated to, and then four flags are reset.
     */
    constructor(
        first: SoftwareKeyboardController?,
        second: (String) -> Unit,
        third: NavController,
        fourth: String,
        fifth: MutableState<Boolean>,
        sixth: MutableState<Boolean>,
        seventh: MutableState<Boolean>,
        eighth: MutableState<Boolean>,
    ) : this(0, first, second, third, fourth, fifth, sixth, seventh, eighth)

    /**
     * Kind 1. The argument is a LazyListScope that receives one item per home catalog row.
     */
    constructor(
        first: List<HomeCatalogRow>,
        second: Map<String, HomeCatalogRowPrefs>,
        third: () -> Unit,
        fourth: () -> Unit,
        fifth: (HomeCatalogRow) -> Unit,
        sixth: (String, String) -> Unit,
        seventh: (Int, Int) -> Unit,
        eighth: (HomeCatalogRow) -> Unit,
    ) : this(1, first, second, third, fourth, fifth, sixth, seventh, eighth)

    /**
     * Kind 2. The argument is the entered PIN. The runtime type of `first` decides which view
     * model call receives it.
     */
    constructor(
        first: ProfileProvider,
        second: ProfileViewModel,
        third: Context,
        fourth: MutableState<*>,
        fifth: MutableState<*>,
        sixth: MutableState<*>,
        seventh: Function1<*, *>,
        eighth: MutableState<*>,
    ) : this(2, first, second, third, fourth, fifth, sixth, seventh, eighth)

    /**
     * Kind 3. The argument is a `Result<Boolean>` from an account switch attempt.
     */
    constructor(
        first: () -> Unit,
        second: UserProfile,
        third: (Int) -> Unit,
        fourth: MutableState<*>,
        fifth: MutableState<*>,
        sixth: Context,
        seventh: AccountState,
        eighth: MutableState<String?>,
    ) : this(3, first, second, third, fourth, fifth, sixth, seventh, eighth)

    /**
     * Kind 4. The argument is a DisposableEffectScope. It is the only kind whose result is not
     * Unit.
     */
    constructor(
        first: SpeechRecognizer?,
        second: MutableState<Boolean>,
        third: Context,
        fourth: String,
        fifth: String,
        sixth: String,
        seventh: MutableState<Boolean>,
        eighth: MutableState<Boolean>,
    ) : this(4, first, second, third, fourth, fifth, sixth, seventh, eighth)

    /**
     * Kind 5. The argument is a submitted search query.
     */
    constructor(
        first: SearchViewModel,
        second: String,
        third: MutableState<Boolean>,
        fourth: MutableState<Boolean>,
        fifth: MutableState<String?>,
        sixth: MutableState<Boolean>,
        seventh: MutableState<SearchUiState>,
        eighth: MutableState<Boolean>,
    ) : this(5, first, second, third, fourth, fifth, sixth, seventh, eighth)

    /**
     * Kind 6. `invoke` has no branch for 6, so this constructor reaches the `else` branch, which
     * also catches any other code.
     */
    constructor(
        first: MutableState<CatalogState>,
        second: MutableState<*>,
        third: EventSink,
        fourth: FocusRequester,
        fifth: FocusRequester,
        sixth: FocusRequester,
        seventh: MutableState<*>,
        eighth: MutableState<*>,
    ) : this(6, first, second, third, fourth, fifth, sixth, seventh, eighth)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // A non-String argument throws ClassCastException here, before the keyboard or any
            // state is touched.
            val route = arg as String;
            (first as SoftwareKeyboardController?)?.hide();
            (second as (String) -> Unit)(route);
            // Navigation runs after the route callback, so the callback has already seen the new
            // route when navigation starts.
            navigateTopLevel(third as NavHostController, fourth as String, route);
            (fifth as MutableState<Boolean>).value = false;
            (sixth as MutableState<Boolean>).value = false;
            (seventh as MutableState<Boolean>).value = false;
            (eighth as MutableState<Boolean>).value = fourth == route;
            // `eighth` becomes true only when the chosen route equals the captured `fourth`. For
            // example, with `fourth` "home", picking "home" sets true and picking "search" sets
            // false.
            Unit
        }

        1 -> {
            // The key and content lambdas index this same captured list, so count, keys and
            // content stay in step. LazyList keys must be unique, so a duplicate row key fails at
            // layout time.
            val catalogs = first as List<HomeCatalogRow>;
            (arg as LazyListScope).items(
                count = catalogs.size,
                key = { catalogs[it].stableKey() },
                contentType = { "catalog" },
                itemContent = AnimatedSubHomeCatalogRow(
                    catalogs,
                    second as Map<String, HomeCatalogRowPrefs>,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    fifth as (HomeCatalogRow) -> Unit,
                    sixth as (String, String) -> Unit,
                    seventh as (Int, Int) -> Unit,
                    eighth as (HomeCatalogRow) -> Unit,
                ),
            );
            Unit
        }

        2 -> {
            val viewModel = second as ProfileViewModel;
            // Only the State object is taken here; its value is read in each branch at submit
            // time.
            val saving = viewModel.isSaving;
            val context = third as Context;
            val pin = arg as String;
            // SetPinAction and ProfileActionEdit run suspend calls in viewModelScope, and both are
            // skipped while a save is in progress. UnlockAction, PinSource and ProfileActionOpen
            // call `submitPin` directly with a completion object. The two ScrollEffect codes
            // differ: 10 carries `seventh`, and 11 carries the PIN. A provider of any other type
            // does nothing.
            when (val preAction = first as ProfileProvider) {
                is SetPinAction -> {
                    val profileId = preAction.profile.id;
                    val currentPin = preAction.pin;
                    // Code 0 passes the states in order fourth, fifth, sixth. The edit path below
                    // passes fifth, fourth, sixth with code 1.
                    val onDone = VisitCache(
                        context,
                        preAction,
                        fourth as MutableState<*>,
                        fifth as MutableState<*>,
                        sixth as MutableState<*>,
                        0
                    );
                    // The check is a single read, so a second submit while a save is running is
                    // dropped, not queued.
                    if (!saving.value) {
                        // The coroutine belongs to the view model, so it keeps running after this
                        // composable leaves and is cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.setPinAfterOtp(
                                profileId,
                                pin,
                                currentPin,
                                onDone
                            )
                        }
                    }
                }

                is UnlockAction -> viewModel.submitPin(
                    pin, preAction.profile.id,
                    ScrollEffect(
                        10,
                        fifth as MutableState<*>,
                        fourth as MutableState<*>,
                        seventh as Function1<*, *>,
                        preAction,
                        context
                    )
                )

                is PinSource -> viewModel.submitPin(
                    pin, preAction.profile.id,
                    ScrollEffect(11, fifth as MutableState<*>, fourth as MutableState<*>, preAction, pin, context)
                )

                is ProfileActionEdit -> {
                    val profileId = preAction.profile.id;
                    val onUnlocked =
                        VisitCache(
                            context,
                            preAction,
                            fifth as MutableState<*>,
                            fourth as MutableState<*>,
                            sixth as MutableState<*>,
                            1
                        );
                    // The same saving guard applies, so repeated PIN entry during a save starts no
                    // second unlock.
                    if (!saving.value) viewModel.viewModelScope.launch {
                        viewModel.unlockForEdit(
                            profileId,
                            pin,
                            onUnlocked
                        )
                    }
                }

                is ProfileActionOpen -> viewModel.submitPin(
                    pin, preAction.profile.id,
                    VisitCache(
                        preAction,
                        context,
                        fifth as MutableState<*>,
                        fourth as MutableState<*>,
                        eighth as MutableState<*>
                    )
                )
            };
            Unit
        }

        // Exactly one of `onSuccess` and `onFailure` runs its body for a given result.
        3 -> {
            val onDismiss = first as () -> Unit;
            val profile = second as UserProfile;
            val onSwitchProfile = third as (Int) -> Unit;
            val failCtx = sixth as Context;
            val failLabel = seventh as AccountState;
            (arg as Result<Boolean>).also { result ->
                result.onSuccess { requiresOtp ->
                    if (requiresOtp) {
                        // When OTP is required, the dialog closes, `fourth` is cleared, and
                        // `fifth` is set to an UnlockAction for the same profile. When it is not
                        // required, the profile id goes straight to `onSwitchProfile` and the
                        // dismiss callback is not called.
                        onDismiss(); (fourth as MutableState<Any?>).value =
                        null; (fifth as MutableState<Any?>).value = UnlockAction(profile)
                    } else onSwitchProfile(profile.id)
                }
                // On failure the dialog closes and `eighth` receives a localized message formatted
                // with the account state's label.
                result.onFailure {
                    onDismiss(); (eighth as MutableState<String?>).value =
                    failCtx.getString(R.string.profile_account_switch_failed, failLabel.label())
                }
            };
            Unit
        }

        4 -> {
            // The recognizer may be null. A listener is still built, but it is attached to
            // nothing.
            val recognizer = first as SpeechRecognizer?;
            (arg as DisposableEffectScope).run {
                val listener = VoiceRecognitionListener(
                    second as MutableState<Boolean>,
                    third as Context,
                    fourth as String,
                    fifth as String,
                    sixth as String,
                    seventh as MutableState<Boolean>,
                    eighth as MutableState<Boolean>
                );
                recognizer?.setRecognitionListener(listener);
                // This object is the effect's result; what it does on disposal is defined in
                // RecognizerDisposable.
                RecognizerDisposable(recognizer, 4)
            }
        }

        5 -> {
            val viewModel = first as SearchViewModel;
            val currentQuery = second as String;
            val query = arg as String;
            // Search results are cleared and two flags are reset for every query, before the
            // length check.
            viewModel.onEvent(ClearSearch);
            (third as MutableState<Boolean>).value = false;
            (fourth as MutableState<Boolean>).setToggled(false);
            // Two characters is the threshold. For "a", the pending query becomes null and focus
            // is dropped. For "ab", the query is stored, and focus is set only if the captured
            // `currentQuery` also has at least two characters and some catalog row has items.
            if (query.length >= 2) {
                (fifth as MutableState<String?>).value = query;
                (sixth as MutableState<Boolean>).setExpanded(false);
                (eighth as MutableState<Boolean>).setFocused(
                    currentQuery.length >= 2 &&
                        (seventh as State<SearchUiState>).value.catalogRows.any { it.items.isNotEmpty() })
            } else {
                (fifth as MutableState<String?>).value = null;
                (sixth as MutableState<Boolean>).setExpanded(false);
                (eighth as MutableState<Boolean>).setFocused(false)
            }
            Unit
        }

        else -> {
            val catalogState = first as MutableState<CatalogState>;
            // The state is read once per call, so the count, keys and content all use this one
            // items list even if the state changes mid-emission.
            val state = catalogState.value;
            (arg as LazyListScope).items(
                count = state.items.size,
                key = { state.items[it].stableKey() },
                contentType = { "catalog_item" },
                itemContent = CatalogItemScope(
                    state.items,
                    second as MutableState<*>,
                    third as EventSink,
                    fourth as FocusRequester,
                    fifth as FocusRequester,
                    sixth as FocusRequester,
                    catalogState,
                    seventh as MutableState<*>,
                    eighth as MutableState<*>,
                ),
            );
            Unit
        }
    }
}
