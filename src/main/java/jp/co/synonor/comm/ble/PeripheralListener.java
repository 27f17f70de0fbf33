/*
 * Receives a peripheral's connection, disconnection and error callbacks, updates the manager's
 * state and insight log, and forwards connect and disconnect events to the manager's listener. It
 * posts them through listenerHandler when one is set and calls the listener directly otherwise.
 * Errors clear the pending connection flag and go to manager.notifyError.
 */
package jp.co.synonor.comm.ble;

/*
 * ペリフェラルからのコールバックを受ける最終受け口クラス.
 * UIスレッド等の他のHandlerを使う場合はこのクラスのメソッド内でPost/sendMessage
 * するようにする
 */
final class PeripheralListener implements TNTBLEPeripheral.PeripheralCallback {

    final TNTBLEManager manager;

    PeripheralListener(TNTBLEManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(final int error) {
        // Cleared before notifying, so the manager is not left marked as connecting after an
        // error.
        this.manager.setConnectionPending(false);
        this.manager.notifyError(error);
    }

    @Override
    public final void onPeripheralDisconnected(TNTBLEPeripheral peripheral, int error) {
        // Uses the open insight log event, or the last recorded one when none is open, to tell
        // whether a disconnect is already underway.
        DeviceEvent localDeviceEvent = this.manager.insightLog.currentEvent();

        if ((localDeviceEvent == null) && (this.manager.insightLog.eventCount() > 0)) {
            localDeviceEvent = this.manager.insightLog.getEvent(-1 + this.manager.insightLog.eventCount());
        }
        if ((localDeviceEvent == null) || (!localDeviceEvent.getName().equals("disconnect"))) {
            // 切断完了前にこのメソッドコールバックが来た場合には切断関連の処理を行う
            peripheral.disconnect();
        }
        this.manager.setConnectionPending(false);
        if (this.manager.listener != null) {
            if (this.manager.listenerHandler != null) {
                this.manager.listenerHandler.post(new DisconnectedCallbackTask(this, peripheral, error));
            } else {
                this.manager.listener.onTNTBLEPeripheralDisconnected(this.manager, peripheral, error);
            }
        }
    }

    @Override
    public final void onPeripheralConnected(final TNTBLEPeripheral peripheral, final TNTDeviceInformation deviceInfo) {
        this.manager.setState(1);
        this.manager.insightLog.currentEvent().addMessage("onTNTBLEPeripheralConnected");
        this.manager.insightLog.put("success", true);
        if (this.manager.listener != null) {
            if (this.manager.listenerHandler != null) {
                // The return stops the direct call below from also running.
                this.manager.listenerHandler.post(new ConnectedCallbackTask(this, peripheral, deviceInfo));
                return;
            }
            this.manager.listener.onTNTBLEPeripheralConnected(this.manager, peripheral, deviceInfo);
        }
    }
}
