package app.builtins;

import ba.u_2;
import ba.x;

import d9.n_2;

import java.util.ServiceLoader;

public interface BuiltInsLoader {
    Companion companion = Companion.instance;

    x createBuiltIns(ob.i_2 storageManager, u_2 moduleDescriptor, Iterable<? extends da.b_2> classDescriptorFactories, da.c_2 platformDependentDeclarationFilter, da.a_2 additionalClassPartsProvider, boolean useBuiltInsProvider);

    final class Companion {
        public static final Companion instance = new Companion();
        /**
         * Holds the single loader instance produced by LoaderFactory.
         */
        public static final c9.f_2 loader = mb.d_2.b(2, LoaderFactory.instance);

        public static final class LoaderFactory extends n9.h_2 implements m9.a_2 {
            public static final LoaderFactory instance = new LoaderFactory();

            @Override
            public Object d() {
                // Looks up registrations through this interface's own class loader.
                ServiceLoader implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
                w.e_2.j(implementations, "implementations");
                // Null means no implementation is registered, and the exception below names the
                // two usual causes.
                BuiltInsLoader builtInsLoader = (BuiltInsLoader) n_2.m0(implementations);
                if (builtInsLoader != null) {
                    return builtInsLoader;
                } else {
                    throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                }
            }

            public LoaderFactory() {
                super(0);
            }
        }
    }
}
