/*
 * Runs the device pairing screen. On creation it builds a PairingManager with itself as the
 * listener, then checks the active profile's age. Choosing a StaticDevice looks up any stored
 * DeviceDB for it and starts a connection. PairingManager reports back through the PairingListener
 * callbacks, and these become DevicePairingStates published on devicePairingStatesLiveData.
 * buttonState records what the single action button should do for the latest state, and
 * skipDisconnectedError lets a user-requested cancel end without a Disconnected error.
 */
package com.synonor.mytanita.viewModels

import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.DeviceType
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.extensions.getAge
import com.synonor.mytanita.common.listeners.PairingInterface
import com.synonor.mytanita.common.listeners.PairingListener
import com.synonor.mytanita.common.managers.GoogleFitManager
import com.synonor.mytanita.common.managers.PairingManager
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.persistance.DeviceDB
import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.SingleEventLiveData
import com.synonor.mytanita.util.helpers.FabricHelperImpl
import org.koin.core.component.get
import timber.log.Timber

class DevicePairingViewModel(
    private val userRepository: UserRepository,
    private val measurementRepository: MeasurementRepository,
    private val prefsStorage: PrefsStorage,
    private val deviceRepository: DeviceRepository,
) : BaseViewModel(), PairingListener {

    /**
     * The stored or newly connected DeviceDB for the chosen model. When it is null, connect scans
     * with connectAny.
     */
    private var device: DeviceDB? = null
    /**
     * Set by setDeviceModel. While it is null, connect and checkExistingDevice do nothing.
     */
    private var deviceModel: StaticDevice? = null
    /**
     * Every StaticDevice constant, in declaration order.
     */
    val devices: List<StaticDevice> = StaticDevice.values().asList()

    /**
     * Assigned from init before anything uses it, and replaced with a fresh instance when
     * WRONG_DEVICE is handled.
     */
    private lateinit var pairingManager: PairingInterface

    /**
     * A getter, so each read fetches the current active profile instead of a snapshot taken at
     * construction.
     */
    private val userProfile get() = userRepository.getActiveProfile()
    private val googleFitEnabled get() = prefsStorage.googleFitEnabled

    /**
     * The only channel to the screen, since every state passes through delegateNewPairingState.
     */
    val devicePairingStatesLiveData = SingleEventLiveData<DevicePairingStates>()

    /**
     * Null until a state sets it, and actionButtonPressed ignores a null value.
     */
    private var buttonState: ButtonState? = null
    private var skipDisconnectedError = false

    /**
     * 0 means no measurement has been saved. checkAge resets it and onMeasurementSaved sets it.
     */
    var savedMeasurementId = 0

    /**
     * The manager must exist before checkAge runs, because a missing profile emits CancelPairing,
     * and that calls disconnect on pairingManager.
     */
    init {
        initManger()
        checkAge()
    }

    private fun initManger() {
        // The listener is this view model. GoogleFitManager is resolved through Koin only when
        // Google Fit is enabled in prefs; otherwise null is passed.
        pairingManager = PairingManager(
            res.context,
            userProfile,
            measurementRepository,
            this,
            prefsStorage,
            if (googleFitEnabled) {
                get<GoogleFitManager>()
            } else {
                null
            },
        )
    }

    /**
     * For example, age 4 gives ShowAgeRestriction with a Cancel button. Age 12, not yet notified,
     * gives ShowWeightOnlyRestriction with Continue. Age 12 after notification, or any age of 18
     * and over, gives StartPairing and leaves buttonState unchanged.
     */
    private fun checkAge() {
        savedMeasurementId = 0
        userProfile?.let {
            val age = it.birthday.getAge()
            when {
                // Less than 5
                age < 5 -> {
                    buttonState = ButtonState.Cancel
                    delegateNewPairingState(DevicePairingStates.ShowAgeRestriction)
                }
                // Less than 18 and not Notified
                (!userRepository.isAgeRestrictionNotified() && age < 18) -> {
                    buttonState = ButtonState.Continue
                    delegateNewPairingState(DevicePairingStates.ShowWeightOnlyRestriction)
                }
                else -> {
                    delegateNewPairingState(DevicePairingStates.StartPairing)
                }
            }
        }

        // With no profile the let block above is skipped, so CancelPairing is the only state
        // emitted and it also disconnects.
        if (userProfile == null) {
            delegateNewPairingState(DevicePairingStates.CancelPairing)
        }
    }

    fun setDeviceModel(device: StaticDevice) {
        this.deviceModel = device

        // Setting the model immediately starts a connection attempt.
        checkExistingDevice()
    }

    private fun checkExistingDevice() {
        deviceModel?.let {
            // The lookup may return null, in which case connect falls back to connectAny.
            this.device = deviceRepository.getDeviceByStaticDevice(it)
            connect()
        }
    }

    /**
     * A stored device that is paired connects directly. No stored device, or one that is not
     * paired, scans for any device of the chosen model.
     */
    fun connect() {
        // Cleared so that a DISCONNECTED during this new attempt is shown as an error again.
        skipDisconnectedError = false
        deviceModel?.let { model ->
            device?.let {
                if (it.isDevicePaired()) {
                    pairingManager.connect(it)
                } else {
                    pairingManager.connectAny(model)
                }
            } ?: pairingManager.connectAny(model)
        }
    }

    fun disconnect() {
        // Set before cancelling so the DISCONNECTED status that the cancel produces is swallowed
        // by handleStatusUpdate instead of showing the Disconnected error. It is reset in the
        // WRONG_DEVICE branch and whenever connect() starts a new connection.
        skipDisconnectedError = true
        pairingManager.cancelConnection()
    }

    override fun onStatusChange(status: PairingManager.ConnectionStatus?) {
        // Null statuses are ignored.
        handleStatusUpdate(status ?: return)
    }

    override fun onConnect(device: DeviceDB?) {
        device ?: return
        // The repository update runs inside suspendedCall, and device is assigned in the same
        // block after it. Later Pairing states and retries then use this connected device.
        suspendedCall {
            deviceRepository.checkAndSetDeviceAsActive(
                device.id,
                device.name,
                device.pairedAt,
                device.bluetoothAddress,
            )

            this.device = device
        }
    }

    override fun onDisconnect(device: DeviceDB?, status: PairingManager.ConnectionStatus?) {
        // A null status is ignored. Otherwise the status goes through handleStatusUpdate, so a
        // DISCONNECTED here is also subject to skipDisconnectedError.
        status ?: return
        Timber.e("onDisconnect %s", status.name)
        FabricHelperImpl.instance.logEvent("Pairing disconnected. Status: ${status.name}")
        handleStatusUpdate(status)
    }

    override fun onMeasurementSaved(measurement: Measurement?) {
        // A missing measurement or id leaves 0.
        savedMeasurementId = measurement?.measurementId ?: 0
        userProfile?.let {
            measurement?.let { measurement ->
                measurement.getEntryByIndicator(StaticIndicator.WEIGHT)?.let { entry ->
                    it.weight = entry.value
                    suspendedCall(false) {
                        userRepository.updateProfileWeight(entry.value)
                    }
                }
            }
        }
        // Emitted even when the measurement or profile was null.
        delegateNewPairingState(DevicePairingStates.FinishingPairing)
    }

    /**
     * Maps each status to a screen state and a button action. CONNECTED, MEASURING, SYNCING and
     * MEASUREMENT_COMPLETE leave buttonState unchanged.
     */
    private fun handleStatusUpdate(status: PairingManager.ConnectionStatus) {
        Timber.e("handleStatusUpdate %s", status.name)
        when (status) {
            PairingManager.ConnectionStatus.BLUETOOTH_NOT_READY -> {
                buttonState = ButtonState.Retry
                delegateNewPairingState(DevicePairingStates.BluetoothDialog)
            }
            PairingManager.ConnectionStatus.GPS_NOT_ENABLED -> {
                buttonState = ButtonState.Retry
                delegateNewPairingState(DevicePairingStates.GPSDialog)
            }
            PairingManager.ConnectionStatus.CONNECTING, PairingManager.ConnectionStatus.SCANNING -> {
                buttonState = ButtonState.Cancel
                // Pairing tells the screen whether a stored paired device is in use, which model
                // is being paired, and whether that model is a SMART_ACTIVE_MONITOR.
                delegateNewPairingState(
                    DevicePairingStates.Pairing(
                        device?.isDevicePaired() ?: false,
                        deviceModel,
                        isActivityMonitor()
                    )
                )
            }
            PairingManager.ConnectionStatus.CONNECTED -> {
                delegateNewPairingState(DevicePairingStates.Connected)
            }
            PairingManager.ConnectionStatus.MEASURING -> {
                delegateNewPairingState(DevicePairingStates.Measuring)
            }
            PairingManager.ConnectionStatus.SYNCING -> {
                delegateNewPairingState(DevicePairingStates.Syncing)
            }
            PairingManager.ConnectionStatus.MEASUREMENT_COMPLETE -> {
                delegateNewPairingState(DevicePairingStates.MeasurementComplete)
            }
            PairingManager.ConnectionStatus.DISCONNECTED -> {
                if (!skipDisconnectedError) {
                    buttonState = ButtonState.Retry
                    delegateNewPairingState(DevicePairingStates.Disconnected)
                }
            }
            PairingManager.ConnectionStatus.WRONG_DEVICE -> {
                // disconnect sets the skip flag so the cancel's own DISCONNECTED is swallowed. The
                // manager is then rebuilt, and the flag is cleared last so later disconnects
                // report again.
                disconnect()
                initManger()
                buttonState = ButtonState.Retry
                delegateNewPairingState(DevicePairingStates.WrongDevice)
                skipDisconnectedError = false
            }
            PairingManager.ConnectionStatus.FAILED_CONNECTION -> {
                buttonState = ButtonState.Retry
                delegateNewPairingState(DevicePairingStates.ConnectionFailed)
            }
            PairingManager.ConnectionStatus.INVALID_UUID -> {
                // The stored record is deleted and the reference dropped, so the next retry scans
                // with connectAny.
                device?.let {
                    suspendedCall(false) {
                        deviceRepository.deleteDevice(it)
                    }
                }
                device = null
                buttonState = ButtonState.Retry
                delegateNewPairingState(DevicePairingStates.InvalidUUid)
            }
            PairingManager.ConnectionStatus.CANCELING_CONNECTION -> {
                // Shows the same state as an unexpected disconnect, but skipDisconnectedError does
                // not suppress it.
                buttonState = ButtonState.Retry
                delegateNewPairingState(
                    DevicePairingStates.Disconnected
                )
            }
            else -> {
                // Any status not listed above only sets the button to Cancel.
                buttonState = ButtonState.Cancel
            }
        }
    }

    private fun isActivityMonitor() = deviceModel?.deviceType == DeviceType.SMART_ACTIVE_MONITOR

    private fun delegateNewPairingState(state: DevicePairingStates) {
        // CancelPairing always disconnects before it is published, including when checkAge finds
        // no profile.
        if (state == DevicePairingStates.CancelPairing) {
            disconnect()
        }

        devicePairingStatesLiveData.value = state
    }

    fun actionButtonPressed() {
        // Cancel disconnects and then emits CancelPairing, which disconnects again. Continue only
        // records the notification and emits no new state. Retry repeats the device lookup and
        // connect, then reruns the age check, which may emit StartPairing or a restriction state.
        if (buttonState == ButtonState.Cancel) {
            disconnect()
            delegateNewPairingState(DevicePairingStates.CancelPairing)
        } else if (buttonState == ButtonState.Continue) {
            userRepository.setAgeRestrictionNotified(true)
        } else if (buttonState == ButtonState.Retry) {
            checkExistingDevice()
            checkAge()
        }
    }

    /**
     * The object states compare by identity, while Pairing compares by its three fields.
     */
    sealed class DevicePairingStates {
        object ShowAgeRestriction : DevicePairingStates()
        object ShowWeightOnlyRestriction : DevicePairingStates()
        object Disconnected : DevicePairingStates()
        object CancelPairing : DevicePairingStates()
        object Connected : DevicePairingStates()
        object ConnectionFailed : DevicePairingStates()
        object FinishingPairing : DevicePairingStates()
        object GPSDialog : DevicePairingStates()
        object BluetoothDialog : DevicePairingStates()
        object InvalidUUid : DevicePairingStates()
        object StartPairing : DevicePairingStates()
        object Measuring : DevicePairingStates()
        object Syncing : DevicePairingStates()
        object MeasurementComplete : DevicePairingStates()
        object WrongDevice : DevicePairingStates()
        data class Pairing(
            val existingDevice: Boolean,
            val staticDevice: StaticDevice?,
            val activityMonitor: Boolean,
        ) : DevicePairingStates()
    }

    /**
     * The action the screen's button performs, as interpreted by actionButtonPressed.
     */
    sealed class ButtonState {
        object Continue : ButtonState()
        object Cancel : ButtonState()
        object Retry : ButtonState()
    }
}
