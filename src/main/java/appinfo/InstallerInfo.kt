package appinfo

/** The package that installed the app, looked up once for the crash reports ("none" when unknown). */
object InstallerInfo {
    @JvmField
    var installerName: String? = null
}
