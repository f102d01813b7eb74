package app.magic.com.update

/** The update keys of remote config. */
data class UpdateConfig(
    val currentVersionName: String,
    val forceUpdate: Boolean,
    val versionApk: String
)
