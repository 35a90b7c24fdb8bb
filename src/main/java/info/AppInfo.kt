package info

import app.ads.RemoteConfig

object AppInfo {
    /** The newest version of the app, as the remote config announces it. */
    @JvmStatic
    fun getLatestAppVersion(): String = RemoteConfig.config.getString("latest_app_version")
}
