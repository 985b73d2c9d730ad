package helper

import api.Platform
import helper.ClientHelpersTest.Companion.await
import helper.ClientHelpersTest.Companion.eventually
import helper.KmmStorageHelper.StoreData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import java.util.Collections

/** The ktor helpers that keep data on the device (KMM storage, notification prompt limit, LP check-in sign, SMS/OTC). */
@RunWith(RobolectricTestRunner::class)
class ContextHelpersTest {
    private val backend = Backend()
    private val context = RuntimeEnvironment.getApplication()

    @Before fun start() {
        System.setProperty("backend.url", "http://127.0.0.1:${backend.start()}")
        ConfigHelper.platform = Platform.ANDROID_TV
        ConfigHelper.updateUserConfig(backend.userTokenFor(1))
    }

    @After fun stop() { backend.stop(); System.clearProperty("backend.url"); ConfigHelper.clearUserConfig() }

    @Test fun storageTradeDeskTokenAndNotificationPromptLimit() {
        val storage = KmmStorageHelper(context)
        storage.save(StoreData.TRADE_DESK_TOKEN)
        eventually { storage.get(StoreData.TRADE_DESK_TOKEN) == "ttd-stand-in" }

        val settings = AppSettingHelper(context, "2.0.2", 1)
        assertTrue(settings.shouldPromptToEnableNotification())
        settings.markHasCheckingNotificationToday()
        assertFalse(settings.shouldPromptToEnableNotification())
        settings.clearNotificationPromptRecord()
        assertTrue(settings.shouldPromptToEnableNotification())
    }

    @Test fun loyaltyCheckInNeedsASignedInUser() {
        assertEquals(0, await<Int?> { cb -> LpApiHelper.checkInLpEvent(context, "T0000001", LpApiHelper.Companion.LPEvent.CHECK_IN) { cb(it?.code) } })
        ConfigHelper.clearUserConfig()
        assertEquals(401, await<Int?> { cb -> LpApiHelper.checkInLpEvent(context, "T0000001", LpApiHelper.Companion.LPEvent.CHECK_IN) { cb(it?.code) } })
    }

    @Test fun smsCodeSentForValidMobileThenVoided() {
        val seen = Collections.synchronizedList(ArrayList<SMSHelper.SMSHelperStatus>())
        val sms = SMSHelper { status, failed, _ -> if (!failed) seen += status }
        sms.setActionUpdateProfileNumber(SMSHelper.SMSHelperActionUpdateProfileNumber(Platform.ANDROID_TV, SMSHelper.SMSHelperOTCLang.LANG_EN, "T0000001", 1, "91234567", true))
        sms.start()
        eventually { SMSHelper.SMSHelperStatus.STATUS_OTC_WAIT_VERIFY in seen }
        assertEquals(true, await<Boolean> { cb -> sms.voidOTC { ok, _ -> cb(ok) } })
        assertEquals(SMSHelper.SMSHelperStatus.STATUS_OTC_VERIFY_VOID, seen.last())
    }
}
