/*
 * Creates a HowItWorksViewModel for the given owner through a Koin view model factory built from
 * the global root scope, using the optional qualifier and parameters. Going through
 * ViewModelProvider means repeated calls on the same owner return the cached instance, and invoke
 * always yields HowItWorksViewModel.
 */
package howitworks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SellViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = ViewModelProvider(
        owner,
        getViewModelFactory(owner, HowItWorksViewModel::class, qualifier, parameters, null, GlobalContext.get().scopeRegistry.rootScope)
    ).get(HowItWorksViewModel::class.java)
}
