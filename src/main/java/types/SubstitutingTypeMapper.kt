/*
 * Supplies a custom supertype transform for the type checker. Each incoming type is reduced to its
 * lower bound if it is flexible. It is then substituted invariantly with the given substitutor and
 * turned back into a simple type through the owner context. The key context argument is ignored.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeCheckerContext
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

class SubstitutingTypeMapper(private val owner: ClassicTypeSystemContext, private val substitutor: TypeSubstitutor) : AbstractTypeCheckerContext.SupertypesPolicy.DoCustomTransform() {
    override fun transformType(key: AbstractTypeCheckerContext, type: KotlinTypeMarker): SimpleTypeMarker {
      // Substitute the type invariantly and require a non-null result
      return owner.asSimpleType(substitutor.safeSubstitute(owner.lowerBoundIfFlexible(type) as KotlinType, Variance.INVARIANT))!!
    }

}
