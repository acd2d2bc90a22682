/*
 * Runs the profile screen, where the user views and edits their name, photo, account id, job
 * title, default country, user type and password. onCreate logs a screen-load event. onViewCreated
 * fills the name and photo, wires the dialogs that save edits through MeetingRepo, and loads the
 * country list from assets. onResume then reads the user's "userMetaData" Firestore document to
 * fill job title, country and user type, and stores the result in userProfile for the click
 * handlers. When not signed in, onViewCreated disables the editable rows and returns early, and
 * onResume returns before any read.
 */
package app.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.common.base.Strings
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import app.dialog.JobTitleDialog
import app.dialog.ChangePasswordDialog
import app.dialog.ProfileNameDialog
import app.ids.ViewIds
import app.meeting.ErrorResultHandler
import app.meeting.MeetingRepo
import app.meeting.MeetingResult
import app.meeting.ProfileFailureHandler
import app.meeting.UserProfileHandler
import app.meeting.UserUpdateListener
import app.meeting.PreferencesKt.clearMeetingPrefs
import app.meeting.PreferencesKt.getPreference
import app.meeting.PreferencesKt.setPreference

import `in`.quadanex.R
import `in`.quadanex.activities.SocialLoginActivity
import `in`.quadanex.helpers.AppHelpers
import `in`.quadanex.models.Country
import `in`.quadanex.models.UserProfile
import `in`.quadanex.views.TimeZoneItem
import `in`.quadanex.views.fontawesome.FontAwesomeTextView

class ProfileFragment : BaseFragment() {

    /**
     * Holds the profile from the last successful read in onResume; a later read replaces the whole
     * object rather than merging fields.
     */
    var userProfile = UserProfile()
    /**
     * Set only on the signed-in path of onViewCreated, from assets/countries.json. Every reader,
     * the onResume callback and the country dialog, runs only when signed in, so this must be
     * assigned before them.
     */
    lateinit var countryList: List<Country>
    var onDone: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the activity shows this screen's title whenever the fragment
        // comes back to the front.
        requireActivity().setTitle(R.string.nav_profile)

        // Signed-out users get no network read, so the views keep the "not eligible" text that
        // onViewCreated set.
        if (!isSignedIn()) { return }

        // Hidden again inside the callback below once a result or the no-user case reaches it.
        showProgress()

        // The same lambda is given to the success listener, the failure listener and the no-user
        // branch, which passes null. A null profile only hides the progress indicator.
        val profileFailureHandler: (UserProfile?) -> Unit = profileLoaded@{ userProfile: UserProfile? ->
            // A screen left or recreated before the read completes has no view, and nothing is
            // done for it.
            if (view == null) return@profileLoaded

            hideProgress()

            if (userProfile != null) {

                // This is the only place userProfile is set. The job title and default country
                // click handlers read it; until a profile loads they see an empty one.
                this.userProfile = userProfile

                // set job title
                if (!userProfile.jobTitle.isNullOrBlank()) {
                    // Written only when non-blank, so an empty title leaves the layout's own text
                    // in place.
                    view!!.findViewById<TextView>(ViewIds.tvJobTitle).text = userProfile.jobTitle
                }

                // set default country
                if (userProfile.country.isNullOrBlank()) {

                    // Falls back to the device's network country ISO when the profile has none.
                    // With no context or telephony service the code is null, and no entry matches.
                    val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    val countryCodeValue = manager?.networkCountryIso
                    // Compares ignoring case, so a network ISO of "in" matches a Country whose
                    // code is "IN". The local shadows the field of the same name.
                    val countryList = countryList.filter { t ->  t.code.equals(countryCodeValue, true) }
                    // With no match the label keeps its existing text.
                    if (countryList.isNotEmpty()) {
                        view!!.findViewById<TextView>(ViewIds.tvDefaultCountry).text = countryList[0].name
                    }
                } else {
                    view!!.findViewById<TextView>(ViewIds.tvDefaultCountry).text = userProfile.country
                }

                // set user type
                if (!userProfile.userType.isNullOrBlank()) {
                    // Upper-cases only the first character, so "admin" becomes "Admin". The
                    // non-blank check guarantees that index 0 exists.
                    view!!.findViewById<TextView>(ViewIds.tvUserType).text =
                        userProfile.userType[0].uppercaseChar().toString() + userProfile.userType.substring(1)
                }
            }
        }

