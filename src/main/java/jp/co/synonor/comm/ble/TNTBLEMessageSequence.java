/*
 * Base class for a multi-step exchange with a peripheral. Subclasses implement onStart and
 * onCancel, may override onResponse to receive replies, and report the outcome to one listener
 * through notifyComplete or notifyFailed. start runs only once until cancel resets the flag, and a
 * second start throws IllegalStateException.
 */
package jp.co.synonor.comm.ble;

import java.util.concurrent.atomic.AtomicBoolean;

abstract class TNTBLEMessageSequence {

    /**
     * 処理種別
     */
    public static class TNTBLEMessageSequenceType {
        public static final int CONNECT_TO_PERIPHERAL = 0x0000;
    }

    /**
     * 処理の完了を管理するためのListener
     */
    public interface TNTBLEMessageSequenceListener {
        void onSequenceComplete(int obj);
        void onSequenceFailed(int why);
        void onSequenceCanceled(int why);
    }

    private final TNTBLEPeripheral peripheral;
    private final int type = TNTBLEMessageSequenceType.CONNECT_TO_PERIPHERAL;
    private final TNTBLEMessageSequenceListener listener;
    /**
     * compareAndSet in start lets exactly one of several concurrent callers through.
     */
    private AtomicBoolean started = new AtomicBoolean();

    protected TNTBLEMessageSequence(
            final int sequenceType,    //Sequenceの種別
            final TNTBLEPeripheral peri,  //Sequenceを生成したTNTBLEPeripheral
            final TNTBLEMessageSequenceListener lis   //Sequence終了を管理するListener
    ) {
        peripheral = peri;
        listener = lis;
    }

    protected final synchronized void notifyComplete(int obj) {
        if (listener != null) {
            listener.onSequenceComplete(obj);
        }
    }

    /**
     * The default ignores replies; a subclass overrides it to move the exchange forward.
     */
    public void onResponse(final TNTBLEMessage message, final TNTBLEResponse response, final int error){
    }

    protected abstract void onStart();

    protected final synchronized void notifyFailed(int error) {
        if (listener != null) {
            listener.onSequenceFailed(error);
        }
    }

    protected abstract void onCancel();

    /**
     * このSequenceにおける処理を開始します。
     */
    public final void start() {
        if (started.compareAndSet(false, true)) {
            onStart();
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * このSequenceにおける処理を停止します。
     */
    public final void cancel() {
        // A cancel before start, or a repeated cancel, does nothing; after a cancel, start may be
        // called again.
        if (started.get()) {
            onCancel();
            started.set(false);
        }
    }

    /**
     * このSequenceにおける処理種別({@link TNTBLEMessageSequenceType})を取得します。
     *
     * @return 処理種別
     */
    public final int getType() {
        return type;
    }

    protected final TNTBLEPeripheral getPeripheral() {
        return peripheral;
    }
}
