/*
 * A zero-argument callback that moves the magazine model to a neighbouring article. kind 0 steps
 * back by one, any other kind steps forward by one, and each call returns Unit.
 */
package app.magazine.actions;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.calralia.book_story.presentation.magazine.MagazineArticleModel;

public final class MagazineArticleAction implements Function0 {
    public final int kind;
    public final MagazineArticleModel model;

    public MagazineArticleAction(MagazineArticleModel magazineArticleModel, int i) {
        this.kind = i;
        this.model = magazineArticleModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 means previous. Every other value, not just 1, means next.
        switch (this.kind) {
            case 0:
                this.model.changeArticle(-1);
                return Unit.INSTANCE;
            default:
                this.model.changeArticle(1);
                return Unit.INSTANCE;
        }
    }
}
