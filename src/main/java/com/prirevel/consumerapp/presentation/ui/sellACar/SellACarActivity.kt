/*
 * Hosts the sell-a-car flow. Each step fragment reports a choice through one of the listener
 * callbacks, which stores the value or list index on the shared SellACarViewModel, logs an
 * analytics event with it, and moves the nav graph to the next step. The forward order is make,
 * model, a cylinder screen when the model has more than one trim, then trim, year, kilometer,
 * specification, paint, Gulf specification and price. Two view-model flags change the route. Once
 * a price is chosen outside the new variant, isRefreshing sends later edits back to
 * sellACarHomeFragment. The isNewVariant flag makes the mileage and price steps return to
 * carDetailsFragment when it is on the back stack.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar

import app.sellcar.ui.*
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.common.AppHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.sellcar.ui.SellACarViewModel
import base.ToastActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.ui.sellACar.gulfSpecifications.CarGulfSpecificationFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.kilometer.CarKilometerFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.make.CarMakeFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.model.CarModelFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.paint.CarPaintFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.price.CarPriceFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.specifications.CarSpecificationFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.trim.CarTrimFragment
import com.prirevel.consumerapp.presentation.ui.sellACar.year.CarYearFragment
import extensions.NavigationHelper
import extensions.UiHelpers

class SellACarActivity : ToastActivity(), CarMakeFragment.CarMakeItemListener,
    CarModelFragment.OnModelSelectedListener,
    CarYearFragment.OnYearSelectedListener,
    CarTrimFragment.OnTrimSelectedListener,
    CarKilometerFragment.OnMileageSelectedListener,
    CarSpecificationFragment.SpecificationItemListener,
    CarPaintFragment.PaintSelectionListener,
    CarGulfSpecificationFragment.OnSpecificationInteractionListener,
    CarPriceFragment.PriceSelectionListener {
    /**
     * Created by getViewModel on first access without locking, so it must only be touched from the
     * main thread; SellACarBackPressedCallback also reads it to show the cancel dialog.
     */
    val viewModel: SellACarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SellACarViewModel>()
    }

    override fun onPriceSelected(
        priceValue: Int,
        view: View
    ) {
        // The price is stored before submitSellCarRequest runs, since that call receives only the
        // view model and not priceValue.
        viewModel.estimatedPrice = priceValue
        submitSellCarRequest(this@SellACarActivity, viewModel, 2)
        // Each callback logs under its own event name with the choice under the key "value": an
        // Int for year, mileage and price, and the looked-up name for index-based choices.
        val bundle = Bundle()
        bundle.putInt("value", viewModel.estimatedPrice)
        UiHelpers.onEventLogged(applicationContext,"sell_car_price",bundle)
        // In the new variant, popBackStack returns true when carDetailsFragment is on the stack
        // and pops back to it (inclusive false keeps it), so carInspectionFragment opens only when
        // that screen is absent.
        if (viewModel.isNewVariant) {
            if (Navigation.findNavController(view)
                    .popBackStack(R.id.carDetailsFragment, false).not()
            )
                NavigationHelper.navigate(
                    Navigation.findNavController(view),
                    R.id.carInspectionFragment
                )
        } else {
                // From now on the year, specification, paint and Gulf specification callbacks, and
                // mileage outside the new variant, pop back to sellACarHomeFragment instead of
                // advancing.
                viewModel.isRefreshing = true
                // Navigates only while still on the price screen, so a repeated callback after the
                // destination has changed does not push home twice.
                if (Navigation.findNavController(view).currentDestination?.id == R.id.carPriceFragment) {
                    NavigationHelper.navigate(
                        Navigation.findNavController(view),
                        R.id.sellACarHomeFragment
                    )
                }

        }

    }

    override fun onMileageSelected(
        mileageValue: Int,
        view: View
    ) {
        viewModel.mileage = mileageValue

        val bundle = Bundle()
        bundle.putInt("value", viewModel.mileage)
        UiHelpers.onEventLogged(applicationContext,"sell_car_mileage",bundle)
        // In the new variant, mileage returns to carDetailsFragment when present; otherwise it
        // continues to carPriceFragment, and isRefreshing is not consulted.
        if (viewModel.isNewVariant) {
            if (Navigation.findNavController(view)
                    .popBackStack(R.id.carDetailsFragment, false).not()
            )
                NavigationHelper.navigate(
                    Navigation.findNavController(view),
                    R.id.carPriceFragment
                )
        } else {
            // An answer is being edited from the home summary, so return there rather than walking
            // the remaining steps.
            if (viewModel.isRefreshing)
                Navigation.findNavController(view)
                    .popBackStack(R.id.sellACarHomeFragment, false)
            else if (Navigation.findNavController(view).currentDestination?.id == R.id.carKilometerFragment) {
                NavigationHelper.navigate(
                    Navigation.findNavController(view),
                    R.id.action_carKilometerFragment_to_carSpecificationFragment
                )
            }
        }

    }

    override fun onYearSelected(
        yearValue: Int,
        view: View
    ) {
        viewModel.year = yearValue

        val bundle = Bundle()
        bundle.putInt("value", yearValue)
        UiHelpers.onEventLogged(applicationContext,"sell_car_year",bundle)
        // The year step ignores isNewVariant. While refreshing it returns home; otherwise, on the
        // year screen, it returns to carDetailsFragment if that is stacked, or else goes on to
        // kilometers.
        if (viewModel.isRefreshing) {
            Navigation.findNavController(view)
                .popBackStack(R.id.sellACarHomeFragment, false)
        } else if (Navigation.findNavController(view).currentDestination?.id == R.id.carYearFragment) {
            if (Navigation.findNavController(view)
                    .popBackStack(R.id.carDetailsFragment, false).not()
            ) {
                NavigationHelper.navigate(
                    Navigation.findNavController(view),
                    R.id.carKilometerFragment
                )
            }

        }
    }

    override fun onMakeSelected(
        makeValue: Int,
        view: View
    ) {
        // The index is saved before the lookup below, which indexes lstBrandModelYear with it.
        viewModel.brandIndex = makeValue
        NavigationHelper.navigate(
            Navigation.findNavController(view),
            R.id.carModelFragment
        )
        val bundle = Bundle()
        // The !! throws if carDetailsLiveData has no value yet, and the same holds in every other
        // callback that reads it.
        bundle.putString("value", viewModel.carDetailsLiveData.value!!.lstBrandModelYear.get(viewModel.brandIndex).brandName)
        UiHelpers.onEventLogged(applicationContext,"sell_car_make",bundle)
    }

    override fun onSpecificationSelected(
        specificationValue: Int,
        view: View
    ) {
        // Specification, paint and Gulf specification share one pattern: store the index, log the
        // option's name, then return home while refreshing, or take the action to the next step
        // only from their own screen.
        viewModel.optionIndex = specificationValue
        val bundle = Bundle()
        bundle.putString("value", viewModel.carDetailsLiveData.value!!.lstOption.get(viewModel.optionIndex).optionName)
        UiHelpers.onEventLogged(applicationContext,"sell_car_specs",bundle)
        if (viewModel.isRefreshing) {
            Navigation.findNavController(view)
                .popBackStack(R.id.sellACarHomeFragment, false)
        } else if (Navigation.findNavController(view).currentDestination?.id == R.id.carSpecificationFragment) {
            NavigationHelper.navigate(
                Navigation.findNavController(view),
                R.id.action_carSpecificationFragment_to_carPaintFragment
            )
        }

    }

    override fun onGulfSpecificationSelected(
        gulfSpecificationValue: Int,
        view: View
    ) {
        viewModel.specificationIndex = gulfSpecificationValue
        val bundle = Bundle()
        bundle.putString("value", viewModel.carDetailsLiveData.value!!.lstSpecification.get(viewModel.specificationIndex).specificationName)
        UiHelpers.onEventLogged(applicationContext,"sell_car_gulf_specs",bundle)
        if (viewModel.isRefreshing) {
            Navigation.findNavController(view)
                .popBackStack(R.id.sellACarHomeFragment, false)
        } else if (Navigation.findNavController(view).currentDestination?.id == R.id.carGulfSpecificationFragment) {
            NavigationHelper.navigate(
                Navigation.findNavController(view),
                R.id.action_carGulfSpecificationFragment_to_carPriceFragment
            )
        }

    }

    override fun onModelSelected(
        modelValue: Int,
        view: View
    ) {
        viewModel.modelIndex = modelValue

        val bundle = Bundle()
        // The lookup combines brandIndex from the make step with the new modelIndex, so a make
        // must already be chosen.
        bundle.putString("value", viewModel.carDetailsLiveData.value!!.lstBrandModelYear.get(viewModel.brandIndex).lstModels.get(viewModel.modelIndex).modelName)
        UiHelpers.onEventLogged(applicationContext,"sell_car_model",bundle)

        // A model with a single trim selects that trim directly
        if (viewModel.carDetailsLiveData.value!!.lstBrandModelYear.get(viewModel.brandIndex).lstModels.get(viewModel.modelIndex).trims.size == 1) {
            // For example, trims.size 1 calls onTrimSelected(0), which sets trimIndex 0, logs that
            // trim and opens carYearFragment, skipping carCylinderFragment; any other size,
            // including 0, goes to carCylinderFragment instead.
            onTrimSelected(
                0,
                view
            )
        } else if (Navigation.findNavController(view).currentDestination?.id == R.id.carModelFragment) {

            NavigationHelper.navigate(
                Navigation.findNavController(view),
                R.id.carCylinderFragment
            )

        }
    }

    override fun onPaintSelected(
        paintValue: Int,
        view: View
    ) {
        viewModel.paintIndex = paintValue
        val bundle = Bundle()
        bundle.putString("value", viewModel.carDetailsLiveData.value!!.lstPaint.get(viewModel.paintIndex).paintName)
        UiHelpers.onEventLogged(applicationContext,"sell_car_paint",bundle)

        if (viewModel.isRefreshing) {
            Navigation.findNavController(view)
                .popBackStack(R.id.sellACarHomeFragment, false)
        } else if (Navigation.findNavController(view).currentDestination?.id == R.id.carPaintFragment) {
            NavigationHelper.navigate(
                Navigation.findNavController(view),
                R.id.action_carPaintFragment_to_carGulfSpecificationFragment
            )
        }

    }

    override fun onTrimSelected(
        trimValue: Int,
        view: View
    ) {
        viewModel.trimIndex = trimValue
        val bundle = Bundle()
        // The trim is looked up inside the model chosen by brandIndex and modelIndex, so both must
        // already be set.
        bundle.putString("value", viewModel.carDetailsLiveData.value!!.lstBrandModelYear.get(viewModel.brandIndex).lstModels.get(viewModel.modelIndex).trims.get(viewModel.trimIndex).trimName)
        UiHelpers.onEventLogged(applicationContext,"sell_car_trim",bundle)
        // This path ignores isRefreshing and isNewVariant and always opens the year screen next.
        NavigationHelper.navigate(
            Navigation.findNavController(view),
            R.id.carYearFragment
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell_a_car)
        AppHelper.logScreenView("Sell A Car Screen")
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated by hand so its start destination can be set to
        // nav_graph_sell_a_car before it is assigned; assigning the graph navigates to the start
        // destination, so this order matters.
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.nav_graph_sell_a_car)
        navController.graph = graph

        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is started, and it takes over back handling for the whole flow.
        onBackPressedDispatcher.addCallback(
            this, SellACarBackPressedCallback(
                navController = navController,
                sellACarActivity = this
            )
        )

    }
}
