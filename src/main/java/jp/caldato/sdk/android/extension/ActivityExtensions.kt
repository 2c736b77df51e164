@file:JvmName("ActivityExtensions")

package jp.caldato.sdk.android.extension

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

/**
 * Makes the activity's toolbar its action bar and lets the navigation host's controller drive its
 * title and up button.
 */
fun setupToolbar(activity: AppCompatActivity, @IdRes toolbarId: Int, @IdRes navHostId: Int) {
    activity.setSupportActionBar(activity.findViewById<Toolbar>(toolbarId))
    val host = activity.supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
    NavigationUI.setupActionBarWithNavController(activity, host.navController)
}
