// Stand-in for the remote-config helper (Firebase Remote Config), which cannot be had here: it fetches
// nothing.
package remoteconfig

class RemoteConfigHelper
