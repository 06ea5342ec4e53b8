/*
 * Holds the arguments of one of two composable calls in four untyped slots, plus an enabled flag
 * and a click callback, and replays a call when Compose invokes it as a two-argument function with
 * a composer and change flags. A constructor picks the mode and fills the slots, and invoke reads
 * them back by casting. The switch in invoke has only a default branch, so every call renders a
 * magazine table-of-contents article item from the slots, whichever constructor built the object.
 */
package app.ui;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import coil.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.calralia.book_story.data.parser.magazine.MagazineArticle;
import ua.calralia.book_story.ui.magazine.MagazineTocContentKt;

public final class DualContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 for the icon-button arguments or 1 for the article-item
     * arguments; no case in invoke matches a specific value.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final boolean enabled;
    public final Function0 onClick;

    // Mode 0: IconButton
    public DualContentLambda(Function0 onClick, Modifier modifier, boolean enabled,
                             IconButtonColors iconButtonColors, Shape shape, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.mode = 0;
        this.onClick = onClick;
        this.primary = modifier;
        this.enabled = enabled;
        this.secondary = iconButtonColors;
        this.tertiary = shape;
        this.quaternary = composableLambdaImpl;
    }

    // Mode 1: MagazineTocContent
    public DualContentLambda(MagazineArticle magazineArticle, String text, String secondaryText, ImageLoader imageLoader,
                             boolean enabled, Function0 onClick, int changed) {
        this.mode = 1;
        this.primary = magazineArticle;
        this.secondary = text;
        this.tertiary = secondaryText;
        this.quaternary = imageLoader;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    /**
     * The composer is cast and forwarded, but the incoming change flags are not read; the flags
     * passed on come from updateChangedFlags(1), and the changed constructor argument is not
     * stored.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            default:
                MagazineArticle magazineArticle = (MagazineArticle) this.primary;
                String text = (String) this.secondary;
                String secondaryText = (String) this.tertiary;
                ImageLoader imageLoader = (ImageLoader) this.quaternary;
                MagazineTocContentKt.MagazineTocArticleItem(magazineArticle, text, secondaryText, imageLoader, this.enabled, this.onClick,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
