/*
 * Declares the contract for building a PackageFragmentProvider from a storage manager, a module,
 * class descriptor factories, a declaration filter and extra class parts, and finds an
 * implementation at runtime. Companion.loader is a lazy value. Its first read runs LoaderFactory,
 * which asks ServiceLoader for registered BuiltInsLoader implementations and keeps the first one.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import java.util.ServiceLoader;

public interface BuiltInsLoader {
    Companion companion = Companion.instance;

    PackageFragmentProvider createPackageFragmentProvider(StorageManager storageManager, ModuleDescriptor moduleDescriptor, Iterable<? extends ClassDescriptorFactory> classDescriptorFactories, PlatformDependentDeclarationFilter platformDependentDeclarationFilter, AdditionalClassPartsProvider additionalClassPartsProvider, boolean useBuiltInsProvider);

    final class Companion {
        public static final Companion instance = new Companion();
        /**
         * PUBLICATION mode lets threads racing on the first read each run the factory, but only
         * one result is stored and handed to every later caller.
         */
        public static final Lazy loader = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LoaderFactory.instance);

        public static final class LoaderFactory extends Lambda implements Function0 {
            public static final LoaderFactory instance = new LoaderFactory();

            @Override
            public Object invoke() {
                // Searches with the class loader that loaded this interface, so the service
                // registration file must be visible to that loader.
                ServiceLoader implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
                Intrinsics.checkNotNullExpressionValue(implementations, "implementations");
                // Only the first implementation the iterator yields is used; any further
                // registered ones are not looked at.
                BuiltInsLoader builtInsLoader = (BuiltInsLoader) CollectionsKt.firstOrNull(implementations);
                if (builtInsLoader != null) {
                    return builtInsLoader;
                } else {
                    throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                }
            }

            public LoaderFactory() {
                // Arity 0 matches Function0, since invoke takes no arguments.
                super(0);
            }
        }
    }
}
