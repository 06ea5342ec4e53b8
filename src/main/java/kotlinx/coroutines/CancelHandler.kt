package kotlinx.coroutines

/**
 * Handler that receives the cause of a cancellation.
 */
public sealed interface CancelHandler : NotCompleted {
    /**
     * Invokes the handler.
     */
    public fun onCancel(cause: Throwable?)

    /**
     * Forwards the cancellation cause to the given lambda unchanged, including null.
     */
    public class UserSupplied(public val callback: (cause: Throwable?) -> Unit) : CancelHandler {

        override fun onCancel(cause: Throwable?) {
            callback.invoke(cause)
        }

        // Shows the lambda's class name and this handler's hex address.
        override fun toString(): String = "CancelHandler.UserSupplied[${callback::class.java.simpleName}@$hexAddress]"
    }
}
