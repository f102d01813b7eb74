package app.magic.com.update

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads the update keys from the values remote config activated at start (ZalApp). */
class UpdateRepository {

    fun getUpdateConfig(): UpdateConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return UpdateConfig(
            currentVersionName = remoteConfig.getString("currentVersionName").trim(),
            forceUpdate = remoteConfig.getBoolean("forceUpdate"),
            versionApk = remoteConfig.getString("versionApk").trim()
        )
    }
}
