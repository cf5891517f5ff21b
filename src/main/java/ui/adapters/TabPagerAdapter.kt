/*
 * Supplies the two ViewPager2 pages, creating a new fragment each time the pager asks for one.
 */
package ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import howitworks.FirstTabFragment
import howitworks.HowItWorksFragment

class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // getItemCount returns 2, so only positions 0 and 1 arrive here and the else branch serves
        // position 1.
        return if (position == 0) FirstTabFragment() else HowItWorksFragment()
    }

    override fun getItemCount(): Int {
        return 2
    }
}
