package specificationadapter

import app.common.FilterableTextListAdapter
import com.prirevel.consumerapp.domain.model.sellCarModels.LstSpecification
import com.prirevel.consumerapp.presentation.ui.sellACar.gulfSpecifications.CarGulfSpecificationFragment

/**
 * Regional (gulf) specifications of the sell flow, filterable by the search text. A tap reports the item's index in the full list (not the filtered one) to the listener,
 * with the tapped row view.
 */
class SpecificationAdapter(
    items: List<LstSpecification>,
    listener: CarGulfSpecificationFragment.OnSpecificationInteractionListener?
) : FilterableTextListAdapter<LstSpecification>(
    items,
    label = { it.specificationName },
    onItemSelected = { index, view -> listener?.onGulfSpecificationSelected(index, view) }
)
