/*
 * Reports whether a class descriptor is a companion object whose outer class name is one of the
 * built-in class names.
 */
package builtins

import checks.DescriptorChecks

import descriptors.ClassDescriptor

import utils.TypeUtils

fun BuiltInClassNames.isBuiltInClassWithName(classDescriptor: ClassDescriptor): Boolean {
    return DescriptorChecks.isCompanionObject(classDescriptor)
            && TypeUtils.classNameOf(classDescriptor)?.outerClassName() in fqNamesCopy
}
