package cylinderadapter

import app.common.FilterableTextListAdapter
import com.prirevel.consumerapp.domain.model.sellCarModels.LstCylinder
import com.prirevel.consumerapp.presentation.ui.sellACar.cylinder.CarCylinderFragment

/**
 * Cylinder counts of the sell flow, filterable by the search text. A tap reports the item's index in the full list (not the filtered one) to the listener,
 * with the tapped row view.
 */
class CylinderAdapter(
    items: List<LstCylinder>,
    listener: CarCylinderFragment.OnCylinderInteractionListener?
) : FilterableTextListAdapter<LstCylinder>(
    items,
    label = { it.cylinderName.toString() },
    onItemSelected = { index, view -> listener?.onCylinderSelected(index, view) }
)
