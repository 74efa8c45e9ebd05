package types

import org.jetbrains.kotlin.types.KotlinType
import pb.a1_2
import pb.g1_2
import types.c_2

class SubstitutingTypeMapper(private val owner: c_2, private val projector: a1_2) : pb.e_2.a_2.a_3() {
    /**
     * The key is never used; every type is substituted the same way.
     */
    override fun a(key: pb.e_2, type: sb.e_2): sb.f_2 {
      // Substitute the type invariantly and require a non-null result
      return owner.a(projector.i(owner.n(type) as KotlinType, g1_2.INVARIANT))!!
    }

}
