/*
 * Narrows Kotlin's continuation to Object results, restating its context and resumeWith members.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    @NotNull
    CoroutineContext getContext();

    void resumeWith(@NotNull Object result);
}
