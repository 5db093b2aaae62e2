package com.briravia.vod.anim

import com.briravia.vod.App
import java.util.Properties

/**
 * Server addresses and keys, read from the config file shipped in the app's assets.
 */
object AppConfig {
    private val values: Properties by lazy {
        Properties().apply { App.getInstance().assets.open("app_config.properties").use { load(it) } }
    }

    fun getConfigValue(key: String): String = values.getProperty(key, "")
}
