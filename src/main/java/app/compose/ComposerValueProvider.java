/*
 * Wraps a ComposerImpl as a no-argument supplier whose result depends on kind: any kind other than
 * 0 returns whatever the composer's n() returns. Kind 0, which the constructor taking a
 * MovableContentStateReference sets, makes invoke throw a NullPointerException through throw null.
 */
package app.compose;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;

import kotlin.jvm.functions.Function0;

public final class ComposerValueProvider implements Function0 {
    public final int kind;
    public final ComposerImpl composer;

    public ComposerValueProvider(ComposerImpl composerImpl, int i) {
        this.kind = i;
        this.composer = composerImpl;
    }

    /**
     * Only the composer is kept; the reference argument is not stored.
     */
    public ComposerValueProvider(ComposerImpl composerImpl, MovableContentStateReference movableContentStateReference) {
        this.kind = 0;
        this.composer = composerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                return this.composer.n();
            default:
                return this.composer.n();
        }
    }
}
