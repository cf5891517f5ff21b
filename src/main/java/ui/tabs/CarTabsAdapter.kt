/*
 * Supplies two ViewPager2 pages, MyCarListFragment at position 0 and DashboardFragment otherwise,
 * and clears AppHelper.dashboardNeedsReload whenever either page is created.
 */
package ui.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.AppHelper
import app.dashboard.DashboardFragment
import com.prirevel.consumerapp.presentation.ui.dashboard.selling.MyCarListFragment

class CarTabsAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }
    override fun createFragment(position: Int): Fragment {
        AppHelper.dashboardNeedsReload = false
        return if (position == 0)
            MyCarListFragment()
        else DashboardFragment()
    }
}
