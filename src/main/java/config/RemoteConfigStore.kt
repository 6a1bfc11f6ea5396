/*
 * Null until assigned; @JvmStatic gives Java callers static accessors.
 */
package config

import remoteconfig.RemoteConfigHelper

/** Holds the app's one remote-config helper, kept from the first start. */
object RemoteConfigStore {
    @JvmStatic
    var remoteConfigHelper: RemoteConfigHelper? = null
}
