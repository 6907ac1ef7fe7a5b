/*
 * Adapts bound member references of several view models and helpers to a one-argument function,
 * and the integer kind picks both the reference's metadata and the branch that invoke runs. The
 * secondary constructors fill in the owner class, member name and JVM descriptor for each kind.
 * invoke casts the bound receiver and the argument to the types that kind expects. It then either
 * returns the member's result or does the state change inline and returns Unit. Several branches
 * launch coroutines on the receiver's viewModelScope and return before that work finishes.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.SubtitleView
import app.addons.ui.AddonInstallViewModel
import app.core.ActionGate
import app.library.ui.LibraryViewModel
import app.player.StreamPlayerViewModel
import app.player.renderExoSubtitles
import app.profile.ProfileViewModel
import app.profile.RememberLastProfileTask
import app.setup.ServerSetupViewModel
import app.state.PropertyAccessor
import app.sync.SyncMergePolicy
import app.tasks.ViewModelTask
import app.ui.detail.DetailViewModel
import app.ui.detail.GateCallback
import app.ui.settings.SettingsUpdateTask
import app.ui.settings.SettingsViewModel
import com.lagradost.cloudstream3.utils.b_2
import com.sysalin.tv.domain.model.LibraryListPrivacy
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/**
 * Bound single-argument function references; [kind] selects the referenced member.
 */
