/*
 * A KotlinBuiltIns backed by its own lock-based storage manager that can create its built-ins
 * module during construction.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

public final class DefaultBuiltIns extends KotlinBuiltIns {

    public static final DefaultBuiltIns instance = new DefaultBuiltIns(false, 1);

    public DefaultBuiltIns(boolean canReflect, int mask) {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        // Bit 0 of mask forces the flag to true, so the shared instance's (false, 1) does create
        // the module.
        canReflect = (mask & 1) != 0 ? true : canReflect;
        if (canReflect) {
            this.createBuiltInsModule(false);
        }
    }
}
