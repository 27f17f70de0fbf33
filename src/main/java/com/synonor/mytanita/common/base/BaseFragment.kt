package com.synonor.mytanita.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.synonor.mytanita.R
import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.ErrorString
import com.synonor.mytanita.common.Loading
import com.synonor.mytanita.common.Message
import com.synonor.mytanita.common.NavigateToActivity
import com.synonor.mytanita.common.UIEvent
import com.synonor.mytanita.common.extensions.errorToast
import com.synonor.mytanita.common.extensions.toast
import com.synonor.mytanita.ui.dialogs.LoadingDialog
import com.synonor.mytanita.util.Navigator
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Base fragment class, with utility methods for views, such as `replaceFragmentSlideInLeft`.
 */
abstract class BaseFragment<V : BaseViewModel> : Fragment() {

    private var pbLoading: LoadingDialog? = null

    private val loadingTag = "loading_dialog"

    /**
     * Null after onDestroyView, so null, false and true are all distinct states for subclasses.
     */
    protected var viewValid: Boolean? = false
    private val hasOptionsMenu = true
    protected val navigator: Navigator by inject()

    protected abstract val viewModel: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("${javaClass.simpleName} - onCreate()")
        // Every subclass declares an options menu, because hasOptionsMenu is always true.
        setHasOptionsMenu(hasOptionsMenu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here rather than in onCreate lets viewLifecycleOwner exist, and the observer
        // is removed with the view.
        observe()
    }

    override fun onDestroyView() {
        viewValid = null
        super.onDestroyView()
    }

    /**
     * Add observers in fragment
     */
    open fun observe() {
        // Using viewLifecycleOwner instead of the fragment stops duplicate observers when the view
        // is recreated from the back stack.
        viewModel.uiEvents.observe(viewLifecycleOwner, uiEventObserver)
    }

    private val uiEventObserver = Observer<UIEvent<*>> {
        handleLoading(it)
        when(it){
            is NavigateToActivity -> it.handleIfNotConsumed { }
            is Message -> it.handleIfNotConsumed(::showMessage)
            is Error -> it.handleIfNotConsumed(::showErrorMessage)
            is ErrorString -> it.handleIfNotConsumed(::showErrorMessage)
            else -> Unit
        }
    }

    open fun showErrorMessage(msgResId: Int) {
        // When the fragment is detached, the message is dropped silently.
        activity?.let {
            it.errorToast(msgResId)
        }
    }

    open fun showErrorMessage(msg: String) {
        activity?.let {
            it.errorToast(msg)
        }
    }

    open fun showMessage(msgResId: Int) {
        activity?.let {
            it.toast(msgResId)
        }
    }

    private fun handleLoading(event: UIEvent<*>){
        if(event is Loading){
            // A consumed Loading event is skipped, so a replay after the view is recreated does
            // not show the dialog again.
            event.handleIfNotConsumed(::setLoading)
        } else {
            setLoading(false)
        }
    }


    /**
     * Add loading state
     */
    open fun setLoading(show: Boolean) {
        if (show) {
            // Flushing pending child transactions lets isAdded see a show() that is still queued,
            // which prevents a duplicate dialog.
            childFragmentManager.executePendingTransactions()
            if (pbLoading == null) {
                pbLoading = childFragmentManager.findFragmentByTag(loadingTag) as? LoadingDialog
                    ?: LoadingDialog()
            }
            pbLoading?.let {
                if (!it.isAdded) {
                    // The dialog goes into the child manager, so it is removed together with this
                    // fragment.
                    it.show(childFragmentManager, loadingTag)
                }
            }
        } else {
            // Clearing the reference forces the next show to build a new dialog.
            (pbLoading ?: childFragmentManager.findFragmentByTag(loadingTag) as? LoadingDialog)
                ?.dismiss()
            pbLoading = null
        }
    }

    /**
     * Replaces the current fragment contained in the layer identified by the container.
     * The new fragment will enter from the left with a slide animation.
     *
     * @param container the layer where the fragment that contains the form are located
     * @param fragment the new fragment to the replace the old one in the container layer.
     */
    open fun replaceFragmentSlideInLeft(container: Int, fragment: Fragment) {
        // setCustomAnimations is called after replace, so it applies only to operations added
        // later in this transaction and this replace is not animated.
        childFragmentManager.beginTransaction()
                .replace(container, fragment)
                .setCustomAnimations(R.anim.slide_out_left, R.anim.slide_in_right)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Replaces the current fragment contained in the layer identified by the container.
     * The new fragment will enter from the right with a slide animation.
     *
     * @param container the layer where the fragment that contains the form are located
     * @param fragment the new fragment to the replace the old one in the container layer.
     */
    open fun replaceFragmentSlideInRight(container: Int, fragment: Fragment) {
        // As above, the animations are set after replace, so they do not apply to it.
        childFragmentManager.beginTransaction()
                .replace(container, fragment)
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Replaces the current fragment contained in the layer identified by the container.
     *
     * @param container the layer where the fragment that contains the form are located
     * @param fragment the new fragment to the replace the old one in the container layer.
     */
    open fun replaceFragment(container: Int, fragment: Fragment) {
        // Added to the back stack, so Back restores the previous child in the container.
        childFragmentManager.beginTransaction()
                .replace(container, fragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Add fragment to layer identified by the container.
     *
     * @param container the layer where the fragment that contains the form are located
     * @param fragment the new fragment the add to the container layer.
     */
    open fun addFragment(container: Int, fragment: Fragment) {
        // Not added to the back stack, so Back does not remove the added fragment.
        childFragmentManager.beginTransaction()
                .add(container, fragment)
                .commit()
    }

}
