/*
 * Gives fragments shared helpers for alerts, toasts, progress dialogs and dialog fragments, each
 * of which forwards to the hosting activity through baseActivity. That property is read on every
 * call, so these helpers work only while the fragment is attached to a BaseActivity.
 */
package app.fragments

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialogs.BaseActivity
import app.dialogs.DismissDialogOnClickListener
import app.meeting.MeetingResult
import `in`.quadanex.R
import `in`.quadanex.helpers.AppHelpers

abstract class BaseFragment : Fragment() {
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The cast throws if the fragment is detached, because getActivity then returns null, or if
     * the host activity is not a BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = super.getActivity() as BaseActivity

    fun isSignedIn(): Boolean {
        return AppHelpers.isLoggedIn()
    }

    fun showAlert(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        AlertDialog.Builder(baseActivity)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(R.string.button_ok, DismissDialogOnClickListener.INSTANCE)
                .show()
    }

    fun showFailure(result: MeetingResult) {
        // Only MeetingResult.UnknownError shows the service-failure message. Every other result is
        // reported as a network failure.
        val messageId = if (result is MeetingResult.UnknownError) R.string.service_failure else R.string.network_failure

        baseActivity.showToast(messageId)
    }

    /**
     * When visible is true, the progress dialog opens with the given message. When it is false,
     * the dialog is dismissed and the message id is ignored.
     */
    fun setProgressVisible(mesageResId: Int, visible: Boolean) {
        if (visible) {
            baseActivity.showProgressDialog(mesageResId)
        } else {
            baseActivity.dismissProgressDialog()
        }
    }

    fun showMessage(message: String) {
        baseActivity.showToast(message)
    }

    fun showDialogFragment(dialogFragment: DialogFragment) {
        baseActivity.showDialog(dialogFragment)
    }

    fun showToast(messageResId: Int) {
        baseActivity.showToast(messageResId)
    }

    fun hideProgress() {
        baseActivity.dismissProgressDialog()
    }

    fun showProgress() {
        baseActivity.showProgressDialog()
    }

    /**
     * Empty by default, so only subclasses that override it do anything here.
     */
    open fun clearViewCache() {}
}
