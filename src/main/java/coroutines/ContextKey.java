/*
 * Builds a context key that can stand in for a base key: isKeyOf accepts either this key or the
 * root of its chain, and tryCast returns whatever the supplied function gives for an element, null
 * included.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContextKey implements CoroutineContext.Key {
    private final Function1 safeCast;
    private final CoroutineContext.Key topKey;

    public  ContextKey(@NotNull CoroutineContext.Key baseKey, @NotNull Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");

        this.safeCast = safeCast;
        // Chains flatten to their root: if key B is built on ContextKey A, and A was built on
        // plain key K, then B's topKey is K, not A.
        this.topKey = baseKey instanceof ContextKey ? ((ContextKey)baseKey).topKey : baseKey;
    }

    public final boolean isKeyOf(@NotNull CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.topKey == key;
    }

    @Nullable
    public final CoroutineContext.Element tryCast(@NotNull CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (CoroutineContext.Element)this.safeCast.invoke(element);
    }
}