        val user = FirebaseAuth.getInstance().currentUser

        // An anonymous Firebase user is treated like having no user, and the callback receives
        // null.
        if (user != null && !user.isAnonymous) {

            // Reads the document keyed by the user's uid. The listeners fire asynchronously, after
            // onResume has returned.
            FirebaseFirestore.getInstance().collection("userMetaData").document((user as FirebaseUser).uid).get()
                .addOnSuccessListener(UserProfileHandler<Any>(profileFailureHandler)).addOnFailureListener(ProfileFailureHandler(profileFailureHandler))
        } else {
            profileFailureHandler(null)
        }
    }

    /**
     * Lists countries as TimeZoneItem rows. Tapping a row passes the country's name, not its code,
     * to countryPickerListener.
     */
    inner class CountryAdapter(
        private val context: Context, private val countries: List<Country>,
        val countryPickerListener: (String) -> Unit) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

        /**
         * Exposes the owning adapter as a Java-visible field on each holder.
         */
        inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) { @JvmField val adapter = this@CountryAdapter }

        /**
         * Holds the country bound at bind time, so the click reports that row's country.
         */
        inner class CountryClickListener(val viewHolder: CountryViewHolder, val country: Country) : View.OnClickListener {
            override fun onClick(view: View?) {
                countryPickerListener(country.name)
            }
        }

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {

            val country = countries[position]
            // The cast holds because onCreateViewHolder only ever creates TimeZoneItem rows.
            val timeZoneItem = holder.itemView as TimeZoneItem
            timeZoneItem.setTimeZone(country.name)

            // A new listener is attached on every bind, so a recycled row reports the country it
            // now shows, not the one it showed before.
            holder.itemView.setOnClickListener(CountryClickListener(holder, country))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {

            val timeZoneItem = TimeZoneItem(context)
            // Layout params are set by hand because the row is built in code rather than inflated
            // against the parent: full width, height wrapped to content.
            timeZoneItem.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

            return CountryViewHolder(timeZoneItem)
        }

        override fun getItemCount(): Int {
            return countries.size;
        }
    }

    /**
     * Closes the dialog without sending any update.
     */
    inner class DialogCancelListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }

    }

    /**
     * Used on the current-country row, which is shown only when userProfile.country is non-blank.
     * Tapping it closes the dialog and passes that same stored country on, so an update request is
     * still sent.
     */
    inner class DialogDismissListener(val dialog: AlertDialog, val fragment: ProfileFragment, val passwordVisibleListener: (String) -> Unit, val countries: List<Country>) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            passwordVisibleListener(userProfile.country!!)
        }
    }

    /**
     * Implements the function type directly. It closes the dialog before forwarding the chosen
     * name, so the dialog is gone while the update runs.
     */
    inner class CountrySelectedCallback(val dialog: AlertDialog, val fragment: ProfileFragment, val passwordVisibleListener: (String) -> Unit, val countries: List<Country>):
        (String) -> Unit {
        override fun invoke(s: String) {
            dialog.dismiss()
            passwordVisibleListener.invoke(s)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = FirebaseAuth.getInstance().currentUser

        // fill user profile
        val profileNameValue = if (isSignedIn()) {
            (user as? FirebaseUser)?.displayName
        } else {
            // Signed-out users keep their name only in local preferences under "profileName".
            getPreference(requireContext(), "profileName")
        }
        // emptyToNull turns "" into null, so both a missing and an empty name show the placeholder
        // "Set your name".
        val profileName = Strings.emptyToNull(profileNameValue) ?: "Set your name"

        // fill image
        val profileImageUrl = user?.photoUrl?.toString()
        // Exactly one of the photo view and the font-icon placeholder is visible: the photo when a
        // URL exists, the placeholder otherwise.
        if (profileImageUrl != null) {

            view.findViewById<CircleImageView>(ViewIds.imgProfile).visibility = View.VISIBLE
            view.findViewById<FontAwesomeTextView>(ViewIds.imgHolderProfile).visibility = View.GONE

            // Loads asynchronously with "?type=large" appended to the URL. Passing null as the
            // callback means load results are not reported.
            Picasso.with(context).load("$profileImageUrl?type=large").into(view.findViewById<CircleImageView>(ViewIds.imgProfile), null)
        } else {
            view.findViewById<FontAwesomeTextView>(ViewIds.imgHolderProfile).visibility = View.VISIBLE
            view.findViewById<CircleImageView>(ViewIds.imgProfile).visibility = View.GONE
        }

        view.findViewById<TextView>(ViewIds.tvProfileName).text = profileName

        // update profile name
        view.findViewById<TextView>(ViewIds.tvProfileName).setOnClickListener {
            // The name is re-read at click time, and nullToEmpty ensures the dialog always
            // receives a non-null string.
            val profileNameValue = Strings.nullToEmpty(if (isSignedIn()) (user as? FirebaseUser)?.displayName else getPreference(requireContext(), "profileName"))
            val profileNameDialog = ProfileNameDialog().apply {
                arguments = Bundle().apply { putString("profileName", profileNameValue) }
                setProfileNameClickListener = { profileName: String ->

                    dismiss()

                    if (!isSignedIn()) {
                        setPreference(requireContext(), "profileName", profileName)
                        view.findViewById<TextView>(ViewIds.tvProfileName).text = profileName
                        showToast(R.string.profile_update_success)
                    } else {
                        showProgress()
                        MeetingRepo.updateProfileName(profileName, ProfileNameUpdateResult(this@ProfileFragment, profileName))
                    }
                }
            }
            showDialogFragment(profileNameDialog)
        }

        view.findViewById<FontAwesomeTextView>(ViewIds.icEdit).setOnClickListener {
            // The edit icon forwards to the name label's handler, so both open the same dialog.
            view.findViewById<TextView>(ViewIds.tvProfileName).performClick()
        }

        if (!isSignedIn()) {

            // For signed-out users the logout button becomes a login button that opens
            // SocialLoginActivity.
            view.findViewById<TextView>(ViewIds.btnLogout).setText(R.string.profile_login)
            view.findViewById<TextView>(ViewIds.btnLogout).setOnClickListener {
                startActivity(Intent(context, SocialLoginActivity::class.java))
            }

            view.findViewById<TextView>(ViewIds.tvAccountId).setText(R.string.profile_login_to_use_features)
            view.findViewById<TextView>(ViewIds.tvAccountId).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOrangish))

            // Full opacity keeps this prompt readable next to the disabled rows, which disableView
            // dims to 0.3.
            view.findViewById<TextView>(ViewIds.tvAccountId).alpha = 1.0f

            disableView(view.findViewById(ViewIds.lblPassword))
            disableView(view.findViewById(ViewIds.tvPassword))
            view.findViewById<TextView>(ViewIds.tvPassword).setText(R.string.profile_not_eligible)
            view.findViewById<TextView>(ViewIds.tvPassword).visibility = View.VISIBLE

            view.findViewById<FontAwesomeTextView>(ViewIds.icArrow).visibility = View.GONE
            view.findViewById<FontAwesomeTextView>(ViewIds.arrowDefaultCountry).visibility = View.GONE
            view.findViewById<FontAwesomeTextView>(ViewIds.arrowJobTitle).visibility = View.GONE

            disableView(view.findViewById(ViewIds.lblJobTitle))
            disableView(view.findViewById(ViewIds.tvJobTitle))
            view.findViewById<TextView>(ViewIds.tvJobTitle).setText(R.string.profile_not_eligible)

            disableView(view.findViewById(ViewIds.lblPersonalMeetingId))
            disableView(view.findViewById(ViewIds.tvPersonalMeetingId))
            view.findViewById<TextView>(ViewIds.tvPersonalMeetingId).setText(R.string.profile_not_eligible)

            disableView(view.findViewById(ViewIds.lblDefaultCountry))
            disableView(view.findViewById(ViewIds.tvDefaultCountry))
            view.findViewById<TextView>(ViewIds.tvDefaultCountry).setText(R.string.profile_not_eligible)

            disableView(view.findViewById(ViewIds.lblUserType))
            disableView(view.findViewById(ViewIds.tvUserType))
            view.findViewById<TextView>(ViewIds.tvUserType).setText(R.string.profile_not_eligible)

            // Returns before the country list is loaded and before the handlers that read
            // countryList are attached.
            return
        }

        // get country list
        val gson = Gson()
        val returnCountries = object : TypeToken<List<Country>>() {}.type
        // Reads the whole asset as text. use closes the reader even if reading throws, and a
        // missing asset throws.
        val jsonString = requireContext().assets.open("countries.json").bufferedReader().use { it.readText() }
        // The TypeToken keeps the generic List<Country> type, which a plain class literal would
        // lose to erasure.
        this.countryList = gson.fromJson(jsonString, returnCountries)

        val authProviders = FirebaseAuth.getInstance().currentUser?.providerData
        var authProvider: String? = null
        // Checks every provider entry, and the last match wins. For example, a password entry
        // followed by a Google entry ends as "google". Entries that match none leave the value
        // unchanged.
        authProviders?.forEach {
            if (it.providerId == EmailAuthProvider.PROVIDER_ID) {
                authProvider = "password"
            } else if (it.providerId == GoogleAuthProvider.PROVIDER_ID) {
                authProvider = "google"
            } else if (it.providerId == FacebookAuthProvider.PROVIDER_ID) {
                authProvider = "facebook"
            }
        }

        // Email users see their uid. Google and Facebook users see an id read from preferences,
        // and their password row is hidden.
        val accountId = when (authProvider) {
            "password" -> (user as? FirebaseUser)?.uid
            "google" -> {
                view.findViewById<RelativeLayout>(ViewIds.layoutPassword).visibility = View.GONE
                getPreference(requireContext(), "google_account_id")
            }
            "facebook" -> {
                view.findViewById<RelativeLayout>(ViewIds.layoutPassword).visibility = View.GONE
                getPreference(requireContext(), "facebook_account_id")
            }

            else -> ""
        }

        // A null or blank id clears the label instead of formatting an empty id into the string.
        view.findViewById<TextView>(ViewIds.tvAccountId).text = if (!accountId.isNullOrBlank()) {
            String.format(getString(R.string.profile_account_id), accountId)
        } else {
            ""
        }

        view.findViewById<TextView>(ViewIds.btnLogout).setOnClickListener {

            // The provider-specific sign-out runs first, then the Firebase sign-out below.
            if (authProvider == "facebook") {
                LoginManager.getInstance().logOut()
            } else if (authProvider == "google") {

                // A client built with these options is used here only to call signOut.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()

                GoogleSignIn.getClient(requireContext(), gso).signOut()
            }

            // The context is captured before finish(). Local meeting prefs are cleared, the login
            // screen starts, and this activity finishes so it is no longer on the back stack.
            val app = requireContext()
            FirebaseAuth.getInstance().signOut()
            clearMeetingPrefs(app)
            startActivity(Intent(context, SocialLoginActivity::class.java))
            requireActivity().finish()
        }

        view.findViewById<RelativeLayout>(ViewIds.layoutPassword).setOnClickListener {

            val passwordDialog = ChangePasswordDialog().apply {

                changePasswordListener = { oldPassword, newPassword, confirmPassword ->

                    if (oldPassword.length < 6) {
                        showToast(R.string.profile_short_password)
                        highlightElement(ChangePasswordDialog.ElementType.CURRENT_PASSWORD)
                    } else if (newPassword.length < 6) {
                        showToast(R.string.profile_short_password)
                        highlightElement(ChangePasswordDialog.ElementType.NEW_PASSWORD)
                    } else if (confirmPassword.length < 6) {
                        showToast(R.string.profile_short_password)
                        highlightElement(ChangePasswordDialog.ElementType.CONFIRM_PASSWORD)
                    } else if (newPassword == confirmPassword) {

                        showProgress()

                        // update password
                        val profilePasswordHandler = PasswordUpdateResult(this@ProfileFragment, this)
                        // The current user is read fresh at submit time rather than taken from
                        // onViewCreated.
                        val user = FirebaseAuth.getInstance().currentUser

                        val email = (user as? FirebaseUser)?.email
                        // Without an email no email credential can be built, so the handler
                        // receives MeetingResult.MeetingLocked.INSTANCE instead.
                        if (email == null) {
                            profilePasswordHandler.invoke(MeetingResult.MeetingLocked.INSTANCE)
                        } else {

                            // re-authenticate with the current password before changing it
                            val authEmail = EmailAuthProvider.getCredential(email, oldPassword)
                            // user is non-null here because the email was read from it.
                            val task = user!!.reauthenticate(authEmail)
                            // The password change is attempted only after re-authentication
                            // succeeds. A failure goes to ErrorResultHandler, and success hands
                            // the user and new password to UserUpdateListener along with the same
                            // handler.
                            task.addOnFailureListener(ErrorResultHandler(profilePasswordHandler))
                                .addOnSuccessListener(
                                    UserUpdateListener<Any>(
                                        user,
                                        newPassword,
                                        profilePasswordHandler
                                    )
                                )
                        }

                    } else {
                        showToast(R.string.profile_new_password_mismatch)
                        highlightElement(ChangePasswordDialog.ElementType.CONFIRM_PASSWORD)
                    }
                }
            }

            showDialogFragment(passwordDialog)
        }

        view.findViewById<RelativeLayout>(ViewIds.layoutJobTitle).setOnClickListener {

            // Read at click time, so before any profile loads the dialog opens with the empty
            // profile's title.
            val jobTitle: String = userProfile.jobTitle
            val jobTitleDialog = JobTitleDialog().apply {
                arguments = Bundle().apply { putString("jobTitle", jobTitle) }
                updateJobTitleListener = { jobTitle: String ->
                    dismiss()
                    showProgress()
                    MeetingRepo.updateUserMetaData(hashMapOf("jobTitle" to jobTitle), JobTitleUpdateResult(this@ProfileFragment, jobTitle))
                }
            }

            showDialogFragment(jobTitleDialog)
        }

        view.findViewById<RelativeLayout>(ViewIds.layoutDefaultCountry).setOnClickListener {

            // Despite its name, this sends a "country" metadata update holding the chosen country
            // name.
            val passwordVisibleListener = { s: String ->
                showProgress()
                MeetingRepo.updateUserMetaData(hashMapOf("country" to s), DefaultCountryUpdateResult(this@ProfileFragment, s))
            }

            val builder = AlertDialog.Builder(requireContext())
            // Inflates with the builder's themed context so the dialog's views follow the dialog
            // theme.
            val layoutInflater = LayoutInflater.from(builder.context)
            // The root is null because the AlertDialog attaches the view through setView. This
            // local shadows the fragment's view.
            val view = layoutInflater.inflate(R.layout.dialog_time_zone, null)
            builder.setView(view)
            val alertDialog = builder.create()
            // Closes the dialog and then calls passwordVisibleListener with the tapped country's
            // name.
            val countrySelectedCallback = CountrySelectedCallback(alertDialog, this, passwordVisibleListener, countryList)
            view.findViewById<TextView>(R.id.tvCloseIcon).setOnClickListener(DialogCancelListener(alertDialog))
            view.findViewById<TextView>(R.id.tvTitle).setText(R.string.profile_select_country)

            val tzCurrent = view.findViewById<TimeZoneItem>(R.id.tzCurrent)
            // The current-country row is hidden when the profile has no country, so only list rows
            // can be picked.
            if (userProfile.country.isNullOrBlank()) {
                tzCurrent.visibility = View.GONE
            } else {
                tzCurrent.setTimeZone(userProfile.country)
                tzCurrent.setOnClickListener(DialogDismissListener(alertDialog, this, passwordVisibleListener, countryList))
            }

            val countryAdapter = CountryAdapter(builder.context, countryList, countrySelectedCallback)
            view.findViewById<RecyclerView>(R.id.rvTimeZone).adapter = countryAdapter
            // Shown only after the close button, the title, the current row and the adapter are
            // set.
            alertDialog.show()
        }

    }

    /**
     * Dims a label or value to black at 0.3 alpha and disables it. It is applied to both the label
     * and the value of each restricted row.
     */
    fun disableView(textView: TextView) {

        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
        textView.alpha = 0.3f
        textView.isEnabled = false
    }

    /**
     * Logs once when the fragment is created, not on every resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = Bundle()
        params.putString("pageName", "Profile Screen")
        // The event carries one parameter, pageName set to "Profile Screen".
        AppHelpers.logEvent(context, "USER_PROFILE_SCREEN_LOAD", params, true)
    }
}
