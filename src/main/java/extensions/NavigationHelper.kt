package extensions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import com.prirevel.consumerapp.R

/**
 * Navigation that tolerates double taps: a target is only navigated to when the current
 * destination knows it (as one of its actions, or as a destination of the graph), and the
 * IllegalArgument/IllegalState exceptions a stale controller throws are swallowed.
 */
object NavigationHelper {

    /**
     * True when [resId] is an action of the current destination, or a destination that
     * NavController finds from there: in the current graph or one of the graphs around it.
     */
    fun hasDestination(navController: NavController, resId: Int): Boolean {
        val current = navController.currentDestination ?: return false
        if (current.getAction(resId) != null) return true
        val graph = current as? NavGraph ?: current.parent ?: return false
        return graph.findNode(resId) != null
    }

    fun navigate(
        navController: NavController,
        destinationId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        extras: Navigator.Extras? = null
    ): Boolean = hasDestination(navController, destinationId) &&
        attempt { navController.navigate(destinationId, args, navOptions, extras) }

    fun navigate(navController: NavController, directions: NavDirections): Boolean =
        hasDestination(navController, directions.actionId) && attempt { navController.navigate(directions) }

    /** False when a stale controller refuses the navigation. */
    private inline fun attempt(navigation: () -> Unit): Boolean = try {
        navigation()
        true
    } catch (e: IllegalArgumentException) {
        false
    } catch (e: IllegalStateException) {
        false
    }

    /** Opens the ad details of [adId]; [sharedView] flies over as the shared element. */
    fun navigate(
        navController: NavController,
        sharedView: View,
        adId: Int,
        imageUrl: String?,
        title: String?
    ): Boolean = navigateToCarDetails(navController, sharedView, adId, imageUrl, title)

    fun navigateTo(navController: NavController, destinationId: Int, args: Bundle? = null) =
        navigate(navController, destinationId, args)

    fun navigateSafe(navController: NavController, destinationId: Int, args: Bundle? = null) =
        navigate(navController, destinationId, args)

    fun navigateSafely(navController: NavController, destinationId: Int, args: Bundle? = null) =
        navigate(navController, destinationId, args)

    fun navigateWithOptions(
        navController: NavController,
        destinationId: Int,
        args: Bundle?,
        navOptions: NavOptions?
    ) = navigate(navController, destinationId, args, navOptions)

    fun navigateWithArgs(
        navController: NavController,
        destinationId: Int,
        args: Bundle?,
        navOptions: NavOptions? = null
    ) = navigate(navController, destinationId, args, navOptions)

    /**
     * Opens R.id.adDetailsFragment for [adId] ("adId"), with the picture ("image") and title
     * ("title") shown while the details load; [sharedView] is the shared element, under its
     * transition name.
     */
    fun navigateToCarDetails(
        navController: NavController,
        sharedView: View,
        adId: Int,
        imageUrl: String?,
        title: String?
    ): Boolean {
        val args = Bundle().apply {
            putInt("adId", adId)
            putString("image", imageUrl)
            putString("title", title)
        }
        val transitionName = sharedView.transitionName
        val extras = if (transitionName.isNullOrEmpty()) null
        else FragmentNavigatorExtras(sharedView to transitionName)
        return navigate(navController, R.id.adDetailsFragment, args, null, extras)
    }

    fun navigateToCarDetail(
        navController: NavController,
        sharedView: View,
        adId: Int,
        imageUrl: String?,
        title: String?
    ) = navigateToCarDetails(navController, sharedView, adId, imageUrl, title)

    /** The car a contact belongs to: opens its ad details like [navigateToCarDetails]. */
    fun navigateToContact(
        navController: NavController,
        sharedView: View,
        adId: Int,
        imageUrl: String?,
        title: String?
    ) = navigateToCarDetails(navController, sharedView, adId, imageUrl, title)
}

fun NavController.safeNavigate(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    NavigationHelper.navigate(this, resId, args, navOptions)

fun NavController.navigateTo(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    NavigationHelper.navigate(this, resId, args, navOptions)

fun NavController.navigateTo(directions: NavDirections) = NavigationHelper.navigate(this, directions)

fun NavController.navigateSafely(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    NavigationHelper.navigate(this, resId, args, navOptions)

fun NavController.navigateSafe(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    NavigationHelper.navigate(this, resId, args, navOptions)

fun NavController.navigateSafe(directions: NavDirections) = NavigationHelper.navigate(this, directions)

fun NavController.navigateUseCustom(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    NavigationHelper.navigate(this, resId, args, navOptions)

fun NavController.navigateWithOptions(resId: Int, args: Bundle?, navOptions: NavOptions?) =
    NavigationHelper.navigate(this, resId, args, navOptions)

fun NavController.navigateByDirections(directions: NavDirections) =
    NavigationHelper.navigate(this, directions)

fun NavController.navigateDirection(directions: NavDirections) =
    NavigationHelper.navigate(this, directions)

fun NavController.navigateToAdDetails(sharedView: View, adId: Int, imageUrl: String?, title: String?) =
    NavigationHelper.navigateToCarDetails(this, sharedView, adId, imageUrl, title)

@JvmName("navigateToAdDetailsOf")
fun navigateToAdDetails(
    navController: NavController,
    sharedView: View,
    adId: Int,
    imageUrl: String?,
    title: String?
) = NavigationHelper.navigateToCarDetails(navController, sharedView, adId, imageUrl, title)

fun navigateToCarDetails(
    navController: NavController,
    sharedView: View,
    adId: Int,
    imageUrl: String?,
    title: String?
) = NavigationHelper.navigateToCarDetails(navController, sharedView, adId, imageUrl, title)

/** The fragment's NavController, or null while it is not attached to a navigation host. */
fun Fragment.findNavControllerSafely(): NavController? =
    if (!isAdded) null
    else try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }
