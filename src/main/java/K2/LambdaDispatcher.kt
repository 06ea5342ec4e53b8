@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package K2

import android.content.res.Configuration

import androidx.compose.animation.ContentTransform
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

import com.mikepenz.aboutlibraries.entity.License

import kotlin.NoWhenBranchMatchedException
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import org.json.JSONObject

import ua.calralia.book_story.presentation.crash.crashScreenContent
import ua.calralia.book_story.presentation.crash.CrashScreen
import ua.calralia.book_story.presentation.navigator.StackEvent
import ua.calralia.book_story.ui.common.components.common.StyledText
import ua.calralia.book_story.ui.common.helpers.compose
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.ui.settings.sync.components.CredentialsExportOption
import ua.calralia.book_story.ui.settings.sync.components.CredentialsImportOption
import ua.calralia.book_story.ui.settings.sync.components.SyncEnabledOption
import ua.calralia.book_story.ui.settings.sync.components.SyncIntervalOption
import ua.calralia.book_story.ui.settings.sync.components.SyncPasswordOption
import ua.calralia.book_story.ui.settings.sync.components.SyncShareLinkOption
import ua.calralia.book_story.ui.settings.sync.components.SyncUrlOption
import ua.calralia.book_story.ui.settings.sync.components.SyncUsernameOption
import ua.calralia.book_story.ui.theme.AppTheme
import ua.calralia.book_story.ui.theme.Transitions
import ua.calralia.book_story.ui.theme.model.Theme
import ua.calralia.book_story.ui.theme.model.ThemeContrast

