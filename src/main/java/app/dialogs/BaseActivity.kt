/*
 * Base activity that supplies shared UI helpers and tracks whether a network is reachable. Dialogs
 * go through showDialog, which tags each fragment with its class name so that a new one replaces
 * an earlier copy. The progress dialog keeps its latest instance in a field so that
 * dismissProgressDialog can close it. onStart styles the up arrow and registers a network callback
 * that sets isNetworkAvailable, and onStop unregisters it, so the callback is live only while the
 * activity is started.
 */
package app.dialogs

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction

import app.dialog.ProgressDialog
import app.picker.icon.FontAwesomeDrawable

import `in`.quadanex.R

abstract class BaseActivity : AppCompatActivity() {
    private lateinit var connectivityManager: ConnectivityManager

    private var progressDialog: ProgressDialog? = null

    fun showDialog(dialogFragment: DialogFragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Any earlier dialog of the same class is found by its class-name tag and removed in the
        // same transaction that adds the new one.
        val prev = supportFragmentManager.findFragmentByTag(dialogFragment::class.java.name)
        if (prev != null) {
            ft.remove(prev)
        }
        // The transaction stays off the back stack, so back navigation does not replay or reverse
        // this add.
        ft.disallowAddToBackStack()
        ft.add(dialogFragment, dialogFragment::class.java.name)
        ft.commit()
    }

    /** Displays a [ProgressDialog]. */
    @JvmOverloads
    fun showProgressDialog(@StringRes messageResId: Int = R.string.progress_loading) {
        // Each call builds a new dialog and overwrites the field. showDialog removes the previous
        // one through the shared tag.
        progressDialog = ProgressDialog()
        progressDialog!!.labelRes = messageResId
        showDialog(progressDialog!!)
    }

    /** Displays a [String] as a toast. */
    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Displays a string resource as a toast. */
    fun showToast(@StringRes messageResId: Int) = Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()


    override fun onSupportNavigateUp(): Boolean {
        // The action bar's up arrow goes through normal back handling, and returning true marks
        // the event as handled.
        onBackPressed()
        return true
    }

    /** Dismisses the [ProgressDialog]. */
    fun dismissProgressDialog() {
        // This does nothing when no dialog was shown or when the current one is not visible.
        progressDialog?.run { if (isVisible) dismiss() }
    }

    public override fun onStart() {
        super.onStart()

        if (supportActionBar != null){
            val arrowDrawable =
                FontAwesomeDrawable(this, R.string.fa_ic_back, true)
            arrowDrawable.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            arrowDrawable.setTextSizeSp(20F)
            supportActionBar?.setHomeAsUpIndicator(arrowDrawable)
        }

        connectivityManager =
            getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
        // NET_CAPABILITY_VALIDATED exists only from API 23, so older devices request trusted
        // networks instead.
        val networkRequest: NetworkRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
        } else {
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .build()
        }
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    public override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart. Each start registers the same callback
        // object again, so it must be unregistered on every stop.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private var isNetworkAvailable: Boolean = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            isNetworkAvailable = true
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            isNetworkAvailable = false
        }

        override fun onUnavailable() {
            super.onUnavailable()
            isNetworkAvailable = false
        }
    }
}
