/*
 * Checks that the app's Koin graph, as App.onCreate builds it, can create each of sixteen
 * ViewModel classes with all their dependencies. It also resolves the objects that are otherwise
 * only injected lazily. A missing or broken definition therefore fails here instead of on a
 * screen.
 */
package com.synonor.mytanita.di

import android.os.Handler
import androidx.lifecycle.ViewModel
import com.synonor.mytanita.AppTest
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.repository.SyncRepository
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.AccountViewModel
import com.synonor.mytanita.viewModels.AddProfileViewModel
import com.synonor.mytanita.viewModels.AuthViewModel
import com.synonor.mytanita.viewModels.BodyBalanceViewModel
import com.synonor.mytanita.viewModels.DescriptionTourViewModel
import com.synonor.mytanita.viewModels.DevicePairingViewModel
import com.synonor.mytanita.viewModels.DevicesViewModel
import com.synonor.mytanita.viewModels.MainViewModel
import com.synonor.mytanita.viewModels.MeasurementViewModel
import com.synonor.mytanita.viewModels.MeasuringResultViewModel
import com.synonor.mytanita.viewModels.MoreViewModel
import com.synonor.mytanita.viewModels.MyProfileViewModel
import com.synonor.mytanita.viewModels.SegmentViewModel
import com.synonor.mytanita.viewModels.SelectDeviceViewModel
import com.synonor.mytanita.viewModels.TargetViewModel
import com.synonor.mytanita.viewModels.TrendsFullScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class KoinGraphTest : AppTest() {

    @Test
    fun koinGivesEveryViewModelWithItsDependencies() {
        val koin = GlobalContext.get()
        // get(clazz, null, null) resolves by KClass with no qualifier and no parameters. The
        // explicit type arguments make the result a list of ViewModel.
        val viewModels = listOf(
            AuthViewModel::class, MainViewModel::class, MyProfileViewModel::class, AddProfileViewModel::class,
            AccountViewModel::class, MoreViewModel::class, DevicesViewModel::class, DescriptionTourViewModel::class,
            SelectDeviceViewModel::class, DevicePairingViewModel::class, MeasurementViewModel::class,
            SegmentViewModel::class, MeasuringResultViewModel::class, BodyBalanceViewModel::class,
            TrendsFullScreenViewModel::class, TargetViewModel::class
        ).map<kotlin.reflect.KClass<out ViewModel>, ViewModel> { koin.get(it, null, null) }
        // A class listed twice, or two requests answered by the same class, would bring the count
        // below 16.
        assertEquals(16, viewModels.map { it.javaClass }.distinct().size)
        // What BaseViewModel and the screens inject on first use.
        assertTrue(koin.get<Handler>() !== koin.get<Handler>(named("sync_handler")))
        // Resolving is itself the check: Koin throws if a definition, or any of its dependencies,
        // is missing.
        koin.get<ResourceRepository>()
        koin.get<SyncRepository>()
        koin.get<Navigator>()
        assertEquals("", koin.get<String>(named("api_key")))
    }
}
