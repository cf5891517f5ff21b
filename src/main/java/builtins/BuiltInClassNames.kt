/*
 * Builds an ordered set of class names once, when the object is initialized: one per BuiltInType
 * entry, plus the string, boolean and enum class names.
 */
package builtins

import names.ClassName

object BuiltInClassNames {

    /**
     * The getter hands back the same set instance that fqNames holds.
     */
    val fqNamesCopy: Set<ClassName>
        get() = fqNames
    val fqNames: Set<ClassName>

    init {
        val classNames = BuiltInType.all.map { BuiltInNames.typeName(it) } +
            BuiltInNames.Classes.string.toSafe() +
            BuiltInNames.Classes._boolean.toSafe() +
            BuiltInNames.Classes._enum.toSafe()
        // linkedSetOf keeps the insertion order and drops duplicate names.
        fqNames = classNames.mapTo(linkedSetOf()) { ClassName.of(it) }
    }
}
