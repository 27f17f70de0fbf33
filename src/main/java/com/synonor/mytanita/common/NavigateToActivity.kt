/*
 * UI event carrying an Activity class as content that is handled once.
 */
package com.synonor.mytanita.common

import android.app.Activity
import kotlin.reflect.KClass

data class NavigateToActivity(val activity: KClass<Activity>) : UIEvent<KClass<Activity>>(activity)
