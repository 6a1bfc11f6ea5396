/*
 * Backs an email login form through data-binding observable fields for the inputs, their error
 * messages and a loading flag. loginWithEmail checks the email and password fields unless told to
 * skip, then hides the keyboard and hands the login to the DataManager in viewModelScope. Google
 * and standard logins take the same path without validation.
 */
package com.velrobex.yunocalendar.revamp.ui.loginemail

import android.text.TextUtils
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.velrobex.indonesiacalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import data.DataManager
import kotlinx.coroutines.launch
import scheduler.SchedulerProvider

class LoginEmailViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
) : BaseViewModel(dataManager, schedulerProvider) {
    var rememberMe: Boolean = false
    var isRegistering: Boolean = false
    val email = ObservableField<String>("")
    val password = ObservableField<String>("")
    val emailError = ObservableField<String>("")
    val passwordError = ObservableField("")
    val otherLoginOptions = ObservableField<String>("")
    val isLoading = ObservableBoolean(false)

    val generalError = ObservableField<String>("")

    init {
        // Fills the string resource with "Google" as the other login option.
        otherLoginOptions.set(getString(R.string.login_email_other_login_options, "Google"))
        setLoading(true)
        setRefreshing(false)
    }

    /**
     * Validation reads the bound email and password fields, while the login call uses the
     * savedEmail and savedPassword arguments. With skipValidation true, both checks are skipped.
     */
    fun loginWithEmail(savedEmail: String, savedPassword: String, skipValidation: Boolean) {
        if (!skipValidation) {
            var isValid = true

            //Reset errors.
            emailError.set("")
            passwordError.set("")
            val email = email.get()?.trim()
            // Trimmed email must be non-empty and match the platform email pattern; "user@" fails
            // and sets the email error. Both checks run before returning, so both messages can
            // show at once.
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailError.set(getErrorString(R.string.auth_form_error_message_email))
                isValid = false
            }
            if (TextUtils.isEmpty(password.get())) {
                passwordError.set(getErrorString(R.string.auth_form_error_message_password))
                isValid = false
            }

            if (!isValid) {
                return
            }
        }

        (view as BaseActivity?)?.hideKeyboard()

        viewModelScope.launch {
            dataManager.loginWithEmail(savedEmail, savedPassword, skipValidation)
        }
    }

    fun loginWithGoogle(rememberUser: Boolean) {
        (view as BaseActivity?)?.hideKeyboard()
        viewModelScope.launch {
            dataManager.loginWithGoogle(rememberUser)
        }

    }

    companion object{
        @JvmStatic
        fun launchLogin(model:LoginEmailViewModel, rememberUser: Boolean){
            (model.view as BaseActivity?)?.hideKeyboard()
            model.viewModelScope.launch {
                model.dataManager.login(rememberUser)
            }
        }
    }
}
