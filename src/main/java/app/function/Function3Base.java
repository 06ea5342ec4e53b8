/*
 * Abstract base that declares Function3 for subclasses and adds no members.
 */
package app.function;

import kotlin.jvm.functions.Function3;

public abstract class Function3Base implements Function3 {
}
