package app.common

import android.util.ArrayMap
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

@Suppress("unused")
abstract class SectionedAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Maps each header's flat position to its section index. Sections of 2 and 3 items put headers
     * at 0 and 3, for 7 rows.
     */
    private val sectionMap = ArrayMap<Int, Int>()

    /**
     * Relies on the keys iterating in ascending order. Position 5 with headers 0 and 3 gives
     * section 1, offset 1.
     */
    private fun resolvePosition(itemPosition: Int): IntArray {
        synchronized(sectionMap) {
            var section = -1
            //SectionMap should be sorted
            for (start in sectionMap.keys) {
                //currentSection found
                if (itemPosition <= start) break
                section = start
            }
            return intArrayOf(sectionMap[section]!!, itemPosition - section - 1)
        }
    }

    fun isHeaderPosition(position: Int): Boolean {
        return sectionMap[position] != null
    }

    /**
     * Rebuilds sectionMap on every call, so binding depends on this having run after the section
     * counts last changed.
     */
    override fun getItemCount(): Int {
        sectionMap.clear()
        val sectionCount = getSectionCount()
        var totalCount = 0
        for (section in 0 until sectionCount) {
            sectionMap[totalCount] = section
            totalCount += getSectionItemCount(section) + 1 //1 for Header
        }
        return totalCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createSectionViewHolder(parent, viewType == TYPE_HEADER)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val layoutParams = if (holder.itemView.layoutParams is GridLayoutManager.LayoutParams) StaggeredGridLayoutManager.LayoutParams(holder.itemView.layoutParams) else (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)
        if (isHeaderPosition(position)) {
            // A full span lets a header stretch across every column of a staggered grid.
            layoutParams?.isFullSpan = true
            val section = sectionMap[position]!!
            bindHeaderViewHolder(holder, section)
        } else {
            layoutParams?.isFullSpan = false
            val pos = resolvePosition(position)
            val section = pos[0]
            val offset = pos[1]
            // The last argument removes one row per header up to and including this section:
            // position 5 becomes item 3 overall.
            bindItemViewHolder(holder, section, offset, position - (section + 1))
        }
        if (layoutParams != null)
            holder.itemView.layoutParams = layoutParams
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * @return number of SectionViews
     */
    abstract fun getSectionCount(): Int

    /**
     * @param position section position starting 0
     * @return number of Item in [position]th section
     */
    abstract fun getSectionItemCount(position: Int): Int

    /**
     * @param parent parent ViewGroup
     * @param isHeader whether or not View it self is a Header.
     * @return [RecyclerView.ViewHolder] subclass for [parent] ViewGroup
     */
    abstract fun createSectionViewHolder(parent: ViewGroup, isHeader: Boolean): VH

    /**
     * @param holder ViewHolder to bind data into
     * @param section Section number starting 0
     * @param offset offset in the Section starting 0
     * @param pos absolute position of the item
     */
    abstract fun bindItemViewHolder(holder: VH, section: Int, offset: Int, pos: Int)

    /**
     * @param holder ViewHolder tobind data into
     * @param section index of the section the header belongs to
     */
    abstract fun bindHeaderViewHolder(holder: VH, section: Int)

}
