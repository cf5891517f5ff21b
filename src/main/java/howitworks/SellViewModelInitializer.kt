package howitworks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import app.value.Qualifier

/**
 * A function type, so one instance can serve as a lazy initializer.
 */
class SellViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Same owner returns the same HowItWorksViewModel.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        HowItWorksViewModel::class,
        qualifier,
        parameters
    )
}
