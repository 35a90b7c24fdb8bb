package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The app's dialog base: a DialogFragment without the platform title (each layout draws its own)
 * that reports confirm and cancel through one callback each.
 */
abstract class BaseDialog : DialogFragment() {

    /** Called with the dialog after it was confirmed. */
    @JvmField
    var confirmListener: ((BaseDialog) -> Unit)? = null

    /** Called with the dialog after it was cancelled. */
    @JvmField
    var cancelListener: ((BaseDialog) -> Unit)? = null

    /** Sets the dialog's look before it is shown. */
    fun prepare() {
        setStyle(STYLE_NO_TITLE, 0)
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    /** Closes the dialog; allowStateLoss also closes it after the host saved its state. */
    fun dismissDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /** The dialog's view; the subclasses inflate their own layout here. */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)
}
