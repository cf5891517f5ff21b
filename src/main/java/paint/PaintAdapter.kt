package paint

import app.common.FilterableTextListAdapter
import com.prirevel.consumerapp.domain.model.sellCarModels.LstPaint
import com.prirevel.consumerapp.presentation.ui.sellACar.paint.CarPaintFragment

/**
 * Paint conditions of the sell flow, filterable by the search text. A tap reports the item's index in the full list (not the filtered one) to the listener,
 * with the tapped row view.
 */
class PaintAdapter(
    items: List<LstPaint>,
    listener: CarPaintFragment.PaintSelectionListener?
) : FilterableTextListAdapter<LstPaint>(
    items,
    label = { it.paintName },
    onItemSelected = { index, view -> listener?.onPaintSelected(index, view) }
)
