package specificationlist

import app.common.FilterableTextListAdapter
import com.prirevel.consumerapp.domain.model.sellCarModels.LstOption
import com.prirevel.consumerapp.presentation.ui.sellACar.specifications.CarSpecificationFragment

/**
 * Option levels ("specifications") of the sell flow, filterable by the search text. A tap reports the item's index in the full list (not the filtered one) to the listener,
 * with the tapped row view.
 */
class SpecificationAdapter(
    items: List<LstOption>,
    listener: CarSpecificationFragment.SpecificationItemListener?
) : FilterableTextListAdapter<LstOption>(
    items,
    label = { it.optionName },
    onItemSelected = { index, view -> listener?.onSpecificationSelected(index, view) }
)
