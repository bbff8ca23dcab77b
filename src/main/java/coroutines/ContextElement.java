/*
 * Gives a coroutine context element a fixed key and passes every other context operation (get,
 * minusKey, plus, fold) to the Kotlin standard library's default element implementations. A
 * subclass therefore only supplies its key through the constructor.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContextElement
       implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public ContextElement(CoroutineContext.Key key) {

        // A null key is rejected here before it is stored, so getKey never returns null.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @NotNull
    @Override
    public CoroutineContext minusKey(@NotNull CoroutineContext.Key key) {
        // With the standard default, removing this element's own key yields Kotlin's empty
        // context, not EmptyContext; any other key leaves this element as it is.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Nullable
    @Override
    public CoroutineContext.Element get(@NotNull CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @NotNull
    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @NotNull
    @Override
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, @NotNull
                      Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, function2);
    }
}
