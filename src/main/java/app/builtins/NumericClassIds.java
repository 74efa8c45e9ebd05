/*
 * Builds an ordered set of top-level ClassIds once, when the class loads: every number
 * PrimitiveType, then String, Boolean and Enum. Descriptors are tested against that set.
 * isNumericClass matches only companion objects whose enclosing class is in the set.
 */
package app.builtins;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class NumericClassIds {
    public static final NumericClassIds instance = null;
    public static final LinkedHashSet<ClassId> numericClassIds;

    static {
        Iterable<PrimitiveType> numberTypes = PrimitiveType.NUMBER_TYPES;
        Intrinsics.checkNotNullExpressionValue(numberTypes, "PrimitiveType.NUMBER_TYPES");
        // Presizes the list to the collection's size, or to 10 when the iterable is not a
        // Collection.
        Collection<FqName> fqNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(numberTypes, 10));
        for (PrimitiveType primitiveType : numberTypes) {
            fqNames.add(KotlinBuiltIns.getPrimitiveFqName(primitiveType));
        }

        KotlinBuiltIns.FqNames names = KotlinBuiltIns.FQ_NAMES;
        // Appends the three non-number names after the number types; toSafe converts each into the
        // FqName form the list holds.
        Iterable<FqName> allFqNames = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(fqNames, names.string.toSafe()), names._boolean.toSafe()), names._enum.toSafe());
        LinkedHashSet<ClassId> classIds = new LinkedHashSet<>();
        for (FqName fqName : allFqNames) {
            // Each name is treated as a top-level class; the LinkedHashSet keeps insertion order
            // and drops duplicates.
            classIds.add(ClassId.topLevel(fqName));
        }

        numericClassIds = classIds;
    }

    public static final boolean isNumericClass(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        if (DescriptorUtils.isCompanionObject(classDescriptor)) {
            LinkedHashSet ids = numericClassIds;
            ClassId classId = DescriptorUtilsKt.getClassId(classDescriptor);
            // A descriptor with no ClassId, or one with no outer class, gives null, which the set
            // never contains. Example: the companion of Int has outer class Int and matches, while
            // Int itself fails the companion check above.
            if (CollectionsKt.contains(ids, classId != null ? classId.getOuterClassId() : null)) {
                return true;
            }
        }

        return false;
    }
}
