package app.builtins;

import d9.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class NumericClassIds {
    public static final NumericClassIds instance = null;
    public static final LinkedHashSet<ya.a_2> numericClassIds;

    static {
        Iterable numberTypes = y9.h_2.s;
        w.e_2.j(numberTypes, "PrimitiveType.NUMBER_TYPES");
        Collection fqNames = new ArrayList<>(d9.j_2.a0(numberTypes, 10));
        for (y9.h_2 primitiveType : (Iterable<y9.h_2>) numberTypes) {
            fqNames.add(y9.g_2.t(primitiveType));
        }

        y9.g_2.d_2 names = y9.g_2.k;
        // The numeric primitive names followed by three further names, in that order.
        Iterable allFqNames = n_2.y0(n_2.y0(n_2.y0(fqNames, names.f.i()), names.h.i()), names.q.i());
        // The LinkedHashSet drops duplicates and keeps insertion order.
        LinkedHashSet<ya.a_2> classIds = new LinkedHashSet<>();
        for (ya.b_2 fqName : (Iterable<ya.b_2>) allFqNames) {
            classIds.add(ya.a_2.l(fqName));
        }

        numericClassIds = classIds;
    }

    public static final boolean isNumericClass(ba.e_2 classDescriptor) {
        w.e_2.n(classDescriptor, "classDescriptor");
        // The set is consulted only when this check passes; otherwise the result is false.
        if (cb.f_2.p(classDescriptor)) {
            LinkedHashSet ids = numericClassIds;
            ya.a_2 classId = gb.b_2.g(classDescriptor);
            // A missing class id is looked up as null and so never matches a stored id.
            if (n_2.g0(ids, classId != null ? classId.g() : null)) {
                return true;
            }
        }

        return false;
    }
}
