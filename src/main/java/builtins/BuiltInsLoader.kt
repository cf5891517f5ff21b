/*
 * Declares how built-ins are created as a package provider, and finds one implementation at
 * runtime through the Java ServiceLoader. The lazy impl property does the lookup on first access
 * and caches the result for later calls.
 */
package builtins

import descriptors.ModuleDescriptor
import descriptors.PackageProvider

import providers.AdditionalClassPartsProvider
import providers.ClassDescriptorFactory
import providers.MemberTypes

import storage.StorageManager

import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createBuiltIns(
        storageManager: StorageManager,
        moduleDescriptor: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        memberTypesToAdd: MemberTypes,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isAdditionalBuiltInsFeatureSupported: Boolean
    ): PackageProvider

    companion object {
        /**
         * With PUBLICATION, several threads may run the lookup at the same time, but only the
         * first value they return is stored and seen by everyone.
         */
        val impl: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            val implementations = ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            )

            // Takes the first provider that the class loader lists; if none is registered, error
            // throws IllegalStateException and impl stays uninitialized.
            implementations.firstOrNull()
                ?: error(
                    "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ " +
                            "is not stripped from your application and that the Java virtual machine is not running under a security manager"
                )
        }
    }
}
