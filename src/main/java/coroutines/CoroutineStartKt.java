/*
 * Starts a suspending block with a receiver. The coroutine is created without interception, then
 * wrapped by the completion context's interceptor if there is one. It is resumed once with Unit,
 * so it runs until it first suspends or finishes, and completion receives the result.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class CoroutineStartKt{
    public static final void startCoroutine(@NotNull Function2 block, Object receiver, @NotNull Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");

        Intrinsics.checkNotNullParameter(completion, "completion");

        kotlin.coroutines.Continuation c = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));

        c.resumeWith(Unit.INSTANCE);
    }
}
