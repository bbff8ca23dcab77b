/*
 * JUnit tests of the package's own coroutine pieces: startCoroutine running a block through to its
 * completion, the empty context and a single element combining and folding, and a key built on
 * another key. Element binds the shared KEY through ContextElement, so lookups by KEY find it. The
 * keys in the chain test wrap KEY through ContextKey, with a cast function that accepts only
 * Element instances.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class CoroutinesTest {

    /**
     * A single anonymous key instance; every Element is bound to it.
     */
    static final CoroutineContext.Key<Element> KEY = new CoroutineContext.Key<Element>() { };

    static final class Element extends ContextElement {
        Element() {
            super(KEY);
        }
    }

    /** Job 18: a suspend block started with startCoroutine completes with its result. */
    @Test
    public void startCoroutineCompletes() {
        // A one-slot array lets the anonymous completion store the result, because local variables
        // it captures must stay effectively final.
        Object[] result = new Object[1];
        // The block never uses its continuation and returns its value directly. The check right
        // after needs resumeWith to have run before startCoroutine returns.
        Function2<Object, Object, Object> block = (receiver, continuation) -> "hello " + receiver;
        CoroutineStartKt.startCoroutine(block, "world", new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        });
        assertEquals("hello world", result[0]);
    }

    /** Job 18: the empty context and an element combine as identities and lookups. */
    @Test
    public void contextRules() {
        Element element = new Element();
        // Adding to the empty context, in either order, gives back the element itself rather than
        // a combined context.
        assertSame(element, EmptyContext.INSTANCE.plus(element));
        assertSame(element, element.plus(EmptyContext.INSTANCE));
        assertNull(EmptyContext.INSTANCE.get(KEY));
        assertSame(EmptyContext.INSTANCE, EmptyContext.INSTANCE.minusKey(KEY));
        // Folding the empty context leaves the initial value untouched.
        assertEquals("start", EmptyContext.INSTANCE.fold("start", (acc, e) -> acc + e));
        assertSame(element, element.get(KEY));
        // Removing the element's own key gives Kotlin's EmptyCoroutineContext, not this package's
        // EmptyContext.
        assertSame(EmptyCoroutineContext.INSTANCE, element.minusKey(KEY));
        // A lone element folds exactly once, so 0 becomes 1.
        assertEquals(1, (int) element.fold(0, (count, e) -> count + 1));
    }

    /** Job 18: a chain of keys resolves to its first plain key. */
    @Test
    public void contextKeyChain() {
        class Sub extends ContextKey {
            Sub(CoroutineContext.Key<?> base) {
                // The cast function returns the element only when it is an Element, and null
                // otherwise.
                super(base, e -> e instanceof Element ? e : null);
            }
        }
        Sub a = new Sub(KEY);
        // b's base is a, and a's base is KEY, so b's chain ends at KEY.
        Sub b = new Sub(a);
        // b matches the plain key at the end of its chain and also itself, but not the
        // intermediate key a.
        assertTrue(b.isKeyOf(KEY));
        assertTrue(b.isKeyOf(b));
        assertFalse(b.isKeyOf(a));
        Element element = new Element();
        // An Element keyed by KEY passes the cast. An element of another class, keyed by a, comes
        // back null.
        assertSame(element, b.tryCast(element));
        assertNull(b.tryCast(new CoroutineContext.Element() {
            @Override
            public CoroutineContext.Key<?> getKey() {
                return a;
            }

            @Override
            public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> op) {
                return initial;
            }

            @Override
            public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
                return null;
            }

            @Override
            public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
                return this;
            }

            @Override
            public CoroutineContext plus(CoroutineContext context) {
                return context;
            }
        }));
    }
}
