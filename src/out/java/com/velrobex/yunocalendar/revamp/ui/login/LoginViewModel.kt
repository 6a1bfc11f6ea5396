/*
 * Starts a Google or standard login through the DataManager, hiding the keyboard first. The login
 * work runs in viewModelScope.
 */
package com.velrobex.yunocalendar.revamp.ui.login

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.velrobex.yunolibrary.ui.base.BaseActivity
import data.DataManager
import kotlinx.coroutines.launch
import scheduler.SchedulerProvider

class LoginViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
) : BaseViewModel(dataManager, schedulerProvider){
    init {
        setLoading(true)
        setRefreshing(false)
    }

    fun loginWithGoogle(rememberUser: Boolean) {
        (view as BaseActivity?)?.hideKeyboard()
        viewModelScope.launch {
            dataManager.loginWithGoogle(rememberUser)
        }
    }

    companion object{
        @JvmStatic
        fun launchLogin(model:LoginViewModel, rememberUser: Boolean){
            (model.view as BaseActivity?)?.hideKeyboard()
            model.viewModelScope.launch {
                model.dataManager.login(rememberUser)
            }
        }
    }
}
