/*
 * Marker type: a package fragment descriptor that adds no members.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

public interface BuiltInsProvider extends PackageFragmentDescriptor {
}
