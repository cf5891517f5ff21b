/*
 * Builds a property descriptor for the given class from a getter and an optional setter. It takes
 * modality, visibility and source from the getter and the name from the overridden property, then
 * passes no annotations, the DECLARATION kind and whether a setter exists.
 */
package app.propertydesc

import annotations.Annotations
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.PropertyDescriptor
import descriptors.PropertyGetterDescriptor

class SyntheticPropertyDescriptor(
        ownerDescriptor: ClassDescriptor,
        private val getterMethod: PropertyGetterDescriptor, private val setterMethod: PropertyGetterDescriptor?, private val overriddenProperty: PropertyDescriptor
) : PropertyDescriptorImpl(ownerDescriptor, Annotations.EMPTY, getterMethod.modality, getterMethod.visibility, setterMethod != null, overriddenProperty.name, getterMethod.source, null, CallableMemberDescriptor.CallableMemberKind.DECLARATION, false, null)