class FunctionReferenceAdapter(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Kind 14 resolves a string resource id against the bound context and returns the text.
     */
    constructor(context: Context) : this(
        1, context, Context::class.java, "getString", "getString(I)Ljava/lang/String;", 0, 14,
    )

    /**
     * Kind 5 returns the Boolean from shouldResumeProgress for a WatchProgress argument.
     */
    constructor(viewModel: DetailViewModel) : this(
        1, viewModel, DetailViewModel::class.java, "shouldResumeProgress",
        "shouldResumeProgress(Lcom/sysalin/tv/domain/model/WatchProgress;)Z", 0, 5,
    )

    /**
     * Kind 7. invoke handles kinds 6 and 7 the same way: both return getterNotNull of the
     * argument.
     */
    constructor(accessor: PropertyAccessor) : this(
        1, accessor, PropertyAccessor::class.java, "getterNotNull",
        "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;", 0, 7,
    )

    /**
     * Kind 19 returns whether the policy keeps a local watched episode.
     */
    constructor(policy: SyncMergePolicy) : this(
        1, policy, SyncMergePolicy::class.java, "retainsLocalWatchedEpisode",
        "retainsLocalWatchedEpisode(Lcom/sysalin/tv/domain/model/WatchedItem;)Z", 0, 19,
    )

    /**
     * Kinds 12 and 13 get the description and privacy members, and any other kind is described as
     * onUpdateEditorName, while invoke still dispatches on the kind passed in.
     */
    constructor(viewModel: LibraryViewModel, kind: Int) : this(
        1, viewModel, LibraryViewModel::class.java,
        when (kind) {
            12 -> "onUpdateEditorDescription"
            13 -> "onUpdateEditorPrivacy"
            else -> "onUpdateEditorName"
        },
        when (kind) {
            12 -> "onUpdateEditorDescription(Ljava/lang/String;)V"
            13 -> "onUpdateEditorPrivacy(Lcom/sysalin/tv/domain/model/LibraryListPrivacy;)V"
            else -> "onUpdateEditorName(Ljava/lang/String;)V"
        },
        0, kind,
    )

    constructor(viewModel: StreamPlayerViewModel) : this(
        1, viewModel, StreamPlayerViewModel::class.java, "bindExoSubtitleView",
        "bindExoSubtitleView(Landroidx/media3/ui/SubtitleView;)V", 0, 15,
    )

    /**
     * The target is untyped here, so a receiver of the wrong class fails only when invoke casts
     * it; kinds other than 16, 18, 21 and 22 are described as
     * LibraryViewModel.onCloudSearchQueryChange.
     */
    constructor(target: Any?, kind: Int) : this(
        1, target,
        when (kind) {
            16 -> ProfileViewModel::class.java
            18 -> SyncMergePolicy::class.java
            21 -> AddonInstallViewModel::class.java
            22 -> AddonInstallViewModel::class.java
            else -> LibraryViewModel::class.java
        },
        when (kind) {
            16 -> "setRememberLastProfile"
            18 -> "retainsLocalProgress"
            21 -> "onInstallUrlChange"
            22 -> "onInstallUrlChange"
            else -> "onCloudSearchQueryChange"
        },
        when (kind) {
            16 -> "setRememberLastProfile(Z)V"
            18 -> "retainsLocalProgress(Ljava/lang/String;)Z"
            21 -> "onInstallUrlChange(Ljava/lang/String;)V"
            22 -> "onInstallUrlChange(Ljava/lang/String;)V"
            else -> "onCloudSearchQueryChange(Ljava/lang/String;)V"
        },
        0, kind,
    )

    constructor(viewModel: SettingsViewModel) : this(
        1, viewModel, SettingsViewModel::class.java, "onShowMetaCommentsChanged",
        "onShowMetaCommentsChanged(Z)V", 0, 17,
    )

    /**
     * Needed for the unchecked cast of the argument to a function type in kind 8.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // receiver is the bound target given to the constructor; each branch casts it and the
        // argument to its kind's types, so a mismatch throws ClassCastException.
        val t = receiver
        return when (kind) {
            // Prefetch details for a focused item unless it is known, in flight or already requested
            0 -> {
                val item = p1 as MetaPreview
                val viewModel = t as CatalogBrowseViewModel
                if (!viewModel.loadedIds.contains(item.id) && !viewModel.pendingIds.contains(item.id) &&
                    !viewModel.failedIds.contains(item.id) && viewModel.lastPrefetchId != item.id
                ) {
                    // Set before launching so that focusing the same item again does nothing;
                    // focusing A, then B, then A again launches a new prefetch for A unless A has
                    // meanwhile become loaded, pending or failed.
                    viewModel.lastPrefetchId = item.id
                    // Cancelling the previous job means at most one prefetch started here is
                    // running at a time, on the IO dispatcher.
                    viewModel.prefetchJob?.cancel()
                    viewModel.prefetchJob = viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = MetaPrefetchTask(viewModel, item, null),
                    )
                }
                Unit
            }
            // Kinds 1 and 3 make the same call, and so do kinds 2 and 4.
            1 -> { (t as CatalogBrowseViewModel).onIndexSelected((p1 as Number).toInt()); Unit }
            2 -> { (t as CatalogBrowseViewModel).onItemSelected(p1 as MetaPreview); Unit }
            3 -> { (t as CatalogBrowseViewModel).onIndexSelected((p1 as Number).toInt()); Unit }
            4 -> { (t as CatalogBrowseViewModel).onItemSelected(p1 as MetaPreview); Unit }
            // Returns the member's Boolean result instead of Unit.
            5 -> (t as DetailViewModel).shouldResumeProgress(p1 as WatchProgress)
            6 -> (t as PropertyAccessor).getterNotNull(p1)
            7 -> (t as PropertyAccessor).getterNotNull(p1)
            // Runs the action through the gate and completes when the callback flagged it as run
            8 -> {
                val action = p1 as () -> Unit
                val gate = t as ActionGate
                // The flag is read right after run returns, so complete is called only if the
                // callback set it during run, not if it is set later.
                val ran = Ref.BooleanRef()
                gate.runner.run(action, gate.owner, GateCallback(ran, action, 4))
                if (ran.element) {
                    gate.complete()
                }
                Unit
            }
            // onCloudSearchQueryChange(String)
            9 -> {
                val query = p1 as String
                val viewModel = t as LibraryViewModel
                // update retries its lambda when the state changed concurrently, so
                // applyCloudSearch may run more than once for one query.
                viewModel.uiState.update { viewModel.applyCloudSearch(it.copy(cloudSearchQuery = query)) }
                Unit
            }
            10 -> {
                val listKey = p1 as String
                val viewModel = t as LibraryViewModel
                // Selection changes are dropped while an operation is pending.
                if (!viewModel.uiState.value.pendingOperation) {
                    viewModel.uiState.update { it.copy(selectedListKey = listKey) }
                }
                Unit
            }
            // onUpdateEditorName(String)
            11 -> {
                val value = p1 as String
                (t as LibraryViewModel).updateEditor(b_2(value, 4))
                Unit
            }
            // onUpdateEditorDescription(String)
            12 -> {
                val value = p1 as String
                val viewModel = t as LibraryViewModel
                val editor = viewModel.uiState.value.listEditorState
                // Ignored when no editor is open or the open editor has no description field.
                if (editor != null && editor.supportsDescription) {
                    viewModel.updateEditor(b_2(value, 5))
                }
                Unit
            }
            // onUpdateEditorPrivacy(LibraryListPrivacy)
            13 -> {
                val privacy = p1 as LibraryListPrivacy
                val viewModel = t as LibraryViewModel
                val options = viewModel.uiState.value.listEditorState?.privacyOptions
                // A null option list counts as empty, so privacy changes only to a value the open
                // editor offers.
                if ((options ?: emptyList()).contains(privacy)) {
                    viewModel.updateEditor(StateUpdateLambda(privacy, 9))
                }
                Unit
            }
            // Converting through Number accepts any boxed numeric id, not only Int.
            14 -> (t as Context).getString((p1 as Number).toInt())
            // bindExoSubtitleView(SubtitleView?)
            15 -> {
                val view = p1 as SubtitleView?
                val session = (t as StreamPlayerViewModel).playerSession
                // A weak reference keeps the session from holding the view alive, and passing null
                // clears it.
                session.exoSubtitleView = if (view != null) WeakReference(view) else null
                // When a subtitle is selected the condition reduces to view != null, so rendering
                // happens only with a bound view, a selected subtitle and loaded cues; with a null
                // view nothing is rendered.
                if ((view != null || session.currentSubtitle == null) && session.currentSubtitle != null &&
                    session.subtitleCues.isNotEmpty()
                ) {
                    renderExoSubtitles(session)
                }
                Unit
            }
            // setRememberLastProfile(Boolean)
            16 -> {
                val enabled = p1 as Boolean
                val viewModel = t as ProfileViewModel
                // Launched on viewModelScope, so the setting is stored after invoke has returned
                // Unit, and the work is cancelled along with the view model.
                viewModel.viewModelScope.launch(block = RememberLastProfileTask(viewModel, enabled, null))
                Unit
            }
            // onShowMetaCommentsChanged(Boolean)
            17 -> {
                val enabled = p1 as Boolean
                val viewModel = t as SettingsViewModel
                // Same pattern as kind 16, with the update task tagged 1.
                viewModel.viewModelScope.launch(block = SettingsUpdateTask(viewModel, enabled, null, 1))
                Unit
            }
            // Kinds 18 and 19 return the policy's Boolean decisions.
            18 -> (t as SyncMergePolicy).retainsLocalProgress(p1 as String)
            19 -> (t as SyncMergePolicy).retainsLocalWatchedEpisode(p1 as WatchedItem)
            // Starts a connection for the url unless one is already running
            20 -> {
                val url = p1 as String
                val viewModel = t as ServerSetupViewModel
                val state = viewModel.state
                // The call is ignored while a check runs, so discoveryJob is replaced only when a
                // new check starts.
                if (!state.value.isChecking) {
                    viewModel.discoveryJob = viewModel.viewModelScope.launch(
                        block = ViewModelTask(8, viewModel, url, null),
                    )
                }
                Unit
            }
            // Kind 21 and every remaining kind, 22 included, pass the url to onInstallUrlChange.
            21 -> { (t as AddonInstallViewModel).onInstallUrlChange(p1 as String); Unit }
            else -> { (t as AddonInstallViewModel).onInstallUrlChange(p1 as String); Unit }
        }
    }
}
