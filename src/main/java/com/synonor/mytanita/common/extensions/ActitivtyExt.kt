/*
 * Activity and FragmentManager helpers for checking permissions, running fragment transactions
 * with preset slide animations, hiding the soft keyboard and checking whether another package is
 * installed. Each transaction helper opens a transaction, lets the caller's lambda add operations
 * and return the transaction, then commits what it returned.
 */
package com.synonor.mytanita.common.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.synonor.mytanita.R

/**
 * Returns true only when every permission is granted; an empty array also returns true, because
 * none() finds nothing to reject.
 */
fun Activity.hasPermissions(permissions: Array<String>): Boolean =
    permissions.none {
        ActivityCompat.checkSelfPermission(
            this,
            it
        ) != PackageManager.PERMISSION_GRANTED
    }

fun FragmentManager.inTransactionWithAnimation(
    func: FragmentTransaction.() -> FragmentTransaction
) {
    // The arguments are enter, exit, popEnter and popExit; the zeros leave the exit and pop-enter
    // steps without animation.
    val fragmentTransaction = beginTransaction()
        .setCustomAnimations(
            R.anim.slide_in_right,
            0,
            0,
            R.anim.slide_out_right
        )
    // Commits even after the activity state has been saved, so the change may be lost if that
    // state is later restored.
    fragmentTransaction.func().commitAllowingStateLoss()
}

fun FragmentManager.inTransactionWithAnimationToRight(
    func: FragmentTransaction.() -> FragmentTransaction
) {
    val fragmentTransaction = beginTransaction()
        .setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    fragmentTransaction.func().commitAllowingStateLoss()
}

fun FragmentManager.inTransactionWithAnimationToLeft(
    func: FragmentTransaction.() -> FragmentTransaction
) {
    // Mirrors the ToRight variant: new content slides in from the left, and popping the back stack
    // slides it back out to the left.
    val fragmentTransaction = beginTransaction()
        .setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_right,
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    fragmentTransaction.func().commitAllowingStateLoss()
}

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.func().commitAllowingStateLoss()
}

/**
 * Uses the given view's window token, so the view must be attached to a window.
 */
fun Activity.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The package lookup throws NameNotFoundException when nothing is installed under that name, and
 * that exception is mapped to false.
 */
fun Activity.isAppInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
