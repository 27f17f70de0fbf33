/*
 * Hosts a navigation drawer whose item selections swap fragments into the drawerNavHost container
 * and restyle the toolbar header to match. The measurements entry is not built directly:
 * switchFragment hands it to resolveMeasurementFragment, which picks a first-connection or
 * measurement screen from MainViewModel.myMeasurementsState and re-runs whenever that state
 * changes while measurements is selected. selectedItemMenuId is shared by switchFragment,
 * updateHeader and the state observer, so updateHeader must run before it is overwritten.
 * Options-menu visibility is driven by two flags that are applied on each invalidateOptionsMenu
 * rebuild.
 */
package com.synonor.mytanita.ui.activities

import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.extensions.registerSafely
import com.synonor.mytanita.common.extensions.unRegisterSafely
import com.synonor.mytanita.events.UpgradeAppEvent
import com.synonor.mytanita.repository.SyncRepository
import com.synonor.mytanita.ui.dialogs.ExportDialog
import com.synonor.mytanita.ui.dialogs.SwitchProfilesDialog
import com.synonor.mytanita.ui.fragments.devices.DevicesFragment
import com.synonor.mytanita.ui.fragments.measurement.FirstConnectionFragment
import com.synonor.mytanita.ui.fragments.measurement.MainMeasurementFragment
import com.synonor.mytanita.ui.fragments.more.MoreFragment
import com.synonor.mytanita.ui.fragments.profile.AccountSettingsFragment
import com.synonor.mytanita.ui.fragments.profile.MyProfileFragment
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.MainViewModel
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : BaseActivity<MainViewModel>(), ExportDialog.ExportAwareI {
    /**
     * One dialog instance is created lazily and reused for every later request.
     */
    private var dialog: SwitchProfilesDialog? = null

    /**
     * Starts at 0, matching no menu id, so the first switchFragment call for measurements is not
     * skipped.
     */
    private var selectedItemMenuId = 0
    private var shouldShowExportAction = false

    override val viewModel: MainViewModel by viewModel()
    private val syncRepository: SyncRepository by inject()
    private val navigator: Navigator by inject()
    /**
     * Starts true, so the add-profile action shows until the settings entry is selected.
     */
    private var shouldShowProfileAction = true
    /**
     * Holds the fragment placed by resolveMeasurementFragment, so the same screen type is not
     * replaced again when the state repeats.
     */
    private var currentMeasureFragment: Fragment? = null

    /**
     * The item checked here is not updated by switchFragment(measurements), which only sets the
     * fragment and header.
     */
    override fun renderContent() {
        setContentView(R.layout.activity_main)
        navigationView.menu.getItem(0).isChecked = true
        prepareToolbar()
        navigationView.setNavigationItemSelectedListener {
            // Closing is delayed by 500 ms and skipped if the activity is finishing by then, since
            // the view may be gone.
            navigationView.postDelayed({
                if (!isFinishing) drawerLayout.closeDrawers()
            }, 500)
            switchFragment(it.itemId)
            // A sync is started on every selection, including a reselection that switchFragment
            // ignores.
            viewModel.startSync()
            // Returning false for history leaves that item unchecked, because it opens a separate
            // activity instead of a fragment.
            it.itemId != R.id.history_navigation
        }
        switchFragment(R.id.measurements_navigation)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().registerSafely(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unRegisterSafely(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after renderContent.
        viewModel.startSync()
        syncRepository.checkAppVersion(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment reference so it is not held past the activity.
        currentMeasureFragment = null
    }

    override fun observe() {
        super.observe()

        viewModel.userProfile.observe(this) {
        }
        viewModel.devices.observe(this) {
            Timber.e("deviceAdded")
        }
        viewModel.deviceAdded.observe(this) {
        }
        viewModel.myMeasurementsState.observe(this) {
            // Only re-resolves while measurements is the selected entry; on other entries the new
            // state is read later when switchFragment calls resolveMeasurementFragment.
            if (selectedItemMenuId == R.id.measurements_navigation) resolveMeasurementFragment()
        }
        viewModel.showFirstConnection.observe(this) {
        }
        viewModel.activeProfileViewId.observe(this) {

        }
    }


    private fun switchFragment(menuId: Int) {
        // Reselecting the current entry does nothing, so the fragment is not rebuilt.
        if (selectedItemMenuId == menuId) return

        val fragment = when (menuId) {
            R.id.profile_navigation -> MyProfileFragment()
            R.id.myAccount_navigation -> AccountSettingsFragment()
            R.id.measurements_navigation -> {
                // Returns null so the shared replace below is skipped; resolveMeasurementFragment
                // does its own transaction.
                resolveMeasurementFragment()
                null
            }
            R.id.history_navigation -> {
                navigator.startDescriptionTourActivity(this)
                // Returns early, so neither the header nor selectedItemMenuId changes and the
                // previous entry stays current.
                return
            }
            R.id.help_navigation -> DevicesFragment()
            R.id.settings_navigation -> MoreFragment()
            else -> null
        }
        manageProfileActionButton(menuId)
        updateHeader(menuId)
        if (fragment != null) {
            // Clearing this makes the next return to measurements build a fresh fragment, even if
            // the state has not changed.
            currentMeasureFragment = null
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.drawerNavHost, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun manageProfileActionButton(menuId: Int) {
        val shouldShowProfileAction = menuId != R.id.settings_navigation
        if (shouldShowProfileAction != this.shouldShowProfileAction) {
            this.shouldShowProfileAction = shouldShowProfileAction
            invalidateOptionsMenu()
        }
    }

    private fun resolveMeasurementFragment() {
        // Loading, and any other value including null, leaves the current fragment in place. For
        // example, ShowMeasure arriving twice replaces the fragment only the first time.
        val fragment = when (viewModel.myMeasurementsState.value) {
            MainViewModel.MyMeasurementsState.Loading -> {
                Timber.e("DevicesState.LoadingDeviceState")
                null
            }

            MainViewModel.MyMeasurementsState.ShowFirstConnection -> {
                if (currentMeasureFragment !is FirstConnectionFragment) FirstConnectionFragment().apply {
                    // This sets selectedItemMenuId to measurements before switchFragment's own
                    // updateHeader call, so when coming from settings the colours are restored
                    // here and the later call only sets the title.
                    updateHeader(R.id.measurements_navigation)
                } else null
            }

            MainViewModel.MyMeasurementsState.ShowMeasure -> {
                if (currentMeasureFragment !is MainMeasurementFragment) MainMeasurementFragment() else null
            }
            else -> null
        }
        if (fragment != null) {
            currentMeasureFragment = fragment
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.drawerNavHost, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun updateHeader(menuId: Int) {
        // Settings uses an accent-coloured hamburger on a white background; every other entry uses
        // a white hamburger on the primary colour.
        if (menuId == R.id.settings_navigation) {
            val title = getString(R.string.menu_item_more)
            applyUpdateOnHeader(R.color.colorAccent, R.color.whiteBackground, title)
        } else {
            // Compares against the previous entry, so the colours are restored only when leaving
            // settings; moving between other entries changes only the title.
            if (selectedItemMenuId == R.id.settings_navigation) {
                val title = getHeaderTitle(menuId)
                applyUpdateOnHeader(R.color.whiteBackground, R.color.colorPrimary, title)
            } else {
                toolbarTitle.text = getHeaderTitle(menuId)
            }
        }
        // Must come last, because the branch above reads the old value.
        selectedItemMenuId = menuId
    }

    private fun getHeaderTitle(menuId: Int): String {
        return when (menuId) {
            R.id.myAccount_navigation -> getString(R.string.account_settings_title)
            R.id.measurements_navigation -> getString(R.string.start_measurement_title)
            R.id.help_navigation -> getString(R.string.menu_item_devices)
            R.id.history_navigation -> getString(R.string.start_measurement_title)
            else -> getString(R.string.profile_setting_title)
        }
    }

    private fun applyUpdateOnHeader(hamburgerColor: Int, backgroundColor: Int, title: String) {
        toolbarTitle.text = title
        // Colour resource ids are loaded as drawables here, so the toolbar and the view under it
        // get the same solid fill.
        toolbar.background = getDrawable(backgroundColor)
        underToolbarView.background = getDrawable(backgroundColor)

        // The icon is set in prepareToolbar, so this is skipped only if no navigation icon is
        // present.
        toolbar.navigationIcon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(this, hamburgerColor)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.profile_settings_menu, menu)
        menu?.apply {
            // Runs on each invalidateOptionsMenu call, so changeMenu and manageProfileActionButton
            // take effect through this rebuild.
            findItem(R.id.action_export).isVisible = shouldShowExportAction
            findItem(R.id.action_add_profile).isVisible = shouldShowProfileAction
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar hamburger arrives as the home item and opens the drawer from the
                // start edge.
                drawerLayout.openDrawer(GravityCompat.START)
                true
            }
            R.id.action_add_profile -> {
                openSwitchProfilesDialog()
                true
            }
            R.id.action_export -> {
                // Results come back through the ExportAwareI callbacks this activity implements.
                val dialog = ExportDialog.newInstance(true)
                dialog.show(supportFragmentManager, ExportDialog::class.simpleName.toString())
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun prepareToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_burger_menu)
        toolbarTitle.text = getString(R.string.profile_setting_title)
        setSupportActionBar(toolbar)
        // Clears the default action-bar title so only toolbarTitle text is shown.
        title = ""
    }

    fun openSwitchProfilesDialog() {
        if (dialog == null) dialog = SwitchProfilesDialog()
        // Prevents a second show call while the shared instance is already on screen.
        if (dialog?.isVisible == true) return
        dialog?.show(supportFragmentManager, null)
    }

    /**
     * Public toggle for the export action; the menu is rebuilt at once so the change is visible.
     */
    fun changeMenu(shouldShow: Boolean) {
        shouldShowExportAction = shouldShow
        invalidateOptionsMenu()
    }

    // ExportDialog.ExportAwareI actions
    override fun onPdfDownloadClicked() {
        Timber.e("onPdfDownloadClicked")
    }

    override fun onCsvDownloadClicked() {
        // CSV export is handed to the view model.
        viewModel.onCsvDownloadClicked()
    }

    /**
     * Sticky delivery means an event posted while the activity was stopped is delivered once it
     * registers in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: UpgradeAppEvent) {
        // Removing the sticky event stops it from being delivered again at the next registration
        // and reopening the upgrade screen.
        EventBus.getDefault().removeStickyEvent(event)
        navigator.startUpgradeActivity(this)
    }
}
