@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.lambdas

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.coroutines.CoroutineContext
import ua.calralia.book_story.ui.common.helpers.compose
import ua.calralia.book_story.ui.common.components.common.StyledText
import androidx.compose.ui.res.stringResource
import ua.calralia.book_story.ui.magazine.MagazineFooterBar
import ua.calralia.book_story.ui.magazine.MagazineHeaderBar

/**
 * Each kind is an unrelated function. The arguments must have the types its branch casts to, or a
 * ClassCastException is thrown.
 */
internal class SaverLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is discarded. Only kind matters.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> (b as BaselineShift).a
        1 -> (b as List<*>).map {
            SaversKt.a(it as AnnotatedString.Range<*>, SaversKt.b, a as SaverScope)
        }
        // Splits the packed Long into two Ints, high 32 bits first. For example, (3L shl 32) or 7
        // gives [3, 7].
        2 -> listOf(
            ((b as TextRange).a shr 32).toInt(),
            (b.a and 0xFFFFFFFF).toInt()
        )
        3 -> {
            b as Shadow
            listOf(
                SaversKt.a(Color(b.a), SaversKt.p, a as SaverScope),
                SaversKt.a(Offset(b.b), SaversKt.r, a),
                b.c
            )
        }
        4 -> (a as SaverScope).let {
            val value = b as TextUnit
            // The TextUnit.d value is saved as false instead of a list, so a restore can tell it
            // apart.
            if (value.a == TextUnit.d)
                false
            else listOf(
                TextUnit.c(value.a),
                TextUnitType(TextUnit.b(value.a))
            )
        }
        5 -> (a as SaverScope).let {
            val value = b as Offset
            // Offset.d is saved as false. Other values become two floats rebuilt from the high and
            // low 32 bits.
            if (value.a == Offset.d)
                false
            else listOf(
                Float.fromBits((value.a shr 32).toInt()),
                Float.fromBits((value.a and 0xFFFFFFFF).toInt())
            )
        }
        6 -> (a as SaverScope).let { _ ->
            (b as LocaleList).o.map {
                SaversKt.a(it as Locale, SaversKt.t, a)
            }
        }
        7 -> ((b as Locale).a.toLanguageTag())
        8 -> {
            val value = (b as LineHeightStyle)
            listOf(
                LineHeightStyle.Alignment(value.a),
                LineHeightStyle.Trim(value.b),
                LineHeightStyle.Mode()
            )
        }
        9 -> {
            b as LinkAnnotation.Clickable
            listOf<Any?>(
                b.a,
                SaversKt.a(b.b, SaversKt.i, (a as SaverScope))
            )
        }
        10 -> (b as VerbatimTtsAnnotation).a
        11 -> (b as UrlAnnotation).a
        // Entries are identified only by their position in the list, so reordering changes what
        // each index holds.
        12 -> {
            with(b as ParagraphStyle) {
                listOf(
                    TextAlign(this.a),
                    TextDirection(this.b),
                    SaversKt.a(TextUnit(this.c), SaversKt.q, (a as SaverScope)),
                    SaversKt.a(this.d, SaversKt.l, a),
                    SaversKt.a(this.e, Savers_androidKt.a, a),
                    SaversKt.a(this.f, SaversKt.u, a),
                    SaversKt.a(LineBreak(this.g), Savers_androidKt.b, a),
                    Hyphens(this.h),
                    SaversKt.a(this.i, Savers_androidKt.c, a)
                )
            }
        }
        // The sixth entry is always -1, whatever this SpanStyle holds.
        13 -> {
            with(b as SpanStyle) {
                listOf(
                    SaversKt.a(Color(this.a.b()), SaversKt.p, a as SaverScope),
                    SaversKt.a(TextUnit(this.b), SaversKt.q, a),
                    SaversKt.a(this.c, SaversKt.m, a),
                    this.d,
                    this.e,
                    -1,
                    this.g,
                    SaversKt.a(TextUnit(this.h), SaversKt.q, a),
                    SaversKt.a(this.i, SaversKt.n, a),
                    SaversKt.a(this.j, SaversKt.k, a),
                    SaversKt.a(this.k_3, SaversKt.s, a),
                    SaversKt.a(Color(this.l), SaversKt.p, a),
                    SaversKt.a(this.m, SaversKt.j, a),
                    SaversKt.a(this.n, SaversKt.o, a)
                )
            }
        }
        14 -> {
            val it = b as TextLinkStyles
            with(a as SaverScope) {
                listOf(
                    SaversKt.a(it.a, SaversKt.h, a),
                    SaversKt.a(it.b, SaversKt.h, a),
                    SaversKt.a(it.c, SaversKt.h, a),
                    SaversKt.a(it.d, SaversKt.h, a)
                )
            }
        }
        15 -> listOf(
            (b as PlatformParagraphStyle).a,
            EmojiSupportMatch()
        )
        16 -> (b as LineBreak).a
        17 -> (b as TextMotion).let {
            val lin = it.a
            listOf(
                TextMotion.Linearity(lin),
                it.b
            )
        }
        18 -> (a as ComposerImpl).let {
            it.Z(-852583627)
            val style = MaterialTheme.c(it).m
            it.r(false)
            style
        }
        19 -> (b as ScrollState).f()
        20 -> (a as Composer).let {
            val flags = b as Int
            // Emits the content only when it has to run, otherwise skips the group
            if (it.shouldExecute((flags and 3) != 2, flags and 1)) {
                it.compose(0) { StyledText(stringResource(2131689595)) }
            } else {
                it.skipToGroupEnd()
            }
            Unit
        }
        // Returns a unchanged. b is only type-checked.
        21 -> (a as Boolean).also { b as CoroutineContext.Element }
        22 -> (a as CoroutineContext).y(b as CoroutineContext.Element)
        23 -> (a as CoroutineContext).y(b as CoroutineContext.Element)
        24 -> (a as ComposerImpl).let {
            val flags = b as Int
            // This kind emits nothing of its own. It only calls S() when P returns false.
            if (!it.P(flags and 1, (flags and 3) != 2)) {
                it.S()
            }
            Unit
        }
        25 -> (a as Composer).let {
            val flags = b as Int
            if (it.shouldExecute((flags and 3) != 2, flags and 1)) {
                it.compose(0) { StyledText(stringResource(2131689751)) }
            } else {
                it.skipToGroupEnd()
            }
            Unit
        }
        26 -> Alignment.n.a(0, (a as Int), b as LayoutDirection)
        // Structural equality, which is null-safe, so two nulls compare equal.
        27 -> a == b
        28 -> (a as Composer).let {
            it.compose(1) { MagazineFooterBar() }
            Unit
        }
        else -> (a as Composer).let {
            it.compose(1) { MagazineHeaderBar() }
            Unit
        }
    }
}