// Shared body of several two-argument lambdas; the index selects which one runs.
class LambdaDispatcher(val index: Int) :
        (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded; only index chooses the branch.
     */
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * Each branch casts its arguments to the types it expects, so a wrong argument type for the
     * chosen index throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val impl = p1 as Composer as ComposerImpl
                impl.Z(-452832192)
                val text = StringResources_androidKt.a(2131689923, impl)
                impl.r(false)
                return text
            }

            1 -> {
                val changed = p2 as Int
                val impl = p1 as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.compose(0) { CrashScreen.Content() }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val changed = p2 as Int
                val impl = p1 as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Dark theme when the configuration's night-mode bits are set
                    impl.compose(0) { AppTheme(
                        Theme.DYNAMIC,
                        ((LocalConfiguration.current as Configuration).uiMode and 0x30) == 32,
                        false, ThemeContrast.STANDARD, crashScreenContent
                    ) }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val changed = p2 as Int
                val impl = p1 as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.compose(0) { StyledText(stringResource(2131689981)) }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                (p1 as Composer).compose(1) { CredentialsExportOption() }
                return Unit
            }

            5 -> {
                (p1 as Composer).compose(1) { CredentialsExportOption() }
                return Unit
            }

            6 -> {
                (p1 as Composer).compose(1) { CredentialsImportOption() }
                return Unit
            }

            7 -> {
                (p1 as Composer).compose(1) { SyncEnabledOption() }
                return Unit
            }

            8 -> {
                (p1 as Composer).compose(1) { SyncIntervalOption() }
                return Unit
            }

            9 -> {
                (p1 as Composer).compose(1) { SyncPasswordOption() }
                return Unit
            }

            10 -> {
                (p1 as Composer).compose(1) { SyncShareLinkOption() }
                return Unit
            }

            11 -> {
                (p1 as Composer).compose(1) { SyncUrlOption() }
                return Unit
            }

            12 -> {
                (p1 as Composer).compose(1) { SyncUsernameOption() }
                return Unit
            }

            13 -> {
                // The first argument is ignored and the second is returned as it is.
                return p2
            }

            14 -> {
                val event = p2 as StackEvent
                val transform: ContentTransform
                // Only ordinals 0 (forward) and 1 (backward) are handled; any other StackEvent
                // ordinal throws NoWhenBranchMatchedException.
                when (event.ordinal) {
                    0 -> transform = ContentTransform(Transitions.forwardEnter, Transitions.forwardExit)
                    1 -> transform = ContentTransform(Transitions.backwardEnter, Transitions.backwardExit)
                    else -> throw NoWhenBranchMatchedException()
                }
                return transform
            }

            15 -> {
                val changed = p2 as Int
                val impl = p1 as Composer
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    impl.compose(0) { StyledText(stringResource(2131689499)) }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                // The second argument is ignored; the first must be an Int or the cast throws.
                return p1 as Int
            }

            17 -> {
                val changed = p2 as Int
                val impl = p1 as Composer as ComposerImpl
                if (!impl.P(changed and 1, (changed and 3) != 2)) {
                    impl.S()
                }
                return Unit
            }

            18 -> {
                val changed = p2 as Int
                val impl = p1 as Composer as ComposerImpl
                if (!impl.P(changed and 1, (changed and 3) != 2)) {
                    impl.S()
                }
                return Unit
            }

            19 -> {
                val changed = p2 as Int
                val impl = p1 as Composer as ComposerImpl
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    StyledText(StringResources_androidKt.a(2131689537, impl), null, null, 1, 0, 0, impl, 3072, 54)
                } else {
                    impl.S()
                }
                return Unit
            }

            20 -> {
                val json = p1 as JSONObject
                val key = p2 as String
                // The name is required and getString throws JSONException when it is absent; the
                // other fields use optString, so a missing one does not throw.
                val name: String = json.getString("name")
                val url = json.optString("url")
                val year = json.optString("year")
                val spdxId = json.optString("spdxId")
                val content = json.optString("content")
                // The second argument is stored as the last License field, not read from the JSON.
                return License(name, url, year, spdxId, content, key)
            }

            21 -> {
                val changed = p2 as Int
                val impl = p1 as Composer as ComposerImpl
                if (impl.P(changed and 1, (changed and 3) != 2)) {
                    BottomSheetDefaults.a.a(0.0f, 0.0f, 196608, 0L, impl, null, null)
                } else {
                    impl.S()
                }
                return Unit
            }

            22 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Only the first element is written without a separator: "" with A gives "A", then
                // "A" with B gives "A, B".
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }

            23 -> {
                // Adds the element to the accumulated context, keeping the interceptor last
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the key first means an element already in the context under the same
                // key is replaced rather than duplicated; if nothing else is left, the element
                // alone is the result.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    // The interceptor is taken out and added back after the new element, so it
                    // stays last however many elements are folded in.
                    val interceptor = removed.get(ContinuationInterceptor.Key)
                    if (interceptor == null) {
                        result = CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyCoroutineContext) {
                            result = CombinedContext(interceptor, result)
                        } else {
                            val combined = CombinedContext(element, left)
                            result = CombinedContext(interceptor, combined)
                        }
                    }
                }
                return result
            }

            24 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as SaverScope
                val string = p2 as AnnotatedString
                // The saved list has two fixed positions, field p first and the saved o second;
                // reordering them changes the stored format.
                values[0] = string.p
                values[1] = SaversKt.a(string.o, SaversKt.a, scope)
                return CollectionsKt.i(*values)
            }

            25 -> {
                return (p2 as TextDecoration).a
            }

            26 -> {
                val values = arrayOfNulls<Float>(2)
                val transform = p2 as TextGeometricTransform
                // Position 0 holds a and position 1 holds b; the order is part of the saved form.
                values[0] = transform.a
                values[1] = transform.b
                return CollectionsKt.i(*values)
            }

            27 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as SaverScope
                val indent = p2 as TextIndent
                val firstLine = indent.a
                val saver = SaversKt.q
                // First-line indent goes in position 0 and rest-line indent in position 1, both
                // through the same saver; these positions are the stored format, so swapping them
                // changes what is saved.
                values[0] = SaversKt.a(TextUnit(firstLine), saver, scope)
                val restLine = indent.b
                values[1] = SaversKt.a(TextUnit(restLine), saver, scope)
                return CollectionsKt.i(*values)
            }

            28 -> {
                return (p2 as FontWeight).o
            }

            else -> {
                // Every index outside 0 to 28 lands here and is treated as a link URL, so an
                // unknown index still casts its second argument to LinkAnnotation.Url.
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as SaverScope
                val url = p2 as LinkAnnotation.Url
                values[0] = url.a
                // The URL sits at position 0 and the saved b at position 1.
                values[1] = SaversKt.a(url.b, SaversKt.i, scope)
                return CollectionsKt.i(*values)
            }
        }
    }
}
