/*
 * Models a coroutine context that holds no elements, as one shared instance. get always answers
 * null, fold hands back its initial value untouched, minusKey returns the context itself, and plus
 * returns the other context, so adding anything to it yields that context.
 */
package coroutines;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyContext
    implements CoroutineContext, Serializable {
    @NotNull
    public static final EmptyContext INSTANCE;

    @Nullable
    @Override
    public CoroutineContext.Element get(@NotNull CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, @NotNull
                      Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        Intrinsics.checkNotNullParameter(function2, "operation");
        return initial;
    }

    @NotNull
    @Override
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // For example, EmptyContext.INSTANCE.plus(c) returns c itself, the same object.
        return context;
    }

    public int hashCode() {
        return 0;
    }

    @NotNull
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @NotNull
    public CoroutineContext minusKey(@NotNull CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    /**
     * Only the static INSTANCE is created here; with a single instance, the constant hashCode of 0
     * stays consistent with the inherited identity equals.
     */
    private EmptyContext() {
    }

    static {
        INSTANCE = new EmptyContext();
    }
}
