package app.builtins;

import ob.b_2;

public final class DefaultBuiltIns extends y9.g_2 {

    public static final DefaultBuiltIns instance = new DefaultBuiltIns(false, 1);

    public DefaultBuiltIns(boolean canReflect, int mask) {
        super(new b_2("DefaultBuiltIns"));
        // Bit 0 of mask forces canReflect to true. The shared instance passes 1, so d(false)
        // always runs for it.
        canReflect = (mask & 1) != 0 ? true : canReflect;
        if (canReflect) {
            this.d(false);
        }
    }
}
