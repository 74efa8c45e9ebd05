/*
 * Attaches one throwable to another as suppressed through a reflectively found
 * Throwable.addSuppressed, and also hands out a Kotlin Random. The nested cache class scans the
 * public methods of Throwable once, on its first use, for addSuppressed taking a single Throwable
 * and stores the result. addSuppressed reads that cached method, does nothing when none was found,
 * and rethrows anything the reflective call throws without declaring it.
 */
package app.suppress;

import java.lang.reflect.Method;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
    /**
     * The first call triggers the cache class's static scan; a null cached method makes the call a
     * no-op.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        Method method = AddSuppressedCache.addSuppressedMethod;
        if (method != null) {
            try {
                // Records exception as suppressed by cause; Method.invoke wraps anything thrown
                // inside addSuppressed in InvocationTargetException, and that wrapper is what gets
                // rethrown.
                method.invoke(cause, exception);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }
    public Random defaultPlatformRandom() {
        // Each call builds a new instance rather than reusing one.
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is while
        // callers need not declare checked types; the RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
    
    public static final class AddSuppressedCache {
        public final static Method addSuppressedMethod;
        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Method found = null;
            int len = throwableMethods.length;
            int i = 0;
            while (true) {
                if (i >= len) {
                    break;
                }
                Method it = throwableMethods[i];
                boolean matches;
                // A method matches only with this name and exactly one parameter of type
                // Throwable; any other arity yields a null parameter type and fails the check.
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class[] params = it.getParameterTypes();
                    Object p;
                    if (params.length == 1) {
                        p = params[0];
                    } else {
                        p = null;
                    }
                    if (Intrinsics.areEqual(p, Throwable.class)) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    found = it;
                    // Stops at the first match; found stays null if the loop runs past the end of
                    // the array.
                    break;
                }
                i++;
            }
            addSuppressedMethod = found;
            
            // Looks up getSuppressed; the result is not kept
            int j = 0;
            while (j < len && !Intrinsics.areEqual(throwableMethods[j].getName(), "getSuppressed")) {
                j++;
            }
        }
    }
}
